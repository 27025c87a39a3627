/*
 * Turns each emitted list into a Boolean that is true when the list is non-empty, and forwards it
 * downstream.
 */
package de.daldaro.core.mobile.permission

import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        downstream.emit(value.isNotEmpty())
    }
}
