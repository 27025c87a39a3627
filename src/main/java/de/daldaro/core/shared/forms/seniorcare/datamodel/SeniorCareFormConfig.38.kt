package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

/**
 * Has no properties of its own, so it serializes as an empty object; WoundCreation is annotated
 * separately for its own serialization.
 */
@Serializable
class SeniorCareFormConfig {
    // Holds the wound type, the locations and related dictionary slots, and the properties per wound type.
    @Serializable
    data class WoundCreation(
        val woundType: DictionarySlotConfig.Single,
        val acquiredInLocation: DictionarySlotConfig.Single,
        val influencingFactors: DictionarySlotConfig.Multi,
        val limitations: DictionarySlotConfig.Multi,
        val locations: DictionarySlotConfig.Multi,
        val properties: Map<WoundTypeId, List<WoundConfig.WoundProperty>>,
    )
}
