/*
 * Emits thisBackoff into the collector and resubscribes after each error, waiting a delay computed
 * by BackoffRetryCollector. The current backoff and last-retry mark live in Ref holders that both
 * classes share and that are fresh for each invoke.
 */
package de.daldaro.sdk.seniorcare.onboarding

import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen
import kotlin.jvm.internal.Ref

internal class BackoffFlowCollector(
    val backoffStep: Duration,
    val thisBackoff: Flow<Boolean>,
    val maxBackoff: Duration,
    val timeSource: TimeSource
) {
  suspend operator fun invoke(collector: FlowCollector<Boolean>) {
    // Regular backoff
    val backoff = Ref.ObjectRef<Duration>()
    backoff.element = backoffStep
    // Null until the first retry, so the first retry waits only backoffStep.
    val retriedAt = Ref.ObjectRef<TimeMark?>()
    val retry = BackoffRetryCollector(retriedAt, maxBackoff, backoff, backoffStep, timeSource)
    val flow = thisBackoff.retryWhen(retry::invoke)
    collector.emitAll(flow)
  }
}
