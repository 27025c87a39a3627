/*
 * Serializable request holding context strings, one question and an optional focus point.
 */
package de.daldaro.modelinference.qa

import kotlinx.serialization.Serializable

@Serializable
data class QAPredictionRequestV2(
    val context: List<String>,
    val question: String,
    val focusPoint: String = "",
)
