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
suspend fun FlowCollector<Result<*>>.retryWithBackoffAlt(
  cause: Throwable,
  attempt: Long,
  retriedAt: Ref.ObjectRef<TimeMark?>,
  maxBackoff: Duration,
  backoff: Ref.ObjectRef<Duration>,
  backoffStep: Duration,
  timeSource: TimeSource,
): Boolean {
  // Without a mark there was no earlier retry, so since is INFINITE and backoff drops to
  // backoffStep.
  val since = retriedAt.element?.elapsedNow() ?: Duration.INFINITE
  val backoffFactor = maxOf(since / maxBackoff, 0.5)
  // Clamped so doubling never exceeds maxBackoff and shrinking never goes below backoffStep.
  backoff.element = (backoff.element / backoffFactor).coerceIn(backoffStep, maxBackoff)
  emit(Result.failure<Nothing>(cause))
  delay(backoff.element)
  // Taken after delay, so since measures only the time until the next failure.
  retriedAt.element = timeSource.markNow()
  return true
}
