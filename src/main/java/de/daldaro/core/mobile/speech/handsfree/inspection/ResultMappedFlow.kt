/*
 * Adapts a handsfree result flow into an inspection result flow. Each collect call runs the source
 * through a new ResultMappedCollector, which may drop speech results whose processed text is
 * empty.
 */
package de.daldaro.core.mobile.speech.handsfree.inspection

import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ResultMappedFlow(
    private val source: Flow<HandsfreeManager.HandsfreeResult>,
    private val manager: InspectionHandsfreeManager,
) : Flow<InspectionHandsfreeManager.Result> {
    override suspend fun collect(collector: FlowCollector<InspectionHandsfreeManager.Result>) {
        source.collect(ResultMappedCollector(collector, manager))
    }
}
