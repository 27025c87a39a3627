/*
 * Gathers a wound's id, patient, type, locations, latest image and its selectable properties.
 * Optional previous values hold earlier measurements and property answers, keyed by property id.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue

data class WoundConfig(
    val woundId: String,
    val patientId: String,
    val latestImage: String?,
    val typeName: String,
    val locations: List<String>,
    val properties: List<WoundProperty>,
    val previousValues: PreviousValues? = null
) {
    /**
     * Every field has a default, so an instance can be built with no arguments.
     */
    data class PreviousValues(
        val length: Double? = null,
        val width: Double? = null,
        val depth: Double? = null,
        val area: Double? = null,
        val propertyValues: Map<WoundProperty.Id, DictionarySlotValue> = mapOf(),
        val comment: String = ""
    )

    data class WoundProperty(
        val id: Id,
        val name: String,
        val options: Map<String, String>,
        val isMultiSelect: Boolean
    ) {
        /**
         * Wraps the id string in its own type so it cannot be mixed up with other strings, such as
         * when used as a key in propertyValues.
         */
        @JvmInline
        value class Id(val value: String)
    }

}
