/*
 * Reduces each emitted map to its entry count, so a three-entry map becomes 3.
 */
package de.daldaro.core.mobile.speech.handsfree.seniorcare

import kotlinx.coroutines.flow.FlowCollector

internal class SizeMappingCollector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            (value as Map<*, *>).size
        )
    }
}
