/*
 * A sealed set of three audio-context settings, serialized under the names NONE, STATIC and ACFT
 * so that stored JSON decodes to the matching case.
 */
package de.daldaro.core.shared.speech.asr.whisper

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class WhisperACFTConfig {
    @Serializable
    @SerialName("NONE")
    object None : WhisperACFTConfig()

    @Serializable
    @SerialName("STATIC")
    data class Static(val staticAudioContext: Int) : WhisperACFTConfig()

    @Serializable
    @SerialName("ACFT")
    object ACFT : WhisperACFTConfig()
}
