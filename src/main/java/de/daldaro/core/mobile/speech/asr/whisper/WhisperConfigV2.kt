/*
 * Version 2 whisper config; a missing nAudioCtx stays null, which Whisper maps to no ACFT.
 */
package de.daldaro.core.mobile.speech.asr.whisper

import kotlinx.serialization.Serializable

@Serializable
internal data class WhisperConfigV2(
    val nAudioCtx: Int? = null,
    val dtwAttnHeadsPreset: String = "small-fast",
)
