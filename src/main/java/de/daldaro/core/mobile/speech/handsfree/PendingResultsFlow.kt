package de.daldaro.core.mobile.speech.handsfree

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Map wrapper: Transforms each upstream value to a Boolean.
 */
class PendingResultsFlow(
    private val source: Flow<Any>
) : Flow<Boolean> {
    /**
     * Each call builds its own collector, so separate collectors share no mapping state and each
     * collects the source again.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val mapCollector = PendingResultsCollector(collector)
        source.collect(mapCollector)
    }
}
