/*
 * Models an audio stream as start and end markers around chunks of 16-bit samples.
 */
package de.daldaro.core.shared.speech.session

sealed class AudioStream {
    data class AudioData(val audio: ShortArray) : AudioStream()
    data object StartOfStream : AudioStream()
    data object EndOfStream : AudioStream()
}
