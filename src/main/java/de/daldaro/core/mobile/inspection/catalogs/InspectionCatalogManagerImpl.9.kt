package de.daldaro.core.mobile.inspection.catalogs

import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionDefectCatalog
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionNoticeCatalog
import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogManager
import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogs
import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class InspectionCatalogManagerImpl : InspectionCatalogManager {

    /**
     * Serializable form of the loaded inspection catalogs.
     */
    @Serializable
    sealed class LoadedInspectionCatalogs {
        /**
         * "vehicle-inspection" is the type discriminator written when serializing through
         * LoadedInspectionCatalogs, so renaming it breaks decoding of data written under the old
         * name.
         */
        @Serializable
        @SerialName("vehicle-inspection")
        data class VehicleInspection(
            val defectCatalogMetadata: List<CatalogCollectionMetadata<InspectionCatalogs.VehicleInspection.DefectCatalogVersions>>,
            val defectCatalogs: Map<String, VehicleInspectionDefectCatalog>,
            val noticeCatalogMetadata: List<CatalogCollectionMetadata<InspectionCatalogs.VehicleInspection.NoticeCatalogVersions>>,
            val noticeCatalogs: Map<String, VehicleInspectionNoticeCatalog>,
        ) : LoadedInspectionCatalogs() {

            /**
             * Serializing this needs a serializer for the concrete T.
             */
            @Serializable
            data class CatalogCollectionMetadata<T>(
                val id: String,
                val downloadId: String,
                val startDate: LocalDate,
                val catalogVersions: T,
            )
        }
    }

    @Serializable
    sealed class UIStatus {
        @Serializable
        @SerialName("SETTING_UP")
        object SettingUp : UIStatus()

        @Serializable
        data class SetUp(
            val key: ByteArray,
            val catalogs: InspectionCatalogs,
        ) : UIStatus()

        /**
         * Like SetUp, this is serialized under its fully qualified class name.
         */
        @Serializable
        data class SetupError(
            val key: ByteArray,
            val catalogsInconsistencies: List<InspectionCatalogsInconsistency>,
        ) : UIStatus()
    }
}
