/*
 * Narrows each loaded catalog snapshot to the catalogs of one collection identifier and forwards
 * the result downstream. The snapshot's kind picks the branch. A vehicle inspection snapshot needs
 * a vehicle inspection identifier, and an industry services snapshot needs an industry service
 * identifier. A mismatch throws IllegalStateException via error. A required catalog missing from
 * the snapshot throws IllegalArgumentException from require(false), which ends collection of the
 * upstream flow.
 */
package de.daldaro.core.mobile.inspection.catalogs

import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogManager
import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogs
import kotlinx.coroutines.flow.FlowCollector

internal class IdentifiedCatalogCollector(
    private val unsafeFlow: FlowCollector<InspectionCatalogs>,
    private val identifier: InspectionCatalogManager.CatalogCollectionIdentifier,
) : FlowCollector<InspectionCatalogManagerImpl.LoadedInspectionCatalogs> {
    override suspend fun emit(value: InspectionCatalogManagerImpl.LoadedInspectionCatalogs) {
        val catalogs =
            when (value) {
                is InspectionCatalogManagerImpl.LoadedInspectionCatalogs.VehicleInspection -> {
                    // The identifier is fixed, but the snapshot kind can differ per value, so this
                    // check runs on every emit. Because error returns Nothing, identifier is
                    // smart-cast afterwards, which lets with(identifier) reach defectId and
                    // noticeId.
                    if (identifier !is InspectionCatalogManager.CatalogCollectionIdentifier.VehicleInspection) {
                        error(
                            "Expected type ${InspectionCatalogManager.CatalogCollectionIdentifier.VehicleInspection::class.simpleName} but was $identifier",
                        )
                    }
                    with(identifier) {
                        // Both the defect versions and the defect catalog are mandatory. The
                        // versions come from the first metadata entry whose id matches, and the
                        // catalog from the map keyed by the same id.
                        val defectCatalogVersions =
                            value.defectCatalogMetadata.find { it.id == defectId }?.catalogVersions
                                ?: run {
                                    require(false) { "No defect catalog found for id $defectId" }
                                    return
                                }
                        val defectCatalog =
                            value.defectCatalogs[defectId] ?: run {
                                require(false) { "No defect catalog found for id $defectId" }
                                return
                            }
                        // Notice entries are optional here. A missing notice id gives null
                        // versions and a null catalog instead of an exception.
                        val noticeCatalogVersion = value.noticeCatalogMetadata.find { it.id == noticeId }?.catalogVersions
                        val noticeCatalog = value.noticeCatalogs[noticeId]
                        InspectionCatalogs.VehicleInspection(
                            defectCatalogVersions = defectCatalogVersions,
                            defectCatalog = defectCatalog,
                            noticeCatalogVersions = noticeCatalogVersion,
                            noticeCatalog = noticeCatalog,
                        )
                    }
                }
                is InspectionCatalogManagerImpl.LoadedInspectionCatalogs.IndustryServices -> {
                    if (identifier !is InspectionCatalogManager.CatalogCollectionIdentifier.IndustryServiceInspection) {
                        error(
                            "Expected type ${InspectionCatalogManager.CatalogCollectionIdentifier.IndustryServiceInspection::class.simpleName} but was $identifier",
                        )
                    }
                    with(identifier) {
                        // Unlike the vehicle branch, both elevator catalogs are mandatory. The
                        // messages tell a missing defect catalog apart from a missing notice
                        // catalog.
                        val elevatorCatalogs =
                            InspectionCatalogs.IndustryServiceInspection.Elevator(
                                defectCatalog =
                                    value.elevator.defectCatalogs[elevator.defectId] ?: run {
                                        require(false) { "No defect catalog found for id ${elevator.defectId}" }
                                        return
                                    },
                                noticeCatalog =
                                    value.elevator.noticeCatalogs[elevator.noticeId] ?: run {
                                        require(false) { "No notice catalog found for id ${elevator.noticeId}" }
                                        return
                                    },
                            )

                        InspectionCatalogs.IndustryServiceInspection(
                            elevator = elevatorCatalogs,
                        )
                    }
                }
            }
        // Exactly one value is emitted per upstream value that passes the checks, with no
        // filtering of repeats.
        unsafeFlow.emit(catalogs)
    }
}
