/*
 * Supplies a chart zoom factor by passing the measuring context, layer dimensions and bounds
 * rectangle straight to the Vico Zoom companion helper d. The float it returns is passed back
 * unchanged.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;

import com.patrykandpatrick.vico.multiplatform.cartesian.CartesianMeasuringContext;
import com.patrykandpatrick.vico.multiplatform.cartesian.Zoom;
import com.patrykandpatrick.vico.multiplatform.cartesian.layer.CartesianLayerDimensions;

public final class ZoomValue implements Zoom {
    @Override
    public final float getValue(CartesianMeasuringContext cartesianMeasuringContext, CartesianLayerDimensions cartesianLayerDimensions, Rect rect) {
        return Zoom.Companion.d(cartesianMeasuringContext, cartesianLayerDimensions, rect);
    }
}
