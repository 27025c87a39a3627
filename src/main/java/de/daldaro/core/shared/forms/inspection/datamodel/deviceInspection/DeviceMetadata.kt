/*
 * Describes an inspected device as serializable data, encoding each vehicle category through
 * VehicleCategorySerializer and optionally nesting a carrier.
 */
package de.daldaro.core.shared.forms.inspection.datamodel.deviceInspection

import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleCategory
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleCategorySerializer
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Only vehicleCategories and serialNumber are required; duplicate categories collapse in the set.
 */
@Serializable
data class DeviceMetadata(
    val vehicleCategories: Set<@Serializable(with = VehicleCategorySerializer::class) VehicleCategory>,
    val serialNumber: String,
    val tag: String?,
    val producer: String?,
    val type: String?,
    val manufactureDate: LocalDate?,
    val operatingPressure: String?,
    val capacity: Int?,
    val carrier: Carrier?,
) {
    /**
     * Both fields are nullable, so a carrier may hold neither licenseNumber nor vin.
     */
    @Serializable
    data class Carrier(
        val licenseNumber: String?,
        val vin: String?,
    )
}
