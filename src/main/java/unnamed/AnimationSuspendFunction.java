/*
 * Wraps an AnimationState as a no-argument Kotlin function. Each invoke passes the state to one of
 * two SuspendAnimationKt static helpers, chosen by kind.
 */
package unnamed;

import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.SuspendAnimationKt;

import kotlin.jvm.functions.Function0;

public final class AnimationSuspendFunction implements Function0 {
    public final int kind;
    public final AnimationState animationState;

    public AnimationSuspendFunction(int i, AnimationState animationState) {
        this.kind = i;
        this.animationState = animationState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 picks the first helper, and every other value, negative ones included, goes to
        // the second.
        switch (this.kind) {
            case 0:
                return SuspendAnimationKt.d(this.animationState);
            default:
                return SuspendAnimationKt.j(this.animationState);
        }
    }
}
