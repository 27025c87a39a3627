/*
 * Turns a list flow into a Boolean flow; every collect runs the source again through
 * NonEmptyCollector.
 */
package de.daldaro.core.mobile.permission

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
fun <T> Flow<List<T>>.NonEmptyFlow() = object : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        this@NonEmptyFlow.collect(NonEmptyCollector(collector))
    }
}
