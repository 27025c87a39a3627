package de.daldaro.core.mobile.forms.seniorcare

import co.touchlab.kermit.Logger

import de.daldaro.core.mobile.forms.seniorcare.SeniorCareSpeechAndFormAI.SpeechPostProcessed
import de.daldaro.core.shared.util.FlowState

import kotlin.time.Duration
import kotlin.time.TimeSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

/**
 * Retries the upstream forever on any failure, emitting each error downstream before waiting.
 */
internal fun Flow<FlowState<SpeechPostProcessed>>.speechPostProcessedFlow(
    logger: Logger,
    maxBackoff: Duration,
    backoffStep: Duration,
    timeSource: TimeSource,
): Flow<FlowState<SpeechPostProcessed>> = flow {
    // The retry is built per collection, so each collector starts with fresh backoff state.
    emitAll(
        this@speechPostProcessedFlow.retryWhen(
            speechPostProcessedRetry(logger, maxBackoff, backoffStep, timeSource),
        ),
    )
}
