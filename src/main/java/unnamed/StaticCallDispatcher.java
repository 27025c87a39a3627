/*
 * Puts thirty no-argument static calls behind one Function0 class. The constructor fixes an index,
 * and each invoke runs the call for that index and returns its result. The targets are Material3
 * and other library and app classes, and they share no state through this class, so instances
 * differ only by index.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.AppBarDslKt;
import androidx.compose.material3.AppBarKt;

import de.daldaro.app.seniorcare.forms.ui.generated.resources.ActualResourceCollectorsKt;
import de.daldaro.core.mobile.generated.resources.Array0_commonMainKt;
import de.daldaro.core.mobile.speech.alignerencoder.AlignerEncoderConfig;
import de.daldaro.core.mobile.ui.areaselector.AreaSelectionModalContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.adl.AdlGGFormCardKt;
import de.daldaro.core.shared.forms.analytics.seniorcare.AnalyticsMeasureType;
import de.daldaro.core.shared.forms.seniorcare.datamodel.adl.AdlGGType;
import de.daldaro.core.shared.forms.seniorcare.logic.adl.AdlFormsLogic;
import de.daldaro.inferenceservice.models.agent.AgentExecuteRequestV1;
import de.daldaro.inferenceservice.models.agent.AgentExecuteResponseV1;
import de.daldaro.sdk.api.AppConfig;
import de.daldaro.sdk.api.seniorcare.datamodel.assessment.Assessment;

import io.intercom.android.sdk.AppIdentityInjector;
import io.intercom.android.sdk.m5.conversation.ui.components.AnswerInfoDialogKt;

import kotlin.jvm.functions.Function0;

public final class StaticCallDispatcher implements Function0 {
    /**
     * Cases 0 to 28 each have their own call. Any other value, including negatives, runs
     * Assessment.QuestionGroup.b.
     */
    public final int index;

    @Override
    public final Object invoke() {
        // Nothing is cached, so each invoke calls the target again rather than reusing an earlier
        // result.
        switch(index) {
            case 0: return ActualResourceCollectorsKt.c();
            case 1: return AdlFormsLogic.State.c();
            case 2: return AdlFormsLogic.State.a();
            case 3: return AdlFormsLogic.State.b();
            case 4: return AdlGGFormCardKt.i();
            case 5: return AdlGGType.a();
            case 6: return AgentExecuteRequestV1.a();
            case 7: return AgentExecuteResponseV1.a();
            case 8: return AlertDialogKt.c();
            case 9: return AlignerEncoderConfig.a();
            case 10: return AnalyticsMeasureType.a();
            case 11: return AnswerInfoDialogKt.b();
            case 12: return AnswerInfoDialogKt.d();
            case 13: return AppBarDslKt.b();
            case 14: return AppBarKt.E();
            case 15: return AppBarKt.D();
            case 16: return AppConfig.a();
            case 17: return AppIdentityInjector.i();
            case 18: return AreaSelectionModalContentKt.j();
            case 19: return AreaSelectionModalContentKt.o();
            case 20: return Array0_commonMainKt.b();
            case 21: return Array0_commonMainKt.a();
            case 22: return Array0_commonMainKt.c();
            case 23: return Array0_commonMainKt.d();
            case 24: return Assessment.a();
            case 25: return Assessment.Answer.a();
            case 26: return Assessment.Answer.MultiDictionary.b();
            case 27: return Assessment.Condition.a();
            case 28: return Assessment.QuestionGroup.a();
            default: return Assessment.QuestionGroup.b();
        }
    }
    
    /**
     * The index is not range-checked. An out-of-range value is accepted here and only lands on the
     * default case in invoke.
     */
    public StaticCallDispatcher(int index) {
        super();
        this.index = index;
    }
}
