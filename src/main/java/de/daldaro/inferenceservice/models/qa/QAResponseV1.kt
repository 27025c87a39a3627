/*
 * Serializable question-answer response pairing context strings with answer groups, each holding
 * texts and integer pairs.
 */
package de.daldaro.inferenceservice.models.qa

import kotlinx.serialization.Serializable

@Serializable
data class QAResponseV1(
        val context: List<String>,
        val answers: List<QAAnswer>,
) {
    @Serializable
    data class QAAnswer(
            val answers: List<String>,
            val ranges: List<Pair<Int, Int>>,
    )
}
