/*
 * Dictionary slot settings in two variants: single choice with an optional default, or multi
 * choice with a list default.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

sealed class DictionarySlotConfig {
    abstract val options: Map<String, String>
    abstract val isRequired: Boolean

    data class Single(
        override val options: Map<String, String>,
        val defaultValue: String? = null,
        override val isRequired: Boolean,
    ) : DictionarySlotConfig()

    /**
     * Builder passes minModelFilling through unchanged.
     */
    data class Multi(
        override val options: Map<String, String>,
        val defaultValue: List<String> = emptyList(),
        override val isRequired: Boolean,
        val minModelFilling: Int = 0,
    ) : DictionarySlotConfig()
}
