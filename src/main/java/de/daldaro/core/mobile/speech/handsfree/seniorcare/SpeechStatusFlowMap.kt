/*
 * Turns a flow of nullable throwables into a flow of statuses, collecting the upstream flow
 * through SpeechStatusMapCollector.
 */
package de.daldaro.core.mobile.speech.handsfree.seniorcare

import de.daldaro.core.shared.speech.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class SpeechStatusFlowMap(
  private val thisUnsafeTransform: Flow<Throwable?>
) : Flow<Status> {
    override suspend fun collect(collector: FlowCollector<Status>) {
        // Each collect call collects the upstream throwable flow again.
        thisUnsafeTransform.collect(SpeechStatusMapCollector(collector = collector))
    }
}
