/*
 * Wraps every value in a MarkedElement with marked false and forwards it; this collector never
 * sets marked to true.
 */
package de.daldaro.core.shared.util

import kotlinx.coroutines.flow.FlowCollector

class MarkLastElementCollector<T>(
    private val downstream: FlowCollector<MarkedElement<T>>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            downstream.emit(MarkedElement(value, marked = false))
        }
    }
