/*
 * Runs handsfree speech capture as two nested latest-value collections: each new audio input, and
 * within it each change of the wakeword setting, cancels the running handsfree loop and starts a
 * fresh one. With the wakeword enabled, detections and failures go to callbacks built from the
 * handsfree manager and the producer scope. Without it, pause changes drive sessions and stopping
 * resets the status to Normal. Speech sessions are launched in the manager's lifecycle scope, so a
 * restart of the collecting loop does not cancel them.
 */
package de.daldaro.core.mobile.speech.handsfree

import de.daldaro.core.mobile.speech.recording.AudioInputManager
import de.daldaro.core.shared.speech.Status
import de.daldaro.core.shared.speech.handsfree.wakeword.WakewordDetection
import de.daldaro.core.shared.speech.session.SpeechSession
import de.daldaro.modelinference.asr.DataOrEndOfStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private class PendingResultsProducer(
    private val audioInputManager: AudioInputManager,
    private val isWakewordEnabled: Flow<Boolean>,
    private val handsfreeManager: HandsfreeManagerImpl,
) {
    /** Runs the handsfree speech producer for the latest audio input and wakeword setting. */
    suspend operator fun invoke(
        scope: ProducerScope<Pair<String, SpeechSession>>,
    ) {
        // A new audio input cancels the inner setting collection and whatever run call is in
        // progress, then starts over with that input.
        audioInputManager.audioInput.collectLatest { input ->
            // This will restart handsfree speech producer when enabled state changes.
            isWakewordEnabled.collectLatest { isWakewordEnabled ->
                if (isWakewordEnabled) {
                    handsfreeManager.runWithWakeword(
                        modelManager = handsfreeManager.modelManager,
                        input = input,
                        onWakewordDetected = onWakewordDetected(handsfreeManager, scope),
                        onError = onWakewordFailed(handsfreeManager),
                    )
                } else {
                    handsfreeManager.runWithoutWakeword(
                        modelManager = handsfreeManager.modelManager,
                        input = input,
                        onPauseChanged = onNoWakewordSession(handsfreeManager, scope),
                        onStopped = { handsfreeManager._status.emit(Status.Normal) },
                    )
                }
            }
        }
    }
    /**
     * Returns immediately with the launched Job instead of waiting for the session to finish. The
     * job belongs to the lifecycle scope, so it outlives restarts of the collection loop.
     */
    private suspend fun asyncCreateSpeechSession(
        handsfreeManager: HandsfreeManagerImpl,
        scope: ProducerScope<Pair<String, SpeechSession>>,
        channel: ReceiveChannel<DataOrEndOfStream<ShortArray>>,
        list: List<WakewordDetection.Recording>,
        triggeredByWakeword: Boolean,
    ): Job = handsfreeManager.lifecycleScope.launch {
        handsfreeManager.createSpeechSession(
            scope = scope,
            channel = channel,
            wakewordAudio = list,
            triggeredByWakeword = triggeredByWakeword,
        )
    }
}
