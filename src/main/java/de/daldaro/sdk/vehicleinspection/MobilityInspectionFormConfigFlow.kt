/*
 * A flow of mobility inspection form configs built on a flow of inspection catalogs. Each collect
 * call collects the wrapped catalogs flow through a new MobilityInspectionFormConfigCollector
 * bound to the caller's collector and the item. Each catalog value therefore reaches the caller as
 * a converted config.
 */
package de.daldaro.sdk.vehicleinspection

import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormConfig
import de.daldaro.sdk.api.vehicleinspection.datamodel.VehicleInspectionItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogs

// Maps the inspection catalogs to a mobility inspection form config for the given item.
class MobilityInspectionFormConfigFlow(
	private val flow: Flow<InspectionCatalogs>,
	private val vehicleInspectionItem: VehicleInspectionItem
) : Flow<InspectionFormConfig.MobilityInspection> {
	override suspend fun collect(collector: FlowCollector<InspectionFormConfig.MobilityInspection>) {
		// One adapter is made per collect call, so concurrent collectors share only the upstream
		// flow and the item.
		flow.collect(
			(
			MobilityInspectionFormConfigCollector(
				collector,
				vehicleInspectionItem
				)
			)
		)
	}
}
