package de.daldaro.core.mobile.inspection.catalogs

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.shared.background.Worker
import de.daldaro.core.shared.background.models.WorkerResult
import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogManager
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Background worker that refreshes the inspection catalogs.
 */
public class InspectionCatalogsWorker(
    private val inspectionCatalogManager: InspectionCatalogManager,
) : Worker {
    override suspend fun doWork(): WorkerResult {
        // Any exception from updateCatalogs escapes doWork. Otherwise the run is always reported
        // as Success.
        inspectionCatalogManager.updateCatalogs()
        return WorkerResult.Success
    }
}

/**
 * Identifier under which the inspection catalogs worker is registered and triggered.
 */
public const val coreTicCatalogsWorkerTask: String =
    "de.daldaro.core.tic.inspectionCatalogs"

/**
 * Registers the inspection catalogs worker to run once a day.
 */
public fun DaldaroCore.registerInspectionCatalogsWorker(
    inspectionCatalogManager: InspectionCatalogManager,
) {
    // Registered under the same task name that the update triggers pass to triggerWorker.
    workManager.registerWorker(
        coreTicCatalogsWorkerTask,
        InspectionCatalogsWorker(inspectionCatalogManager),
        1.toDuration(DurationUnit.DAYS),
        true,
        false,
        true,
        false,
    )
}
