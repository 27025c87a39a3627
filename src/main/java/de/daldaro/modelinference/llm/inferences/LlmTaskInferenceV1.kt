/*
 * Builds a pipe-separated task prompt and streams the model's generated text as a flow.
 */
package de.daldaro.modelinference.llm.inferences

import de.daldaro.modelinference.llm.models.LlmTextModel
import kotlinx.coroutines.flow.Flow

class LlmTaskInferenceV1(private val model: LlmTextModel, private val sepToken: String) {
    fun predictText(
        taskPrompt: String,
        focusPoint: String,
        context: String,
        maxTokens: Int,
    ): Flow<String> {
        // sepToken is appended directly after the context, with no space.
        val prompt = "$taskPrompt | $focusPoint | $context$sepToken"
        return model.predict(prompt, maxTokens).concatAsFlow()
    }
}
