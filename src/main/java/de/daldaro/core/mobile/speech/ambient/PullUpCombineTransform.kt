/*
 * Emits each combined array of latest errors downstream as a list snapshot taken by toList,
 * keeping the array's flow order.
 */
package de.daldaro.core.mobile.speech.ambient

import kotlinx.coroutines.flow.FlowCollector

internal class PullUpCombineTransform : suspend (FlowCollector<List<Throwable?>>, Array<Throwable?>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<List<Throwable?>>,
        pulledUp: Array<Throwable?>
    ) =
        collector.emit(pulledUp.toList())
}
