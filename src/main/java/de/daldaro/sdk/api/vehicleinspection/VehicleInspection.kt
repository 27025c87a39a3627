/*
 * Public vehicle inspection contract: callers set the inspected item, observe result lists as a
 * flow, and turn handsfree on or off through suspend calls.
 */
package de.daldaro.sdk.api.vehicleinspection

import de.daldaro.sdk.api.vehicleinspection.datamodel.VehicleInspectionItem
import de.daldaro.sdk.api.vehicleinspection.datamodel.VehicleInspectionUIResultItem
import kotlinx.coroutines.flow.Flow

interface VehicleInspection {
    val results: Flow<List<VehicleInspectionUIResultItem>>

    fun setInspectionItem(inspectionItem: VehicleInspectionItem)

    val isHandsfreeActivated: Flow<Boolean>

    suspend fun activateHandsfree()
    suspend fun deactivateHandsfree()
}
