/*
 * Captures a Compose MutableState and a one-argument function in a no-argument lambda; when
 * invoked, it passes both to one of nineteen static functions across several UI files, chosen by
 * type. The two constructors differ only in parameter order and fill the same fields, so either
 * works with any type. Nothing is called until invoke runs, and the target's return value is
 * passed back unchanged.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireFormFieldsKt;
import de.daldaro.core.mobile.settings.subscreens.datasync.DataSyncContentKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.UpdateProcessesContentKt;
import de.daldaro.core.mobile.speech.reportAIError.ReportAIErrorModalKt;
import de.daldaro.core.mobile.speech.reportAIError.SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.contract.ContractFormKt;

import io.intercom.android.sdk.m5.conversation.ui.components.ConversationKebabKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateActionThunk implements Function0 {
    /**
     * Values 0 to 17 each map to their own case; any other value, including negatives, goes to
     * UpdateProcessesContentKt.a.
     */
    public final int type;
    public final MutableState state;
    public final Function1 action;

    public StateActionThunk(MutableState state, Function1 function, int i) {
        this.type = i;
        this.state = state;
        this.action = function;
    }

    /**
     * Assigns the same three fields as the first constructor, only with the function and state
     * arguments in swapped order.
     */
    public StateActionThunk(Function1 function, MutableState state, int i) {
        this.type = i;
        this.action = function;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The fields are copied to locals once, and every branch passes the same state and action
        // pair.
        int i = this.type;
        MutableState state = this.state;
        Function1 action = this.action;
        switch (i) {
            case 0:
                return ContractFormKt.i(state, action);
            case 1:
                return ContractFormKt.b(state, action);
            case 2:
                return ConversationKebabKt.b(state, action);
            case 3:
                return DataSyncContentKt.q(state, action);
            case 4:
                return DataSyncContentKt.h(state, action);
            case 5:
                return DataSyncContentKt.d(state, action);
            case 6:
                return DataSyncContentKt.c(state, action);
            case 7:
                return DataSyncContentKt.g(state, action);
            case 8:
                return GifGridKt.a(state, action);
            case 9:
                return ReportAIErrorModalKt.n(state, action);
            case 10:
                return SeniorCareReportAIErrorModalKt.k(state, action);
            case 11:
                return SingleChoiceQuestionKt.d(state, action);
            case 12:
                return TireFormFieldsKt.u(state, action);
            case 13:
                return UpdateProcessesContentKt.d(state, action);
            case 14:
                return UpdateProcessesContentKt.c(state, action);
            case 15:
                return UpdateProcessesContentKt.b(state, action);
            case 16:
                return UpdateProcessesContentKt.e(state, action);
            case 17:
                return UpdateProcessesContentKt.k(state, action);
            default:
                return UpdateProcessesContentKt.a(state, action);
        }
    }
}
