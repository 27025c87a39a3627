/*
 * Serializable configuration holding a male prompt and a female prompt string.
 */
package de.daldaro.core.mobile.nlp.llm.local

import kotlinx.serialization.Serializable

@Serializable
internal data class LLMGrammarCorrectionConfigV1(
    val malePrompt: String,
    val femalePrompt: String,
)
