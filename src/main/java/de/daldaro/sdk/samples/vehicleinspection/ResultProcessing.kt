/*
 * Two sample consumers of a VehicleInspection's results flow: one prints each emitted value, and
 * the other walks each emitted collection and branches on the result item kind, reading a Defect's
 * code, immediate-fix flag and free-text description.
 */
package de.daldaro.sdk.samples.vehicleinspection

import de.daldaro.sdk.api.vehicleinspection.VehicleInspection
import de.daldaro.sdk.api.vehicleinspection.datamodel.VehicleInspectionUIResultItem.Defect
import de.daldaro.sdk.api.vehicleinspection.datamodel.VehicleInspectionUIResultItem.Mileage
import de.daldaro.sdk.api.vehicleinspection.datamodel.VehicleInspectionUIResultItem.Note
import de.daldaro.sdk.api.vehicleinspection.datamodel.VehicleInspectionUIResultItem.Notice
import de.daldaro.sdk.api.vehicleinspection.datamodel.VehicleInspectionUIResultItem.TireDataAxle

suspend fun resultFlow(
    vehicleInspectionManager: VehicleInspection
) {
    // collect suspends the calling coroutine until the flow completes.
    vehicleInspectionManager.results.collect {
        println(it)
    }
}

suspend fun resultProcessing(
    vehicleInspectionManager: VehicleInspection
) {
    vehicleInspectionManager.results.collect {
        // The when is the lambda's result with no else branch, so it compiles only while these
        // five types cover every item.
        it.map { item ->
            when (item) {
                is Mileage -> TODO()
                is Defect -> {
                    item.defectCode
                    item.wasFixedImmediately
                    item.freeTextDescription
                }

                is Notice -> TODO()
                is Note -> TODO()
                is TireDataAxle -> TODO()
            }
        }
    }
}
