/*
 * Forwards each throwable as Status.Error wrapping it, and each null as Status.Normal, to the
 * wrapped collector, one status per value.
 */
package de.daldaro.core.mobile.speech.handsfree.seniorcare

import de.daldaro.core.shared.speech.Status
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class SpeechStatusMapCollector(
  private val collector: FlowCollector<Status>
) : FlowCollector<Throwable?> {
    override suspend fun emit(value: Throwable?) {
        collector.emit(value = value?.let { Status.Error(it) } ?: Status.Normal)
    }
}
