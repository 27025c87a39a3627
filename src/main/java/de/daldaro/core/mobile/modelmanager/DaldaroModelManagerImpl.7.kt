package de.daldaro.core.mobile.modelmanager

import de.daldaro.core.shared.modelmanager.ModelType
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.mapConcurrently
import kotlin.time.Clock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import okio.Path

// This excerpt is one part of DaldaroModelManagerImpl. It covers the routine that refreshes
// the status info, the companion path helper, and the two nested holder classes for a
// model instance and for model data.
// Members of the class used here, declared in other parts:
//   val modelConfig: Flow<DaldaroModelConfig>
//   private suspend fun isUpdateRequired(modelConfig: DaldaroModelConfig): Boolean
class DaldaroModelManagerImpl(
    private val modelsBasePath: Path,    // Base directory under which models are stored
    private val tracer: Tracer,

) : DaldaroModelManager {

    // The properties below are assigned during construction in another part of this class.
    private val clock: Clock

    private val localModelsFineGrainedCache: MutableStateFlow<Map<ModelNameWithVersion, LocalModel>?>

    override val isUpdateRequired: StateFlow<Boolean>

    override val statusInfo: MutableStateFlow<StatusInfo>

    override val updateStatus: MutableStateFlow<UpdateStatus>

    override suspend fun updateStatusInfo() {
        with(tracer) {
            withSpan("updateStatusInfo") {
                val modelConfig = this@DaldaroModelManagerImpl.modelConfig.first()
                // A null cache is read as no local models, so every remote model then counts as
                // missing.
                val localModels = localModelsFineGrainedCache.first().orEmpty().values.toList()
                // Remote lookups run concurrently; the result keeps one entry per configured model
                // descriptor.
                val remoteModels = modelConfig.models.values.mapConcurrently { modelDescriptor ->
                    getRemoteModel(modelDescriptor)
                }
                // Pairs every remote model with the local model of the same identifier, if any
                val updatableModels = remoteModels.associateWith { remoteModel ->
                    localModels.find { localModel ->
                        localModel.identifier == remoteModel.identifier
                    }
                }
                // An update is available when any configured model has no local copy or an invalid
                // one; an empty config gives false.
                val isUpdateAvailable = updatableModels.values.any { localModel ->
                    localModel == null || !localModel.isValid
                }
                // Estimates of 100 and 250 bytes for two models give 350; an empty config gives 0.
                val totalByteEstimate = updatableModels.map { (remoteModel, localModel) ->
                    remoteModel.estimateUpdateSize(localModel = localModel)
                }.sum()
                // The local list includes every cached model, even ones no longer in the config.
                statusInfo.value = StatusInfo(
                    clock.now(),
                    isUpdateRequired(modelConfig = modelConfig),
                    isUpdateAvailable,
                    totalByteEstimate,
                    localModels
                )
            }
        }
    }

    companion object {
        /**
         * For example, base with name "a" and version "1" resolves to base/a/1.
         */
        fun resolveModelPath(
            modelsBasePath: Path,
            modelName: String,
            modelVersion: String
        ): Path = modelsBasePath
            .resolve(modelName)
            .resolve(modelVersion)
    }

    data class ModelCodeInstance<T>(
        val instance: T,
        val disposeHandle: ModelDisposeHandle,
        val modelNameWithVersion: ModelNameWithVersion
    )

    data class ModelData<T>(
        val modelType: ModelType,
        val factory: ModelFactory<T>,
        val lock: Mutex,
        var instance: ModelCodeInstance<T>?,
    )
}
