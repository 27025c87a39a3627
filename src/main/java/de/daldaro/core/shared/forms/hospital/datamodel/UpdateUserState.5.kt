package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDateTime

// Blood sugar, body height, body weight and breathing frequency form data classes,
// each with a glucose, height, weight or frequency value, a measurement type, an
// optional comment, a documentation time and a shift transition flag.
class UpdateUserState {

    /**
     * Every field defaults to null, so a form can start empty and fill up step by step; null means
     * not given, and copy() changes one field while keeping the rest.
     */
    data class UserBloodSugarForm(
        val glucose: Double? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )

    data class UserBodyHeightForm(
        val height: Double? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )

    /**
     * Nothing here computes bmi from weight or height, so a caller changing weight must set bmi
     * itself for the two to match.
     */
    data class UserBodyWeightForm(
        val weight: Double? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val bmi: Double? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )

    data class UserBreathingFrequencyForm(
        val frequency: Double? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )

}
