/*
 * Holds only an integer id and, when invoked with no arguments, returns the result of one of
 * thirty parameterless static calls picked by that id. The id is the only captured state, so
 * instances with equal ids call the same target. Whether the returned objects are shared or
 * freshly built depends on those targets.
 */
package unnamed;

import coil3.network.ktor3.KtorNetworkFetcher;

import de.daldaro.inferenceservice.models.agent.LLMParamsV1;
import de.daldaro.inferenceservice.models.llm.LLMFormFillingRequestV1;
import de.daldaro.inferenceservice.models.llm.LLMFormFillingResponseV1;
import de.daldaro.inferenceservice.models.llm.LLMGrammarCorrectionRequestV2;
import de.daldaro.inferenceservice.models.llm.LLMGroupOfferingPredictionV5;
import de.daldaro.inferenceservice.models.llm.LLMInputMessage;
import de.daldaro.inferenceservice.models.llm.LLMMessageRequestV1;
import de.daldaro.inferenceservice.models.llm.LLMMessageRequestV3;
import de.daldaro.inferenceservice.models.llm.LLMMessageRequestV4;
import de.daldaro.modelinference.llm.forms.LLMFormConfig;

import kotlin.jvm.functions.Function0;

/* Returns one of several factory results, chosen by id. */
public final class ModelFactoryLambda implements Function0 {
    /**
     * Ids 0 to 28 select their own case. Any other value reaches the default branch, so an
     * unexpected id returns that target's result instead of failing.
     */
    public final int id;

    public ModelFactoryLambda(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // No arguments are read, so invoke performs no casts and can fail only inside the selected
        // target.
        switch (this.id) {
            case 0:
                return KtorNetworkFetcher.l();
            case 1:
                return KtorNetworkFetcher.b();
            case 2:
                return KtorNetworkFetcher.i();
            case 3:
                return KtorNetworkFetcher.g();
            case 4:
                return KtorNetworkFetcher.j();
            case 5:
                return LLMFormConfig.a();
            // Cases 5 and 6 call classes with the same simple name from two packages. The one
            // written with its full package is not the imported LLMFormConfig.
            case 6:
                return de.daldaro.inferenceservice.models.llm.LLMFormConfig.a();
            case 7:
                return LLMFormConfig.b();
            case 8:
                return LLMFormFillingRequestV1.a();
            case 9:
                return LLMFormFillingResponseV1.a();
            case 10:
                return LLMGrammarCorrectionRequestV2.a();
            case 11:
                return LLMGroupOfferingPredictionV5.a();
            case 12:
                return LLMGroupOfferingPredictionV5.b();
            case 13:
                // Nested classes such as Activity and Activity.Status are reached through their
                // outer class, so they need no import of their own.
                return LLMGroupOfferingPredictionV5.Activity.a();
            case 14:
                return LLMGroupOfferingPredictionV5.Activity.Status.a();
            case 15:
                return LLMInputMessage.a();
            case 16:
                return LLMMessageRequestV1.a();
            case 17:
                return LLMMessageRequestV3.a();
            case 18:
                return LLMMessageRequestV3.b();
            case 19:
                return LLMMessageRequestV4.f();
            case 20:
                return LLMMessageRequestV4.d();
            case 21:
                return LLMMessageRequestV4.a();
            case 22:
                return LLMMessageRequestV4.c();
            case 23:
                return LLMMessageRequestV4.e();
            case 24:
                return LLMMessageRequestV4.b();
            case 25:
                return LLMParamsV1.a();
            case 26:
                return LLMParamsV1.c();
            case 27:
                return LLMParamsV1.b();
            case 28:
                return LLMParamsV1.ToolChoice.a();
            default:
                return LLMParamsV1.ToolChoice.Auto.b();
        }
    }
}
