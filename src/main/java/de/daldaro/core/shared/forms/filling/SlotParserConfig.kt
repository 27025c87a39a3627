/*
 * Serializable parser choice for a slot, tagged in encoded form by the serial names text, number
 * or dateTime.
 */
package de.daldaro.core.shared.forms.filling

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class SlotParserConfig {
    @Serializable
    @SerialName("text")
    data object Text : SlotParserConfig()

    /**
     * Only variant with settings; unitTarget may be omitted and defaults to null.
     */
    @Serializable
    @SerialName("number")
    data class Number(val unitType: String, val unitTarget: String? = null, val decimalPlaces: Int) : SlotParserConfig()

    @Serializable
    @SerialName("dateTime")
    data object DateTime : SlotParserConfig()
}
