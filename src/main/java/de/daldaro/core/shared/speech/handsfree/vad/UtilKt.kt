/*
 * Turns audio into speech or silence signals. voiceActivityDetectionModelImpl regroups a Flow of
 * sample arrays into windows of the model's input size and runs the model on each window. It
 * passes the inverted predictions through fireOnNth, with a count derived from the silence time,
 * and emits only changes. voiceActivityDetectionWithSuccessiveSilence separately labels channel
 * ranges as speech, pending silence or confirmed silence from per-range speech flags.
 */
package de.daldaro.core.shared.speech.handsfree.vad

import de.daldaro.modelinference.asr.toSamples
import de.daldaro.util.audio.AlignmentRangeWithPayload
import de.daldaro.util.audio.fireOnNth
import de.daldaro.vad.VoiceActivityDetectionModel
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// minimum time of silence before the input counts as completed
private val VAD_MIN_SILENCE_TIME = 1700.milliseconds

val VAD_MIN_WINDOW_SIZE = 200.milliseconds

fun voiceActivityDetectionModelImpl(
    audioData: Flow<ShortArray>,
    vadModel: VoiceActivityDetectionModel,
): Flow<Boolean> {
    val inputMinLength = vadModel.inputMinLength
    // regroup the incoming audio into chunks of exactly inputMinLength samples
    return flow {
        // Holds samples received but not yet emitted. The collector appends to it and the loop
        // below trims it.
        val buffer = MutableStateFlow(ShortArray(0))
        val inputDone = MutableStateFlow(false)
        coroutineScope {
            launch {
                // update and getAndUpdate apply atomically, so an append racing a trim is not
                // lost.
                audioData.collect { chunk -> buffer.update { it + chunk } }
                // Lets the waiting loop wake up when the stream ends with too few samples for
                // another window.
                inputDone.value = true
            }
            while (true) {
                // Suspends until enough samples have arrived or the input has ended. Leftover
                // samples wait for the next chunk; a remainder shorter than a chunk at the end is dropped.
                buffer.combine(inputDone) { samples, finished -> samples.size >= inputMinLength || finished }
                    .first { it }
                // Reached only after the input has finished, so no more samples can arrive.
                if (buffer.value.size < inputMinLength) break
                // getAndUpdate returns the array from before the trim, so samples appended
                // meanwhile stay in the buffer for the next window.
                val current = buffer.getAndUpdate { it.copyOfRange(inputMinLength, it.size) }
                emit(current.copyOfRange(0, inputMinLength))
            }
        }
    }.map { !vadModel.predict(it) }
        .fireOnNth(
            // number of chunks (at 16 kHz) that make up the minimum silence time
            (VAD_MIN_SILENCE_TIME.toDouble(DurationUnit.SECONDS) / (vadModel.inputMinLength / 16000.0)).roundToInt(),
        )
        .map { !it }
        .distinctUntilChanged()
}

fun CoroutineScope.voiceActivityDetectionWithSuccessiveSilence(
    input: ReceiveChannel<AlignmentRangeWithPayload<Boolean>>,
    minSilenceTimeInFrames: Long = VAD_MIN_SILENCE_TIME.toSamples(),
): ReceiveChannel<AlignmentRangeWithPayload<VadResult>> = produce {
    // Counts frames of silent ranges since the last speech range.
    var silenceFrameOffsetNeeded = 0L
    input.consumeEach { payload ->
        val startFramePosition = payload.startFramePosition
        val endFramePosition = payload.endFramePosition
        val vadResult = when {
            payload.payload -> {
                silenceFrameOffsetNeeded = 0
                VadResult(isSilence = false, isSpeech = true)
            }

            // The count is checked before the current range is added. With a minimum of 100 frames
            // and 40-frame ranges, the totals before each range are 0, 40 and 80, so the fourth
            // range, at 120, is the first reported as silence.
            silenceFrameOffsetNeeded >= minSilenceTimeInFrames -> {
                silenceFrameOffsetNeeded += (payload.endFramePosition - payload.startFramePosition)
                VadResult(isSilence = true, isSpeech = false)
            }

            else -> {
                silenceFrameOffsetNeeded += (payload.endFramePosition - payload.startFramePosition)
                VadResult(isSilence = false, isSpeech = false)
            }
        }
        // send suspends until the consumer receives the result, so input is read no faster than
        // results are taken.
        send(
            AlignmentRangeWithPayload(
                startFramePosition = startFramePosition,
                endFramePosition = endFramePosition,
                payload = vadResult,
            ),
        )
    }
}
