/*
 * Widens each speech range in a stream of voice-activity ranges by paddingBeforeSpeech frames at
 * the front and paddingAfterSpeech frames at the back. The transform stage keeps speech in place
 * and relabels up to the first paddingBeforeSpeech + paddingAfterSpeech frames of silence after
 * each speech as speech. The map stage then shifts every range back by paddingBeforeSpeech, which
 * puts both ends in place. The final collect trims output to start at the first input frame, and
 * results go into a new channel in the caller's scope.
 */
package de.daldaro.audio.vad

import de.daldaro.core.shared.util.onCompletionWithLastValue
import de.daldaro.util.audio.AlignmentRangeWithPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.flow.transform

fun CoroutineScope.addPaddingToVoiceActivityDetection(
    input: ReceiveChannel<AlignmentRangeWithPayload<Boolean>>,
    paddingBeforeSpeech: Int,
    paddingAfterSpeech: Int,
): ReceiveChannel<AlignmentRangeWithPayload<Boolean>> = flow {
    val totalPadding = paddingBeforeSpeech + paddingAfterSpeech
    // Starting one padding length before frame 0 keeps leading silence at frame 0 or later from
    // being relabelled before any speech is seen.
    var silenceStartFrame = -totalPadding.toLong()

    var streamStartFrameOrNull: Long? = null
    // Read only in collect, after onEach has stored the first input's start; with empty input it
    // falls back to 0.
    val streamStartFrame by lazy { streamStartFrameOrNull ?: 0 }

    input
        .consumeAsFlow()
        .onEach { if (streamStartFrameOrNull == null) streamStartFrameOrNull = it.startFramePosition }
        /**
         * At the end append a silence range of paddingBeforeSpeech frames after the last input,
         * so that the last speech also gets its trailing padding.
         */
        .onCompletionWithLastValue {
            // After the shift in map, this range ends exactly at the last input's end frame.
            emit(
                AlignmentRangeWithPayload(
                    startFramePosition = it?.endFramePosition ?: 0,
                    endFramePosition = (it?.endFramePosition ?: 0) + paddingBeforeSpeech,
                    payload = false
                )
            )
        }
        .transform {

            if (it.payload) {
                silenceStartFrame = it.endFramePosition
                emit(
                    AlignmentRangeWithPayload(
                        startFramePosition = it.startFramePosition,
                        endFramePosition = it.endFramePosition,
                        payload = true
                    )
                )

            } else {
                // it.payload == false

                val paddingRange = AlignmentRangeWithPayload(
                    startFramePosition = silenceStartFrame,
                    endFramePosition = silenceStartFrame + totalPadding,
                    Unit
                )
                // A silence range that starts before the last speech end fails here with
                // IllegalStateException.
                check(paddingRange.startFramePosition <= it.startFramePosition) {
                    "Alignment $paddingRange is not aligned with range of payload $it"
                }

                val inputLength = (it.endFramePosition - it.startFramePosition).toInt()
                // Counts the frames at the start of this silence that fall inside the padding
                // window, clamped to 0..inputLength. With paddingBeforeSpeech 2 and
                // paddingAfterSpeech 3, speech ending at 20 gives the window 20..25, so silence
                // 20..40 yields 5 and is split into speech 20..25 and silence 25..40.
                val speechEndInSilenceFrames = (paddingRange.endFramePosition - it.startFramePosition)
                    .coerceIn(0, inputLength.toLong())
                    .toInt()

                // speech end
                if (speechEndInSilenceFrames > 0) {
                    // speech
                    val speechRange = AlignmentRangeWithPayload(
                        payload = it.payload,
                        startFramePosition = it.startFramePosition,
                        endFramePosition = it.startFramePosition + speechEndInSilenceFrames
                    )

                    // Emitted as its own range, so it is not merged with the speech before it.
                    emit(speechRange.copy(payload = true))
                }

                if (speechEndInSilenceFrames < inputLength) {
                    emit(
                        AlignmentRangeWithPayload(
                            startFramePosition = it.startFramePosition + speechEndInSilenceFrames,
                            endFramePosition = it.endFramePosition,
                            payload = it.payload
                        )
                    )
                }
            }


        }
        .map {
            // In the example, speech 10..20 and 20..25 become 8..18 and 18..23.
            it.copy(
                startFramePosition = it.startFramePosition - paddingBeforeSpeech,
                endFramePosition = it.endFramePosition - paddingBeforeSpeech
            )
        }
        .collect {
            // Drops ranges that end at or before the first input frame and clips any range that
            // crosses it.
            if (it.endFramePosition > streamStartFrame) {
                emit(
                    it.copy(
                        startFramePosition = it.startFramePosition.coerceAtLeast(streamStartFrame)
                    )
                )
            }
        }

}.produceIn(this)
