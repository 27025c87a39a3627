/*
 * Recomposes one of many form, picker, sort, speech and icon-preview composables through a single
 * Function2 class, keyed by an index fixed at construction. Calling invoke with a Composer and an
 * Integer of changed flags casts both values. It then switches on the index and forwards the
 * stored argument, the composer and the flags to one static restart function, returning its
 * result. The index values 0 to 28 each have an explicit case. Any other index, negative ones
 * included, goes to the default branch.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;
import de.daldaro.core.mobile.ui.SpeechButtonKt;
import de.daldaro.core.mobile.ui.components.pickers.SingleSelectPickerModalKt;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.SliderRowKt;
import de.daldaro.core.mobile.ui.components.sort.SortButtonKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.SingleSelectQuestionSlotKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechTextBoxKt;
import de.daldaro.core.mobile.ui.voizeicons.ShowerSolidKt;
import de.daldaro.core.mobile.ui.voizeicons.SignatureKt;
import de.daldaro.core.mobile.ui.voizeicons.SkipNextCircleKt;
import de.daldaro.core.mobile.ui.voizeicons.SortAlphabeticalKt;
import de.daldaro.core.mobile.ui.voizeicons.SortAlphabeticalReverseKt;
import de.daldaro.core.mobile.ui.voizeicons.SortZimmerKt;
import de.daldaro.core.mobile.ui.voizeicons.SortZimmerReverseKt;
import de.daldaro.core.mobile.ui.voizeicons.SoundWaveKt;
import de.daldaro.core.mobile.ui.voizeicons.SparklesDoubleKt;
import de.daldaro.core.mobile.ui.voizeicons.SparklesKt;
import de.daldaro.core.mobile.ui.voizeicons.SpeakerPhoneKt;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.SoundWaveVisualizationKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.SpecialNoticeKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.text.ShortTextQuestionKt;

import kotlin.jvm.functions.Function2;

/** Shared composable restart lambda; the index selects which composable is recomposed. */
public final class ComposableWidgetLambda implements Function2 {
    /**
     * Selects the forwarding target; the mapping from number to function is fixed by the switch,
     * so reordering cases changes behaviour for every existing index.
     */
    public final int index;
    /**
     * Forwarded untouched as the first parameter of the selected function.
     */
    public final int argument;

    /**
     * Note the parameter order (argument, index), which is the opposite of how the fields are
     * declared; swapped values still compile but dispatch elsewhere.
     */
    public ComposableWidgetLambda(int argument, int index) {
        this.index = index;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException when the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        // Unboxing fails with NullPointerException on null and ClassCastException on a non-Integer
        // second argument.
        int i = (Integer) changedArg;
        // Example: index 20 with argument 5 calls SoundWaveVisualizationKt.c(5, composer, i),
        // while 19 and 21 call other functions of that same class.
        switch (this.index) {
            case 0:
                // Indices 0 and 1 both target one class, each through its own function.
                return ShortTextQuestionKt.e(this.argument, composer, i);
            case 1:
                return ShortTextQuestionKt.g(this.argument, composer, i);
            case 2:
                return ShowerSolidKt.previewRestart(this.argument, composer, i);
            case 3:
                return SignatureKt.previewRestart(this.argument, composer, i);
            case 4:
                return SingleChoiceQuestionKt.c(this.argument, composer, i);
            case 5:
                return SingleChoiceQuestionKt.e(this.argument, composer, i);
            case 6:
                // Indices 6 to 8 cover three functions of the picker class: the modal, its content
                // and the preview.
                return SingleSelectPickerModalKt.singleSelectPickerModalRestart(this.argument, composer, i);
            case 7:
                return SingleSelectPickerModalKt.singleSelectPickerContentRestart(this.argument, composer, i);
            case 8:
                return SingleSelectPickerModalKt.previewRestart(this.argument, composer, i);
            case 9:
                return SingleSelectQuestionSlotKt.singleSelectQuestionSlotRestart(this.argument, composer, i);
            case 10:
                return SingleSelectQuestionSlotKt.previewRestart(this.argument, composer, i);
            case 11:
                return SkipNextCircleKt.previewRestart(this.argument, composer, i);
            case 12:
                return SliderRowKt.sliderRowRestart(this.argument, composer, i);
            case 13:
                return SortAlphabeticalKt.previewRestart(this.argument, composer, i);
            case 14:
                return SortAlphabeticalReverseKt.previewRestart(this.argument, composer, i);
            case 15:
                // The sort button at 15 is interleaved with the sort icon previews at 13, 14, 16
                // and 17.
                return SortButtonKt.sortButtonRestart(this.argument, composer, i);
            case 16:
                return SortZimmerKt.previewRestart(this.argument, composer, i);
            case 17:
                return SortZimmerReverseKt.previewRestart(this.argument, composer, i);
            case 18:
                return SoundWaveKt.previewRestart(this.argument, composer, i);
            case 19:
                return SoundWaveVisualizationKt.d(this.argument, composer, i);
            case 20:
                return SoundWaveVisualizationKt.c(this.argument, composer, i);
            case 21:
                return SoundWaveVisualizationKt.e(this.argument, composer, i);
            case 22:
                return SparklesDoubleKt.previewRestart(this.argument, composer, i);
            case 23:
                return SparklesKt.previewRestart(this.argument, composer, i);
            case 24:
                return SpeakerPhoneKt.previewRestart(this.argument, composer, i);
            case 25:
                return SpecialNoticeKt.a(this.argument, composer, i);
            case 26:
                return SpecialNoticeKt.c(this.argument, composer, i);
            case 27:
                return SpeechButtonKt.speechButtonRestart(this.argument, composer, i);
            case 28:
                return SpeechTextBoxKt.speechTextBoxRestart(this.argument, composer, i);
            // Handles index 29 and every value outside 0 to 28, so an unexpected index recomposes
            // the speech text editor instead of throwing.
            default:
                return SpeechTextEditorKt.speechTextEditorRestart(this.argument, composer, i);
        }
    }
}
