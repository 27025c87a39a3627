// combineInternal is internal to kotlinx.coroutines; it is called here the way the inlined combine calls it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.daldaro.core.mobile.speech.ambient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

private class PullUpFlow(
    private val flowArray: Array<Flow<Throwable?>>
) : Flow<List<Throwable?>> {

    /**
     * Nothing is emitted until every source flow has emitted once. After that, any emission yields
     * a new list. An empty flowArray emits nothing.
     */
    override suspend fun collect(collector: FlowCollector<List<Throwable?>>) {
        collector.combineInternal(
            flows = flowArray,
            arrayFactory = PullUpArrayFactory(flowArray),
            transform = PullUpCombineTransform()
        )
    }
}
