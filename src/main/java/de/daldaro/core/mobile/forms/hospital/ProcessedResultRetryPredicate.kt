/*
 * Chooses the wait after a processed-result flow fails, based on how long the flow ran since the
 * previous retry. It logs the error, waits for the new backoff, records when the retry begins and
 * always allows the retry.
 */
package de.daldaro.core.mobile.forms.hospital

import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

public class ProcessedResultRetryPredicate(
  private val retriedAt: Ref.ObjectRef<TimeMark?>,
  private val maxBackoff: Duration,
  private val backoff: Ref.ObjectRef<Duration>,
  private val backoffStep: Duration,
  private val timeSource: TimeSource,
  private val ai: HospitalSpeechAndFormAI,
) {
  public suspend fun FlowCollector<FlowState<ProcessedResult>>.onRetry(e: Throwable,
    attempt: Long): Boolean {
    // With no earlier retry, the elapsed time is infinite. The divisor is then infinite and the
    // quotient is zero, so the backoff drops to backoffStep.
    val retryDuration = this@ProcessedResultRetryPredicate.retriedAt.element?.elapsedNow()
      ?: Duration.INFINITE
    // Failures in quick succession double the backoff, a long quiet period shrinks it.
    val divisor = (retryDuration / this@ProcessedResultRetryPredicate.maxBackoff).coerceAtLeast(0.5)
    // Example with backoffStep 1s and maxBackoff 30s, starting from a backoff of 8s. A failure 5s
    // after the last retry gives divisor 0.5 and 16s. A failure after 60s gives divisor 2 and 4s.
    val updatedBackoff = (this@ProcessedResultRetryPredicate.backoff.element / divisor)
      .coerceIn(this@ProcessedResultRetryPredicate.backoffStep, this@ProcessedResultRetryPredicate.maxBackoff)
    this@ProcessedResultRetryPredicate.backoff.element = updatedBackoff
    ai.logger.e(e) {
        "Error setting forceShowError, retrying in $updatedBackoff"
      }
    delay(this@ProcessedResultRetryPredicate.backoff.element)
    // The mark is taken after the delay, so the next elapsed time counts only the flow's running
    // time and not the wait.
    this@ProcessedResultRetryPredicate.retriedAt.element = this@ProcessedResultRetryPredicate.timeSource.markNow()
    return true
  }
}
