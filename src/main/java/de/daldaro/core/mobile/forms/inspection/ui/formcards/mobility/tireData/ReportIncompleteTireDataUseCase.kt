package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData

import de.daldaro.core.shared.analytics.UserAnalytics
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleMetadata

/**
 * This use case logs 'TIRE_ADMISSIBILITY_LIST_INCOMPLETE' with the inspection item id, the tire data and the current tire value
 * @param userAnalytics: user analytics instance
 * @param inspectionID: inspection string id
 * @param tireData: tire data of the vehicle, if available
 * @param currentValue: tire data value filled by user
 */
object ReportIncompleteTireDataUseCase {
    /**
     * Always logs the event; only the tireData entry depends on whether vehicle tire data exists.
     */
    suspend fun report(
        userAnalytics: UserAnalytics,
        inspectionID: String,
        tireData: VehicleMetadata.TireData?,
        currentValue: MobilityInspectionForm.TireDataAxleValue
    ) {
        val eventData = buildMap {
            put(key = "inspectionItemId", value = inspectionID)

            // When tireData is null the key is omitted, not logged as null, so event consumers
            // must treat a missing tireData key as no data.
            tireData?.let {
                put(key = "tireData", value = it)
            }
            put(key = "tireValue", value = currentValue)
        }

        userAnalytics.log(
            event = "TIRE_ADMISSIBILITY_LIST_INCOMPLETE",
            properties = eventData
        )
    }
}
