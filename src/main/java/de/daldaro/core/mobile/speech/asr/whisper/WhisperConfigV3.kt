/*
 * Serializable Whisper settings pairing a DTW attention-heads preset string with a
 * WhisperACFTConfig.
 */
package de.daldaro.core.mobile.speech.asr.whisper

import de.daldaro.core.shared.speech.asr.whisper.WhisperACFTConfig
import kotlinx.serialization.Serializable

@Serializable
data class WhisperConfigV3(
    val dtwAttnHeadsPreset: String,
    val acftConfig: WhisperACFTConfig
)
