/*
 * Emits one progress update for a single model file, pairing the remote model's name and the file
 * name with the downloaded and total byte counts.
 */
package de.daldaro.core.mobile.modelmanager

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<DownloadProgressUpdate>.emitDownloadProgress(
    remoteModel: RemoteModel,
    modelInfoFile: ModelInfo.File,
    totalFileSize: Long,
    downloadedByte: Long,
) {
    emit(
        DownloadProgressUpdate(
            modelName = remoteModel.modelName,
            fileName = modelInfoFile.filename,
            currentBytes = downloadedByte,
            totalBytes = totalFileSize,
        ),
    )
}
