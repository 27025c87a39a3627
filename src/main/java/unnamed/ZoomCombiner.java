/*
 * A Zoom that combines two other Zoom instances: getValue passes both, together with the measuring
 * context, layer dimensions and bounds rectangle, to a companion function chosen by variant and
 * returns its float.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;

import com.patrykandpatrick.vico.multiplatform.cartesian.CartesianMeasuringContext;
import com.patrykandpatrick.vico.multiplatform.cartesian.Zoom;
import com.patrykandpatrick.vico.multiplatform.cartesian.layer.CartesianLayerDimensions;

public final class ZoomCombiner implements Zoom {
    public final Zoom firstZoom;
    public final Zoom secondZoom;
    public final int variant;

    public ZoomCombiner(Zoom zoom, Zoom zoom2, int i2) {
        this.variant = i2;
        this.firstZoom = zoom;
        this.secondZoom = zoom2;
    }

    @Override
    public final float getValue(CartesianMeasuringContext cartesianMeasuringContext, CartesianLayerDimensions cartesianLayerDimensions, Rect rect) {
        // Variant 0 calls Companion.c and every other value Companion.a; the two zooms are passed
        // in the order given to the constructor.
        switch (this.variant) {
            case 0:
                return Zoom.Companion.c(this.firstZoom, this.secondZoom, cartesianMeasuringContext, cartesianLayerDimensions, rect);
            default:
                return Zoom.Companion.a(this.firstZoom, this.secondZoom, cartesianMeasuringContext, cartesianLayerDimensions, rect);
        }
    }
}
