/*
 * Turns each upstream value into a mobility inspection form config and passes it on to a
 * downstream collector. emit treats the value as InspectionCatalogs and builds a vehicle
 * inspection form config for the item's converted vehicle category. It wraps that config in
 * InspectionFormConfig.MobilityInspection and emits it downstream.
 */
package de.daldaro.sdk.vehicleinspection

import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.getVehicleInspectionFormConfig
import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogs
import de.daldaro.sdk.api.vehicleinspection.datamodel.VehicleInspectionItem

import kotlinx.coroutines.flow.FlowCollector

class MobilityInspectionFormConfigCollector<T>(
	private val unsafeFlow: FlowCollector<InspectionFormConfig.MobilityInspection>,
	private val vehicleInspectionItem: VehicleInspectionItem
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// Any value that is not InspectionCatalogs, null included, makes this cast throw before
		// anything is emitted.
		val value = value as InspectionCatalogs
		// The category is converted again on every emit, from the item fixed at construction.
		val vehicleCategory = vehicleInspectionItem.vehicleCategory.convertVehicleCategory()
		// Only vehicle inspection catalogs are supported; HU defect and notice catalogs are used.
		val inpsectionFormConfig = when (value) {
			is InspectionCatalogs.VehicleInspection -> getVehicleInspectionFormConfig(
				vehicleCategory,
				value,
				setOf(VehicleInspectionFormConfig.DefectCatalog.HU),
				setOf(VehicleInspectionFormConfig.NoticeCatalog.HU),
				false
			)
			else -> error(
				"Expected type " + InspectionCatalogs.VehicleInspection::class.simpleName + " but was " + value
			)
		}
		unsafeFlow.emit(InspectionFormConfig.MobilityInspection(inpsectionFormConfig))
	}
}
