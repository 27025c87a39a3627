package de.daldaro.core.mobile.inspection.catalogs

import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen

/**
 * Emits all values of the upstream flow. After each error a failed
 * [Result] is emitted and the upstream is retried once the
 * [retriedAt]/[backoff] algorithm has waited.
 */
class ResultBackoffEmitter(
    private val backoffStep: Duration,
    private val thisBackoff: Flow<Result<Unit>>,
    private val maxBackoff: Duration,
    private val timeSource: TimeSource,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Unit>>) {
        // State lives in refs made once per collection, because a new calculator is built on every
        // error and must share it; each collector starts at backoffStep.
        val backoff = Ref.ObjectRef<Duration>()
        backoff.element = backoffStep
        val retriedAt = Ref.ObjectRef<TimeMark>()
        val retry: suspend FlowCollector<Result<Unit>>.(Throwable, Long) -> Boolean = { e, attempt ->
            ResultBackoffRetryPredicate(retriedAt, maxBackoff, backoff, backoffStep, timeSource).invoke(this, e, attempt)
        }

        // The retry predicate always returns true, so upstream errors never end this flow.
        collector.emitAll(thisBackoff.retryWhen(retry))
    }
}
