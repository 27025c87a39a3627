/*
 * Declares a suspending call that speaks the given text aloud.
 */
package de.daldaro.core.shared.speech.tts

interface TextToSpeechService {
    suspend fun speak(text: String)
}
