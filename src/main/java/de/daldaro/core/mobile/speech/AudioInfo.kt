/*
 * Holds three boolean audio-state flows, each backed by a MutableStateFlow that starts at false.
 */
package de.daldaro.core.mobile.speech

import de.daldaro.core.mobile.speech.audio.AudioManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class AudioInfo(
    audioManager: AudioManager,
) {
    /**
     * Typed as Flow, so code using this class can only collect the value, not set it.
     */
    val isAudioSessionActive: Flow<Boolean> = MutableStateFlow(false)
    val isEngineRunning: Flow<Boolean> = MutableStateFlow(false)
    val isInterrupted: Flow<Boolean> = MutableStateFlow(false)
}
