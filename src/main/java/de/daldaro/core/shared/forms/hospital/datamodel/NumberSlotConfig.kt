/*
 * Describes a numeric form slot: its allowed range, whether it is required, its decimal places and
 * an optional default.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

data class NumberSlotConfig(
    val range: Range,
    val isRequired: Boolean,
    val decimalPlaces: Int = 0,
    val defaultValue: Double? = null,
) {
    data class Range(
        val from: Double,
        val to: Double,
    )
}
