/*
 * Each upstream map is forwarded unchanged or dropped silently. Only key presence is checked, so a
 * map whose entries are marked invalid still passes.
 */
package de.daldaro.core.mobile.modelmanager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only those maps of available models that contain every model of [modelVersions].
 */
class ModelVersionFilterFlow(
    private val upstream: Flow<Map<ModelNameWithVersion, LocalModel>>,
    private val modelVersions: List<ModelInfo>,
) : Flow<Map<ModelNameWithVersion, LocalModel>> {
    override suspend fun collect(collector: FlowCollector<Map<ModelNameWithVersion, LocalModel>>) {
        upstream.collect { availableModels ->
            when {
                // With an empty modelVersions list, `all` is true, so every map passes.
                modelVersions.all {
                    availableModels.containsKey(it.identifier)
                }
                -> collector.emit(availableModels)
            }
        }
    }
}
