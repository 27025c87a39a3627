/*
 * Serializable map from form prompt to slot prompt to parser config.
 */
package de.daldaro.core.shared.forms.filling

import kotlinx.serialization.Serializable

@Serializable
data class ValueFillingConfig(
    val slots: Map<String, Map<String, SlotParserConfig>>
)
