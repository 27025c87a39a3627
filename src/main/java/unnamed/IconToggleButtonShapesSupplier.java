/*
 * Supplies one of three IconToggleButtonShapes values on demand: invoke passes the stored shapes
 * to the static accessor picked by variant and returns its result.
 */
package unnamed;

import androidx.compose.material3.IconToggleButtonShapes;

import kotlin.jvm.functions.Function0;

public final class IconToggleButtonShapesSupplier implements Function0 {
    public final int variant;
    public final IconToggleButtonShapes shapes;

    public IconToggleButtonShapesSupplier(IconToggleButtonShapes iconToggleButtonShapes, int variant) {
        this.variant = variant;
        this.shapes = iconToggleButtonShapes;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return IconToggleButtonShapes.b(this.shapes);
            case 1:
                return IconToggleButtonShapes.c(this.shapes);
            // Variant 2 and any value other than 0 or 1 use IconToggleButtonShapes.a.
            default:
                return IconToggleButtonShapes.a(this.shapes);
        }
    }
}
