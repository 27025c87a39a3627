/*
 * Reconciles one remote model against the local models inside a tracing span. It picks out local
 * copies of the same model with a different version and reuses the files of the local model with
 * the same identifier. It then creates the model directory and reconciles every remote file
 * concurrently, with a semaphore capping parallel downloads.
 */
package de.daldaro.core.mobile.modelmanager

import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.util.mapConcurrently
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Semaphore

internal class ReconcileSpanAction(
    private val remoteModel: RemoteModel,
    private val localModels: List<LocalModel>,
    private val manager: DaldaroModelManagerImpl,
    private val update: FlowCollector<DownloadProgressUpdate>,
) {
    suspend operator fun invoke(span: Span): List<Unit> {
        val model = with(ModelInfo) { remoteModel.toModelInfo() }

        val modelsToDelete =
            localModels.filter { localModel ->
                // Local models with the same name but a different version than the remote one
                localModel.modelName == remoteModel.modelName && localModel.actualVersion != remoteModel.actualVersion
            }

        // Holds the files already present for the same identifier, or an empty list if that model
        // is not installed locally.
        val localFiles =
            localModels
                .find { it.identifier == remoteModel.identifier }
                ?.localFiles ?: emptyList()

        val modelPath = DaldaroModelManagerImpl.resolveModelPath(manager.modelsBasePath, remoteModel.modelName, remoteModel.actualVersion)
        // Created before any file is reconciled, so every concurrent task finds the directory
        // already in place.
        manager.fileSystem.createDirectories(modelPath)

        // Limits how many files of this model are downloaded in parallel
        val downloadSemaphore = Semaphore(manager.numberOfParallelDownloadsPerReconciliation.first())

        return model.files.mapConcurrently { reconcileFile(it, downloadSemaphore, localFiles, update, remoteModel, manager, modelPath, modelsToDelete) }
    }
}
