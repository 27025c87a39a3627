/*
 * Keeps versioned model files on disk in step with a remote model provider, and hands out live
 * instances built from them. Model metadata is stored in a database table. An in-memory map keyed
 * by name and version mirrors that table and adds a validity flag per model;
 * updateLocalModelsCache rebuilds it under the isUpdatingModelFiles mutex, which also serializes
 * updateModelFiles and deleteModelFiles. updateModelFiles fetches remote descriptors, stores them,
 * reconciles files concurrently while folding progress into updateStatus, then prunes database
 * rows and directories that are no longer used. getModel resolves the best valid local version for
 * a type and keeps one instance per registered factory, replacing it when the resolved version
 * changes.
 */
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
import de.daldaro.core.shared.modelmanager.DaldaroModelConfig
import de.daldaro.core.shared.util.getOrRethrowWithContext
import de.daldaro.core.shared.util.mapConcurrently
import de.daldaro.core.shared.util.withAccessToken
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import co.touchlab.kermit.Logger
import de.daldaro.core.shared.tracing.withSpan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import de.daldaro.core.shared.modelmanager.ModelType
import de.daldaro.core.shared.modelmanager.UpdateRequiredException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import de.daldaro.core.mobile.modelmanager.ModelInfo.Companion.toModelInfo
import de.daldaro.core.mobile.modelmanager.ModelInfo.Companion.toSerializedModelInfo
import de.daldaro.core.shared.systemcheck.CheckResult
import de.daldaro.core.shared.util.allMessages
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import de.daldaro.core.shared.util.doConcurrentAndTrackProgress
import de.daldaro.core.shared.util.getOrThrow
import de.daldaro.core.shared.util.isFailure
import de.daldaro.core.shared.util.logIfFailure
import de.daldaro.core.shared.util.withContext
import java.util.concurrent.CancellationException
import kotlin.time.TimeSource
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable

/**
 * Database rows, the in-memory cache and the directory tree under modelsBasePath are kept
 * consistent only by code that holds isUpdatingModelFiles, so new code that writes to any of them
 * should take that lock too.
 */
