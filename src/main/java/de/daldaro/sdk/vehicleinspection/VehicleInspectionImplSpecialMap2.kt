/*
 * A Boolean flow whose collect passes the upstream values through a
 * VehicleInspectionImplSpecialMap2Collector wrapped around the downstream collector.
 */
package de.daldaro.sdk.vehicleinspection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VehicleInspectionImplSpecialMap2(
	private val unsafeTransform: Flow<Boolean>
) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		unsafeTransform.collect(
			(VehicleInspectionImplSpecialMap2Collector(collector))
		)
	}
}
