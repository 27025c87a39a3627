/*
 * Turns an upstream flow of `Long` values into a flow of `Int` values by wrapping each collector.
 */
package de.daldaro.core.mobile.data.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialFlow(private val upstream: Flow<Long>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) = upstream.collect(
            SpecialFlowCollector(collector)
    )
}
