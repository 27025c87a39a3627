package de.daldaro.sdk.vehicleinspection

import de.daldaro.core.shared.forms.analytics.inspection.VehicleMetadata
import de.daldaro.sdk.api.vehicleinspection.datamodel.VehicleInspectionItem

/**
 * Some field names differ in some models, e.g. [VehicleMetadata.plate] vs
 * [VehicleInspectionItem.licenseNumber].
 */
@Suppress("CyclomaticComplexMethod")
internal fun VehicleInspectionItem.toAnalyticsVehicleMetadata(): VehicleMetadata {
    // Plate, trailer office and epmPlateId are always null, so licenseNumber and vin never reach
    // analytics.
    return VehicleMetadata(
        make = make,
        vehicleCategory = vehicleCategory.convertVehicleCategory(),
        trailerRegistrationApprovalOfficeId = null,
        plate = null,
        tireData = tireData?.convertTireData(),
        epmPlateId = null
    )
}
