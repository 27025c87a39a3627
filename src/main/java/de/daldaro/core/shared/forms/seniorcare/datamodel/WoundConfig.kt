/*
 * Holds a wound's form setup: resident, type, locations, selectable properties, and optional
 * earlier measurements and answers; every nested type is serializable, so the whole tree encodes
 * as one.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
data class WoundConfig(
    val woundId: String,
    val residentId: String,
    val latestImage: String?,
    val typeName: String,
    val locations: List<String>,
    val properties: List<WoundProperty>,
    val previousValues: PreviousValues? = null,
) {
    @Serializable
    data class WoundProperty(
        val id: Id,
        val name: String,
        val options: Map<String, String>,
        val isMultiSelect: Boolean,
        val isRequired: Boolean = false,
    ) {
        /**
         * Inline value class, serialized as its bare string and used as the key that links
         * previous answers to their property.
         */
        @JvmInline
        @Serializable
        value class Id(val value: String)
    }

    /**
     * Every field has a default, so a partial or empty object still decodes.
     */
    @Serializable
    data class PreviousValues(
        val length: Double? = null,
        val width: Double? = null,
        val depth: Double? = null,
        val area: Double? = null,
        val propertyValues: Map<WoundProperty.Id, DictionarySlotValue> = emptyMap(),
        val comment: String = "",
    )
}
