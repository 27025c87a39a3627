/*
 * Serializable request holding one context and an optional focus point, plus questions that each
 * carry a form prompt and a slot prompt.
 */
package de.daldaro.inferenceservice.models.qa

import kotlinx.serialization.Serializable

/**
 * Because focusPoint has a default, input may leave it out and it then decodes as null.
 */
@Serializable
data class QARequestV2(
    val context: String,
    val focusPoint: String? = null,
    val questions: List<Question>
) {
    @Serializable
    data class Question(
        val formPrompt: String,
        val slotPrompt: String
    )
}
