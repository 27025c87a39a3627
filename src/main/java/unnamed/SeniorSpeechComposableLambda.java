/*
 * Gathers many composable entries that take no captured arguments into one Function2, selected by
 * classId. Each invoke casts its first argument to Composer and its second to Integer, passes both
 * to the chosen entry and returns that call's result. The cases are grouped by holder class:
 * picker modal 0 to 2, question slot 3 to 7, slider row 8 and 9, speech results 10 and 11, text
 * box 12, text view 13 and 14, error modal 15 to 18, pagination 19 to 25 and resident selector 26
 * to 28. Every other value reaches the result buttons entry.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.ComposableSingletons$SpeechTextViewKt;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$SingleSelectPickerModalKt;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ComposableSingletons$SliderRowKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.ComposableSingletons$SingleSelectQuestionSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.ComposableSingletons$SpeechResultsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.ComposableSingletons$SpeechUiErrorModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ComposableSingletons$SpeechUiResidentSelectorKt;
import de.daldaro.core.mobile.ui.speechui.views.ComposableSingletons$SpeechTextBoxKt;
import de.daldaro.core.mobile.ui.speechui.views.ComposableSingletons$SpeechUiPaginationKt;
import de.daldaro.core.mobile.ui.speechui.views.ComposableSingletons$SpeechUiResultButtonsKt;

import kotlin.jvm.functions.Function2;

/**
 * Instances with the same classId can stand in for each other, since classId is the only field.
 */
public final class SeniorSpeechComposableLambda implements Function2 {
    /**
     * Values 0 to 28 have their own case; 29, anything larger and any negative number all land in
     * default.
     */
    public final int classId;

    public SeniorSpeechComposableLambda(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer cast runs before the switch, so a wrong first argument fails for every
        // classId. The second argument stays boxed: a null passes the Integer cast and reaches the
        // target as it is, while a non-Integer throws ClassCastException.
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (this.classId) {
            case 0:
                // Case order does not follow member names: classId 0 maps to m, 1 to o and 2 to i,
                // so an id cannot be worked out from a member name and each must be looked up
                // here.
                return ComposableSingletons$SingleSelectPickerModalKt.m(composer, num);
            case 1:
                return ComposableSingletons$SingleSelectPickerModalKt.o(composer, num);
            case 2:
                return ComposableSingletons$SingleSelectPickerModalKt.i(composer, num);
            case 3:
                return ComposableSingletons$SingleSelectQuestionSlotKt.d(composer, num);
            case 4:
                return ComposableSingletons$SingleSelectQuestionSlotKt.b(composer, num);
            case 5:
                return ComposableSingletons$SingleSelectQuestionSlotKt.h(composer, num);
            case 6:
                return ComposableSingletons$SingleSelectQuestionSlotKt.i(composer, num);
            case 7:
                return ComposableSingletons$SingleSelectQuestionSlotKt.e(composer, num);
            case 8:
                return ComposableSingletons$SliderRowKt.a(composer, num);
            case 9:
                return ComposableSingletons$SliderRowKt.b(composer, num);
            case 10:
                return ComposableSingletons$SpeechResultsKt.b(composer, num);
            case 11:
                return ComposableSingletons$SpeechResultsKt.a(composer, num);
            case 12:
                return ComposableSingletons$SpeechTextBoxKt.a(composer, num);
            case 13:
                return ComposableSingletons$SpeechTextViewKt.a(composer, num);
            case 14:
                return ComposableSingletons$SpeechTextViewKt.b(composer, num);
            case 15:
                return ComposableSingletons$SpeechUiErrorModalKt.a(composer, num);
            case 16:
                return ComposableSingletons$SpeechUiErrorModalKt.e(composer, num);
            case 17:
                return ComposableSingletons$SpeechUiErrorModalKt.d(composer, num);
            case 18:
                return ComposableSingletons$SpeechUiErrorModalKt.c(composer, num);
            case 19:
                return ComposableSingletons$SpeechUiPaginationKt.d(composer, num);
            case 20:
                return ComposableSingletons$SpeechUiPaginationKt.l(composer, num);
            case 21:
                return ComposableSingletons$SpeechUiPaginationKt.g(composer, num);
            case 22:
                return ComposableSingletons$SpeechUiPaginationKt.i(composer, num);
            case 23:
                return ComposableSingletons$SpeechUiPaginationKt.m(composer, num);
            case 24:
                return ComposableSingletons$SpeechUiPaginationKt.o(composer, num);
            case 25:
                return ComposableSingletons$SpeechUiPaginationKt.q(composer, num);
            case 26:
                return ComposableSingletons$SpeechUiResidentSelectorKt.d(composer, num);
            case 27:
                return ComposableSingletons$SpeechUiResidentSelectorKt.c(composer, num);
            case 28:
                return ComposableSingletons$SpeechUiResidentSelectorKt.b(composer, num);
            // A default rather than an explicit case 29, so a mistyped classId still calls this
            // entry instead of throwing.
            default:
                return ComposableSingletons$SpeechUiResultButtonsKt.c(composer, num);
        }
    }
}
