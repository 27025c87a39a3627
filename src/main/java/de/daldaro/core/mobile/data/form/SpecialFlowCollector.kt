/*
 * Forwards each `Long` narrowed by `toInt`, which keeps the low 32 bits; 4294967297 becomes 1.
 */
package de.daldaro.core.mobile.data.form

import kotlinx.coroutines.flow.FlowCollector

class SpecialFlowCollector(private val downstream: FlowCollector<Int>) : FlowCollector<Long> {
    override suspend fun emit(value: Long) = downstream.emit(value.toInt())
}
