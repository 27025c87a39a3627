/*
 * Wraps an IconButtonShapes instance as a no-argument function that returns IconButtonShapes.a of
 * it for index 0 and IconButtonShapes.b for every other index.
 */
package unnamed;

import androidx.compose.material3.IconButtonShapes;

import kotlin.jvm.functions.Function0;

public final class IconButtonShapeLambda implements Function0 {

    public final int switchIndex;

    public final IconButtonShapes shapes;

    public IconButtonShapeLambda(IconButtonShapes iconButtonShapes, int i) {
        this.switchIndex = i;
        this.shapes = iconButtonShapes;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.switchIndex;
        IconButtonShapes iconButtonShapes = this.shapes;
        switch (i) {
            case 0:
                return IconButtonShapes.a(iconButtonShapes);
            default:
                return IconButtonShapes.b(iconButtonShapes);
        }
    }
}
