/*
 * Forwards an Int flow to a collector and restarts it after every failure. Two mutable holders
 * keep the current backoff and the last retry mark. They live only for this call but persist
 * across all of its retries, so predicate can rescale the wait each time.
 */
package de.daldaro.core.mobile.speech.ambient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen

import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

public suspend fun emitAllWithBackoff(
    collector: FlowCollector<Int>,
    upstream: Flow<Int>,
    backoffStep: Duration,
    maxBackoff: Duration,
    timeSource: TimeSource,
): Unit {
    // Starts at backoffStep, the floor that predicate clamps to.
    val backoff: Ref.ObjectRef<Duration> = Ref.ObjectRef<Duration>()
    backoff.element = backoffStep
    // Null until the first retry, which predicate reads as an infinite gap.
    val retriedAt: Ref.ObjectRef<TimeMark?> = Ref.ObjectRef<TimeMark?>()
    collector.emitAll(
        upstream.retryWhen { cause, attempt ->
            predicate(this, cause, attempt, retriedAt, maxBackoff, backoff, backoffStep, timeSource)
        },
    )
}
