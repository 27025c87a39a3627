/*
 * Standalone number-slot settings; unlike Config.Number, range and isRequired have no defaults and
 * must be supplied.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

@Serializable
public data class NumberSlotConfig(
    public val range: Range,
    public val isRequired: Boolean,
    // 0 means integer, default is 0
    public val decimalPlaces: Int = 0,
    public val defaultValue: Double? = null,
) {
    @Serializable
    public data class Range(
        val from: Double,
        val to: Double,
    )
}
