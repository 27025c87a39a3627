// combineInternal is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.daldaro.core.shared.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Exposes the flows in flowArray as one flow of lists, each holding the latest value of every
 * source in array order.
 */
class CombineEmptySafe2Flow<T>(
    private val flowArray: Array<Flow<T?>>,
) : Flow<List<T?>> {
    override suspend fun collect(collector: FlowCollector<List<T?>>) {
        // T is erased, so the array is created as Any? and cast; values are copied to a List
        // before emitting.
        @Suppress("UNCHECKED_CAST")
        collector.combineInternal(
            flows = flowArray,
            arrayFactory = { arrayOfNulls<Any?>(flowArray.size) as Array<T?> },
            transform = { values -> emit(values.toList()) },
        )
    }
}
