/*
 * Emits exactly one empty error list to the collector, built from an empty array, and then
 * returns.
 */
package de.daldaro.core.mobile.speech.ambient

import kotlinx.coroutines.flow.FlowCollector

private class PullUpEmitEmptyLambda :
    suspend (FlowCollector<List<Throwable?>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<Throwable?>>) =
        collector.emit(emptyArray<Throwable?>().toList())
}
