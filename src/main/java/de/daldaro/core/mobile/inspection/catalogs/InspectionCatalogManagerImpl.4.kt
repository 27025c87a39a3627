package de.daldaro.core.mobile.inspection.catalogs

import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogManager
import de.daldaro.core.shared.util.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.Serializable
import okio.FileSystem
import okio.Path

class InspectionCatalogManagerImpl(
    private val fileSystem: FileSystem,
) : InspectionCatalogManager {

    @Serializable
    sealed class DevicePropertyInspectionCatalogsMetadata

    @Serializable
    data class CatalogResponse(
        val downloadUrl: String,
        val sizeInBytes: Long,
        val checkSum: String,
    )

    class CatalogNotYetDownloadedException(message: String) : RuntimeException(message)

    private val catalogDir: Path

    private val catalogsMetadata: Flow<DevicePropertyInspectionCatalogsMetadata>

    private val isUpdateRunning = MutableStateFlow(false)
    private val updateError = MutableStateFlow<Throwable?>(null)

    private val updateCatalogsMutex = Mutex()

    /**
     * The mutex makes overlapping calls wait for each other, so two updates never delete and
     * download in the same directory at once.
     */
    override suspend fun updateCatalogs() = updateCatalogsMutex.withLock {
        try {
            isUpdateRunning.value = true

            val metadata = catalogsMetadata.first()

            // The ids are collected into a set, so an id listed as both a defect and a notice
            // catalog is downloaded once.
            val requiredIds = when (metadata) {
                is DevicePropertyInspectionCatalogsMetadata.VehicleInspection -> {
                    metadata.defectCatalogs.map { it.downloadId } +
                            metadata.noticeCatalogs.map { it.downloadId }
                }
                is DevicePropertyInspectionCatalogsMetadata.IndustryServices -> {
                    metadata.elevator.defectCatalogs.map { it.downloadId } +
                            metadata.elevator.noticeCatalogs.map { it.downloadId }
                }
            }.toSet()

            // File names map back to catalog ids by dropping the ".json" suffix, so only files
            // named that way can match a required id.
            val existingFileIds = fileSystem.list(catalogDir).map { it.name.removeSuffix(".json") }

            val downloadableFilesIds = requiredIds

            // Remove stored catalogs that the metadata no longer references
            (existingFileIds - downloadableFilesIds).forEach {
                fileSystem.delete(it.pathForCatalog())
            }

            downloadableFilesIds.forEach { catalogId ->
                ensureCatalogIsDownloaded(catalogId)
            }

            // The error is cleared only after every required catalog is in place.
            updateError.value = null
        } catch (e: Exception) {
            val error = e.withContext("Failed to update catalogs")
            updateError.value = error
            throw error
        } finally {
            // This runs on success and on failure, so the running flag never stays set.
            isUpdateRunning.value = false
        }
    }

}
