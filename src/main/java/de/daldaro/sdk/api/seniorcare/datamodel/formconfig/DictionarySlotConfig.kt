package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A SlotConfig for selecting a single value from a map of options.
 */
@SerialName("single-dictionary")
@Serializable
data class DictionarySlotConfig(
    val options: Map<String, String>,
    val isRequired: Boolean,
    val defaultValue: String? = null,
) : SingleOrMultiDictionarySlotConfig()
