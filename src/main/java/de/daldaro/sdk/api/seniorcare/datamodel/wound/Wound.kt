package de.daldaro.sdk.api.seniorcare.datamodel.wound

import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm
import kotlinx.serialization.Serializable

/**
 * Class representing a wound entity with its properties and metadata.
 *
 * @property woundId Unique identifier for the wound
 * @property residentId ID of the resident associated with this wound
 * @property latestImage The most recent wound image, if available
 * @property typeName Type/category name of the wound
 * @property locations List of locations where the wound appears
 * @property properties List of wound properties that define its characteristics
 * @property latestWoundDevelopmentValues Values from the most recent wound development, if available
 */
@Serializable
data class Wound(
    val woundId: String,
    val residentId: String,
    val latestImage: String?,
    val typeName: String,
    val locations: List<String>,
    val properties: List<WoundProperty>,
    val latestWoundDevelopmentValues: WoundDevelopmentValues? = null
) {
    /**
     * Represents a property of a wound.
     *
     * @property id Unique identifier for the wound property
     * @property name Display name of the property
     * @property options Available selection options for this property
     * @property isMultiSelect Whether multiple values can be selected for this property
     */
    @Serializable
    data class WoundProperty(
        val id: String,
        val name: String,
        val options: Map<String, String>,
        val isMultiSelect: Boolean
    )

    /**
     * Represents the development values recorded for a wound.
     *
     * @property comment Optional comment about the wound development
     * @property propertyValues Map of property keys to their values
     */
    @Serializable
    data class WoundDevelopmentValues(
        val comment: String = "",
        val propertyValues: Map<String, SeniorCareForm.WoundDevelopment.WoundPropertyValue> = emptyMap()
    )
}
