/*
 * Wraps a processed-result flow so that every collection passes the source's states through a
 * ProcessedResultCollector built around the caller's collector. The element type stays the same.
 */
package de.daldaro.core.mobile.forms.hospital

import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProcessedResultStateFlow(
    private val source: Flow<FlowState<ProcessedResult>>,
) : Flow<FlowState<ProcessedResult>> {

    override suspend fun collect(collector: FlowCollector<FlowState<ProcessedResult>>) {
        source.collect(ProcessedResultCollector(collector))
    }
}
