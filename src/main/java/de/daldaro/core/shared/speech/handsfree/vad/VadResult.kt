/*
 * Voice activity verdict for audio, with separate silence and speech flags.
 */
package de.daldaro.core.shared.speech.handsfree.vad

data class VadResult(
    val isSilence: Boolean,
    val isSpeech: Boolean
)
