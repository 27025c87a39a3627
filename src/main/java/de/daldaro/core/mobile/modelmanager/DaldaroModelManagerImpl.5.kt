package de.daldaro.core.mobile.modelmanager

import de.daldaro.core.shared.modelmanager.ModelInfo
import de.daldaro.core.shared.modelmanager.ModelType
import de.daldaro.core.shared.modelmanager.ModelTypeIdentifier
import de.daldaro.core.shared.modelmanager.DaldaroModelConfig
import de.daldaro.core.shared.systemcheck.CheckResult
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.allMessages
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okio.FileSystem
import okio.Path

/**
 * Default implementation of [DaldaroModelManager] that downloads models from S3 and caches them locally.
 */
class DaldaroModelManagerImpl() : DaldaroModelManager {
    companion object {
        private const val SYSTEM_CHECK_MODEL_TYPE = "de_daldaro-test-model_system-check-test-model"
        private const val SYSTEM_CHECK_MODEL_VERSION = "0.1.0"

        /** Resolves the local filesystem path for a given model name and version. */
        fun resolveModelPath(
            modelsBasePath: Path,
            modelName: String,
            modelVersion: String
        ): Path {
            // Each version has its own directory, e.g. base "/models", name "asr", version "1.2.0"
            // gives "/models/asr/1.2.0".
            return modelsBasePath.resolve(modelName).resolve(modelVersion)
        }
    }
    private lateinit var tracer: Tracer
    private lateinit var modelsBasePath: Path
    private lateinit var fileSystem: FileSystem
    private lateinit var modelData: MutableMap<ModelTypeIdentifier, ModelData<*>>
    private lateinit var preloadModels: MutableStateFlow<Boolean>
    override lateinit var isUpdateRequired: StateFlow<Boolean>
        private set

    class ModelData<T>(
        val modelType: ModelType,
        val factory: ModelFactory<T>,
        val lock: Mutex = Mutex(),
        var instance: ModelCodeInstance<T>? = null,
        var preloadJob: Job? = null,
    ) {
        /**
         * Leaves out lock and preloadJob.
         */
        override fun toString(): String {
            return "ModelData(modelType=$modelType, factory=$factory, instance=$instance)"
        }
    }

    override suspend fun getModelInfo(modelType: ModelType): ModelInfo {
        return getLocalModelForModelType(modelType).toModelInfo()
    }

    override fun <T> registerModelFactory(
        modelType: ModelType,
        factory: ModelFactory<T>
    ) {
        // Keys are ModelTypeIdentifier values built from the model type, so a second registration
        // that maps to the same identifier throws IllegalArgumentException instead of replacing
        // the first factory.
        require(ModelTypeIdentifier(modelType) !in modelData) {
            "Model factory already registered for model type: $modelType"
        }
        modelData[ModelTypeIdentifier(modelType)] = ModelData(
            modelType = modelType,
            factory = factory,
            lock = Mutex(),
            instance = null,
            preloadJob = null
        )
    }


    override suspend fun reset() {
        tracer.withSpan("ModelManager.reset") {
            // first delete everything
            deleteModelFiles()
            modelData.forEach { (_, data) ->
                data.lock.withLock {
                    data.instance?.disposeHandle?.close()
                    data.instance = null
                }
            }
        }
    }

    override fun setPreloadModels(preload: Boolean) {
        // Setting the same value again does not re-emit, because StateFlow skips equal values.
        preloadModels.value = preload
    }

    /**
     * Test method that does a complete setup and system check for the model manager.
     * Downloads a test model from S3 and reports any failure in the returned [CheckResult].
     */
    suspend fun systemCheck(): CheckResult {
        // start with an empty state
        fileSystem.deleteRecursively(modelsBasePath.resolve("de_daldaro-test-model_system-check-test-model"))
        val remoteModel = DaldaroModelConfig.Model(
            modelType = SYSTEM_CHECK_MODEL_TYPE,
            version = SYSTEM_CHECK_MODEL_VERSION
        )
        // Fetch and download failures return different messages, so a failed check shows which
        // stage broke.
        val remoteModelWithData = try {
            remoteModel.fetchRemoteModel()
        } catch (t: Throwable) {
            return CheckResult(
                isOk = false,
                message = "Could not get model from model provider: ${t.allMessages()}"
            )
        }
        try {
            // Nobody collects this fresh shared flow, so any updates emitted into it are dropped.
            remoteModelWithData.reconcile(
                emptyList(),
                update = MutableSharedFlow()
            )
        } catch (t: Throwable) {
            return CheckResult(
                isOk = false,
                message = "Could not download model from S3: ${t.allMessages()}"
            )
        }
        // first() returns the StateFlow's current value at once and does not wait for a change.
        if (isUpdateRequired.first()) {
            return CheckResult(
                isOk = false,
                message = "Model update required"
            )
        }
        return CheckResult(
            isOk = true,
            message = "Model Manager is working"
        )
    }
}
