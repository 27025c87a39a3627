package de.daldaro.modelinference.llm.models

import kotlinx.coroutines.flow.Flow

/**
 * A text generation model which just does text completion
 */
interface LlmTextModel {
    /**
     * @param gbnfGrammar A GBNF grammar string to constrain the model output (e.g. JSON structure).
     *        Pass `null` to disable constrained generation.
     */
    fun predict(
        prompt: String,
        maxTokens: Int,
        gbnfGrammar: String? = null,
    ): Flow<String>
}
