/*
 * Serializable record of a vehicle's make, category, variant, version and tires, reusing the
 * TireData type nested in the inspection data model's VehicleMetadata.
 */
package de.daldaro.core.shared.forms.analytics.inspection

import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleCategory
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleCategorySerializer
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleMetadata.TireData
import kotlinx.serialization.Serializable

/**
 * Only vehicleCategory is non-null, and it is serialized through VehicleCategorySerializer.
 */
@Serializable
data class VehicleMetadata(
    val make: String?,
    @Serializable(with = VehicleCategorySerializer::class) val vehicleCategory: VehicleCategory,
    val variant: String?,
    val version: String?,
    val tireData: TireData?,
)
