/*
 * Puts thirty zero-argument getters behind one function object, so a caller that expects a
 * no-argument supplier can receive any of them by choosing kind at construction. invoke takes no
 * input, reads only kind and returns the getter's result. It keeps no cache, so each call asks the
 * getter again, and the object returned is decided by the getter, not by this class.
 */
package unnamed;

import de.daldaro.core.mobile.settings.components.ComposableSingletons$SettingsTopBarKt;
import de.daldaro.core.mobile.speech.reportAIError.ComposableSingletons$SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$SingleSelectPickerModalKt;
import de.daldaro.core.mobile.ui.components.settings.ComposableSingletons$SettingsRowTrailingButtonsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.ComposableSingletons$SingleSelectQuestionSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.ComposableSingletons$SeniorCareSpeechUIKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.ComposableSingletons$SpeechUiErrorModalKt;
import de.daldaro.core.mobile.ui.speechui.views.ComposableSingletons$SpeechUiPaginationKt;
import de.daldaro.sdk.components.seniorcare.ComposableSingletons$SeniorCareSpeechButtonAndIndicatorsKt;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonsGetter2 implements Function0 {
    /**
     * 0 to 28 select fixed getters; every other value goes to the default branch.
     */
    public final int kind;

    /**
     * Only the kind is stored and nothing is checked, so an out-of-range number is accepted here
     * and settled in invoke.
     */
    public ComposableSingletonsGetter2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposableSingletons$SeniorCareReportAIErrorModalKt.b();
            case 1:
                // Kinds 1 to 3 share one holder class but call its c, a and h getters, in that
                // order.
                return ComposableSingletons$SeniorCareSpeechButtonAndIndicatorsKt.c();
            case 2:
                return ComposableSingletons$SeniorCareSpeechButtonAndIndicatorsKt.a();
            case 3:
                return ComposableSingletons$SeniorCareSpeechButtonAndIndicatorsKt.h();
            case 4:
                return ComposableSingletons$SeniorCareSpeechUIKt.e();
            case 5:
                return ComposableSingletons$SeniorCareSpeechUIKt.d();
            case 6:
                // Kinds 6 to 8 call the f, e and b getters of the same holder.
                return ComposableSingletons$SettingsRowTrailingButtonsKt.f();
            case 7:
                return ComposableSingletons$SettingsRowTrailingButtonsKt.e();
            case 8:
                return ComposableSingletons$SettingsRowTrailingButtonsKt.b();
            case 9:
                return ComposableSingletons$SettingsTopBarKt.a();
            case 10:
                // Kinds 10 to 15 map to six getters of one holder: k, h, e, g, c and n.
                return ComposableSingletons$SingleSelectPickerModalKt.k();
            case 11:
                return ComposableSingletons$SingleSelectPickerModalKt.h();
            case 12:
                return ComposableSingletons$SingleSelectPickerModalKt.e();
            case 13:
                return ComposableSingletons$SingleSelectPickerModalKt.g();
            case 14:
                return ComposableSingletons$SingleSelectPickerModalKt.c();
            case 15:
                return ComposableSingletons$SingleSelectPickerModalKt.n();
            case 16:
                // Kinds 16 and 17 call the g and a getters.
                return ComposableSingletons$SingleSelectQuestionSlotKt.g();
            case 17:
                return ComposableSingletons$SingleSelectQuestionSlotKt.a();
            case 18:
                return ComposableSingletons$SpeechUiErrorModalKt.f();
            case 19:
                return ComposableSingletons$SpeechUiErrorModalKt.b();
            case 20:
                // Kinds 20 to 28 and the default all read the same holder, through b, f, c, s, p,
                // a, j, k, e and h.
                return ComposableSingletons$SpeechUiPaginationKt.b();
            case 21:
                return ComposableSingletons$SpeechUiPaginationKt.f();
            case 22:
                return ComposableSingletons$SpeechUiPaginationKt.c();
            case 23:
                return ComposableSingletons$SpeechUiPaginationKt.s();
            case 24:
                return ComposableSingletons$SpeechUiPaginationKt.p();
            case 25:
                return ComposableSingletons$SpeechUiPaginationKt.a();
            case 26:
                return ComposableSingletons$SpeechUiPaginationKt.j();
            case 27:
                return ComposableSingletons$SpeechUiPaginationKt.k();
            case 28:
                return ComposableSingletons$SpeechUiPaginationKt.e();
            // Kind 29, negatives and anything above 29 all return SpeechUiPaginationKt.h(), so a
            // wrong kind yields that object with no error.
            default:
                return ComposableSingletons$SpeechUiPaginationKt.h();
        }
    }
}
