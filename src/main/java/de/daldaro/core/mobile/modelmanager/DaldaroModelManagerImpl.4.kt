package de.daldaro.core.mobile.modelmanager

import de.daldaro.core.DaldaroCoreDatabase
import de.daldaro.core.shared.modelmanager.ModelType
import de.daldaro.core.shared.modelmanager.ModelTypeIdentifier
import de.daldaro.core.shared.modelmanager.UpdateRequiredException
import de.daldaro.core.shared.modelmanager.DaldaroModelConfig
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.getOrRethrowWithContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import okio.Path

/**
 * Resolves which locally stored version to use for each model type and keeps one live instance per
 * type in its ModelData, created or replaced under that type's lock.
 */
internal class DaldaroModelManagerImpl(
    private val database: DaldaroCoreDatabase,
    private val tracer: Tracer,
    override val modelDownloadChunkSize: Flow<Long>,
    override val modelConfig: Flow<DaldaroModelConfig>,
    override val localModelsCache: Flow<List<LocalModel>>,
    // Map containing the available factories for the various model types
    private val modelData: Map<ModelTypeIdentifier, ModelData<*>>
) : DaldaroModelManager {

    companion object {
        /**
         * For example, base "/models", name "asr" and version "1.2.0" give "/models/asr/1.2.0".
         */
        fun resolveModelPath(modelsBasePath: Path, modelName: String, modelVersion: String): Path {
            return modelsBasePath.resolve(modelName).resolve(modelVersion)
        }
    }

    /**
     * The checks run from the broadest to the narrowest. Missing or out-of-range versions raise
     * UpdateRequiredException, while cache failures raise IllegalStateException.
     */
    override suspend fun getLocalModelForModelType(modelType: ModelTypeIdentifier): LocalModel {
        return tracer.withSpan("getLocalModelForModelType", { builder -> builder.setAttribute("modelType", modelType.toString()) }) {
            val model = modelConfig.first().models[modelType] ?: throw IllegalArgumentException("Model type $modelType is not configured in model config")
            // Check that the model has any available version
            val modelVersions = database
                .serializedModelInfoQueries
                .selectByName(model.name)
                .executeAsList().map {
                    ModelInfo.toModelInfo(it)
                }
            if (modelVersions.isEmpty()) {
                throw UpdateRequiredException("No local model version for $modelType")
            }

            // Check that the model version satisfies the semver range
            val satisfyingModelVersions = modelVersions.filter {
                val severVersion = toSemver(it.version)
                severVersion.satisfies(model.semVersionRange)
            }
            if (satisfyingModelVersions.isEmpty()) {
                throw UpdateRequiredException("No local model version satisfies the semver range for $modelType")
            }


            // Check that any of the satisfying model versions are downloaded
            val localModels = withTimeoutOrNull(10.seconds) {
                localModelsCache.first().filter { localModel ->
                    satisfyingModelVersions.any { it.name == localModel.name && it.version == localModel.actualVersion }
                }
            }
            // Null means the cache flow emitted nothing within 10 seconds. That is reported
            // separately from an emitted list with no matching entries.
            if (localModels == null) {
                error("Could not get local models from cache within 10 seconds")
            }
            // The database lists satisfying versions, so an empty match here means the cache has
            // no entry for any of them.
            if (localModels.isEmpty()) {
                error("Local model cache is out of sync with database")
            }
            val satisfyingLocalModels = localModels.filter { it.isValid() }
            if (satisfyingLocalModels.isEmpty()) {
                throw UpdateRequiredException("No valid local model version satisfies the semver range for $modelType")
            }
            // The non-null assertion holds because the list was checked for emptiness above. The
            // highest semver among the valid versions wins.
            val localModel = satisfyingLocalModels.maxByOrNull { toSemver(it.actualVersion) }!!
            localModel
        }
    }

    override suspend fun <T> getModel(modelType: ModelType): T {
        val modelData = this.modelData[ModelTypeIdentifier(modelType.value)] as? ModelData<T> ?: run {
            throw IllegalArgumentException("No Model factory registered for model type: $modelType")
        }
        // The lock is held through resolution, closing and creation, so two callers for the same
        // type never build or replace the instance at once.
        modelData.lock.withLock {
            val localModel = getLocalModelForModelType(ModelTypeIdentifier(modelType.value))
            val cachedModel = modelData.instance
            // A cached instance is reused only while its name and version still match the newest
            // valid local model.
            return if (cachedModel != null) {
                // Check if the cached model is the same as the local model
                if (cachedModel.modelNameWithVersion == localModel.getIdentifier()) {
                    // If the cached model is the same as the local model, return it
                    cachedModel.instance ?: coroutineScope {
                        createModelInstance(
                            localModel = localModel,
                            modelType = modelType,
                            modelData = modelData
                        )
                    }
                } else {
                    // If the cached model is different from the local model, close the cached model and create a new one
                    runCatching {
                        // If closing fails, the error is rethrown with context before the instance
                        // is cleared. The old instance stays set and no new one is created.
                        tracer.withSpan("closeModelInstance", { builder ->
                            builder.setAttribute("modelType", modelType.toString())
                            builder.setAttribute("model", cachedModel.modelNameWithVersion)
                        }) {
                            cachedModel.close()
                        }
                    }.getOrRethrowWithContext("Failed to close model instance for $modelType, ${cachedModel.modelNameWithVersion}")
                    modelData.instance = null
                    coroutineScope {
                        createModelInstance(
                            localModel = localModel,
                            modelType = modelType,
                            modelData = modelData
                        )
                    }
                }
            } else {
                // No cached instance yet, create a new one
                coroutineScope {
                    createModelInstance(
                        localModel = localModel,
                        modelType = modelType,
                        modelData = modelData
                    )
                }
            }
        }
    }

}
