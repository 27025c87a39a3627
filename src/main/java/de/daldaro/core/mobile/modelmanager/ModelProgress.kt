/*
 * Tracks byte-level download progress for a batch of models, keyed first by model name and then by
 * file name. from builds the starting state with zero bytes done for each file. update returns a
 * new copy with one file's counters replaced, and progress sums all files into a status with an
 * average pace. Instances are immutable, so callers must keep the instance that update returns.
 */
package de.daldaro.core.mobile.modelmanager

import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
data class ModelProgress(
    val modelsUpdateProgress: Map<String, Map<String, FileDownloadProgress>>,
    val startedAt: Instant,
) {
    val progress: ModelProgressStatus
        get() {
            // Flattens every file of every model so the totals cover the whole batch; pace is
            // bytes per second averaged since startedAt, using the clock at the moment of each
            // read.
            val totalProgresses = modelsUpdateProgress.values.flatMap { it.values }
            val totalBytes = totalProgresses.sumOf { it.totalBytes }
            val currentBytes = totalProgresses.sumOf { it.currentBytes }
            val duration = Clock.System.now() - startedAt
            val pace = currentBytes / duration.toDouble(DurationUnit.SECONDS)
            return ModelProgressStatus(currentBytes, totalBytes, pace)
        }

    data class FileDownloadProgress(
        val totalBytes: Long,
        val currentBytes: Long,
    )

    fun update(downloadProgressUpdate: DownloadProgressUpdate): ModelProgress {
        /**
         * getValue throws if the model name was not in the list given to from; an unknown file
         * name is added and a known one is replaced.
         */
        val modelProgress = modelsUpdateProgress.getValue(downloadProgressUpdate.modelName)
        val newModelProgress =
            modelProgress +
                (
                    downloadProgressUpdate.fileName to
                        FileDownloadProgress(
                            totalBytes = downloadProgressUpdate.totalBytes,
                            currentBytes = downloadProgressUpdate.currentBytes,
                        )
                );
        return copy(
            modelsUpdateProgress =
                modelsUpdateProgress +
                    (
                        downloadProgressUpdate.modelName to
                            newModelProgress
                    ),
        )
    }

    companion object {
        fun from(
            models: List<RemoteModel>,
            localModels: List<LocalModel>,
        ): ModelProgress =
            ModelProgress(
                modelsUpdateProgress =
                    models.associate { model ->
                        val localModel = localModels.find { it.identifier == model.identifier }
                        val localFiles = localModel?.localFiles ?: emptyList()
                        model.modelName to
                            model.files.associate { file ->
                                file.filename to
                                    FileDownloadProgress(
                                        totalBytes = file.sizeInBytes - (localFiles.find { it.filename == file.filename }?.sizeInBytes ?: 0L),
                                        currentBytes = 0,
                                    )
                            }
                    },
                startedAt = Clock.System.now(),
            )
    }
}
