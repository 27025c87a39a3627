/*
 * Serializable response holding context strings and answer groups, each pairing answer strings
 * with integer ranges.
 */
package de.daldaro.inferenceservice.models.qa

import kotlinx.serialization.Serializable

@Serializable
data class QAResponseV2 (
    val context: List<String>,
    val answers: List<QAAnswer>,
) {
    /**
     * Ranges serialize as objects with first and second fields.
     */
    @Serializable
    data class QAAnswer(
        val answers: List<String>,
        val ranges: List<Pair<Int, Int>>
    )
}
