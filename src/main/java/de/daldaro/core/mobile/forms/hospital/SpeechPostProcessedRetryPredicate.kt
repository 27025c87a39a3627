/*
 * Adapts the retry wait for the speech post-processing flow to how soon it fails again. It reports
 * each failure downstream as an Error state, then sleeps for the new backoff and stamps the retry
 * time. It always allows the retry.
 */
package de.daldaro.core.mobile.forms.hospital

import de.daldaro.core.mobile.forms.hospital.HospitalSpeechAndFormAI.SpeechPostProcessed
import de.daldaro.core.shared.util.FlowState
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

public class SpeechPostProcessedRetryPredicate(
  private val retriedAt: Ref.ObjectRef<TimeMark?>,
  private val maxBackoff: Duration,
  private val backoff: Ref.ObjectRef<Duration>,
  private val backoffStep: Duration,
  private val timeSource: TimeSource,
  private val ai: HospitalSpeechAndFormAI,
) {
  public suspend fun FlowCollector<FlowState<SpeechPostProcessed>>.onRetry(e: Throwable,
    attempt: Long): Boolean {
    // If there has been no retry yet, the elapsed time counts as infinite. That gives a zero
    // quotient, which is raised to backoffStep.
    val retryDuration = this@SpeechPostProcessedRetryPredicate.retriedAt.element?.elapsedNow()
      ?: Duration.INFINITE
    // Failures in quick succession double the backoff, a long quiet period shrinks it.
    val divisor = (retryDuration / this@SpeechPostProcessedRetryPredicate.maxBackoff).coerceAtLeast(0.5)
    // Example with step 2s and maximum 20s, starting from a backoff of 2s. A failure 3s after the
    // last retry gives divisor 0.5 and 4s. A failure 40s later gives divisor 2 and 1s, which is
    // clamped up to 2s.
    val updatedBackoff = (this@SpeechPostProcessedRetryPredicate.backoff.element / divisor)
      .coerceIn(this@SpeechPostProcessedRetryPredicate.backoffStep, this@SpeechPostProcessedRetryPredicate.maxBackoff)
    this@SpeechPostProcessedRetryPredicate.backoff.element = updatedBackoff
    ai.logger.d {
      "text post processing exception: $e, will retry after ${updatedBackoff} backoff"
    }
    // The failure is emitted before the delay, so collectors see the error while the retry is
    // pending.
    this.emit(FlowState.Error(e))
    delay(this@SpeechPostProcessedRetryPredicate.backoff.element)
    // The timestamp is taken after the delay, so the wait itself is not counted as quiet time.
    this@SpeechPostProcessedRetryPredicate.retriedAt.element = this@SpeechPostProcessedRetryPredicate.timeSource.markNow()
    return true
  }
}
