/*
 * Routes one continuous stream of audio chunks and recording commands into speech sessions, using
 * wakeword and voice activity results that are aligned to the same frame positions. Outside a
 * session, each chunk is matched against the wakeword results. A detection opens a session that
 * carries the wakeword recordings, and the same chunk is then handled again. Inside a session,
 * chunks are cut at the edges of voice activity results and forwarded to the session channel until
 * silence follows enough speech or a maximum wait has passed. Leftover pieces are pushed onto a
 * per-event stack, so they are handled before the next incoming event. Events are only consumed
 * while run() is active.
 */
package de.daldaro.core.shared.speech.handsfree

import de.daldaro.audio.vad.VoiceActivityDetectionAligner
import de.daldaro.core.shared.speech.SpeechConstants
import de.daldaro.core.shared.speech.handsfree.vad.VadResult
import de.daldaro.core.shared.speech.handsfree.vad.voiceActivityDetectionWithSuccessiveSilence
import de.daldaro.core.shared.speech.handsfree.wakeword.WakewordDetection
import de.daldaro.modelinference.asr.DataOrEndOfStream
import de.daldaro.modelinference.asr.toSamples
import de.daldaro.util.audio.Aligner
import de.daldaro.util.audio.AlignmentRangeWithPayload
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.withContext

