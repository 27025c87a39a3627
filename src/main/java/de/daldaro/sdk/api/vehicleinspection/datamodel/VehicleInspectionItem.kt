/*
 * Models one vehicle inspection record for kotlinx.serialization, with optional tire data nested
 * as combinations of per-axle tire specs.
 */
package de.daldaro.sdk.api.vehicleinspection.datamodel

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Properties defaulting to null may be absent from decoded input; id, inspectionDate,
 * vehicleCategory and vin have no default and must appear.
 */
@Serializable
data class VehicleInspectionItem(
    val id: String,
    @Serializable(LocalDateIso8601Serializer::class) val inspectionDate: LocalDate,
    val name: String? = null,
    val make: String? = null,
    val vehicleCategory: VehicleCategory,
    val licenseNumber: String? = null,
    val vin: String,
    val tireData: TireData? = null,
) {
    @Serializable
    data class TireData(
        val tireCombinations: List<TireCombination>,
    ) {
        @Serializable
        data class TireCombination(val axles: List<TireAxle>) {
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

    @Serializable
    enum class VehicleCategory {
        C1,
        C2,
        C3,
        C4,
        C5,
        L1,
        L2,
        L3,
        L4,
        L5,
        L6,
        L7,
        M1,
        M2,
        M3,
        N1,
        N2,
        N3,
        O1,
        O2,
        O3,
        O4,
        R1,
        R2,
        R3,
        R4,
        S1,
        S2,
        T1,
        T2,
        T3,
        T4,
        T5,
    }
}
