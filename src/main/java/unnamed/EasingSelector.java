/*
 * Easing whose transform maps an animation fraction through one of nine fixed curves, picked by
 * kind each time transform runs.
 */
package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;
import androidx.compose.animation.core.EasingKt;

import de.daldaro.core.mobile.speech.reportAIError.ScalingAnimationKt;

public final class EasingSelector implements Easing {

    public final int kind;

    public EasingSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final float transform(float f) {
        // Kinds 0 to 5 use EasingFunctionsKt, 6 uses EasingKt and 7 uses ScalingAnimationKt.c.
        // Every other value, including negatives and 8 upward, falls through to
        // ScalingAnimationKt.a.
        switch (this.kind) {
            case 0:
                return EasingFunctionsKt.a(f);
            case 1:
                return EasingFunctionsKt.e(f);
            case 2:
                return EasingFunctionsKt.f(f);
            case 3:
                return EasingFunctionsKt.b(f);
            case 4:
                return EasingFunctionsKt.d(f);
            case 5:
                return EasingFunctionsKt.c(f);
            case 6:
                return EasingKt.a(f);
            case 7:
                return ScalingAnimationKt.c(f);
            default:
                return ScalingAnimationKt.a(f);
        }
    }
}
