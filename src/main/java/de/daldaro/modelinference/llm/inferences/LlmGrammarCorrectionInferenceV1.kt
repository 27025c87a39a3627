/*
 * Corrects grammar by appending the separator token to the context and returning the text model's
 * token-limited prediction as a flow through concatAsFlow.
 */
package de.daldaro.modelinference.llm.inferences

import de.daldaro.modelinference.llm.models.LlmTextModel
import kotlinx.coroutines.flow.Flow

class LlmGrammarCorrectionInferenceV1(
    private val model: LlmTextModel,
    private val sepToken: String
) {
    fun predictGrammarCorrection(
        context: String,
        maxTokens: Int
    ): Flow<String> {
        val prompt = "$context$sepToken"
        return model.predict(prompt, maxTokens).concatAsFlow()
    }
}
