/*
 * Adapts a collector of lists into one of booleans, forwarding true exactly when an emitted list
 * is empty.
 */
package de.daldaro.sdk.vehicleinspection

import kotlinx.coroutines.flow.FlowCollector

internal class HandsfreeEmptyCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<List<Any?>> {
    override suspend fun emit(value: List<Any?>) {
        collector.emit(value.isEmpty())
    }
}
