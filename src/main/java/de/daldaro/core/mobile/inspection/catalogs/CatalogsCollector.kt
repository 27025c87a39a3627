/*
 * Turns each catalogs-metadata value into loaded inspection catalogs and passes the result to the
 * wrapped downstream collector. For every catalog listed in the metadata, it asks the manager for
 * the catalog's file path and checks that the file exists in the manager's file system. It then
 * decodes the JSON into a DTO and converts it into a domain catalog keyed by id. Vehicle
 * inspection and industry-services (elevator) metadata go through parallel branches that follow
 * the same steps, reading defect catalogs before notice catalogs.
 */
package de.daldaro.core.mobile.inspection.catalogs

import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl.CatalogNotYetDownloadedException
import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl.LoadedInspectionCatalogs
import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl.LoadedInspectionCatalogs.IndustryServices.Elevator
import de.daldaro.core.mobile.inspection.catalogs.industryservicesinspection.ElevatorDefectCatalogDto
import de.daldaro.core.mobile.inspection.catalogs.industryservicesinspection.ElevatorNoticeCatalogDto
import de.daldaro.core.mobile.inspection.catalogs.vehicleinspection.VehicleInspectionDefectCatalogDto
import de.daldaro.core.mobile.inspection.catalogs.vehicleinspection.VehicleInspectionNoticeCatalogDto

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.okio.decodeFromBufferedSource

import okio.buffer
import okio.use

/**
 * Holds the downstream collector and the manager; the manager supplies path resolution through
 * pathForCatalog, the file system and the Json instance used for decoding.
 */
