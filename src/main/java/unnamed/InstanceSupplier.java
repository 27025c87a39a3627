/*
 * Single Function0 class that stands in for many zero-argument suppliers. The int given at
 * construction picks which static factory call invoke makes. The calls cover LLM request, response
 * and parameter models, slot configs and results, tool settings, language dictionaries, lesson
 * types and some Compose and message-list helpers. Several cases differ only in package, pairing a
 * type from a forms package with the same-named type from a models package. The result comes back
 * as a plain Object, so the caller must cast it to the type its case produces.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.material3.adaptive.layout.LevitatedPaneScrimDefaults;

import de.daldaro.inferenceservice.models.agent.LLMParamsV1;
import de.daldaro.inferenceservice.models.llm.LLMPromptTaskRequestV1;
import de.daldaro.inferenceservice.models.llm.LLMResponseV4;
import de.daldaro.inferenceservice.models.llm.LLMThinkingConfig;
import de.daldaro.inferenceservice.models.llm.LLMToolChoice;
import de.daldaro.inferenceservice.models.llm.LLMToolDefinition;
import de.daldaro.modelinference.llm.forms.LLMSlotConfig;
import de.daldaro.modelinference.llm.forms.LLMSlotResult;
import de.daldaro.modelinference.llm.inferences.LlmTaskPromptingInferenceV1;
import de.daldaro.sdk.api.seniorcare.onboarding.LessonType;
import de.daldaro.textprocessing.normalization.LangDict;

import io.intercom.android.sdk.m5.conversation.ui.components.LazyMessageListKt;

import kotlin.jvm.functions.Function0;

public final class InstanceSupplier implements Function0 {
    /**
     * Fixed at construction; values 0 to 28 pick a case, and any other value, negatives included,
     * falls to the default.
     */
    public final int switching_field;

    public InstanceSupplier(int i) {
        this.switching_field = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return LLMParamsV1.ToolChoice.None.b();
            case 1:
                return LLMParamsV1.ToolChoice.Required.b();
            case 2:
                return LLMPromptTaskRequestV1.a();
            case 3:
                return LLMResponseV4.a();
            case 4:
                return LLMSlotConfig.MultiSelect.a();
            // Cases 5, 7, 9, 11, 13 and 15 use the same-named type from the models package,
            // written with its full name because the short name is already imported from the forms
            // package.
            case 5:
                return de.daldaro.inferenceservice.models.llm.LLMSlotConfig.MultiSelect.a();
            case 6:
                return LLMSlotConfig.SingleSelect.a();
            case 7:
                return de.daldaro.inferenceservice.models.llm.LLMSlotConfig.SingleSelect.a();
            case 8:
                return LLMSlotResult.Error.a();
            case 9:
                return de.daldaro.inferenceservice.models.llm.LLMSlotResult.Error.a();
            case 10:
                return LLMSlotResult.ErrorType.a();
            case 11:
                return de.daldaro.inferenceservice.models.llm.LLMSlotResult.ErrorType.a();
            case 12:
                return LLMSlotResult.LLMSlotResultValue.MultiSelect.a();
            case 13:
                return de.daldaro.inferenceservice.models.llm.LLMSlotResult.LLMSlotResultValue.MultiSelect.a();
            case 14:
                return LLMSlotResult.Success.a();
            case 15:
                return de.daldaro.inferenceservice.models.llm.LLMSlotResult.Success.a();
            case 16:
                return LLMThinkingConfig.Disabled.a();
            case 17:
                return LLMToolChoice.None.a();
            case 18:
                return LLMToolDefinition.a();
            case 19:
                return LangDict.c();
            case 20:
                return LangDict.a();
            case 21:
                return LangDict.b();
            case 22:
                return LazyLayoutItemAnimation.a();
            case 23:
                return LazyMessageListKt.d();
            case 24:
                return LazyMessageListKt.b();
            case 25:
                return LessonType.a();
            case 26:
                return LevitatedPaneScrimDefaults.a();
            case 27:
                return LlmTaskPromptingInferenceV1.TaskConfig.a();
            case 28:
                return LlmTaskPromptingInferenceV1.TaskConfig.b();
            // Covers 29 and any value outside 0 to 28.
            default:
                return LlmTaskPromptingInferenceV1.TaskConfig.c();
        }
    }
}
