/*
 * Six-argument function object that forwards its MovableContent and the call's arguments to one of
 * two MovableContentKt functions, chosen by kind. The fifth argument must be a Composer and the
 * sixth an Integer, or the casts throw.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;

import kotlin.jvm.functions.Function6;

public final class MovableContentInvoker2 implements Function6 {
    public final int kind;
    public final MovableContent content;

    public MovableContentInvoker2(MovableContent movableContent, int i) {
        this.kind = i;
        this.content = movableContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        switch (this.kind) {
            case 0:
                return MovableContentKt.o(this.content, obj, obj2, obj3, obj4, (Composer) obj5, ((Integer) obj6).intValue());
            // Any kind other than 0 uses c.
            default:
                return MovableContentKt.c(this.content, obj, obj2, obj3, obj4, (Composer) obj5, ((Integer) obj6).intValue());
        }
    }
}
