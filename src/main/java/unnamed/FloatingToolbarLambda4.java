/*
 * A three-argument composable callback that wraps one captured Function3. It forwards that
 * function with the scope, the Composer and the unboxed Integer to one of six static functions
 * chosen by kind: four in FloatingToolbarKt, one in MovableContentKt and one in SearchBarKt.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContentKt;

import kotlin.jvm.functions.Function3;

public final class FloatingToolbarLambda4 implements Function3 {
    // selects which composable is invoked
    public final int kind;
    public final Function3 content;

    public FloatingToolbarLambda4(Function3 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                // For kinds 0 to 3 and the default, p1 must be an AnimatedVisibilityScope or the
                // cast throws.
                return FloatingToolbarKt.e(this.content, (AnimatedVisibilityScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                return FloatingToolbarKt.H(this.content, (AnimatedVisibilityScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 2:
                return FloatingToolbarKt.j(this.content, (AnimatedVisibilityScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 3:
                return FloatingToolbarKt.J(this.content, (AnimatedVisibilityScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 4:
                // Only this case passes p1 uncast, so kind 4 accepts any first argument.
                return MovableContentKt.h(this.content, p1, (Composer) p2, ((Integer) p3).intValue());
            // Kinds 5 and above, and negative kinds, reach SearchBarKt.p.
            default:
                return SearchBarKt.p(this.content, (AnimatedVisibilityScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
