/*
 * Emits a flow of post-processed speech states into a collector and restarts the flow whenever it
 * throws. SpeechPostProcessedRetryPredicate sets the pause before each restart. The time of the
 * last retry and the current backoff live in Ref cells, which are created once per invoke and
 * shared across its retries. Each new collection therefore begins at backoffStep.
 */
package de.daldaro.core.mobile.forms.hospital

import de.daldaro.core.mobile.forms.hospital.HospitalSpeechAndFormAI.SpeechPostProcessed
import de.daldaro.core.shared.util.FlowState
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen
import kotlin.jvm.internal.Ref

public class SpeechPostProcessedRetryFlow(
  private val backoffStep: Duration,
  private val backoffFlow: Flow<FlowState<SpeechPostProcessed>>,
  private val maxBackoff: Duration,
  private val timeSource: TimeSource,
  private val ai: HospitalSpeechAndFormAI,
) {
  public suspend fun invoke(collector: FlowCollector<FlowState<SpeechPostProcessed>>) {
    val retriedAt = Ref.ObjectRef<TimeMark?>()
    val backoff = Ref.ObjectRef<Duration>().apply {
      element = backoffStep
    }
    val predicate = SpeechPostProcessedRetryPredicate(retriedAt = retriedAt,
        maxBackoff = maxBackoff, backoff = backoff, backoffStep = backoffStep,
        timeSource = timeSource, ai = ai)
    // Each upstream exception goes through the predicate, which always returns true, so retries
    // never stop on their own.
    collector.emitAll(backoffFlow.retryWhen { cause, attempt ->
          predicate.run { onRetry(cause, attempt) }
        })
  }
}
