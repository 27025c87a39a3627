/*
 * Treats the incoming value as a Flow and re-emits all its items into the collector, suspending
 * until that flow completes.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestEmitter : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emitAll(value as Flow<Any?>)
    }
}
