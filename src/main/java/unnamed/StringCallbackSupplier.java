/*
 * Captures a String and a one-argument callback so that any of ten UI actions can be passed around
 * as a no-argument function. On invocation the variant picks the target, which receives the string
 * first and the callback second, the reverse of the constructor order. Variants 0 to 8 match
 * exactly, and any other value goes to the senior-care report reason handler.
 */
package unnamed;

import de.daldaro.core.mobile.speech.reportAIError.ReportAIErrorModalKt;
import de.daldaro.core.mobile.speech.reportAIError.SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentRatingSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentYesNoUnanswerableSlotKt;
import de.daldaro.core.mobile.ui.syncmodal.components.OutgoingRowKt;
import de.daldaro.sdk.hospital.ui.components.prompts.DictionaryPromptKt;
import de.daldaro.sdk.hospital.ui.components.prompts.DropDownSelectionKt;

import io.intercom.android.sdk.m5.conversation.ui.components.row.MergedConversationRowKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.ChoicePillKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackSupplier implements Function0 {
    // Selects which callback wrapper is invoked.
    public final int variant;
    public final Function1 callback;
    public final String value;

    /**
     * Arguments arrive as (callback, string, variant). For example, new StringCallbackSupplier(cb,
     * "x", 7) later calls OutgoingRowKt.onDeleteClicked("x", cb).
     */
    public StringCallbackSupplier(Function1 function1, String str, int i) {
        this.variant = i;
        this.callback = function1;
        this.value = str;
    }

    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CareAssessmentRatingSlotKt.invokeChoosingCallback(this.value, this.callback);
            case 1:
                return CareAssessmentYesNoUnanswerableSlotKt.invokeChoiceCallback(this.value, this.callback);
            case 2:
                return ChoicePillKt.f(this.value, this.callback);
            case 3:
                return DictionaryPromptKt.onRadioOptionSelected(this.value, this.callback);
            case 4:
                return DropDownSelectionKt.selectOption(this.value, this.callback);
            case 5:
                return MergedConversationRowKt.a(this.value, this.callback);
            case 6:
                // Variants 6 and 7 both target OutgoingRowKt and differ only in the method they
                // call.
                return OutgoingRowKt.onRetryClicked(this.value, this.callback);
            case 7:
                return OutgoingRowKt.onDeleteClicked(this.value, this.callback);
            case 8:
                return ReportAIErrorModalKt.reasonSelectionItemClick(this.value, this.callback);
            default:
                return SeniorCareReportAIErrorModalKt.invokeReasonCallback(this.value, this.callback);
        }
    }
}
