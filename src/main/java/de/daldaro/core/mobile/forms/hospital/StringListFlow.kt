/*
 * Unwraps a flow of FlowState lists into plain lists using FlowStateListCollector, so each Error
 * state arrives as an empty list.
 */
package de.daldaro.core.mobile.forms.hospital

import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringListFlow(private val source: Flow<FlowState<List<String>>>) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        source.collect(FlowStateListCollector(collector))
    }
}
