/*
 * Defers a size computation from a Density and a float until invoke is called. It boxes the float
 * returned by SheetDefaultsKt.E when the selector is 0, and by SheetDefaultsKt.B for any other
 * selector.
 */
package unnamed;

import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class SheetDefaultsSizeProvider implements Function0 {
    public final Density density;
    public final int selector;
    public final float width;

    public SheetDefaultsSizeProvider(Density density, float f, int i) {
        this.selector = i;
        this.density = density;
        this.width = f;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return Float.valueOf(SheetDefaultsKt.E(this.density, this.width));
            default:
                return Float.valueOf(SheetDefaultsKt.B(this.density, this.width));
        }
    }
}
