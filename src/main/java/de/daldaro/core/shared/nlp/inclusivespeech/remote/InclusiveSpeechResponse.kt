/*
 * Decoding target for the model's JSON reply carrying the corrected text.
 */
package de.daldaro.core.shared.nlp.inclusivespeech.remote

import kotlinx.serialization.Serializable

@Serializable
data class InclusiveSpeechResponse(
    val prediction: String,
)
