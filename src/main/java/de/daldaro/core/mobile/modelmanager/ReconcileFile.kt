/*
 * Brings one file of a remote model up to date on disk, holding a semaphore permit so only a
 * bounded number of files are handled at once. The cheapest source wins: a valid local copy, then
 * a valid same-named, same-checksum file from another local model with the same name, and only
 * then a download. Each path reports to the collector, and a 0/0 update means the file was
 * satisfied without transferring bytes.
 */
package de.daldaro.core.mobile.modelmanager

import de.daldaro.core.mobile.util.downloadFile
import de.daldaro.core.shared.util.isFailure
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import java.util.concurrent.CancellationException
import okio.Path

internal suspend fun reconcileFile(
    file: ModelInfo.File,
    semaphore: Semaphore,
    localFiles: List<LocalModel.LocalFile>,
    update: FlowCollector<DownloadProgressUpdate>,
    model: RemoteModel,
    impl: DaldaroModelManagerImpl,
    modelPath: Path,
    existingModelsWithSameName: List<LocalModel>,
) = semaphore.withPermit {
    // Matching is by filename only, and the first match is taken.
    val localFile = localFiles.find { it.filename == file.filename }

    if (localFile != null) {
        // A valid file needs no work, so the only step is the 0/0 progress update.
        if (localFile.isValid) {
            update.emit(
                DownloadProgressUpdate(
                    modelName = model.modelName,
                    fileName = file.filename,
                    currentBytes = 0,
                    totalBytes = 0,
                ),
            )
            return@withPermit
        } else if (localFile.sizeInBytes >= file.sizeInBytes) {
            // Throw away corrupt file.
            impl.fileSystem.delete(modelPath / localFile.filename)
        }
    }

    // Check if there is already a file in another model which has the same filename and checksum
    // which we can reuse.
    val existingModelWithSameFile = existingModelsWithSameName.find { model ->
        model.localFiles.any { it.filename == file.filename && it.isValid && it.checksum == file.checksum }
    }

    if (existingModelWithSameFile != null) {
        // Stored models are laid out as base path, then model name, then actual version, then
        // filename.
        val existingModelFilePath =
            impl.modelsBasePath / existingModelWithSameFile.modelName / existingModelWithSameFile.actualVersion / file.filename
        val targetFilePath = modelPath / file.filename
        // The model directory may not exist yet, so it is created before the copy.
        impl.fileSystem.createDirectories(targetFilePath.parent!!)
        impl.fileSystem.copy(existingModelFilePath, targetFilePath)

        update.emit(
            DownloadProgressUpdate(
                modelName = model.modelName,
                fileName = file.filename,
                currentBytes = 0,
                totalBytes = 0,
            ),
        )
        return@withPermit
    }

    // single throws if the model lists this filename zero times or more than once.
    val fileToDownload = model.files.single { it.filename == file.filename }
    // Retry the download up to 3 times unless the error is a definite failure.
    var attempt = 0
    while (true) {
        try {
            impl.downloadClient.getClient().downloadFile(
                fileSystem = impl.fileSystem,
                file = modelPath / fileToDownload.filename,
                url = fileToDownload.downloadUrl,
                contentLength = fileToDownload.sizeInBytes,
                chunkSize = impl.modelDownloadChunkSize,
                onDownload = { currentBytes, totalBytes ->
                    update.emit(
                        DownloadProgressUpdate(
                            modelName = model.modelName,
                            fileName = file.filename,
                            currentBytes = currentBytes,
                            totalBytes = totalBytes,
                        ),
                    )
                },
                // Each finished chunk tunes the size of the next one to the measured throughput.
                onChunkDownload = { chunkSize, duration ->
                    impl.adjustChunkSize(chunkSize, duration)
                },
            )
            break
        } catch (e: Throwable) {
            // Cancellation is rethrown at once, so a cancelled coroutine never counts as a failed
            // attempt.
            if (e is CancellationException) throw e
            // attempt starts at 0, so failures at attempts 0, 1 and 2 are retried and a fourth
            // failure is thrown, which makes four tries at most.
            val shouldRetry = attempt < 3 && !e.isFailure()
            if (shouldRetry) {
                impl.logger.d(e) { "Download failed, retrying" }
            }
            if (!shouldRetry) throw e
            // The counter only grows after a retry has been chosen, so a successful try leaves the
            // loop through the break instead.
            attempt++
        }
    }
}
