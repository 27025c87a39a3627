/*
 * Exposes the state of one result id as its own flow: each collect call collects the source anew
 * through a fresh OutputStateMappedCollector.
 */
package de.daldaro.core.mobile.speech.handsfree.inspection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OutputStateMappedFlow(
    private val source: Flow<Map<String, InspectionHandsfreeManager.StateForResult>>,
    private val resultId: String,
) : Flow<InspectionHandsfreeManager.StateForResult> {
    override suspend fun collect(collector: FlowCollector<InspectionHandsfreeManager.StateForResult>) {
        source.collect(OutputStateMappedCollector(collector, resultId))
    }
}
