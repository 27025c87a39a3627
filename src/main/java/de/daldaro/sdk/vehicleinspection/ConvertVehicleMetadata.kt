/*
 * Builds core vehicle metadata from an SDK inspection item, converting the category and the tire
 * data.
 */
package de.daldaro.sdk.vehicleinspection

import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleMetadata
import de.daldaro.sdk.api.vehicleinspection.datamodel.VehicleInspectionItem

internal fun VehicleInspectionItem.toCoreVehicleMetadata(): VehicleMetadata {
    // The two positional nulls fill the third and fourth constructor parameters; tire data stays
    // null when the item has none.
    return VehicleMetadata(
        make = make,
        vehicleCategory = vehicleCategory.convertVehicleCategory(),
        null,
        null,
        licenseNumber = licenseNumber,
        vin = vin,
        tireData = tireData?.convertTireData()
    )
}
