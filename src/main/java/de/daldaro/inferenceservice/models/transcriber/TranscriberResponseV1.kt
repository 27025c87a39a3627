/*
 * Serializable response that wraps one transcription string as its only field.
 */
package de.daldaro.inferenceservice.models.transcriber

import kotlinx.serialization.Serializable

@Serializable
data class TranscriberResponseV1(
    val transcription: String,
)
