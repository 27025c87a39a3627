/*
 * Models a dictionary slot value as either a list of strings or one optional string, told apart in
 * kotlinx serialization by serial names.
 */
package de.daldaro.core.shared.forms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface DictionarySlotValue {
    @Serializable
    @SerialName("MULTI_DICTIONARY")
    data class Multi(
        val values: List<String>,
    ) : DictionarySlotValue

    @Serializable
    @SerialName("SINGLE_DICTIONARY")
    data class Single(
        val value: String?,
    ) : DictionarySlotValue
}