class DaldaroModelManagerImpl(
    internal val fileSystem: FileSystem,
    internal val modelsBasePath: Path,
    private val authenticationManager: AuthenticationManager,
    private val database: DaldaroCoreDatabase,
    httpClient: HttpClientProvider,
    modelConfigProvider: ModelConfigProvider,
    internal val analytics: Analytics,
    internal val tracer: Tracer,
    private val clock: Clock,
    coroutineScope: CoroutineScope,
) : DaldaroModelManager {
    /**
     * Client for metadata requests: it gives up after 5 seconds if no connection is made, or after
     * 60 seconds without socket activity, and it decodes JSON bodies such as ModelProviderModel.
     */
    private val apiClient =
        httpClient.config {
            install(HttpTimeout) {
                connectTimeoutMillis = 5000
                socketTimeoutMillis = 60000
            }
            applyJsonFeature()
        }
    /**
     * Client for file transfers. It allows 20 seconds to connect and installs no JSON feature, so
     * response bodies stay raw bytes.
     */
    internal val downloadClient =
        httpClient.config {
            install(HttpTimeout) {
                connectTimeoutMillis = 20000
                socketTimeoutMillis = 60000
            }
        }

    internal val logger = logger("DaldaroModelManager")

    /**
     * Guards the database rows, the local cache and the files on disk; the initial cache fill,
     * deleteModelFiles and updateModelFiles each run their whole body under it.
     */
    private val isUpdatingModelFiles = Mutex()

    /**
     * Sets the permit count of the semaphore created in updateModelFiles; with the default of 1,
     * remote models are reconciled one after another even though they are launched concurrently.
     */
    private val numberOfParallelModelReconciliations = MutableStateFlow(1)
    /**
     * Starts at 4 and is read through this manager by the reconcile action it is passed to.
     */
    internal val numberOfParallelDownloadsPerReconciliation = MutableStateFlow(4)

    // 2^20 = 1048576 bytes = 1mb
    internal val chunkSizeOfFileDownloadInPowerOfTwo = MutableStateFlow(20.0)
    // 2^10 = 1024 bytes which should be the minimum
    internal val minimumChunkSizeOfFileDownloadInPowerOfTwo = MutableStateFlow(10.0)
    internal val targetChunkDownloadDuration = 5.seconds
    /**
     * Turns the exponent into a byte count: the default 20.0 gives 2^20 = 1048576, and the minimum
     * 10.0 gives 1024; roundToLong absorbs fractional exponents, so 20.5 gives 1482910.
     */
    override val modelDownloadChunkSize =
        chunkSizeOfFileDownloadInPowerOfTwo.map { 2.0.pow(it).roundToLong() }

    override val modelConfig = modelConfigProvider.local
    /**
     * Null means the first load from the database has not finished. getLocalModelForModelType
     * waits on that state, and isUpdateRequired reports false while it lasts.
     */
    internal val localModelsFineGrainedCache =
        MutableStateFlow<Map<ModelNameWithVersion, LocalModel>?>(null)
    /**
     * Flattens the map to a list, and gives an empty list both before the first load and after
     * deleteModelFiles.
     */
    override val localModelsCache =
        localModelsFineGrainedCache.map { it?.values?.toList().orEmpty() }
    /**
     * Recomputed whenever the cache or the config emits; starts eagerly with false, so readers get
     * false until the first non-null cache arrives and the suspend check has run.
     */
    override val isUpdateRequired =
        combine(localModelsFineGrainedCache, modelConfig) { modelCache, modelConfig ->
            modelCache?.let { isUpdateRequired(modelConfig) } ?: false
        }.stateIn(
            coroutineScope,
            SharingStarted.Eagerly,
            false,
        )
    /**
     * Holds a timestamp, two false flags, a zero byte estimate and no local models until
     * updateStatusInfo first completes.
     */
    override val statusInfo =
        MutableStateFlow(
            StatusInfo(
                clock.now(),
                false,
                false,
                0,
                emptyList(),
            ),
        )

    /**
     * Moves from Idle through FetchingRemoteModel, CheckLocalFiles, UpdateRunning and
     * CleanupLocalFiles during updateModelFiles, and goes back to Idle on success and on failure.
     */
    override val updateStatus = MutableStateFlow<UpdateStatus>(UpdateStatus.Idle)
    /**
     * Set through setPreloadModels; the preload pipeline in init reacts to every change together
     * with config changes.
     */
    private val preloadModels = MutableStateFlow(false)

    companion object {
        // Builds base/name/version, so a model named alpha at version 1.2.0 lives in
        // modelsBasePath/alpha/1.2.0; getLocalModel and the disk pruning in updateModelFiles both
        // rely on this two-level layout.
        fun resolveModelPath(
            modelsBasePath: Path,
            modelName: String,
            modelVersion: String,
        ): Path = modelsBasePath.resolve(modelName).resolve(modelVersion)

        // The model name fetched by systemCheck, whose version range is the exact string 0.1.0.
        private const val SYSTEM_CHECK_MODEL_TYPE = "de_daldaro-test-model_system-check-test-model"

        private const val SYSTEM_CHECK_MODEL_VERSION = "0.1.0"
    }

    /**
     * Makes sure the base directory exists before anything lists or writes under it.
     */
    init {
        if (!fileSystem.exists(modelsBasePath)) {
            fileSystem.createDirectories(modelsBasePath)
        }
        // Fills the cache in the background under the file lock, so an update or delete started
        // right after construction waits for this first load.
        coroutineScope.launch {
            isUpdatingModelFiles.withLock {
                updateLocalModelsCache()
            }
        }

        // Preloads every configured model while preloading is enabled; fails if any model fails
        val preloadFlow =
            combine(preloadModels, modelConfig) { shouldPreload, config ->
                if (shouldPreload) {
                    // Preloads all configured types concurrently and collects every failure; the
                    // first failure becomes the cause and the rest are added as suppressed, so
                    // none are lost.
                    config.models.keys.mapCatchingConcurrently { preloadModel(it) }
                        .mapNotNull { it.exceptionOrNull() }
                        .takeIf { it.isNotEmpty() }
                        ?.let { failures ->
                            throw IllegalStateException("Failed to preload all models", failures.first()).apply {
                                // Because the exception is thrown inside the combine transform, it
                                // ends the collection below and starts the retry loop, which
                                // preloads again.
                                failures.drop(1).forEach { addSuppressed(it) }
                            }
                        }
                }
            }
        // Restarts the preload pipeline after any failure, so a failing preload is retried instead
        // of stopping preloading for the lifetime of the scope.
        flow {
            while (true) {
                try {
                    // Waits until the pair of inputs has stayed unchanged for one second before
                    // preloading, so a quick toggle or a burst of config emissions triggers only
                    // one pass.
                    preloadFlow.distinctUntilChanged()
                        .debounce(1.seconds)
                        .collect {
                            emit(it)
                        }
                    // Leaves the loop only when collection completes normally.
                    return@flow
                } catch (t: Throwable) {
                    logger.e(t) { "Failed to collect preloadFlow" }
                    // do not overwhelm/lock the cpu when throwing continuously
                    delay(10.milliseconds)
                }
            }
        }.launchIn(coroutineScope)
    }

    /**
     * Maps each registered type identifier to its factory, lock and cached instance; it is a plain
     * mutable map, filled by registerModelFactory and read by getModel, preloadModel and reset.
     */
    private val modelData = mutableMapOf<ModelTypeIdentifier, ModelData<*>>()

    /**
     * Asks the provider which concrete version satisfies this config entry's range, sending the
     * name, the range and an access token; any failure is rethrown with the entry in the message.
     */
    internal suspend fun DaldaroModelConfig.Model.fetchRemoteModel(): RemoteModel {
        val modelProviderModel = runCatching {
            apiClient.getClient().get("https://modelprovider.api.example/v2/model") {
                parameter("modelName", this@fetchRemoteModel.name)
                parameter("semVersionRange", this@fetchRemoteModel.semVersionRange)

                withAccessToken(authenticationManager)
            }.body<ModelProviderModel>()
        }.getOrRethrowWithContext("Model update fetch error for: $this")

        // Converts the wire form into RemoteModel, widening each Int size to Long.
        return RemoteModel(
            modelProviderModel.modelName,
            modelProviderModel.actualVersion,
            modelProviderModel.files.map { modelFile ->
                RemoteModel.RemoteFile(
                    modelFile.downloadUrl,
                    modelFile.filename,
                    modelFile.checksum,
                    modelFile.sizeInBytes.toLong(),
                )
            },
        )
    }

    /**
     * Checks each listed file concurrently with LocalFileLoader under the model's version
     * directory. A null result is dropped from localFiles but makes the model invalid: with three
     * files and one null, localFiles has two entries and isValid is false.
     */
    private suspend fun getLocalModel(modelInfo: ModelInfo): LocalModel {
        val path = resolveModelPath(modelsBasePath, modelInfo.name, modelInfo.version)
        val files = modelInfo.files.mapConcurrently(LocalFileLoader(path, this))

        return LocalModel(
            modelName = modelInfo.name,
            actualVersion = modelInfo.version,
            localFiles = files.filterNotNull(),
            isValid = files.all { it != null && it.isValid },
        )
    }

    // An update is required as soon as any configured model type has no usable local model.
    private suspend fun isUpdateRequired(modelConfig: DaldaroModelConfig) =
        try {
            // Any exception from the lookup, such as an unconfigured type, a missing or
            // out-of-range version, a cache timeout or no valid files, counts as needing an
            // update.
            modelConfig.models.keys.forEach {
                getLocalModelForModelType(it)
            }
            false
        } catch (e: Throwable) {
            true
        }

    /**
     * Runs ReconcileSpanAction for one remote model inside a tracing span tagged with its name and
     * version; progress goes to the given collector, and failures are rethrown naming the model.
     */
    internal suspend fun RemoteModel.reconcile(
        localModels: List<LocalModel>,
        update: FlowCollector<DownloadProgressUpdate>,
    ): List<Unit> = runCatching {
        tracer.withSpan(
            "reconcileModel",
            {
                setAttribute("modelName", modelName)
                setAttribute("actualVersion", actualVersion)
            },
        ) { span ->
            ReconcileSpanAction(this, localModels, this@DaldaroModelManagerImpl, update)(span)
        }
    }.getOrRethrowWithContext("Model update download error for: ${identifier}")

    /**
     * Creates the instance of a configured model type ahead of its first use; a type without a
     * registered factory has nothing to preload.
     */
    private suspend fun preloadModel(modelType: ModelTypeIdentifier) {
        // Returns without doing anything when no factory is registered for the type, so configured
        // types without a factory never fail preloading.
        val data = modelData[modelType] ?: return
        getModel(data.modelType)
    }

    /**
     * Loads every stored model info sorted by name, checks its files and writes each result into
     * the cache as soon as it is ready, so callers waiting for a non-null cache can proceed before
     * the loop finishes.
     */
    private suspend fun updateLocalModelsCache(): List<LocalModel> =
        database.serializedModelInfoQueries
            .selectAll()
            .executeAsList()
            .map { it.toModelInfo() }
            .sortedBy { it.name }
            .let { localModelInfos ->
                localModelInfos.map { localModelInfo ->
                    val localModel = getLocalModel(localModelInfo)
                    // The identifier of a model info is the key into the cache and is compared
                    // with LocalModel.identifier elsewhere.
                    logger.d { "Model ${localModelInfo.identifier} ready in local cache" }
                    localModelsFineGrainedCache.update {
                        (it ?: emptyMap()) + (localModelInfo.identifier to localModel)
                    }
                    // Returns the freshly checked models; updateModelFiles uses them as the
                    // baseline for progress and reconciliation.
                    localModel
                }.also {
                    // Drop cached entries whose model info is no longer stored.
                    val localModelInfoIdentifiersSet = localModelInfos.map { it.identifier }.toSet()
                    // Removes cached entries whose model info is no longer stored. A null cache
                    // becomes an empty map.
                    localModelsFineGrainedCache.update {
                        (it ?: emptyMap()).filterKeys { key -> localModelInfoIdentifiersSet.contains(key) }
                    }
                }
            }

    /**
     * Holds the file lock so it cannot interleave with an update or with the initial cache fill.
     */
    override suspend fun deleteModelFiles() {
        isUpdatingModelFiles.withLock {
            fileSystem.deleteRecursively(modelsBasePath)
            // Recreates the empty base directory, because later listing and downloads expect it to
            // exist.
            fileSystem.createDirectories(modelsBasePath)
            database.serializedModelInfoQueries.deleteAll()
            // Emits an empty map rather than null, so callers waiting in getLocalModelForModelType
            // proceed at once and then fail with out-of-sync or update-required errors.
            localModelsFineGrainedCache.emit(mapOf())
        }
    }

    /**
     * Goes from the config entry to the database versions, keeps those inside the range, matches
     * them against cached models, keeps the valid ones and returns the highest; each empty step
     * throws, and UpdateRequiredException marks the cases fixed by an update.
     */
    override suspend fun getLocalModelForModelType(modelType: ModelTypeIdentifier): LocalModel {
        return tracer.withSpan("getLocalModelForModelType", { setAttribute("modelType", modelType.toString()) }) {
            // Reads the current config once; a type missing from it is a caller error rather than
            // a reason to update.
            val model = modelConfig.first().models[modelType] ?: throw IllegalArgumentException("Model type $modelType is not configured in model config")
            // Check that the model has any available version
            val modelVersions = database
                .serializedModelInfoQueries
                .selectByName(model.name)
                .executeAsList().map {
                    it.toModelInfo()
                }
            if (modelVersions.isEmpty()) {
                throw UpdateRequiredException("No local model version for $modelType")
            }

            // Check that the model version satisfies the semver range
            val satisfyingModelVersions = modelVersions.filter {
                // Versions that do not satisfy the configured range are skipped even if their
                // files are present and valid.
                val severVersion = it.version.toSemver()
                severVersion.satisfies(model.semVersionRange)
            }
            if (satisfyingModelVersions.isEmpty()) {
                throw UpdateRequiredException("No local model version satisfies the semver range for $modelType")
            }


            // Check that any of the satisfying model versions are downloaded
            val localModels = withTimeoutOrNull(10.seconds) {
                // Waits up to 10 seconds for the first non-null cache, which matters right after
                // construction while the initial load is still running.
                localModelsFineGrainedCache.filterNotNull().first().values.filter { localModel ->
                    satisfyingModelVersions.any { it.name == localModel.modelName && it.version == localModel.actualVersion }
                }
            }
            if (localModels == null) {
                // Null here means only the timeout ran out; an empty cache still returns a list.
                error("Could not get local models from cache within 10 seconds")
            }
            if (localModels.isEmpty()) {
                // Reached when the database has a matching row but the cache has no entry for it,
                // for example after deleteModelFiles emptied the cache.
                error("Local model cache is out of sync with database")
            }
            val satisfyingLocalModels = localModels.filter { it.isValid }
            if (satisfyingLocalModels.isEmpty()) {
                throw UpdateRequiredException("No valid local model version satisfies the semver range for $modelType")
            }
            // The list was just checked to be non-empty, so maxByOrNull cannot return null;
            // ordering uses toSemver().
            val localModel = satisfyingLocalModels.maxByOrNull { it.actualVersion.toSemver() }!!
            localModel
        }
    }

    /**
     * Looks up the type's registration, resolves the current local model and returns a cached
     * instance or builds one, all under that type's own lock, so concurrent calls for one type
     * never create or close instances at the same time.
     */
    override suspend fun <T : Any> getModel(modelType: ModelType<T>): T {
        @Suppress("UNCHECKED_CAST")
        val modelData = this.modelData[modelType.identifier] as? ModelData<T> ?: run {
            // Thrown both when no factory is registered and when the stored entry cannot be cast
            // for T.
            throw IllegalArgumentException("No Model factory registered for model type: $modelType")
        }
        modelData.lock.withLock {
            // Resolving inside the lock means a version change made by an update is noticed on the
            // next call.
            val localModel = getLocalModelForModelType(modelType.identifier)
            // An instance belongs to one name and version; comparing it with the resolved model
            // decides whether to reuse, replace or create.
            val cachedModel = modelData.instance
            return if (cachedModel != null) {
                // Check if the cached model is the same as the local model
                if (cachedModel.modelNameWithVersion == localModel.identifier) {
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
                        tracer.withSpan("closeModelInstance", {
                            setAttribute("modelType", modelType.toString())
                            setAttribute("model", cachedModel.modelNameWithVersion.toString())
                        }) {
                            // The old instance is closed before a new one is built, and a failure
                            // to close is rethrown, which leaves the stale instance in place.
                            cachedModel.disposeHandle.close()
                        }
                    }.getOrRethrowWithContext("Failed to close model instance for $modelType, ${cachedModel.modelNameWithVersion}")
                    // Cleared before creating the replacement, so a failed creation does not leave
                    // a closed instance cached.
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

    /**
     * Registration record for one type; lock serializes getModel and reset for that type, and
     * instance holds the live object together with the version it was built from.
     */
    class ModelData<T : Any>(
        val modelType: ModelType<T>,
        val factory: ModelFactory<T>,
        val lock: Mutex = Mutex(),
        var instance: ModelCodeInstance<T>? = null,
        var preloadJob: Job? = null,
    ) {
        /**
         * Omits lock and preloadJob from the text.
         */
        override fun toString(): String {
            return "ModelData(modelType=$modelType, factory=$factory, instance=$instance)"
        }
    }

    /**
     * Inherits every exception of getLocalModelForModelType, including UpdateRequiredException.
     */
    override suspend fun getModelInfo(modelType: ModelTypeIdentifier): de.daldaro.core.shared.modelmanager.ModelInfo {
        return getLocalModelForModelType(modelType).toModelInfo()
    }

    override fun <T : Any> registerModelFactory(
        modelType: ModelType<T>,
        factory: ModelFactory<T>
    ) {
        // Rejects a second factory for the same identifier with IllegalArgumentException; the map
        // is not synchronized, so registration is meant to finish before models are requested.
        require(modelType.identifier !in modelData) {
            "Model factory already registered for model type: $modelType"
        }
        modelData[modelType.identifier] = ModelData(
            modelType = modelType,
            factory = factory,
            lock = Mutex(),
            instance = null,
            preloadJob = null
        )
    }

    /**
     * Order matters: files, rows and cache go first under the file lock, then each type's lock is
     * taken in turn to close and drop its instance.
     */
    override suspend fun reset() {
        tracer.withSpan("ModelManager.reset") {
            // first delete everything
            deleteModelFiles()
            modelData.forEach { (_, data) ->
                data.lock.withLock {
                    // A failing close propagates and stops the loop, so types later in the map
                    // keep their instances.
                    data.instance?.disposeHandle?.close()
                    data.instance = null
                }
            }
        }
    }

    /**
     * Only stores the flag; the debounced pipeline in init starts or skips preloading about one
     * second later.
     */
    override fun setPreloadModels(preload: Boolean) {
        preloadModels.value = preload
    }

    /**
     * Test method that does a complete setup and system check for the model manager.
     * Downloads a test model from S3 and reports any failure in the returned [CheckResult].
     */
    suspend fun systemCheck(): CheckResult {
        // start with an empty state
        fileSystem.deleteRecursively(modelsBasePath.resolve("de_daldaro-test-model_system-check-test-model"))
        // Builds a config entry whose range is the single version 0.1.0.
        val remoteModel = DaldaroModelConfig.Model(
            name = SYSTEM_CHECK_MODEL_TYPE,
            semVersionRange = SYSTEM_CHECK_MODEL_VERSION
        )
        // Each stage returns a failed CheckResult with all nested messages instead of throwing.
        val remoteModelWithData = try {
            remoteModel.fetchRemoteModel()
        } catch (t: Throwable) {
            return CheckResult(
                status = false,
                message = "Could not get model from model provider: ${t.allMessages()}"
            )
        }
        try {
            // An empty local list makes every file count as missing, and the shared flow has no
            // collectors, so progress updates are not observed.
            remoteModelWithData.reconcile(
                emptyList(),
                update = MutableSharedFlow()
            )
        } catch (t: Throwable) {
            return CheckResult(
                status = false,
                message = "Could not download model from S3: ${t.allMessages()}"
            )
        }
        // Reads the current value of the combined flow, which covers every configured type, not
        // only the test model.
        if (isUpdateRequired.first() == true) {
            return CheckResult(
                status = false,
                message = "Model update required"
            )
        }
        return CheckResult(
            status = true,
            message = "Model Manager is working"
        )
    }

    /**
     * Runs the whole update under the file lock and inside a span; on failure it logs, resets the
     * status to Idle and rethrows, and only after a successful update does it refresh statusInfo.
     */
    override suspend fun updateModelFiles() {
        isUpdatingModelFiles.withLock {
            tracer.withSpan("updateModelFiles") {
                // Uses one config snapshot for the whole run; if the config changes meanwhile, the
                // identifier check near the end can throw.
                val config = modelConfig.first()
                val models = config.models.values
                runCatching {
                    // Monotonic time, so the analytics duration is not affected by wall-clock
                    // changes.
                    val startedAt = TimeSource.Monotonic.markNow()
                    // start by fetching current model resources
                    updateStatus.emit(UpdateStatus.FetchingRemoteModel)
                    // Fetches remote descriptors one after another, each with immediate retries:
                    // with attempt going 0, 1, 2 a failure leads to another try, and at 3 the
                    // error is rethrown, so at most four calls are made; errors for which
                    // isFailure() is true are rethrown at once.
                    val remoteModels = models.map { model ->
                        // retry up to 3 times unless the error is a definite failure
                        var attempt = 0
                        lateinit var remoteModel: RemoteModel
                        while (true) {
                            try {
                                remoteModel = model.fetchRemoteModel()
                                break
                            } catch (e: Throwable) {
                                // Cancellation is rethrown before the retry check so a cancelled
                                // update stops instead of retrying.
                                if (e is CancellationException) throw e
                                val shouldRetry = attempt < 3 && !e.isFailure()
                                if (shouldRetry) {
                                    logger.d(e) { "fetch model failed, retrying" }
                                }
                                if (!shouldRetry) throw e
                                attempt++
                            }
                        }
                        remoteModel
                    }
                    remoteModels
                        .map { it.toModelInfo().toSerializedModelInfo() }
                        .forEach {
                            // Stores the new descriptors before reconciling, so the cache refresh
                            // below and later pruning already know these versions.
                            database.serializedModelInfoQueries.insert(it)
                        }

                    // then, start reconciling for files lifecycle
                    // preload current files
                    updateStatus.emit(UpdateStatus.CheckLocalFiles)
                    // Refreshing here records which files are already present and valid, both as
                    // the progress baseline and as input to reconcile.
                    val localModels: List<LocalModel> = updateLocalModelsCache()
                    val semaphore = Semaphore(numberOfParallelModelReconciliations.first())

                    // Launches one reconciliation per remote model and passes each the progress
                    // collector; getOrThrow turns any failed reconciliation into an exception for
                    // the whole update.
                    remoteModels.doConcurrentAndTrackProgress<RemoteModel, DownloadProgressUpdate, List<Unit>>(
                        {
                            // Folds every progress event into running totals starting from what is
                            // already local, samples them every 100 milliseconds and publishes
                            // them as UpdateRunning, copying the existing state when one is
                            // present.
                            it.runningFold(
                                ModelProgress.from(
                                    remoteModels,
                                    localModels,
                                ),
                            ) { currentProgress, update -> currentProgress.update(update) }
                                .sample(100.milliseconds)
                                .onEach {
                                    updateStatus.emit(
                                        (updateStatus.value as? UpdateStatus.UpdateRunning)?.copy(
                                            progress = it.progress,
                                        ) ?: UpdateStatus.UpdateRunning(it.progress),
                                    )
                                }
                        },
                    ) { remoteModel ->
                        // reconcile for all needed models
                        semaphore.withPermit {
                            // The semaphore permit count comes from
                            // numberOfParallelModelReconciliations, read once at this point.
                            remoteModel.reconcile(localModels, this)
                        }
                    }.getOrThrow()
                    // Measured after all reconciliations, so the duration covers fetching, storing
                    // and downloading.
                    val duration = startedAt.elapsedNow()
                    (updateStatus.value as? UpdateStatus.UpdateRunning)?.progress?.let {
                        // Logged only when an UpdateRunning status was published, since that
                        // carries the throughput and total byte figures.
                        analytics.log(
                            "MODEL_MANAGER_UPDATE_FINISHED_WITH_DOWNLOAD",
                            mapOf(
                                "bytesPerSecond" to it.bytesPerSecond,
                                "totalBytes" to it.totalBytes,
                                "duration" to duration.inWholeMilliseconds,
                            ),
                        )
                    }
                    updateStatus.emit(UpdateStatus.CleanupLocalFiles)
                    // Reloads the cache so the resolution below sees the newly reconciled files
                    // and their validity.
                    updateLocalModelsCache()

                    // Resolves each configured type to the model version it would use now; these
                    // identifiers decide which rows and directories survive.
                    val currentModelIdentifiers = try {
                        config.models.keys
                            .map { getLocalModelForModelType(it) }
                            .map { it.identifier }
                            .toSet()
                    } catch (e: UpdateRequiredException) {
                        // Adds context explaining the likely cause, since the files were just
                        // reconciled.
                        throw e.withContext(
                            "Model config changed while updating models or local models are corrupted",
                        )
                    }

                    // drop stored model infos that are no longer in use
                    database.serializedModelInfoQueries.selectAll().executeAsList()
                        .map { it.toModelInfo() }
                        .filter { !currentModelIdentifiers.contains(it.identifier) }
                        .forEach {
                            // Rows are pruned before the directory scan, because the scan decides
                            // what to keep by reading these rows.
                            database.serializedModelInfoQueries.deleteByNameAndVersion(it.name, it.version)
                        }

                    // delete files and versions on disk that are not known anymore
                    fileSystem.list(modelsBasePath).forEach { modelDir ->
                        val modelDirMetadata = fileSystem.metadata(modelDir)
                        // At the top level only directories named after models are expected; stray
                        // regular files are deleted, and any other entry type is reported to
                        // analytics and left in place.
                        if (!modelDirMetadata.isDirectory) {
                            if (modelDirMetadata.isRegularFile) {
                                logger.d { "Deleting file $modelDir, because it is not a directory" }
                                fileSystem.delete(modelDir)
                            } else {
                                analytics.logIfFailure(
                                    IllegalStateException("Unknown file type for file $modelDir"),
                                )
                            }
                            return@forEach
                        }
                        // Directory names are model names, matching resolveModelPath.
                        val modelName = modelDir.name
                        val versionDirs = fileSystem.list(modelDir)
                        val knownVersions =
                            database.serializedModelInfoQueries.selectByName(modelName).executeAsList()
                        versionDirs.forEach { versionDir ->
                            val versionDirMetadata = fileSystem.metadata(versionDir)
                            // The same rule applies one level down: only version directories are
                            // expected.
                            if (!versionDirMetadata.isDirectory) {
                                if (versionDirMetadata.isRegularFile) {
                                    logger.d { "Deleting file $versionDir, because it is not a directory" }
                                    fileSystem.delete(versionDir)
                                } else {
                                    analytics.logIfFailure(
                                        IllegalStateException("Unknown file type for file $versionDir"),
                                    )
                                }
                                return@forEach
                            }
                            val version = versionDir.name
                            // A version directory with no stored row is removed with all its
                            // files; a model directory that ends up empty is left in place.
                            if (knownVersions.none { it.version == version }) {
                                fileSystem.deleteRecursively(versionDir)
                            }
                        }
                    }
                    // A final reload drops cache entries for the rows and files removed above.
                    updateLocalModelsCache()
                    updateStatus.emit(UpdateStatus.Idle)
                }.onFailure {
                    // Runs even when the update was cancelled, so the failure is still logged and
                    // the status does not stay stuck in a running state.
                    withContext(NonCancellable) {
                        analytics.logIfFailure(it)
                        updateStatus.emit(UpdateStatus.Idle)
                    }
                }.getOrRethrowWithContext("Model update failed")
            }
        }
        // Runs after the file lock is released, because it reads the cache and makes network calls
        // that do not need the lock.
        updateStatusInfo()
    }

    /**
     * Builds a fresh StatusInfo from the current config, the cached local models and one
     * concurrent fetch per configured model without retries; any fetch failure ends the call and
     * leaves the previous statusInfo in place.
     */
    override suspend fun updateStatusInfo() {
        with(tracer) {
            withSpan("updateStatusInfo") {
                val modelConfig = this@DaldaroModelManagerImpl.modelConfig.first()
                // A cache that is still null is read as having no local models.
                val localModels = localModelsFineGrainedCache.first().orEmpty().values.toList()
                val remoteModels = modelConfig.models.values.mapConcurrently { modelDescriptor ->
                    modelDescriptor.fetchRemoteModel()
                }
                // Pairs every remote model with the local model of the same identifier, if any
                val updatableModels = remoteModels.associateWith { remoteModel ->
                    localModels.find { localModel ->
                        localModel.identifier == remoteModel.identifier
                    }
                }
                // An update is available when some remote version has no local copy or only an
                // invalid one; an up-to-date, valid set gives false.
                val isUpdateAvailable = updatableModels.values.any { localModel ->
                    localModel == null || !localModel.isValid
                }
                // Adds up one size estimate per remote model; with two models estimated at 300 and
                // 0 bytes the total is 300.
                val totalByteEstimate = updatableModels.map { (remoteModel, localModel) ->
                    estimateUpdateSize(remoteModel, localModel)
                }.sum()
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

    /**
     * The live object from a factory together with the handle that releases it and the version it
     * was built from; getModel reuses it only while that version is still the one resolved.
     */
    data class ModelCodeInstance<T>(
        val instance: T,
        val disposeHandle: ModelDisposeHandle,
        val modelNameWithVersion: ModelNameWithVersion
    )

    /**
     * JSON response of the provider lookup; sizeInBytes is an Int on the wire and is widened to
     * Long in fetchRemoteModel.
     */
    @Serializable
    data class ModelProviderModel(
        val modelName: String,
        val actualVersion: String,
        val files: List<File>,
    ) {
        @Serializable
        data class File(
            val downloadUrl: String,
            val filename: String,
            val checksum: String,
            val sizeInBytes: Int,
        )
    }
}
