/*
 * Adapts one of two ChipKt graphics-layer functions to a single-argument Function1, passing the
 * stored size and shape before the GraphicsLayerScope input. Selector 0 picks ChipKt.g; every
 * other value picks ChipKt.B.
 */
package unnamed;

import androidx.compose.material3.ChipKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;

public final class ChipGraphicsBlock implements Function1 {

    public final float size;
    public final Shape shape;
    public final int selector;

    public ChipGraphicsBlock(float size, Shape shape, int selector) {
        this.size = size;
        this.shape = shape;
        this.selector = selector;
    }

    @Override
    public Object invoke(Object input) {
        // The input is cast to GraphicsLayerScope in both branches, so any other type throws
        // ClassCastException.
        switch (selector) {
            case 0:
                return ChipKt.g(size, shape, (GraphicsLayerScope) input);
            case 1:
            default:
                return ChipKt.B(size, shape, (GraphicsLayerScope) input);
        }
    }
}
