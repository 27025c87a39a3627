/*
 * Suspends only to close the given FileBasedAudioBuffer.
 */
package de.daldaro.core.mobile.speech.session

private suspend fun closeFileBuffer(audioBuffer: FileBasedAudioBuffer) {
    audioBuffer.close()
}
