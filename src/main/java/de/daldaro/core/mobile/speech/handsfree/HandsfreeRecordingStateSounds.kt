/*
 * Plays handsfree audio cues through the platform extension: a stopped or error sound for each
 * recording stop event, an error sound when a start command meets an error status, and a start
 * sound followed by a repeating indicator while recording. Each cue pipeline is active only while
 * handsfree is activated, so switching it off cancels the inner collection. The three pipelines
 * are launched in the given scope at construction, run independently of each other, and are
 * restarted after any failure with an adaptive backoff.
 */
package de.daldaro.core.mobile.speech.handsfree

import de.daldaro.core.shared.speech.Status
import de.daldaro.core.shared.util.logger
import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.isActive

@OptIn(ExperimentalCoroutinesApi::class)
internal class HandsfreeRecordingStateSounds(
    isHandsfreeActivated: Flow<Boolean>,
    recordingCommands: Flow<Boolean>,
    recordingStopEvents: MutableSharedFlow<HandsfreeManagerImpl.RecordingStopEvent>,
    isRecording: Flow<Boolean>,
    private val status: Flow<Status>,
    private val platformExtension: HandsfreeManagerImpl.PlatformExtension,
    coroutineScope: CoroutineScope,
) {

    private val logger = logger("HandsfreeVAD")

    init {
        // mapLatest cancels the running stop-event collection whenever activation changes; for
        // false the block does nothing, so only events that arrive while activated are played.
        val stopSounds = isHandsfreeActivated
            .mapLatest {
                if (it) {
                    recordingStopEvents
                        .onEach { recordingStopEvent: HandsfreeManagerImpl.RecordingStopEvent ->
                            if (recordingStopEvent.error) {
                                platformExtension.playErrorSound()
                            } else {
                                platformExtension.playRecordingStoppedSound()
                            }
                        }
                        .collect()
                }
            }
        // These limits are shared by all three retry loops, but each loop keeps its own backoff
        // and timestamp inside its flow builder.
        val maxBackoff = 1.seconds
        val backoffStep = 10.milliseconds
        val timeSource = TimeSource.Monotonic
        flow {
            var backoff = backoffStep
            var retriedAt: TimeMark? = null
            emitAll(
                stopSounds.retryWhen { cause, _ ->
                    // Grow the delay while retries come quickly, shrink it once they are far apart.
                    val sinceLastRetry = retriedAt?.elapsedNow() ?: Duration.INFINITE
                    // The duration ratio is a Double. The first retry sees INFINITE, so backoff
                    // goes to zero and is clamped to 10 ms. A retry 0.2 s after the last one gives
                    // factor 0.5, doubling 10 ms to 20 ms. A retry 3 s later divides by 3,
                    // stopping at the 10 ms floor. The 1 s cap bounds growth.
                    val factor = max(sinceLastRetry / maxBackoff, 0.5)
                    backoff = (backoff / factor).coerceIn(backoffStep, maxBackoff)
                    logger.i { "Error while playing recording stop sound: $cause. Retrying in $backoff" }
                    delay(backoff)
                    // The mark is set after the delay, so the next gap measures time spent
                    // running, not time spent waiting.
                    retriedAt = timeSource.markNow()
                    // Returning true retries every upstream failure with no attempt limit,
                    // re-collecting from isHandsfreeActivated.
                    true
                }
            )
        }.launchIn(coroutineScope)

        val failedStartSounds = isHandsfreeActivated
            .mapLatest {
                if (it) {
                    recordingCommands
                        .filter { it }
                        .onEach {
                            // Only the first status value seen after a true command is checked;
                            // non-error statuses stay silent.
                            if (status.first() is Status.Error) {
                                platformExtension.playErrorSound()
                            }
                        }
                        .collect()
                }
            }
        flow {
            var backoff = backoffStep
            var retriedAt: TimeMark? = null
            emitAll(
                failedStartSounds.retryWhen { cause, _ ->
                    val sinceLastRetry = retriedAt?.elapsedNow() ?: Duration.INFINITE
                    val factor = max(sinceLastRetry / maxBackoff, 0.5)
                    backoff = (backoff / factor).coerceIn(backoffStep, maxBackoff)
                    logger.i { "Error while playing failed to start recording sound: $cause. Retrying in $backoff" }
                    delay(backoff)
                    retriedAt = timeSource.markNow()
                    true
                }
            )
        }.launchIn(coroutineScope)

        // combine plus distinctUntilChanged reacts only to changes of the joint state, so the
        // start sound plays once for each transition into active recording.
        val indicatorSounds = isHandsfreeActivated
            .combine(isRecording) { isHandsfreeActivated, isRecording ->
                isHandsfreeActivated && isRecording
            }
            .distinctUntilChanged()
            .transformLatest { active ->
                if (!active) {
                    // Emitting nothing here still ends any previous indicator loop, because
                    // transformLatest cancels the prior block.
                    return@transformLatest
                }
                emit("start")
                // The loop only ends through cancellation, either a new state or the scope ending,
                // and emits an indicator every 2 seconds.
                while (coroutineContext.isActive) {
                    delay(2.seconds)
                    emit("indicator")
                }
            }
            .buffer(0)
            .onEach { sound ->
                when (sound) {
                    "start" -> platformExtension.playRecordingStartedSound()
                    "indicator" -> platformExtension.playRecordingIndicatorSound()
                }
            }
        // With buffer(0) ahead of onEach, the timer runs in its own coroutine and hands each sound
        // over a rendezvous, so it waits while a sound call is still running.
        flow {
            var backoff = backoffStep
            var retriedAt: TimeMark? = null
            emitAll(
                indicatorSounds.retryWhen { cause, _ ->
                    val sinceLastRetry = retriedAt?.elapsedNow() ?: Duration.INFINITE
                    val factor = max(sinceLastRetry / maxBackoff, 0.5)
                    backoff = (backoff / factor).coerceIn(backoffStep, maxBackoff)
                    logger.i { "Error while playing recording indicator sound: $cause. Retrying in $backoff" }
                    delay(backoff)
                    retriedAt = timeSource.markNow()
                    true
                }
            )
        }.launchIn(coroutineScope)
    }
}