internal class CatalogsCollector(
  private val unsafeFlow: FlowCollector<InspectionCatalogManagerImpl.LoadedInspectionCatalogs>,
  private val manager: InspectionCatalogManagerImpl,
) :
    FlowCollector<InspectionCatalogManagerImpl.DevicePropertyInspectionCatalogsMetadata> {
  /**
   * All catalogs for one metadata value are read and decoded before anything is emitted, so
   * downstream never receives a partial result. Any failure, whether a missing file or bad JSON,
   * escapes emit and ends the collection. The when has no else branch, so a new metadata subtype
   * needs its own branch here.
   */
  @OptIn(ExperimentalSerializationApi::class)
  public override suspend fun emit(
    `value`: InspectionCatalogManagerImpl.DevicePropertyInspectionCatalogsMetadata
  ) {
    // Load the catalogs described by the metadata
    val loadedInspectionCatalogs = when (value) {
      is InspectionCatalogManagerImpl.DevicePropertyInspectionCatalogsMetadata.VehicleInspection ->
          run {
        // Read defect catalogs
        val defectCatalogDtos = value.defectCatalogs.map { devicePropertyCatalogMetadata ->
          val catalogFilepath = with(manager) { devicePropertyCatalogMetadata.downloadId.pathForCatalog() }
          // Checking first means a catalog that is not on disk fails with
          // CatalogNotYetDownloadedException, naming the path, instead of an I/O error from
          // opening the source.
          if (!manager.fileSystem.exists(catalogFilepath)) {
            throw CatalogNotYetDownloadedException(
                "Catalog was not found at path $catalogFilepath. It was " +
                    "probably not yet downloaded or the download failed.")
          }
          val bufferedSource = manager.fileSystem.source(catalogFilepath).buffer()
          // use closes the buffered source once decoding ends, including when decoding throws.
          bufferedSource.use {
            // Streams the file through kotlinx.serialization with the manager's Json settings; a
            // file that does not match the DTO throws a SerializationException out of emit.
            manager.jsonForCatalogsParsing.decodeFromBufferedSource(VehicleInspectionDefectCatalogDto
                .serializer(), bufferedSource)
          }
        }
        // Read notice catalogs
        val noticeCatalogDtos = value.noticeCatalogs.map { devicePropertyCatalogMetadata ->
          val catalogFilepath = with(manager) { devicePropertyCatalogMetadata.downloadId.pathForCatalog() }
          if (!manager.fileSystem.exists(catalogFilepath)) {
            throw CatalogNotYetDownloadedException(
                "Catalog was not found at path $catalogFilepath. It was " +
                    "probably not yet downloaded or the download failed.")
          }
          val bufferedSource = manager.fileSystem.source(catalogFilepath).buffer()
          bufferedSource.use {
            manager.jsonForCatalogsParsing.decodeFromBufferedSource(VehicleInspectionNoticeCatalogDto
                .serializer(), bufferedSource)
          }
        }
        // Metadata lists are passed through unchanged, while the decoded catalogs are keyed by
        // their own id. If two files decode to the same id, associate keeps the later one, so
        // three metadata entries can yield a map of two.
        LoadedInspectionCatalogs.VehicleInspection(
          defectCatalogMetadata = value.defectCatalogs,
          defectCatalogs = defectCatalogDtos.associate { defectCatalog ->
            defectCatalog.id to defectCatalog.toVehicleInspectionDefectCatalog()
          },
          noticeCatalogMetadata = value.noticeCatalogs,
          noticeCatalogs = noticeCatalogDtos.associate { noticeCatalog ->
            noticeCatalog.id to noticeCatalog.toVehicleInspectionNoticeCatalog()
          }
        )
      }
      is InspectionCatalogManagerImpl.DevicePropertyInspectionCatalogsMetadata.IndustryServices -> run {
        // Read defect catalogs
        val defectCatalogDtos = value.elevator.defectCatalogs.map { devicePropertyCatalogMetadata ->
          val catalogFilepath = with(manager) { devicePropertyCatalogMetadata.downloadId.pathForCatalog() }
          if (!manager.fileSystem.exists(catalogFilepath)) {
            throw CatalogNotYetDownloadedException(
                "Catalog was not found at path $catalogFilepath. It was " +
                    "probably not yet downloaded or the download failed.")
          }
          val bufferedSource = manager.fileSystem.source(catalogFilepath).buffer()
          bufferedSource.use {
            manager.jsonForCatalogsParsing.decodeFromBufferedSource(ElevatorDefectCatalogDto
                .serializer(), bufferedSource)
          }
        }
        // Read notice catalogs
        val noticeCatalogDtos = value.elevator.noticeCatalogs.map { devicePropertyCatalogMetadata ->
          val catalogFilepath = with(manager) { devicePropertyCatalogMetadata.downloadId.pathForCatalog() }
          if (!manager.fileSystem.exists(catalogFilepath)) {
            throw CatalogNotYetDownloadedException(
                "Catalog was not found at path $catalogFilepath. It was " +
                    "probably not yet downloaded or the download failed.")
          }
          val bufferedSource = manager.fileSystem.source(catalogFilepath).buffer()
          bufferedSource.use {
            manager.jsonForCatalogsParsing.decodeFromBufferedSource(ElevatorNoticeCatalogDto
                .serializer(), bufferedSource)
          }
        }

        // Builds the elevator result the same way as the vehicle branch and wraps it in
        // IndustryServices.
        LoadedInspectionCatalogs.IndustryServices(
          Elevator(
            defectCatalogMetadata = value.elevator.defectCatalogs,
            defectCatalogs = defectCatalogDtos.associate { defectCatalog ->
              defectCatalog.id to defectCatalog.toElevatorDefectCatalog()
            },
            noticeCatalogMetadata = value.elevator.noticeCatalogs,
            noticeCatalogs = noticeCatalogDtos.associate { noticeCatalog ->
              noticeCatalog.id to noticeCatalog.toElevatorNoticeCatalog()
            }
          )
        )
      }
    }
    // Reached only after every listed catalog has loaded; suspends until the downstream collector
    // has handled the value.
    unsafeFlow.emit(loadedInspectionCatalogs)
  }
}
