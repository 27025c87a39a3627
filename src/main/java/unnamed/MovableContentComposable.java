/*
 * Holds a MovableContent and its parameter until a Composer is supplied. It routes the call to
 * GapComposer when variant is 0 and to LinkComposer for any other value, and both receive the same
 * four arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.LinkComposer;
import androidx.compose.runtime.MovableContent;

import kotlin.jvm.functions.Function2;

public final class MovableContentComposable implements Function2 {
    // Selects which composer implementation handles the content.
    public final int variant;
    public final MovableContent content;
    public final Object parameter;

    public MovableContentComposable(MovableContent movableContent, Object obj, int i) {
        this.variant = i;
        this.content = movableContent;
        this.parameter = obj;
    }

    /**
     * obj must be a Composer and obj2 a non-null Integer, which is unboxed before either call.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return GapComposer.a(this.content, this.parameter, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return LinkComposer.e(this.content, this.parameter, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
