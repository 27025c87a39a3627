/*
 * Yields an object from the held ToggleButtonShapes on each invoke by calling one of three static
 * helpers: kind 0 calls a, kind 1 calls b, and any other kind calls c.
 */
package unnamed;

import androidx.compose.material3.ToggleButtonShapes;

import kotlin.jvm.functions.Function0;

public final class ToggleButtonShapesSupplier implements Function0 {
    public final int kind;
    public final ToggleButtonShapes shapes;

    public ToggleButtonShapesSupplier(ToggleButtonShapes toggleButtonShapes, int i) {
        this.kind = i;
        this.shapes = toggleButtonShapes;
    }

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
                return ToggleButtonShapes.a(this.shapes);
            case 1:
                return ToggleButtonShapes.b(this.shapes);
            default:
                return ToggleButtonShapes.c(this.shapes);
		}
    }
}
