/*
 * No-argument function that reads from one stored Transition through a helper chosen by kind: kind
 * 0 uses FloatingActionButtonKt, while 1 and every other value use two Transition helpers.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.material3.FloatingActionButtonKt;

import kotlin.jvm.functions.Function0;

public final class TransitionValueLambda implements Function0 {
    public final int kind;
    public final Transition transition;

    public TransitionValueLambda(Transition transition, int i) {
        this.kind = i;
        this.transition = transition;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Transition transition = this.transition;
        switch (i) {
            case 0:
                return FloatingActionButtonKt.m(transition);
            case 1:
                return Transition.c(transition);
            default:
                return Transition.d(transition);
        }
    }
}
