/*
 * Configures a form slot with multiple selections from a string-to-string options map, decoded
 * polymorphically under the "multi-dictionary" name, defaulting to no selection.
 */
package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("multi-dictionary")
data class MultiDictionarySlotConfig(
    val options: Map<String, String>,
    val isRequired: Boolean,
    val defaultValue: List<String> = listOf(),
) : SingleOrMultiDictionarySlotConfig()
