package de.daldaro.sdk.vehicleinspection

import de.daldaro.core.shared.forms.analytics.inspection.VehicleMetadata
import de.daldaro.sdk.api.vehicleinspection.datamodel.VehicleInspectionItem

/**
 * The analytics model carries no plate, so [VehicleInspectionItem.licenseNumber] is not passed on.
 */
@Suppress("CyclomaticComplexMethod")
internal fun VehicleInspectionItem.toAnalyticsVehicleMetadata(): VehicleMetadata {
    // Variant and version are always null, and licenseNumber and vin never reach analytics.
    return VehicleMetadata(
        make = make,
        vehicleCategory = vehicleCategory.convertVehicleCategory(),
        variant = null,
        version = null,
        tireData = tireData?.convertTireData(),
    )
}
