/*
 * Wraps a MovableContent in a Kotlin Function3, so it can be invoked with a parameter, a Composer
 * and an int. invoke passes the first argument on untyped, casts the second to Composer and
 * unboxes the third, then calls one of two static functions of MovableContentKt, depending on
 * whether kind is 0.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;

import kotlin.jvm.functions.Function3;

public final class MovableContentInvoker3 implements Function3 {
    public final int kind;
    public final MovableContent content;

    public MovableContentInvoker3(MovableContent movableContent, int i) {
        this.kind = i;
        this.content = movableContent;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        MovableContent movableContent = this.content;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        switch (i) {
            case 0:
                return MovableContentKt.b(movableContent, obj, composer, intValue);
            default:
                return MovableContentKt.g(movableContent, obj, composer, intValue);
        }
    }
}
