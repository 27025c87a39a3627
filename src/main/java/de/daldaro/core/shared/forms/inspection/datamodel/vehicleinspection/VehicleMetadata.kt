/*
 * Describes an inspected vehicle as a serializable tree: the vehicle's identifying data holds
 * optional tire data, and each tire combination lists tire specifications per axle.
 */
package de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection

import kotlinx.serialization.Serializable

/**
 * Only vin and vehicleCategory are required; maxSpeed has a default, so kotlinx.serialization
 * accepts input that omits it.
 */
@Serializable
data class VehicleMetadata(
    val make: String?,
    val vehicleCategory: VehicleCategory,
    val variant: String?,
    val version: String?,
    val licenseNumber: String?,
    val vin: String,
    val tireData: TireData?,
    val maxSpeed: Int? = null,
) {
    @Serializable
    data class TireData(
        val tireCombinations: List<TireCombination>,
    ) {
        @Serializable
        data class TireCombination(
            val axles: List<TireAxle>,
        ) {
            /**
             * doubleTireLoadIndex is the only nullable axle field.
             */
            @Serializable
            data class TireAxle(
                val tireWidth: Double,
                val tireHeightPercentage: Double,
                val tireBuildType: String,
                val rimDiameter: Double,
                val loadIndex: Double,
                val doubleTireLoadIndex: Double?,
                val speedIndex: String,
                val isMudAndSnowTire: Boolean,
            )
        }
    }
}
