/*
 * Defers one of two MenuItemShapes accessors behind a no-argument function: kind 0 calls
 * MenuItemShapes.a on the held shapes, and every other kind calls MenuItemShapes.b.
 */
package unnamed;

import androidx.compose.material3.MenuItemShapes;

import kotlin.jvm.functions.Function0;

public final class MenuItemShapesSupplier implements Function0 {
    public final int kind;
    public final MenuItemShapes shapes;

    public MenuItemShapesSupplier(MenuItemShapes menuItemShapes, int i) {
        this.kind = i;
        this.shapes = menuItemShapes;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MenuItemShapes.a(this.shapes);
            default:
                return MenuItemShapes.b(this.shapes);
        }
    }
}
