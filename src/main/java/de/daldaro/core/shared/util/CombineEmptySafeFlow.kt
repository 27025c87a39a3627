@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package de.daldaro.core.shared.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Combines the latest values of all flows in [flowArray] and emits the result of [transform]
 * for every combination.
 */
class CombineEmptySafeFlow<T, R>(
    private val flowArray: Array<out Flow<T>>,
    private val transform: suspend (args: Array<T>) -> R
) : Flow<R> {

    override suspend fun collect(collector: FlowCollector<R>) {
        // A fresh array of flowArray.size nulls is built for each combination; the cast changes
        // only its static type, not its contents.
        collector.combineInternal(flowArray, { arrayOfNulls<Any?>(flowArray.size) as Array<T?> }, { emit(transform(it)) })
    }
}
