/*
 * Declares operations to refresh, delete and read inspection catalogs for a date, plus a sealed,
 * serializable identifier whose subclasses are told apart in serialized form by their serial
 * names.
 */
package de.daldaro.core.shared.inspection.catalogs

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

public interface InspectionCatalogManager {
    public suspend fun updateCatalogs()

    public suspend fun deleteCatalogs()

    public fun getCatalogsForDate(date: LocalDate): Flow<InspectionCatalogs>

    @Serializable
    public sealed class CatalogCollectionIdentifier {
        @Serializable
        @SerialName(value = "vehicle-inspection")
        public data class VehicleInspection(public val defectId: String, public val noticeId: String?) :
            InspectionCatalogManager.CatalogCollectionIdentifier()

        @Serializable
        @SerialName(value = "industry-service-inspection")
        public data class IndustryServiceInspection(public val elevator: InspectionCatalogManager.CatalogCollectionIdentifier.IndustryServiceInspection.Elevator) :
            InspectionCatalogManager.CatalogCollectionIdentifier() {
            @Serializable
            public data class Elevator(public val defectId: String, public val noticeId: String?)
        }

        public companion object
    }
}
