/*
 * Kotlinx-serializable payload pairing user input text with a maxTokens limit.
 */
package de.daldaro.inferenceservice.models.llm

import kotlinx.serialization.Serializable

@Serializable
data class LLMGrammarCorrectionRequestV1(val userInput: String, val maxTokens: Int)
