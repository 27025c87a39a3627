/*
 * Serializable payload carrying user input, a maxTokens limit and a
 * LLMGrammarCorrectionModel.Gender value.
 */
package de.daldaro.inferenceservice.models.llm

import de.daldaro.modelinference.llm.models.LLMGrammarCorrectionModel
import kotlinx.serialization.Serializable

@Serializable
data class LLMGrammarCorrectionRequestV2(
    val userInput: String,
    val gender: LLMGrammarCorrectionModel.Gender,
    val maxTokens: Int
)
