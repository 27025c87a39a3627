/*
 * Defines vehicle categories as a string-backed value class with a fixed set of named constants in
 * its companion object. A custom serializer writes each category as its bare name. Any string can
 * be wrapped, so the constants are a convenience, not a closed set.
 */
package de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection

import kotlinx.serialization.Serializable

/**
 * Equality and hashing come from the name alone, so VehicleCategory("M1") equals M1. No name is
 * checked against the constants below.
 */
@JvmInline
@Serializable(with = VehicleCategorySerializer::class)
value class VehicleCategory(
    val name: String,
) {
    companion object {
        /**
         * Each constant is a plain wrapped string, so comparing against one of these is the same
         * as comparing names.
         */
        val L1 = VehicleCategory("L1")
        val L2 = VehicleCategory("L2")
        val L3 = VehicleCategory("L3")
        val L4 = VehicleCategory("L4")
        val L5 = VehicleCategory("L5")
        val L6 = VehicleCategory("L6")
        val L7 = VehicleCategory("L7")

        val M1 = VehicleCategory("M1")
        val M2 = VehicleCategory("M2")
        val M3 = VehicleCategory("M3")

        val N1 = VehicleCategory("N1")
        val N2 = VehicleCategory("N2")
        val N3 = VehicleCategory("N3")

        val O1 = VehicleCategory("O1")
        val O2 = VehicleCategory("O2")
        val O3 = VehicleCategory("O3")
        val O4 = VehicleCategory("O4")


        val R1 = VehicleCategory("R1")
        val R2 = VehicleCategory("R2")
        val R3 = VehicleCategory("R3")
        val R4 = VehicleCategory("R4")

        val S1 = VehicleCategory("S1")
        val S2 = VehicleCategory("S2")

        val T1 = VehicleCategory("T1")
        val T2 = VehicleCategory("T2")
        val T3 = VehicleCategory("T3")
        val T4 = VehicleCategory("T4")
        val T5 = VehicleCategory("T5")

        val C1 = VehicleCategory("C1")
        val C2 = VehicleCategory("C2")
        val C3 = VehicleCategory("C3")
        val C4 = VehicleCategory("C4")
        val C5 = VehicleCategory("C5")

        @Deprecated(
            "Use constructor instead as VehicleCategory is a value class now",
            replaceWith = ReplaceWith("VehicleCategory(value)"),
        )
        /**
         * This never fails on an unknown name. Any string yields a category, exactly as the
         * constructor does.
         */
        fun valueOf(value: String): VehicleCategory = VehicleCategory(value)
    }
}
