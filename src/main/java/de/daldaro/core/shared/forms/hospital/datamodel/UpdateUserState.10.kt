package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDateTime

/**
 * Every field is nullable and defaults to null, so each form can start empty and be filled one
 * field at a time with copy().
 */
class UpdateUserState {
    data class UserOxygenSaturationForm(
        val saturation: Double? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )

    /**
     * Unlike the other choice fields, tools accepts any DictionarySlotValue variant, not only
     * Single.
     */
    data class UserPositioningForm(
        val positioning: DictionarySlotValue.Single? = null,
        val tools: DictionarySlotValue? = null,
        val fingerTest: DictionarySlotValue.Single? = null,
        val bodyRegions: List<String>? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
    )

    data class UserPulseForm(
        val pulse: Double? = null,
        val quality: DictionarySlotValue.Single? = null,
        val rhythm: DictionarySlotValue.Single? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )

    data class UserTemperatureForm(
        val temperature: Double? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )

}
