/*
 * Deprecated speech-capture contract in which callers start and stop recording while observing
 * text, a recording flag and an amplitude stream.
 */
package de.daldaro.sdk.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@Deprecated("This is a deprecated API")
interface DaldaroSpeech {
    val text: StateFlow<String>
    val isRecording: StateFlow<Boolean>
    val amplitude: Flow<Int>

    fun startRecording()
    fun stopRecording()
    fun reset()
}
