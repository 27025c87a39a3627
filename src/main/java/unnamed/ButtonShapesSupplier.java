/*
 * Hands back one of two ButtonShapes values for the captured shapes, computed again on each
 * invoke: kind 0 calls ButtonShapes.b, and every other kind calls ButtonShapes.a.
 */
package unnamed;

import androidx.compose.material3.ButtonShapes;

import kotlin.jvm.functions.Function0;

public final class ButtonShapesSupplier implements Function0 {
    public final int kind;
    public final ButtonShapes shapes;

    public ButtonShapesSupplier(ButtonShapes buttonShapes, int kind) {
        this.kind = kind;
        this.shapes = buttonShapes;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ButtonShapes.b(this.shapes);
            default:
                return ButtonShapes.a(this.shapes);
        }
    }
}
