/*
 * Feeds amplitude values to a collector. Unless suppressed, it forwards everything from the
 * recording-gated amplitude flow of audioInputManager; when suppressed, it emits a single 0.
 */
package de.daldaro.core.mobile.speech.handsfree

import de.daldaro.core.mobile.speech.recording.AudioInputManager
import de.daldaro.core.mobile.speech.recording.amplitudeWhenRecording
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<Int>.emitAmplitudeUnlessSuppressed(
    suppressed: Boolean,
    audioInputManager: AudioInputManager,
    handsfreeManager: HandsfreeManagerImpl
) {
    emitAll(
        if (!suppressed) {
            audioInputManager.amplitudeWhenRecording(
                handsfreeManager.isRecording
            )
        } else {
            // emitAll returns right after this single 0.
            flowOf(0)
        }
    )
}
