/*
 * Serializable payload wrapping one prediction string as its only field.
 */
package de.daldaro.inferenceservice.models.llm

import kotlinx.serialization.Serializable

@Serializable
data class LLMGrammarCorrectionResponseV1(val prediction: String)
