/*
 * Wraps an Animatable in a no-argument function that returns a boxed Boolean from one of two
 * SearchBarKt checks on it, chosen by the kind fixed at construction.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.SearchBarKt;

import kotlin.jvm.functions.Function0;

/* Evaluates one of two SearchBar state checks on an Animatable, selected by kind. */
public final class AnimatableStateCheck implements Function0 {
    public final int kind;
    public final Animatable animatable;
    public AnimatableStateCheck(Animatable animatable, int kind) {
        this.kind = kind;
        this.animatable = animatable;
    }
    @Override
    public final Object invoke() {
        int code = this.kind;
        Animatable animatable = this.animatable;
        switch (code) {
            case 0:
                return Boolean.valueOf(SearchBarKt.T(animatable));
            // Every kind other than 0 lands here, so 1, 5 or -1 all give the second check.
            default:
                return Boolean.valueOf(SearchBarKt.g0(animatable));
        }
    }
}
