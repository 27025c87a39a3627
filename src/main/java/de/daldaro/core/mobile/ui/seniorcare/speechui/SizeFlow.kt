/*
 * Maps each source emission, which must be a List, to its size. A null or non-list value throws.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SizeFlow(
    private val source: Flow<Any?>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect {
            collector.emit((it as List<*>).size)
        }
    }
}
