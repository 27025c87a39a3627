package de.daldaro.core.mobile.modelmanager

import co.touchlab.kermit.Logger
import de.daldaro.core.DaldaroCoreDatabase
import de.daldaro.core.shared.modelmanager.DaldaroModelConfig
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.getOrRethrowWithContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okio.FileSystem
import okio.Path

class DaldaroModelManagerImpl(
    private val fileSystem: FileSystem,
    basePath: Path,
    private val database: DaldaroCoreDatabase,
    modelConfigFlow: Flow<DaldaroModelConfig?>,
    private val tracer: Tracer,
    private val logger: Logger,
) : DaldaroModelManager {
    private val modelsBasePath = basePath / "models"
    private val isUpdatingModelFiles = Mutex()

    private val localModelsFineGrainedCache =
        MutableStateFlow<Map<ModelNameWithVersion, LocalModel>?>(mapOf())

    /**
     * Starts at false and is computed eagerly at construction. A null config also maps to false.
     */
    override val isUpdateRequired: StateFlow<Boolean> =
        modelConfigFlow
            .map { modelConfig ->
                modelConfig?.let { isUpdateRequired(it) } ?: false
            }.stateIn(
                scope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
                started = SharingStarted.Eagerly,
                initialValue = false,
            )

    companion object {
        // Layout is models/<modelName>/<modelVersion>.
        fun resolveModelPath(modelsBasePath: Path, modelName: String, modelVersion: String): Path =
            modelsBasePath / modelName / modelVersion
    }

    // An update is required as soon as any configured model type has no usable local model.
    private suspend fun isUpdateRequired(modelConfig: DaldaroModelConfig) =
        try {
            // Any exception from looking up a model type's local model counts as "update
            // required". An empty model map yields false.
            modelConfig.models.keys.forEach {
                getLocalModelForModelType(it)
            }
            false
        } catch (e: Throwable) {
            true
        }

    private suspend fun RemoteModel.reconcile(
        localModels: List<LocalModel>,
        update: FlowCollector<DownloadProgressUpdate?>,
    ): List<Unit> = runCatching {
        tracer.withSpan(
            spanName = "reconcileModel",
            attributes = {
                setAttribute("modelName", modelName)
                setAttribute("actualVersion", actualVersion)
            },
        ) {
            // A failure here is rethrown with this model's identifier added as context.
            ModelReconciler(
                fileSystem = fileSystem,
                modelsBasePath = modelsBasePath,
                database = database,
                logger = logger,
            ).reconcile(models, localModels, update)
        }
    }.getOrRethrowWithContext("Model update download error for: ${getIdentifier()}")

    private suspend fun updateLocalModelsCache(): List<LocalModel> =
        database.serializedModelInfoQueries
            .selectAll()
            .executeAsList()
            .map { ModelInfo.toModelInfo(it) }
            .sortedBy { it.modelName }
            .let { localModelInfos ->
                localModelInfos.map { localModelInfo ->
                    val localModel = getLocalModel(localModelInfo)
                    logger.d { "Model ${localModelInfo.getIdentifier()} ready in local cache" }
                    // The cache grows one model at a time, so readers can see entries before the
                    // whole list has loaded.
                    localModelsFineGrainedCache.update {
                        (it ?: emptyMap()) + (localModelInfo.getIdentifier() to localModel)
                    }
                    localModel
                }.also {
                    // Drop cached entries whose model info is no longer stored.
                    val localModelInfoIdentifiersSet = localModelInfos.map { it.getIdentifier() }.toSet()
                    // Removes cached entries whose model info is no longer stored. A null cache
                    // stays null.
                    localModelsFineGrainedCache.update {
                        it?.filterKeys { key -> localModelInfoIdentifiersSet.contains(key) }
                    }
                }
            }

    override suspend fun deleteModelFiles() {
        // Holds the same lock as other file updates, so a wipe never interleaves with them.
        isUpdatingModelFiles.withLock {
            fileSystem.deleteRecursively(modelsBasePath)
            // Recreates the empty root so later writes under it find the directory.
            fileSystem.createDirectories(modelsBasePath)
            database.serializedModelInfoQueries.deleteAll()
            // Resets the cache to an empty map rather than null, matching its initial state.
            localModelsFineGrainedCache.emit(mapOf())
        }
    }
}
