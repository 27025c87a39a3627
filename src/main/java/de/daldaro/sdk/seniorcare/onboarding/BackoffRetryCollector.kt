/*
 * Serves as the retryWhen predicate: it logs each error, waits an adaptive backoff and always
 * returns true, so the flow is retried without limit.
 */
package de.daldaro.sdk.seniorcare.onboarding

import de.daldaro.core.shared.util.logger
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class BackoffRetryCollector(
    val retriedAt: Ref.ObjectRef<TimeMark?>,
    val maxBackoff: Duration,
    val backoff: Ref.ObjectRef<Duration>,
    val backoffStep: Duration,
    val timeSource: TimeSource
) {
  suspend operator fun invoke(
      collector: FlowCollector<Boolean>,
      cause: Throwable,
      attempt: Long
  ): Boolean {
    // The longer the last attempt lies back, the more the backoff shrinks towards backoffStep;
    // otherwise it is doubled.
    val sinceLastAttempt = retriedAt.element?.elapsedNow() ?: Duration.INFINITE
    // With a step of 1s and a max of 60s, a 4s backoff retried 10s later hits the 0.5 floor and
    // doubles to 8s. Retried 120s later, the factor is 2, which gives 2s.
    val backoffFactor = max(sinceLastAttempt / maxBackoff, 0.5)
    // Regular backoff
    backoff.element = (backoff.element / backoffFactor).coerceIn(backoffStep, maxBackoff)
    logger("OnboardingManager").e(cause) { "Error in OnboardingManager" }

    delay(backoff.element)
    // The mark is taken after the delay, so the next elapsed time excludes the wait.
    retriedAt.element = timeSource.markNow()
    return true
  }
}