class AudioRoutingWithWakeword(
    internal val wakewordDetection: WakewordDetection,
    private val voiceActivityDetection: VoiceActivityDetectionAligner,
    private val createSpeechSession: suspend (
        audioInput: ReceiveChannel<DataOrEndOfStream<ShortArray>>,
        precedingRecordings: List<WakewordDetection.Recording>,
        wasTriggeredByWakeword: Boolean
    ) -> Unit,
    private val onStartRecording: () -> Unit,
    private val onStopRecording: (wasFalseAlarm: Boolean) -> Unit
) {
    /**
     * Unlimited capacity means senders never suspend, even while routing is busy sending to a slow
     * session.
     */
    private val _inputChannel = Channel<AudioProcessingControl>(capacity = Channel.UNLIMITED)

    /**
     * Exposes a send-only view, so callers can feed events but cannot consume them.
     */
    val inputChannel
        get() = _inputChannel as SendChannel<AudioProcessingControl>

    suspend fun run() {
        // All routing state lives in run(), so a single collector owns it and needs no
        // synchronisation. A value of -1 means no audio has been seen yet.
        var speechSessionIsRecording = false
        var currentFramePosition = -1L
        var currentSessionStartFrame = -1L
        var currentSessionVoiceActivityDuration = 0
        var currentSessionAudioInput: Channel<DataOrEndOfStream<ShortArray>>? = null

        // Every change of the recording flag goes through here, so each start or stop is reported
        // through exactly one callback.
        fun setSpeechSessionIsRecording(
            value: Boolean,
            wasFalseAlarm: Boolean = false
        ) {
            speechSessionIsRecording = value
            if (value) {
                onStartRecording()
            } else {
                onStopRecording(wasFalseAlarm)
            }
        }

        // Awaits createSpeechSession before marking the session as recording. The session's start
        // frame is the frame position at that moment.
        suspend fun startRecording(
            precedingRecordings: List<WakewordDetection.Recording>,
            wasTriggeredByWakeword: Boolean
        ) {
            // With a capacity of 100 chunks, a session that falls behind makes send() suspend,
            // which pauses all routing.
            val audioInput = Channel<DataOrEndOfStream<ShortArray>>(capacity = 100)
            createSpeechSession(audioInput, precedingRecordings, wasTriggeredByWakeword)
            currentSessionAudioInput = audioInput
            setSpeechSessionIsRecording(true)
            currentSessionStartFrame = currentFramePosition
            currentSessionVoiceActivityDuration = 0
        }

        // A stop with no open session sends nothing, but it still reports onStopRecording.
        suspend fun stopRecording(wasFalseAlarm: Boolean) {
            // The explicit EndOfStream marker is sent before close, so the session sees an end
            // marker and not only a closed channel.
            currentSessionAudioInput?.send(DataOrEndOfStream.EndOfStream)
            currentSessionAudioInput?.close()
            currentSessionAudioInput = null

            setSpeechSessionIsRecording(false, wasFalseAlarm)
        }

        // The finally block also runs on cancellation or on a continuity or alignment error, so an
        // open session is never left without an end.
        try {
            coroutineScope {
                val wakewordDetectionAligner = Aligner<WakewordDetection.Result>(wakewordDetection.outputChannel)
                // The VAD output is wrapped so that its results reflect successive silence before
                // they are aligned to frames.
                val voiceActivityDetectionAlignment = Aligner<VadResult>(
                    voiceActivityDetectionWithSuccessiveSilence(voiceActivityDetection.outputChannel)
                )

                _inputChannel.consumeAsFlow().collect { event ->
                    // Events are taken from the end, so re-queued parts of an event are handled next.
                    val unprocessedEvents = ArrayDeque<AudioProcessingControl>()
                    unprocessedEvents.addLast(event)
                    while (unprocessedEvents.isNotEmpty()) {
                        // Taking from the end makes the deque act as a stack, so a re-queued
                        // remainder or a stop command pushed last is processed first.
                        val currentEvent = unprocessedEvents.removeLast()
                        when (currentEvent) {
                            is AudioProcessingControl.RecordingCommand -> {
                                if (currentEvent.shouldRecord) {
                                    if (!speechSessionIsRecording) {
                                        // A manual start has no wakeword recordings. It is ignored
                                        // while a session is already recording.
                                        startRecording(emptyList(), wasTriggeredByWakeword = false)
                                    }
                                } else {
                                    stopRecording(wasFalseAlarm = false)
                                }
                            }

                            is AudioProcessingControl.AudioData -> {
                                // The first chunk fixes the reference position, and every later
                                // chunk must start exactly where the last consumed sample ended.
                                // For example, if 1000 is expected and the chunk starts at 1100,
                                // this fails with a gap of 100.
                                if (currentFramePosition < 0) {
                                    currentFramePosition = currentEvent.startFramePosition
                                } else if (currentEvent.startFramePosition != currentFramePosition) {
                                    error("Audio data must be continuous, but got a gap of ${currentEvent.startFramePosition - currentFramePosition} frames at frame ${currentEvent.startFramePosition}")
                                }
                                if (speechSessionIsRecording) {
                                    // Converts the maximum wait into an absolute frame by
                                    // offsetting it from the session start frame.
                                    val maxVadWait =
                                        SpeechConstants.HANDSFREE_VAD_MAX_VOICE_WAIT_DURATION.toSamples() + currentSessionStartFrame
                                    val vadResult =
                                        voiceActivityDetectionAlignment.getNextRangeFor(currentEvent.startFramePosition)
                                    // The returned range is not used here. The query position is
                                    // never earlier than the session start, even after the
                                    // detector's input/output delay is subtracted.
                                    wakewordDetectionAligner.getNextRangeFor(
                                        maxOf(
                                            currentSessionStartFrame,
                                            currentEvent.startFramePosition - wakewordDetection.inputOutputDelayInFrames
                                        )
                                    )

                                    // Finishing is allowed once the accumulated speech samples
                                    // reach the minimum voice duration, or once the stream has
                                    // passed the maximum wait. It only takes effect when the
                                    // current VAD range is silence.
                                    val shouldFinishRecording =
                                        currentSessionVoiceActivityDuration >= SpeechConstants.HANDSFREE_VAD_MIN_VOICE_DURATION.toSamples() || currentFramePosition >= maxVadWait
                                    if (shouldFinishRecording && vadResult.payload.isSilence) {
                                        // The chunk is pushed before the stop command, so the stop
                                        // runs first. The chunk is then reprocessed on the
                                        // not-recording path, which means the silent audio is not
                                        // sent to the closed session.
                                        unprocessedEvents.addLast(currentEvent)
                                        unprocessedEvents.addLast(
                                            AudioProcessingControl.RecordingCommand(shouldRecord = false)
                                        )
                                        continue
                                    }

                                    val alignmentRange = currentEvent.toAlignmentRangeWithPayload()
                                    // A VAD range that starts after the chunk start would leave
                                    // unclassified samples at the front, which is treated as an
                                    // error.
                                    if (vadResult.startFramePosition <= alignmentRange.startFramePosition) {
                                        val nSamples =
                                            (alignmentRange.endFramePosition - alignmentRange.startFramePosition).toInt()
                                        // This counts how many chunk samples the current VAD range
                                        // covers. For a chunk of 512 samples from frame 1000 and a
                                        // VAD range ending at 1300, range is 300. A VAD end at
                                        // 2000 is coerced to 512, and an end at or before 1000
                                        // gives 0.
                                        val range =
                                            (vadResult.endFramePosition - alignmentRange.startFramePosition).coerceIn(
                                                0..nSamples.toLong()
                                            ).toInt()
                                        if (range > 0) {
                                            val continuousPart = AlignmentRangeWithPayload(
                                                startFramePosition = alignmentRange.startFramePosition,
                                                endFramePosition = alignmentRange.startFramePosition + range,
                                                payload = alignmentRange.payload.sliceArray(0 until range)
                                            )
                                            currentSessionAudioInput?.send(DataOrEndOfStream.Data(continuousPart.payload))
                                            // Only consumed samples advance the position, which
                                            // keeps the continuity check at the top consistent
                                            // with re-queued remainders.
                                            currentFramePosition = continuousPart.endFramePosition

                                            // Only samples inside speech ranges count toward the
                                            // minimum voice duration. Silence inside a session
                                            // does not.
                                            if (vadResult.payload.isSpeech) {
                                                currentSessionVoiceActivityDuration += continuousPart.payload.size
                                            }
                                        }

                                        // In the example above, frames 1300 to 1512 (212 samples)
                                        // are re-queued as a new AudioData. If range is 0, the
                                        // whole chunk goes back.
                                        if (range < nSamples) {
                                            val remainingStart = alignmentRange.startFramePosition + range
                                            val remainingRange = AlignmentRangeWithPayload(
                                                startFramePosition = remainingStart,
                                                endFramePosition = alignmentRange.endFramePosition,
                                                payload = alignmentRange.payload.sliceArray(range.coerceAtLeast(0)..<nSamples)
                                            )
                                            unprocessedEvents.addLast(remainingRange.toAudioData())
                                        }
                                    } else {
                                        error("Alignment $vadResult is not aligned with range of payload $alignmentRange")
                                    }
                                } else {
                                    // The VAD aligner is queried but its result is not used, so
                                    // both aligners are asked about the same frames on this path.
                                    voiceActivityDetectionAlignment.getNextRangeFor(currentEvent.startFramePosition)
                                    val wakewordResult =
                                        wakewordDetectionAligner.getNextRangeFor(currentEvent.startFramePosition)

                                    if (wakewordResult.payload.wasDetected) {
                                        startRecording(
                                            wakewordResult.payload.wakewordRecorings,
                                            wasTriggeredByWakeword = true
                                        )
                                        // The chunk is re-queued, so it is sent into the new
                                        // session through the recording path, starting from the
                                        // session start frame just set.
                                        unprocessedEvents.addLast(currentEvent)
                                    } else {
                                        val alignmentRange = currentEvent.toAlignmentRangeWithPayload()
                                        // The wakeword result must cover the chunk start. The
                                        // chunk is split at the result's end in the same way as on
                                        // the VAD path, but outside a session the consumed audio
                                        // is dropped instead of forwarded.
                                        if (wakewordResult.startFramePosition <= alignmentRange.startFramePosition) {
                                            val nSamples =
                                                (alignmentRange.endFramePosition - alignmentRange.startFramePosition).toInt()
                                            val range =
                                                (wakewordResult.endFramePosition - alignmentRange.startFramePosition).coerceIn(
                                                    0..nSamples.toLong()
                                                ).toInt()
                                            if (range > 0) {
                                                currentFramePosition = alignmentRange.startFramePosition + range
                                            }
                                            if (range < nSamples) {
                                                val remainingStart = alignmentRange.startFramePosition + range
                                                val remainingRange = AlignmentRangeWithPayload(
                                                    startFramePosition = remainingStart,
                                                    endFramePosition = alignmentRange.endFramePosition,
                                                    payload = alignmentRange.payload.sliceArray(range.coerceAtLeast(0)..<nSamples)
                                                )
                                                unprocessedEvents.addLast(remainingRange.toAudioData())
                                            }
                                        } else {
                                            error("Alignment $wakewordResult is not aligned with range of payload $alignmentRange")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        } finally {
            // A session still open when routing ends is closed as a false alarm.
            if (speechSessionIsRecording) {
                // NonCancellable lets the suspending send of the end marker complete even when the
                // surrounding scope is being cancelled.
                withContext(NonCancellable) {
                    stopRecording(wasFalseAlarm = true)
                }
            }
        }
    }

    /**
     * These are the only two inputs routing reacts to: timed audio, and explicit start or stop
     * requests.
     */
    sealed class AudioProcessingControl {
        data class AudioData(
            val audioData: ShortArray,
            val startFramePosition: Long
        ) : AudioProcessingControl() {
            /**
             * Splitting only re-queues a remainder when range is less than nSamples, so remainders
             * satisfy this check.
             */
            init {
                require(audioData.isNotEmpty()) { "Audio data must not be empty" }
            }
        }

        data class RecordingCommand(val shouldRecord: Boolean) : AudioProcessingControl()
    }

    companion object {
        /**
         * The end frame is exclusive. A chunk of 512 samples starting at 1000 covers frames 1000
         * to 1512.
         */
        fun AudioProcessingControl.AudioData.toAlignmentRangeWithPayload() =
            AlignmentRangeWithPayload(
                startFramePosition = startFramePosition,
                endFramePosition = startFramePosition + audioData.size,
                payload = audioData
            )

        /**
         * This turns a split remainder back into an event, keeping its own start frame so the
         * continuity check still holds.
         */
        fun AlignmentRangeWithPayload<ShortArray>.toAudioData() =
            AudioProcessingControl.AudioData(
                audioData = payload,
                startFramePosition = startFramePosition
            )
    }
}
