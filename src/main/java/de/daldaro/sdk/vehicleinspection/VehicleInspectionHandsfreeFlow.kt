/*
 * Turns each catalog emitted by the source into a vehicle-inspection handsfree result context for
 * one fixed inspection item. Each collect call runs a new collection of the source. Every emitted
 * catalog yields one context or an error. A context holds the item's id, the catalog, the item's
 * core and analytics vehicle metadata, the HU defect and notice catalog sets, and two false flags.
 */
package de.daldaro.sdk.vehicleinspection

import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionFormConfig
import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogs
import de.daldaro.sdk.api.vehicleinspection.datamodel.VehicleInspectionItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VehicleInspectionHandsfreeFlow(
    private val source: Flow<InspectionCatalogs>,
    private val inspectionItem: VehicleInspectionItem
) : Flow<InspectionHandsfreeManager.ResultContext.VehicleInspection> {

    override suspend fun collect(collector: FlowCollector<InspectionHandsfreeManager.ResultContext.VehicleInspection>) {
        source.collect { catalog ->
            val id = inspectionItem.id
            // Any catalog other than the vehicle-inspection subtype makes error throw
            // IllegalStateException, which ends collection of both this flow and the source.
            when (catalog) {
                is InspectionCatalogs.VehicleInspection -> {
                    // emit suspends until the downstream collector has handled the context, so the
                    // source waits before producing its next catalog.
                    collector.emit(
                        InspectionHandsfreeManager.ResultContext.VehicleInspection(
                            id,
                            catalog,
                            inspectionItem.toCoreVehicleMetadata(),
                            setOf(VehicleInspectionFormConfig.DefectCatalog.HU),
                            setOf(VehicleInspectionFormConfig.NoticeCatalog.HU),
                            inspectionItem.toAnalyticsVehicleMetadata(),
                            false,
                            false,
                        )
                    )
                }
                else -> error(
                    "Expected type " +
                        InspectionCatalogs.VehicleInspection::class.simpleName +
                        " but was " +
                        catalog
                )
            }
        }
    }
}
