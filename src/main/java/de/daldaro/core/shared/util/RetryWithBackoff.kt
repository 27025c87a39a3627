package de.daldaro.core.shared.util

import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the given [cause] then sleeps with exponential backoff before retrying.
 *
 * When retries happen after longer periods they have a shorter backoff multiplier.
 *
 * @param backoffStep Minimum backoff time.
 */
suspend fun FlowCollector<Result<*>>.retryWithBackoff(
  cause: Throwable,
  attempt: Long,
  retriedAt: Ref.ObjectRef<TimeMark?>,
  maxBackoff: Duration,
  backoff: Ref.ObjectRef<Duration>,
  backoffStep: Duration,
  timeSource: TimeSource,
): Boolean =
  retriedAt.element.let { it?.elapsedNow() ?: Duration.INFINITE }.let { since ->
    val backoffFactor = maxOf(since / maxBackoff, 0.5)
    // Emitting within maxBackoff/2 of the last retry gives factor 0.5, doubling backoff. E.g.
    // maxBackoff 60s, backoff 4s: since 10s gives 8s; since 120s gives factor 2, so 2s.
    backoff.element = (backoff.element / backoffFactor).coerceIn(backoffStep, maxBackoff)
    emit(Result.failure<Nothing>(cause))
    delay(backoff.element)
    // Marked after the sleep, so the next since excludes this delay.
    retriedAt.element = timeSource.markNow()
    true
  }
