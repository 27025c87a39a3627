/*
 * Declares a model manager that publishes its config, update progress, status and cached local
 * models as observable flows, with suspending calls to refresh status, download or delete model
 * files, and reset.
 */
package de.daldaro.core.mobile.modelmanager

import de.daldaro.core.shared.modelmanager.ModelType
import de.daldaro.core.shared.modelmanager.ModelTypeIdentifier
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.modelmanager.DaldaroModelConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface DaldaroModelManager : ModelManager {
    val modelConfig: Flow<DaldaroModelConfig?>
    val updateStatus: StateFlow<UpdateStatus>
    val statusInfo: StateFlow<StatusInfo?>
    val isUpdateRequired: StateFlow<Boolean?>
    val localModelsCache: Flow<List<LocalModel>>
    val modelDownloadChunkSize: Flow<Long>

    fun setPreloadModels(preload: Boolean)

    suspend fun getLocalModelForModelType(modelType: ModelTypeIdentifier): LocalModel

    suspend fun updateStatusInfo()

    suspend fun updateModelFiles()

    suspend fun deleteModelFiles()

    /**
     * The shared type parameter T ties each factory to the model type it builds, so a mismatched
     * pair does not compile.
     */
    fun <T : Any> registerModelFactory(
        modelType: ModelType<T>,
        factory: ModelFactory<T>,
    )

    suspend fun reset()
}
