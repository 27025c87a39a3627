/*
 * Serializable prediction result that wraps a list of question answers.
 */
package de.daldaro.modelinference.qa

import kotlinx.serialization.Serializable

@Serializable
data class QAPredictionResult(
    val answers: List<QAPredictionResultQuestionAnswer>,
)
