/*
 * Forwards a mixed stream of audio buffers and recording commands to the wakeword routing manager.
 * Audio is tagged with a running sample offset held in a caller-supplied LongRef, so the count
 * persists across emits, while commands leave it unchanged.
 */
package de.daldaro.core.mobile.speech.handsfree

import de.daldaro.core.shared.speech.handsfree.AudioRoutingWithWakewordManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Middle collector: Routes audio and commands.
 */
internal class AudioRoutingCollector(
    private val framePosition: Ref.LongRef,
    private val audioRoutingWithWakeword: AudioRoutingWithWakewordManager
) : FlowCollector<HandsfreeManagerImpl.AudioInputAndControl> {
    override suspend fun emit(value: HandsfreeManagerImpl.AudioInputAndControl) {
        when (value) {
            is HandsfreeManagerImpl.AudioInputAndControl.AudioData -> {
                // The frame position is advanced before sending; the data is sent with its start position
                val position = framePosition.element
                // Example: at position 0, a 160-sample buffer is sent at 0 and the next one starts
                // at 160.
                framePosition.element = value.data.size + position
                audioRoutingWithWakeword.sendAudioData(value.data, position)
            }
            is HandsfreeManagerImpl.AudioInputAndControl.RecordingCommand -> {
                audioRoutingWithWakeword.sendRecordingCommand(value.shouldRecord)
            }
        }
    }
}
