/*
 * Runs one hands-free wakeword session inside the given scope. It launches the wakeword audio
 * routing loop and a job that saves false-positive wakeword recordings, then signals readiness. It
 * then collects recorded audio merged with recording commands into one collector that shares a
 * counter. When that merged flow completes, both launched jobs are cancelled.
 */
package de.daldaro.core.mobile.speech.handsfree

import de.daldaro.core.mobile.speech.recording.AudioInput
import de.daldaro.core.mobile.speech.recording.handsfreeRecordingsLabel
import de.daldaro.core.shared.speech.handsfree.AudioRoutingWithWakewordManager
import de.daldaro.core.shared.speech.handsfree.wakeword.WakewordDetection
import de.daldaro.core.shared.user.SpeakerId
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

@Suppress("LongParameterList")
internal class WakewordSession(
    private val onReady: suspend () -> Unit,
    private val audioInput: AudioInput,
    private val handsfreeManager: HandsfreeManagerImpl,
    private val audioRoutingWithWakeword: AudioRoutingWithWakewordManager,
    private val saveWakewordRecordings: suspend (List<WakewordDetection.Recording>, SpeakerId, Map<String, String>) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Launched rather than awaited, so routing runs alongside the recording collection below.
        val audioRoutingJob = coroutineScope.launch {
            audioRoutingWithWakeword.run()
        }
        // Consuming the channel as a flow cancels the channel when this job is cancelled.
        val falsePositiveJob = coroutineScope.launch {
            audioRoutingWithWakeword.wakewordDetection.falsePositiveWakewordRecordings
                .consumeAsFlow()
                .collect { recordings ->
                    // The current speaker is looked up for every batch of recordings.
                    val speakerId = handsfreeManager.userProvider.speakerId.first()
                    saveWakewordRecordings(recordings, speakerId, handsfreeRecordingsLabel)
                }
        }

        // Called after both jobs are launched and before any audio is collected.
        onReady()

        // Shared state of the collector across all recording events of this session.
        val counterRef = Ref.LongRef()
        // Suspends until both merged flows complete, with their items interleaved into the same
        // collector.
        merge(
            AudioDataFlow(audioInput.record()),
            RecordingCommandFlow(handsfreeManager.recordingCommands),
        ).collect(AudioRoutingCollector(counterRef, audioRoutingWithWakeword))
        // Reached once collection ends, stopping the routing loop and the recording saver.
        audioRoutingJob.cancel()
        falsePositiveJob.cancel()
    }
}
