package de.daldaro.core.mobile.inspection.catalogs

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.shared.util.onChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Triggers the inspection catalogs worker whenever the device credentials become valid
 * or the catalog manager reports that an update is required.
 */
public fun DaldaroCore.setupInspectionCatalogsUpdateTrigger(
    inspectionCatalogManager: InspectionCatalogManagerImpl,
    coroutineScope: CoroutineScope,
) {
    deviceManager.areCredentialsValid
        .onChange {
            // Only a change to valid credentials triggers a run. Losing credentials triggers
            // nothing.
            if (it) {
                workManager.triggerWorker(coreTicCatalogsWorkerTask)
            }
        }
        .launchIn(coroutineScope)

    // Every true emission triggers the worker. Both collectors run until coroutineScope is
    // cancelled.
    inspectionCatalogManager.isUpdateRequired
        .onEach { if (it) workManager.triggerWorker(coreTicCatalogsWorkerTask) }
        .launchIn(coroutineScope)
}
