/*
 * Decoded speech text plus a completion flag; the empty instance has no text and counts as
 * complete.
 */
package de.daldaro.core.mobile.speech.editor

internal data class SpeechTextState(
    val speechText: String,
    val isSpeechComplete: Boolean,
) {
    companion object {
        val empty =
            SpeechTextState(
                speechText = "",
                isSpeechComplete = true,
            )
    }
}
