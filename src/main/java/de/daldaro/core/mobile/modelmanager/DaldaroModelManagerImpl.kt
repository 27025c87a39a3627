package de.daldaro.core.mobile.modelmanager

import de.daldaro.core.DaldaroCoreDatabase
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.auth.AuthenticationManager
import de.daldaro.core.shared.modelmanager.ModelConfigProvider
import de.daldaro.core.shared.modelmanager.ModelTypeIdentifier
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.HttpClientProvider
import de.daldaro.core.shared.util.applyJsonFeature
import de.daldaro.core.shared.util.logger
import de.daldaro.core.shared.util.mapCatchingConcurrently
import io.ktor.client.plugins.HttpTimeout
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.time.Clock
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okio.FileSystem
import okio.Path

class DaldaroModelManagerImpl(
    private val fileSystem: FileSystem,
    private val modelsBasePath: Path,
    private val authenticationManager: AuthenticationManager,
    private val database: DaldaroCoreDatabase,
    httpClient: HttpClientProvider,
    modelConfigProvider: ModelConfigProvider,
    private val analytics: Analytics,
    private val tracer: Tracer,
    private val clock: Clock,
    coroutineScope: CoroutineScope,
) : DaldaroModelManager {
    private val apiClient =
        httpClient.config {
            install(HttpTimeout) {
                connectTimeoutMillis = 5000
                socketTimeoutMillis = 60000
            }
            applyJsonFeature()
        }
    /**
     * Downloads get no JSON handling and a 20 s connect timeout, compared with 5 s for API calls.
     */
    private val downloadClient =
        httpClient.config {
            install(HttpTimeout) {
                connectTimeoutMillis = 20000
                socketTimeoutMillis = 60000
            }
        }

    private val logger = logger("DaldaroModelManager")

    private val isUpdatingModelFiles = Mutex()

    private val numberOfParallelModelReconciliations = MutableStateFlow(1)
    private val numberOfParallelDownloadsPerReconciliation = MutableStateFlow(4)

    // 2^20 = 1048576 bytes = 1mb
    private val chunkSizeOfFileDownloadInPowerOfTwo = MutableStateFlow(20.0)
    // 2^10 = 1024 bytes which should be the minimum
    private val minimumChunkSizeOfFileDownloadInPowerOfTwo = MutableStateFlow(10.0)
    private val targetChunkDownloadDuration = 5.seconds
    private val modelDownloadChunkSize =
        chunkSizeOfFileDownloadInPowerOfTwo.map { 2.0.pow(it).roundToLong() }

    private val modelConfig = modelConfigProvider.getLocal()
    /**
     * Null means the local models have not been loaded yet, which is different from an empty map.
     */
    private val localModelsFineGrainedCache =
        MutableStateFlow<Map<ModelNameWithVersion, LocalModel>?>(null)
    private val localModelsCache =
        localModelsFineGrainedCache.map { it?.values?.toList().orEmpty() }
    /**
     * Stays false while the local cache is still null, i.e. before the first scan of the model
     * files has finished.
     */
    private val isUpdateRequired =
        combine(localModelsFineGrainedCache, getModelConfig()) { modelCache, modelConfig ->
            modelCache?.let { isUpdateRequired(modelConfig) } ?: false
        }.stateIn(
            coroutineScope,
            SharingStarted.Eagerly,
            false,
        )
    private val statusInfo =
        MutableStateFlow(
            StatusInfo(
                clock.now(),
                false,
                false,
                0,
                emptyList(),
            ),
        )

    private val updateStatus = MutableStateFlow<UpdateStatus>(UpdateStatus.Idle)
    private val preloadModels = MutableStateFlow(false)

    companion object {
        // Each model version gets its own directory: base/name/version.
        fun resolveModelPath(
            modelsBasePath: Path,
            modelName: String,
            modelVersion: String,
        ): Path = modelsBasePath.resolve(modelName).resolve(modelVersion)
    }

    init {
        if (!fileSystem.exists(modelsBasePath)) {
            fileSystem.createDirectories(modelsBasePath)
        }
        // The first cache fill takes the same lock as model file updates, so it cannot read a
        // directory that is being changed.
        coroutineScope.launch {
            isUpdatingModelFiles.withLock {
                updateLocalModelsCache()
            }
        }

        // Preloads every configured model while preloading is enabled; fails if any model fails
        val preloadFlow =
            combine(preloadModels, getModelConfig()) { shouldPreload, config ->
                if (shouldPreload) {
                    // Every model is attempted even if others fail, so one failing model does not
                    // stop the rest from preloading.
                    config.models.keys.mapCatchingConcurrently { preloadModel(it) }
                        .mapNotNull { it.exceptionOrNull() }
                        .takeIf { it.isNotEmpty() }
                        ?.let { failures ->
                            throw IllegalStateException("Failed to preload all models", failures.first()).apply {
                                // The first failure becomes the cause; the rest are attached as
                                // suppressed so none are lost in the log.
                                failures.drop(1).forEach { addSuppressed(it) }
                            }
                        }
                }
            }
        // The combine above is cold, so this collector is what runs the preloading; without it no
        // model is ever preloaded.
        flow {
            while (true) {
                // A failed preload ends the collection with an exception; catching it here and
                // looping starts a fresh collection, so later config or flag changes are still
                // picked up.
                try {
                    preloadFlow.distinctUntilChanged()
                        .debounce(1.seconds)
                        .collect {
                            emit(it)
                        }
                    // Ends the loop only when collection finishes without an exception.
                    return@flow
                } catch (t: Throwable) {
                    logger.e(t) { "Failed to collect preloadFlow" }
                    // do not overwhelm/lock the cpu when throwing continuously
                    delay(10.milliseconds)
                }
            }
        }.launchIn(coroutineScope)
    }

    private val modelData = mutableMapOf<ModelTypeIdentifier, ModelData<*>>()
}
