/*
 * Serializable question-answering settings pairing a question limit with a nested tokenizer
 * configuration.
 */
package de.daldaro.modelinference.qa

import kotlinx.serialization.Serializable

@Serializable
data class QuestionAnsweringConfigV4(
    val maxQuestions: Int,
    val tokenizerConfig: TokenizerConfig,
)
