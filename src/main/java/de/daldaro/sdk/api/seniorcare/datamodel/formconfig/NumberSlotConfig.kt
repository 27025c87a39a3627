/*
 * Configures a numeric form slot bounded by a from/to Range of Doubles, with a required flag and a
 * default that is null when unset.
 */
package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.Serializable

@Serializable
data class NumberSlotConfig(
    val range: Range,
    val isRequired: Boolean,
    val defaultValue: Double? = null,
) {
    @Serializable
    data class Range(
        val from: Double,
        val to: Double,
    )
}
