/*
 * Supplies an absolute scroll position for a chart by forwarding the maximum value, measuring
 * context, layer dimensions and viewport bounds to one of two companion helpers chosen by the kind
 * fixed at construction.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;

import com.patrykandpatrick.vico.multiplatform.cartesian.CartesianMeasuringContext;
import com.patrykandpatrick.vico.multiplatform.cartesian.Scroll;
import com.patrykandpatrick.vico.multiplatform.cartesian.layer.CartesianLayerDimensions;

public final class AbsoluteScrollValue implements Scroll.Absolute {
   public final int kind;

   public AbsoluteScrollValue(int i) {
      this.kind = i;
   }

   @Override
   public final float getValue(CartesianMeasuringContext context, CartesianLayerDimensions dimensions, Rect viewportBounds,
         float maxValue) {
      // Only kind 0 selects the first helper; every other value, negatives included, goes to the
      // second.
      switch (this.kind) {
         case 0:
            return Scroll.Absolute.Companion.d(maxValue, context, dimensions, viewportBounds);
         default:
            return Scroll.Absolute.Companion.b(maxValue, context, dimensions, viewportBounds);
      }
   }
}
