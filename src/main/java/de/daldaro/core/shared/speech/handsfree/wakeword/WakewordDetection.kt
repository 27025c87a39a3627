/*
 * Runs a wakeword model over a stream of positioned audio and emits one aligned verdict for each
 * analysed window. Callers send audio into the input channel, and run consumes it, passes each
 * chunk to AudioWindowing and calls the model on every window it yields. A wakeword counts as
 * confirmed only after the model fires on the required number of consecutive windows, and the
 * recordings of those windows travel with the positive result. A run of positives that breaks
 * before confirmation is sent to a lossy false-positive channel instead. The consecutive counter
 * and the recording list are plain mutable state, so feeding must stay on the single run loop.
 */
package de.daldaro.core.shared.speech.handsfree.wakeword

import de.daldaro.core.shared.modelmanager.ModelInfo
import de.daldaro.util.audio.AlignmentRangeWithPayload
import de.daldaro.util.audio.AudioWindowing
import de.daldaro.util.audio.AudioWindowing.AudioDataWithFramePosition
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class WakewordDetection(
    private val wakewordDetectionModel: WakewordDetectionModel,
) {

    /**
     * Audio of one window the model flagged, tagged with the model and wakeword that flagged it.
     */
    data class Recording(
        val audioData: ShortArray,
        val localModel: ModelInfo,
        val wakeword: String
    )

    data class Result(
        val wasDetected: Boolean,
        val wakewordRecorings: List<Recording>
    )

    /**
     * Buffers 100 chunks, and send suspends once it is full, so a slow run loop throttles
     * producers.
     */
    private val _inputChannel = Channel<AudioDataWithFramePosition>(100)
    /**
     * Send suspends once 10 results wait unread, which also stalls consumption of input.
     */
    private val _outputChannel = Channel<AlignmentRangeWithPayload<Result>>(10)
    /**
     * Drops the oldest batch when full, so reporting false positives never blocks detection.
     */
    private val _falsePositiveWakewordRecordings = Channel<List<Recording>>(10, BufferOverflow.DROP_OLDEST)

    val inputChannel: SendChannel<AudioDataWithFramePosition>
        get() = _inputChannel

    val outputChannel: ReceiveChannel<AlignmentRangeWithPayload<Result>>
        get() = _outputChannel

    val falsePositiveWakewordRecordings: ReceiveChannel<List<Recording>>
        get() = _falsePositiveWakewordRecordings

    private val windowStepSizeInFrames = wakewordDetectionModel.stepSize
    private val windowSizeInSteps = wakewordDetectionModel.numStepsForInput
    private val overlapInSteps = 1

    private val requiredSuccessiveDetections = wakewordDetectionModel.successiveDetections
    private var consecutiveDetections = 0

    private val audioWindowing = AudioWindowing(windowStepSizeInFrames, windowSizeInSteps,1)

    private var wakewordRecorings = emptyList<Recording>()

    /**
     * Frames covered by one full model input, for example a step of 1280 with 16 steps gives
     * 20480.
     */
    val inputOutputDelayInFrames = windowStepSizeInFrames * windowSizeInSteps

    val analyticsNumberProcessedFrames = MutableStateFlow(0L)
    val analyticsNumberInferences = MutableStateFlow(0)

    /**
     * The callback returns true only for a confirmed wakeword and false for every other window.
     */
    private suspend fun feedAudio(newAudioDataWithFramePosition: AudioDataWithFramePosition) {
        analyticsNumberProcessedFrames.update { it + newAudioDataWithFramePosition.audioData.size }
        audioWindowing.feedAudio(newAudioDataWithFramePosition) { position ->
            val detectionRaw = wakewordDetectionModel.predict(position.audioData)
            analyticsNumberInferences.update { it + 1 }
            // A miss resets the run and reports only the first step of the window, not its whole
            // span.
            if (!detectionRaw) {
                consecutiveDetections = 0
                _outputChannel.send(
                    AlignmentRangeWithPayload(
                        startFramePosition = position.startFramePosition,
                        endFramePosition = position.startFramePosition + overlapInSteps * windowStepSizeInFrames,
                        Result(
                            wasDetected = false,
                            wakewordRecorings = listOf()
                        )
                    )
                )
                // earlier detections that did not reach the required count are reported as false positives
                if(wakewordRecorings.isNotEmpty()) _falsePositiveWakewordRecordings.send(wakewordRecorings)
                wakewordRecorings = emptyList()
                return@feedAudio false
            }
            wakewordRecorings = wakewordRecorings +
                Recording(
                    audioData = position.audioData,
                    localModel = wakewordDetectionModel.modelInfo,
                    wakeword = wakewordDetectionModel.wakeword
                )
            consecutiveDetections += 1
            // With three required detections, the first two positive windows still emit false and
            // only keep their audio, and the third emits true.
            if (consecutiveDetections < requiredSuccessiveDetections) {
                _outputChannel.send(
                    AlignmentRangeWithPayload(
                        startFramePosition = position.startFramePosition,
                        endFramePosition = position.startFramePosition + overlapInSteps * windowStepSizeInFrames,
                        Result(
                            wasDetected = false,
                            wakewordRecorings = listOf()
                        )
                    )
                )
                return@feedAudio false
            }
            // A confirmed result spans the whole window, from the start to start plus
            // inputOutputDelayInFrames, and carries every recording of the run.
            _outputChannel.send(
                AlignmentRangeWithPayload(
                    startFramePosition = position.startFramePosition,
                    endFramePosition = windowSizeInSteps * windowStepSizeInFrames +  position.startFramePosition,
                    Result(
                        wasDetected = true,
                        wakewordRecorings = wakewordRecorings
                    )
                )
            )
            // Clearing both here means a new confirmation needs a fresh run of required
            // detections.
            wakewordRecorings = emptyList()
            consecutiveDetections = 0
            return@feedAudio true
        }
    }

    /**
     * Consumes input until the channel is closed and drained, then closes the output channel so
     * its readers finish.
     */
    suspend fun run() {
        _inputChannel.consumeEach { newAudioData ->
            feedAudio(newAudioData)
        }
        _outputChannel.close()
    }
}
