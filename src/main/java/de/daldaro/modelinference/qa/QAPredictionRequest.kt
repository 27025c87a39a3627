/*
 * Serializable request carrying context passages and prompts; focusPoint defaults to empty.
 */
package de.daldaro.modelinference.qa

import kotlinx.serialization.Serializable

@Serializable
data class QAPredictionRequest(
    val context: List<String>,
    val formPrompt: String,
    val slotPrompt: String,
    val focusPoint: String = "",
)
