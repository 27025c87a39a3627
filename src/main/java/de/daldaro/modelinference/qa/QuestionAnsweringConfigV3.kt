/*
 * Serializable question-answering settings; hiddenSize may be absent from the input and then stays
 * null.
 */
package de.daldaro.modelinference.qa

import kotlinx.serialization.Serializable

@Serializable
internal data class QuestionAnsweringConfigV3(
    val maxQuestions: Int,
    val maxLength: Int,
    val hiddenSize: Int? = null,
    val lowercaseContext: Boolean,
    val lowercaseQuestions: Boolean,
)
