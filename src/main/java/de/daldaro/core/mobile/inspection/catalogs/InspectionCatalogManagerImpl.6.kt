package de.daldaro.core.mobile.inspection.catalogs

import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogManager
import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogs
import de.daldaro.core.shared.util.RetryableRuntimeException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

internal class InspectionCatalogManagerImpl : InspectionCatalogManager {
    /**
     * Metadata for inspection catalogs stored in Device Properties.
     */
    @Serializable
    internal sealed class DevicePropertyInspectionCatalogsMetadata {
        /**
         * Metadata for vehicle inspection catalogs.
         *
         * @param defectCatalogs List of defect catalogs
         * @param noticeCatalogs List of notice catalogs
         */
        @Serializable
        @SerialName("vehicle-inspection")
        data class VehicleInspection(
            val defectCatalogs: List<LoadedInspectionCatalogs.VehicleInspection.CatalogCollectionMetadata<InspectionCatalogs.VehicleInspection.DefectCatalogVersions>>,
            val noticeCatalogs: List<LoadedInspectionCatalogs.VehicleInspection.CatalogCollectionMetadata<InspectionCatalogs.VehicleInspection.NoticeCatalogVersions>>,
        ) : DevicePropertyInspectionCatalogsMetadata()
    }

    /**
     * Container for loaded inspection catalogs.
     *
     * This contains a structure for each category (Vehicle Inspection, Industry Services).
     */
    @Serializable
    internal sealed class LoadedInspectionCatalogs {
        /**
         * Container for all industry services catalogs.
         */
        @Serializable
        @SerialName("industry-services")
        data class IndustryServices(
            val elevator: Elevator,
        ) : LoadedInspectionCatalogs() {
            /**
             * Equality rests only on elevator, so two instances holding equal elevator catalogs
             * compare equal even when they are different objects.
             */
            override fun equals(other: Any?): Boolean {
                return when (other) {
                    null -> false
                    !is IndustryServices -> false
                    else ->
                        elevator == other.elevator
                }
            }

            /**
             * Hashes elevator alone, matching equals, so instances that compare equal always
             * produce the same hash code.
             */
            override fun hashCode(): Int {
                return elevator.hashCode()
            }
        }
    }

    /**
     * Exception thrown when inspection catalog properties are not configured in Device Properties.
     */
    internal class InspectionCatalogMetadataDevicePropertiesNotSetException :
        RetryableRuntimeException("Inspection catalogs metadata not configured via Device Properties")

    /**
     * Unlike the metadata exception above, this extends RuntimeException directly rather than
     * RetryableRuntimeException, so it does not carry the retryable type.
     */
    internal class InitialValueException(message: String) : RuntimeException(message)
}
