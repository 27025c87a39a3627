/*
 * Suspends until the fine-grained local model cache is non-null and holds every requested version
 * identifier, then returns only the cached models for those identifiers.
 */
package de.daldaro.core.mobile.modelmanager

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

private suspend fun DaldaroModelManagerImpl.localModelsForVersions(
    modelVersions: List<ModelInfo>,
): Collection<LocalModel> {
    val localModels = this.localModelsFineGrainedCache.filterNotNull()
        .filter { cache -> modelVersions.all { cache.containsKey(it.identifier) } }
        .first()
    return localModels.filterKeys { key ->
        modelVersions.any { key == it.identifier }
    }.values
}
