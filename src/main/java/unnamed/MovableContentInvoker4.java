/*
 * Wraps a MovableContent as a four-argument function taking two content parameters, a Composer and
 * an Integer change mask. Type 0 routes to MovableContentKt.m and any other type routes to
 * MovableContentKt.e.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;

import kotlin.jvm.functions.Function4;

public final class MovableContentInvoker4 implements Function4 {
    public final int type;
    public final MovableContent lambda;

    public MovableContentInvoker4(MovableContent movableContent, int type) {
        this.type = type;
        this.lambda = movableContent;
    }

    @Override
    public final Object invoke(Object first, Object second, Object composer, Object changedFlags) {
        Composer currentComposer = (Composer) composer;
        // Unboxed before the switch, so a null flags object throws NullPointerException in either
        // branch.
        int changed = (Integer) changedFlags;
        switch (this.type) {
            case 0:
                return MovableContentKt.m(this.lambda, first, second, currentComposer, changed);
            default:
                return MovableContentKt.e(this.lambda, first, second, currentComposer, changed);
        }
    }
}
