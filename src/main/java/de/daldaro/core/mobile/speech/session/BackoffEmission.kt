/*
 * Re-emits the given flow into this collector and restarts it after every failure, waiting the
 * delay computed by backoffRetry. The backoff starts at intervalLength, and no retry time is
 * recorded yet.
 */
package de.daldaro.core.mobile.speech.session

import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen

private suspend fun FlowCollector<Unit>.emitWithBackoff(
    highLevelSpeechSession: PersistentHighLevelSpeechSession,
    intervalLength: Duration,
    flow: Flow<Unit>,
    maxBackoff: Duration,
    timeSource: TimeSource
) {
    // Mutable cells shared across retries, so each retry sees the backoff and time left by the
    // previous one.
    val backoff = Ref.ObjectRef<Duration>()
    backoff.element = intervalLength
    val retriedAt = Ref.ObjectRef<TimeMark?>()
    // backoffRetry always returns true, so every error is retried with no limit on attempts.
    emitAll(flow.retryWhen { e, attempt -> backoffRetry(highLevelSpeechSession, e, attempt, retriedAt, maxBackoff, backoff, intervalLength, timeSource) })
}
