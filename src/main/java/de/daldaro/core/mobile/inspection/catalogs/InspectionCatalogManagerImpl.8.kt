package de.daldaro.core.mobile.inspection.catalogs

import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.ElevatorDefectCatalog
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.ElevatorNoticeCatalog
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionDefectCatalog
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionNoticeCatalog
import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogManager
import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogs
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class InspectionCatalogManagerImpl : InspectionCatalogManager {
    /**
     * Sealed, so kotlinx.serialization can find every subclass for polymorphic encoding without
     * registering them by hand.
     */
    @Serializable
    sealed class LoadedInspectionCatalogs {
        /**
         * The SerialName strings are written as the type discriminator when a value is encoded as
         * LoadedInspectionCatalogs. Renaming one means data already encoded under the old name no
         * longer decodes.
         */
        @Serializable
        @SerialName("vehicle-inspection")
        data class VehicleInspection(
            val defectCatalogMetadata: List<CatalogCollectionMetadata<InspectionCatalogs.VehicleInspection.DefectCatalogVersions>>,
            val defectCatalogs: Map<String, VehicleInspectionDefectCatalog>,
            val noticeCatalogMetadata: List<CatalogCollectionMetadata<InspectionCatalogs.VehicleInspection.NoticeCatalogVersions>>,
            val noticeCatalogs: Map<String, VehicleInspectionNoticeCatalog>,
        ) : LoadedInspectionCatalogs()

        @Serializable
        @SerialName("industry-services")
        data class IndustryServices(
            val elevator: Elevator,
        ) : LoadedInspectionCatalogs() {
            /**
             * Nested type, not a subclass, so it gets no discriminator of its own.
             */
            @Serializable
            data class Elevator(
                val defectCatalogMetadata: List<CatalogCollectionMetadata>,
                val defectCatalogs: Map<String, ElevatorDefectCatalog>,
                val noticeCatalogMetadata: List<CatalogCollectionMetadata>,
                val noticeCatalogs: Map<String, ElevatorNoticeCatalog>,
            )
        }
    }

}
