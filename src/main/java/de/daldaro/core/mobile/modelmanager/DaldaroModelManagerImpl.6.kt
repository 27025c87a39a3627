package de.daldaro.core.mobile.modelmanager

import co.touchlab.kermit.Logger
import de.daldaro.core.DaldaroCoreDatabase
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.modelmanager.UpdateRequiredException
import de.daldaro.core.shared.modelmanager.DaldaroModelConfig
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.doConcurrentAndTrackProgress
import de.daldaro.core.shared.util.getOrRethrowWithContext
import de.daldaro.core.shared.util.getOrThrow
import de.daldaro.core.shared.util.isFailure
import de.daldaro.core.shared.util.logIfFailure
import de.daldaro.core.shared.util.withContext
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeSource
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import okio.FileSystem
import okio.Path

class DaldaroModelManagerImpl(
    private val fileSystem: FileSystem,
    private val modelsBasePath: Path,
    private val database: DaldaroCoreDatabase,
    modelConfigSource: Flow<DaldaroModelConfig>,
    private val analytics: Analytics,
    private val tracer: Tracer,
) : DaldaroModelManager {
    private val logger = Logger.withTag("Model Management")
    private val isUpdatingModelFiles = Mutex()
    private val numberOfParallelModelReconciliations = MutableStateFlow(3)
    override val modelConfig: Flow<DaldaroModelConfig> = modelConfigSource
    override val updateStatus = MutableStateFlow<UpdateStatus>(UpdateStatus.Idle)

    companion object {
        fun resolveModelPath(
            modelsBasePath: Path,
            modelName: String,
            modelVersion: String,
        ): Path = modelsBasePath.resolve(modelName).resolve(modelVersion)
    }

    override suspend fun updateModelFiles() {
        // The lock serializes updates, so a second call waits instead of running alongside the
        // first.
        isUpdatingModelFiles.withLock {
            tracer.withSpan("updateModelFiles") {
                // The config is read once, and the whole update works on this snapshot.
                val config = modelConfig.first()
                val models = config.models.values
                runCatching {
                    val startedAt = TimeSource.Monotonic.markNow()
                    // start by fetching current model resources
                    updateStatus.emit(UpdateStatus.FetchingRemoteModel)
                    val remoteModels = models.map { model ->
                        // retry up to 3 times unless the error is a definite failure
                        var attempt = 0
                        // lateinit is safe because the loop only exits through break after an
                        // assignment, or by throwing.
                        lateinit var remoteModel: RemoteModel
                        while (true) {
                            try {
                                remoteModel = model.fetchRemoteModel()
                                break
                            } catch (e: Throwable) {
                                // Cancellation is rethrown at once so that it is never retried or
                                // counted as a fetch error.
                                if (e is CancellationException) throw e
                                // attempt starts at 0 and retries while it is below 3, so a model
                                // is fetched at most four times. Errors for which isFailure() is
                                // true are thrown at once.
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
                        .map { ModelInfo.toSerializedModelInfo(ModelInfo.toModelInfo(it)) }
                        .forEach {
                            // Infos are stored before reconciliation so that the cleanup below
                            // finds the new versions and keeps their directories.
                            database.serializedModelInfoQueries.insert(it)
                        }

                    // then, start reconciling for files lifecycle
                    // preload current files
                    updateStatus.emit(UpdateStatus.CheckLocalFiles)
                    val localModels: List<LocalModel> = updateLocalModelsCache()
                    // The permit count is read once, so changing it affects only later updates.
                    val semaphore = Semaphore(numberOfParallelModelReconciliations.first())

                    doConcurrentAndTrackProgress(
                        remoteModels,
                        {
                            // The fold starts from the progress implied by the remote and local
                            // models, and sample limits status emissions to one per 100 ms.
                            it.runningFold(
                                ModelProgress.from(
                                    remoteModels,
                                    localModels,
                                ),
                            ) { currentProgress, update -> currentProgress.applyUpdate(update) }
                                .sample(100.milliseconds)
                                .onEach {
                                    // Copying keeps the other fields of a running status and
                                    // replaces only the progress.
                                    updateStatus.emit(
                                        (updateStatus.value as? UpdateStatus.UpdateRunning)?.copy(
                                            progress = it,
                                        ) ?: UpdateStatus.UpdateRunning(it),
                                    )
                                }
                        },
                    ) { remoteModel ->
                        // reconcile for all needed models
                        semaphore.withPermit {
                            reconcileModel(remoteModel, localModels)
                        }
                    }.getOrThrow()
                    val duration = startedAt.elapsedNow()
                    (updateStatus.value as? UpdateStatus.UpdateRunning)?.progress?.let {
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
                    // The cache is refreshed after reconciliation so that the lookups below see
                    // the files that were just written.
                    updateLocalModelsCache()

                    val currentModelIdentifiers = try {
                        config.models.keys
                            .map { getLocalModelForModelType(it) }
                            .map { it.identifier }
                            .toSet()
                    } catch (e: UpdateRequiredException) {
                        // A configured model type with no usable local model makes the snapshot
                        // taken at the start unusable.
                        throw e.withContext(
                            "Model config changed while updating models or local models are corrupted",
                        )
                    }

                    // drop stored model infos that are no longer in use
                    database.serializedModelInfoQueries.selectAll().executeAsList()
                        .map { ModelInfo.toModelInfo(it) }
                        .filter { !currentModelIdentifiers.contains(it.identifier) }
                        .forEach {
                            database.serializedModelInfoQueries.deleteByNameAndVersion(it.name, it.version)
                        }

                    // delete files and versions on disk that are not known anymore
                    fileSystem.list(modelsBasePath).forEach { modelDir ->
                        val modelDirMetadata = fileSystem.metadata(modelDir)
                        // Only directories are expected at this level. Regular files are deleted,
                        // and any other entry type is reported and left in place.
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
                        val modelName = modelDir.name
                        val versionDirs = fileSystem.list(modelDir)
                        val knownVersions =
                            database.serializedModelInfoQueries.selectByName(modelName).executeAsList()
                        versionDirs.forEach { versionDir ->
                            val versionDirMetadata = fileSystem.metadata(versionDir)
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
                            // A version directory is kept only if a stored info has the same name
                            // and version.
                            if (knownVersions.none { it.version == version }) {
                                fileSystem.deleteRecursively(versionDir)
                            }
                        }
                    }
                    // Deletions changed the disk, so the cache is rebuilt before the status goes
                    // back to Idle.
                    updateLocalModelsCache()
                    updateStatus.emit(UpdateStatus.Idle)
                }.onFailure {
                    // NonCancellable lets the failure be reported and the status reset to Idle
                    // even when the update was cancelled, so it is never left mid-update.
                    withContext(NonCancellable) {
                        analytics.logIfFailure(it)
                        updateStatus.emit(UpdateStatus.Idle)
                    }
                }.getOrRethrowWithContext("Model update failed")
            }
        }
        // This runs after the lock is released and only when the update did not throw.
        updateStatusInfo()
    }
}
