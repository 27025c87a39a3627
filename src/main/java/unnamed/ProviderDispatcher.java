/*
 * Turns a stored Function1 into a no-argument Function0. Invoke passes that function to one of
 * thirty static helpers chosen by a selector fixed at construction, and returns whatever the
 * helper returns. The helpers come from PinDialKt, RetainedEffectKt, SeniorCareSpeechUIKt and
 * several other UI files. The stored function is only forwarded here, never invoked or checked.
 */
package unnamed;

import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.retain.RetainedEffectKt;

import de.daldaro.core.mobile.settings.subscreens.recordings.RecordingsContentKt;
import de.daldaro.core.mobile.speech.reportAIError.ReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.components.pin.PinDialKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUIKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPartsKt;
import de.daldaro.core.mobile.ui.syncmodal.modals.RetryModalKt;
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonAndIndicatorsKt;
import de.daldaro.sdk.hospital.ui.components.gate.SelectFormGateKt;
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * As a Function0, an instance fits any API that wants a parameterless callback while still
 * carrying the Function1 to forward.
 */
public final class ProviderDispatcher implements Function0 {
    public final int variant;
    /**
     * Captured at construction and handed to whichever helper the selector picks.
     */
    public final Function1 function;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 to 9 go to ten different PinDialKt helpers, 12 to 15 to RetainedEffectKt,
        // and 23 to 28 to SeniorCareSpeechUIKt. The numbering does not follow the helper names, so
        // renumbering a case means updating every caller that builds that selector.
        switch (this.variant) {
            case 0:
                return PinDialKt.l(this.function);
            case 1:
                return PinDialKt.m(this.function);
            case 2:
                return PinDialKt.p(this.function);
            case 3:
                return PinDialKt.d(this.function);
            case 4:
                return PinDialKt.f(this.function);
            case 5:
                return PinDialKt.h(this.function);
            case 6:
                return PinDialKt.a(this.function);
            case 7:
                return PinDialKt.b(this.function);
            case 8:
                return PinDialKt.c(this.function);
            case 9:
                return PinDialKt.g(this.function);
            case 10:
                return RecordingsContentKt.b(this.function);
            case 11:
                return ReportAIErrorModalKt.b(this.function);
            case 12:
                return RetainedEffectKt.c(this.function);
            case 13:
                return RetainedEffectKt.b(this.function);
            case 14:
                return RetainedEffectKt.d(this.function);
            case 15:
                return RetainedEffectKt.a(this.function);
            case 16:
                return RetryModalKt.b(this.function);
            case 17:
                return RetryModalKt.e(this.function);
            case 18:
                return SISConversationCardKt.j(this.function);
            case 19:
                return SISConversationCardPartsKt.r(this.function);
            case 20:
                return SearchBarKt.Y(this.function);
            case 21:
                return SelectFormGateKt.g(this.function);
            case 22:
                return SeniorCareSpeechButtonAndIndicatorsKt.c(this.function);
            case 23:
                return SeniorCareSpeechUIKt.f(this.function);
            case 24:
                return SeniorCareSpeechUIKt.a(this.function);
            case 25:
                return SeniorCareSpeechUIKt.n(this.function);
            case 26:
                return SeniorCareSpeechUIKt.w(this.function);
            case 27:
                return SeniorCareSpeechUIKt.s(this.function);
            case 28:
                return SeniorCareSpeechUIKt.b(this.function);
            // Selector 29 and any value outside 0 to 28, negatives included, land here. A mistyped
            // selector therefore calls SeniorCareUserProfileContentKt.s silently instead of
            // failing.
            default:
                return SeniorCareUserProfileContentKt.s(this.function);
        }
    }

    /**
     * The function comes first and the selector second; for example, new ProviderDispatcher(f, 12)
     * routes to RetainedEffectKt.c.
     */
    public ProviderDispatcher(Function1 function1, int i) {
        this.variant = i;
        this.function = function1;
    }
}
