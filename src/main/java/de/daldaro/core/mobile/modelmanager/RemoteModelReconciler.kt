/*
 * Reconciles one remote model against the given local models and sends DownloadProgressUpdate
 * values to the supplied collector.
 */
package de.daldaro.core.mobile.modelmanager

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

internal class RemoteModelReconciler(
    private val semaphore: Semaphore,
    private val manager: DaldaroModelManagerImpl,
    private val localModels: List<LocalModel>,
) {

    suspend fun reconcile(collector: FlowCollector<DownloadProgressUpdate>, model: RemoteModel) {
        // Reconciliations that share this semaphore run at most as many at once as it has permits,
        // and the permit is released even if reconcile throws.
        semaphore.withPermit {
            with(manager) { model.reconcile(localModels, collector) }
        }
    }

}
