/*
 * A three-argument function that holds a Throwable. When called with an AnimatedVisibilityScope, a
 * Composer and an int, it hands the throwable and those values to
 * HospitalSpeechUiUnknownErrorBoxKt.c for kind 0, or to SpeechUiUnknownErrorBoxKt.f for any other
 * kind.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiUnknownErrorBoxKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechUiUnknownErrorBoxKt;

import kotlin.jvm.functions.Function3;

public final class UnknownErrorBoxComposable implements Function3 {
    public final int kind;
    public final Throwable th;

    public UnknownErrorBoxComposable(Throwable th, int kind) {
        this.kind = kind;
        this.th = th;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // All three casts run before the switch, so a wrong argument type or a null third argument
        // fails whatever the kind.
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        switch (this.kind) {
            case 0:
                return HospitalSpeechUiUnknownErrorBoxKt.c(this.th, animatedVisibilityScope, composer, intValue);
            default:
                return SpeechUiUnknownErrorBoxKt.f(this.th, animatedVisibilityScope, composer, intValue);
        }
    }
}
