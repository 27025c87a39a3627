/*
 * Combines several Long duration flows into one flow of their running total.
 */
package de.daldaro.core.mobile.speech.recording

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class SummedDurationFlow(
    private val flows: Array<Flow<Long>>
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        // Emits only once every flow has a value, then a new sum on each emission, so 300 and 200
        // give 500.
        combine(*flows) {
            it.sumOf { duration -> duration }
        }.collect(collector)
    }
}
