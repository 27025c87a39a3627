/*
 * Turns the result of loading the catalogs, plus the update state, into the UIStatus shown to the
 * user. A successful load yields SetUp with the staleness, pending-download and update-error
 * values as given. A failed load is mapped by the type of its exception.
 */
package de.daldaro.core.mobile.inspection.catalogs

import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl.CatalogNotYetDownloadedException
import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl.DevicePropertyInspectionCatalogsMetadata
import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl.InitialValueException
import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl.LoadedInspectionCatalogs
import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl.UIStatus
import de.daldaro.core.shared.util.allMessages

internal suspend fun buildUiStatus(
    result: Result<LoadedInspectionCatalogs>,
    metadata: DevicePropertyInspectionCatalogsMetadata,
    hasDownloadsPending: Boolean,
    isCriticalStaleness: Boolean,
    updateError: Throwable?,
): UIStatus {
    val setupPart = UIStatus.SetUp(
            isUpdateRequired = isCriticalStaleness,
            isUpdating = hasDownloadsPending,
            loadingError = null,
            updateError = updateError,
        )

    if (result.isFailure) {
        // InitialValueException, the placeholder value before the first load, gives SettingUp. A
        // missing catalog file forces isUpdateRequired to true. Any other failure keeps the update
        // flags and stores all messages of the exception as loadingError.
        return when (val ex = result.exceptionOrNull()) {
            is InitialValueException -> UIStatus.SettingUp
            is CatalogNotYetDownloadedException -> setupPart.copy(isUpdateRequired = true)
            // Result.failure always holds a non-null exception, so this branch only completes the
            // exhaustive when.
            null -> error("Failure always has an exception")
            else -> setupPart.copy(loadingError = ex.allMessages())
        }
    }

    return setupPart
}
