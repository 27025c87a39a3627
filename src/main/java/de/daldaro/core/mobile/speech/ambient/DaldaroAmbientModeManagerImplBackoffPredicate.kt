/*
 * Picks each retry delay from how long the restarted upstream ran. It emits 0 to the collector,
 * waits, then records when the retry happened.
 */
package de.daldaro.core.mobile.speech.ambient

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

// Retries always: the backoff grows when retries follow each other quickly and shrinks after a long pause.
public suspend fun predicate(
    collector: FlowCollector<Int>,
    cause: Throwable,
    attempt: Long,
    retriedAt: Ref.ObjectRef<TimeMark?>,
    maxBackoff: Duration,
    backoff: Ref.ObjectRef<Duration>,
    backoffStep: Duration,
    timeSource: TimeSource,
): Boolean {
    // With no earlier retry the gap is infinite, so the quotient falls below the floor and the
    // first delay is backoffStep.
    val timeSinceLastRetry = retriedAt.element?.elapsedNow() ?: Duration.INFINITE
    // With maxBackoff 8s, a 16s gap gives scale 2 and halves the backoff. A 1s gap hits the 0.5
    // floor and doubles it.
    val scale = (timeSinceLastRetry / maxBackoff).coerceAtLeast(0.5)
    backoff.element = (backoff.element / scale).coerceIn(backoffStep, maxBackoff)
    collector.emit(0)
    delay(backoff.element)
    // Marked after the delay, so the next gap measures the restarted run alone.
    retriedAt.element = timeSource.markNow()
    return true
}
