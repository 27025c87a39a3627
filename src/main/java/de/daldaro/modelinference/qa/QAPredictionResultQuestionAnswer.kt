/*
 * Serializable answer holding its text and a range as an integer pair.
 */
package de.daldaro.modelinference.qa

import kotlinx.serialization.Serializable

@Serializable
data class QAPredictionResultQuestionAnswer(
    public val text: String,
    public val range: Pair<Int, Int>,
)
