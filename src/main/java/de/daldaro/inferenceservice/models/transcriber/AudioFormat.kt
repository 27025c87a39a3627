/*
 * Serializable enum naming two audio formats, WAV and PCM, serialized by constant name.
 */
package de.daldaro.inferenceservice.models.transcriber

import kotlinx.serialization.Serializable

@Serializable
enum class AudioFormat {
    WAV,
    PCM,
}
