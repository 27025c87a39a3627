/*
 * Adapts one of two composable content lambdas to the four-argument function that AnimatedContent
 * calls, picking the lambda by the selector fixed at construction. The receiver scope, target
 * state, Composer and boxed changed flags arrive as plain Objects. They are cast to their expected
 * types and passed, together with the stored click callback, to a helper in either the hospital
 * patient selector or the resident selector.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientBubbleState;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalSpeechUiPatientSelectorKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ResidentBubbleState;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.SpeechUiResidentSelectorKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class AnimatedSelectorInvoker implements Function4 {
    /**
     * 0 routes to the hospital patient bubble helper; any other value routes to the resident
     * bubble helper.
     */
    public final int selector;
    public final Function0 onClick;

    public AnimatedSelectorInvoker(Function0 onClick, int selector) {
        this.selector = selector;
        this.onClick = onClick;
    }

    public final Object invoke(Object $this$AnimatedContent, Object targetState, Object $composer, Object $changed) {
        switch (this.selector) {
            case 0: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) $this$AnimatedContent;
                // The target state must match the chosen branch: a ResidentBubbleState arriving
                // under selector 0 fails this cast with ClassCastException.
                HospitalPatientBubbleState hospitalPatientBubbleState = (HospitalPatientBubbleState) targetState;
                Composer composer = (Composer) $composer;
                // Auto-unboxing throws NullPointerException if the boxed flags are null.
                int changed = (Integer) $changed;
                return HospitalSpeechUiPatientSelectorKt.c(this.onClick, animatedContentScope, hospitalPatientBubbleState, composer, changed);
            }

            default: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) $this$AnimatedContent;
                ResidentBubbleState residentBubbleState = (ResidentBubbleState) targetState;
                Composer composer = (Composer) $composer;
                int changed = (Integer) $changed;
                return SpeechUiResidentSelectorKt.f(this.onClick, animatedContentScope, residentBubbleState, composer, changed);
            }
        }
    }
}
