package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDateTime

class UpdateUserState(
    private val bloodSugarForm: UserBloodSugarForm? = null
) {

    /**
     * Every field defaults to null, so the form can be built with only some values set.
     */
    data class UserUrinationForm(
        val amount: Double? = null,
        val fluidType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null
    )

    data class UserVitalDependentMedicationForm(
        val dosage: Double? = null,
        val bloodSugarForm: UserBloodSugarForm? = null
    )

    data class UserVomitingForm(
        val amount: Double? = null,
        val documentedAt: LocalDateTime? = null
    )

    /**
     * woundId is the only field without a default, so every entry is tied to a wound while photos,
     * measurements and the property pair may stay null.
     */
    data class UserWoundDevelopmentForm(
        val woundId: String,
        val photos: List<String>? = null,
        val length: Double? = null,
        val width: Double? = null,
        val depth: Double? = null,
        val area: Double? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val property: Pair<WoundConfig.WoundProperty.Id, DictionarySlotValue>? = null
    )
}
