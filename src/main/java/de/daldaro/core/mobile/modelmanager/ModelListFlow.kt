/*
 * Adapts a flow of model maps into a flow of their values, emitting one list per map.
 */
package de.daldaro.core.mobile.modelmanager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ModelListFlow(
    private val delegate: Flow<Map<String, LocalModel>?>,
) : Flow<List<LocalModel>?> {
    override suspend fun collect(collector: FlowCollector<List<LocalModel>?>) =
        delegate.collect { map ->
            map?.values?.toList().let { list ->
                collector.emit(list)
            }
        }
}
