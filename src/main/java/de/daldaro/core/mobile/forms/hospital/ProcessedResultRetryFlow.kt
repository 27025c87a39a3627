/*
 * Emits a source flow of processed results into a collector and re-collects the source after each
 * failure. ProcessedResultRetryPredicate chooses the delay before each new attempt. Both Ref cells
 * are created afresh on each invoke, so every collection starts at backoffStep. All retries within
 * that collection then share the cells.
 */
package de.daldaro.core.mobile.forms.hospital

import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen
import kotlin.jvm.internal.Ref

public class ProcessedResultRetryFlow(
  private val backoffStep: Duration,
  private val backoffFlow: Flow<FlowState<ProcessedResult>>,
  private val maxBackoff: Duration,
  private val timeSource: TimeSource,
  private val ai: HospitalSpeechAndFormAI,
) {
  public suspend fun invoke(collector: FlowCollector<FlowState<ProcessedResult>>) {
    val retriedAt = Ref.ObjectRef<TimeMark?>()
    val backoff = Ref.ObjectRef<Duration>().apply {
      element = backoffStep
    }
    val predicate = ProcessedResultRetryPredicate(retriedAt = retriedAt,
        maxBackoff = maxBackoff, backoff = backoff, backoffStep = backoffStep, timeSource =
        timeSource, ai = ai)
    // retryWhen calls the predicate for each upstream exception. The predicate always returns
    // true, so there is no limit on attempts.
    collector.emitAll(backoffFlow.retryWhen { cause, attempt ->
          predicate.run { onRetry(cause, attempt) }
        })
  }
}
