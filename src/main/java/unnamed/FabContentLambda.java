/*
 * A Compose lambda that captures two padding floats and a content lambda. On invoke it passes
 * them, with the Composer and the unboxed Integer argument, to a FloatingActionButtonKt function.
 */
package unnamed;

import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class FabContentLambda implements Function2 {
    public final Function2 content;
    public final float horizontalPadding;
    public final float verticalPadding;

    /**
     * The floats are forwarded in the order they are given here.
     */
    public FabContentLambda(Function2 function2, float f, float f2) {
        this.horizontalPadding = f;
        this.verticalPadding = f2;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return FloatingActionButtonKt.b(this.horizontalPadding, this.verticalPadding, this.content, composer, intValue);
    }
}
