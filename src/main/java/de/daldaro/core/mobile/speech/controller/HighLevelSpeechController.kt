/*
 * Builds the flows behind the speech button. One is the microphone amplitude, which is a constant
 * 0 during E2E tests and is restarted with an adaptive backoff after each failure. The other is
 * the listening state, where false is held back for a fixed delay. Both are shared as state flows,
 * started eagerly in the given scope, with an initial value of 0 or false.
 */
package de.daldaro.core.mobile.speech.controller

import de.daldaro.core.mobile.speech.recording.AudioInputManager
import de.daldaro.core.mobile.speech.recording.amplitudeWhenRecording
import de.daldaro.core.mobile.util.E2ETestManager
import de.daldaro.core.shared.speech.SpeechConstants
import de.daldaro.core.shared.util.stateInWithErrorPropagationAndBackoff
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlin.time.toDuration

@OptIn(ExperimentalCoroutinesApi::class)
fun AudioInputManager.amplitudeWhenRecording(e2eTestManager: E2ETestManager, isRecording: Flow<Boolean>, lifecycleScope: CoroutineScope): Flow<Int> {
    val amplitude = e2eTestManager
        .isE2ETest
        .transformLatest { isE2ETest ->
            emitAll(
                if (isE2ETest) {
                    // E2E tests get a constant amplitude of 0.
                    flowOf(0)
                } else {
                    // This resolves to the one-argument extension of the same name, not to this
                    // function, so it does not recurse.
                    this@amplitudeWhenRecording.amplitudeWhenRecording(isRecording)
                },
            )
        }
    val backoffStep = 1.toDuration(DurationUnit.MILLISECONDS)
    val maxBackoff = 1.toDuration(DurationUnit.SECONDS)
    val timeSource = TimeSource.Monotonic
    // Retry a failed amplitude flow with a backoff, emitting 0 on each retry.
    return flow {
        var backoff = backoffStep
        // Null until the first retry, so the first elapsed time is infinite and the first backoff
        // falls to the 1 ms floor.
        var retriedAt: TimeMark? = null
        emitAll(
            amplitude.retryWhen { _, _ ->
                val elapsed = retriedAt?.elapsedNow() ?: Duration.INFINITE
                // Quick successive failures grow the backoff, long stable periods shrink it.
                val factor = maxOf(elapsed / maxBackoff, 0.5)
                // Example: a failure 200 ms after the last retry gives factor 0.5 and doubles 4 ms
                // to 8 ms. One 3 s later gives factor 3 and cuts 8 ms to about 2.7 ms.
                backoff = (backoff / factor).coerceIn(backoffStep, maxBackoff)
                emit(0)
                delay(backoff)
                retriedAt = timeSource.markNow()
                // Returning true retries every failure, so errors never reach collectors.
                true
            },
        )
    }
        .flowOn(Dispatchers.Default)
        .stateIn(lifecycleScope, SharingStarted.Eagerly, 0)
}

/**
 * Passes `true` on at once and delays `false` by
 * [SpeechConstants.HIGHLEVEL_SPEECH_SESSION_DELAY_ON_COMPLETE_FOR_USER].
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun Flow<Boolean>.speechButtonDebounce(lifecycleScope: CoroutineScope): Flow<Boolean> {
    return this
        .mapLatest { isListeningOfSpeech ->
            when (isListeningOfSpeech) {
                true -> true
                false -> {
                    // mapLatest cancels this delay when a new value arrives, so a true during the
                    // wait drops the pending false.
                    delay(SpeechConstants.HIGHLEVEL_SPEECH_SESSION_DELAY_ON_COMPLETE_FOR_USER)
                    false
                }
            }
        }
        .stateInWithErrorPropagationAndBackoff(lifecycleScope, SharingStarted.Eagerly, Result.success(false))
}
