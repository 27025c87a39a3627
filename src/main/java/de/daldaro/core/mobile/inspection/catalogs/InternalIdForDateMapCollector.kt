/*
 * Turns each loaded catalog set into the identifiers of the catalogs valid on one fixed date,
 * emitting exactly one identifier per input. Vehicle inspections resolve a defect catalog and an
 * optional notice catalog, while industry services resolve the elevator's defect and notice
 * catalogs. If no defect catalog has started by the date, an IllegalStateException stops the
 * collection.
 */
package de.daldaro.core.mobile.inspection.catalogs

import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl.LoadedInspectionCatalogs
import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogManager.CatalogCollectionIdentifier
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDate

internal class InternalIdForDateMapCollector(
    val downstream: FlowCollector<CatalogCollectionIdentifier>,
    val date: LocalDate,
) : FlowCollector<LoadedInspectionCatalogs> {
    override suspend fun emit(value: LoadedInspectionCatalogs) {
        // For each catalog kind, pick the latest catalog already in effect on the given date.
        val catalogCollectionIdentifier =
            when (value) {
                is LoadedInspectionCatalogs.VehicleInspection -> {
                    // Only start dates on or before date qualify. For example, with catalogs
                    // starting on day 10 and day 20 and date on day 15, the day-10 catalog wins.
                    // On equal start dates, maxByOrNull keeps the first in list order.
                    val defectCatalogId =
                        value.defectCatalogMetadata.filter { it.startDate <= date }
                            .maxByOrNull { it.startDate }?.id ?: run {
                            error("No defect catalog found for date $date")
                        }
                    CatalogCollectionIdentifier.VehicleInspection(
                        defectId = defectCatalogId,
                        noticeId =
                            if (value.noticeCatalogMetadata.isEmpty()) {
                                // When the list has no notice catalogs at all, none is expected
                                // and noticeId stays null.
                                null
                            } else {
                                // If notice catalogs exist but all of them start after date, this
                                // branch throws rather than returning null.
                                value.noticeCatalogMetadata.filter { it.startDate <= date }
                                    .maxByOrNull { it.startDate }?.id ?: run {
                                        error("No notice catalog found for date $date")
                                    }
                            },
                    )
                }

                is LoadedInspectionCatalogs.IndustryServices -> {
                    val defectCatalogId =
                        value.elevator.defectCatalogMetadata.filter { it.startDate <= date }
                            .maxByOrNull { it.startDate }?.id ?: run {
                            error("No defect catalog found for date $date")
                        }
                    // Unlike the vehicle branch, this yields a null noticeId when no notice
                    // catalog has started yet, even if the list is non-empty.
                    val noticeCatalogId =
                        value.elevator.noticeCatalogMetadata.filter { it.startDate <= date }
                            .maxByOrNull { it.startDate }?.id
                    CatalogCollectionIdentifier.IndustryServiceInspection(
                        elevator =
                            CatalogCollectionIdentifier.IndustryServiceInspection.Elevator(
                                defectId = defectCatalogId,
                                noticeId = noticeCatalogId,
                            ),
                    )
                }
            }
        // The identifier is emitted only after both lookups succeed, so a failure emits nothing
        // downstream.
        downstream.emit(catalogCollectionIdentifier)
    }
}
