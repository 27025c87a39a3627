package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.textprocessing.MeasurementUnit
import kotlinx.serialization.Serializable

/**
 * Every property type, including the nested slot configs and MeasurementUnit, must itself be
 * serializable for this class to compile.
 */
@Serializable
data class SeniorCareFormConfig(
    val urination: Urination,
) {
    // Urination form: the amount with its unit, the fluid type, the comment flag and the
    // documentation time.
    @Serializable
    data class Urination(
        val amount: NumberSlotConfig,
        val amountUnit: MeasurementUnit,
        val fluidType: DictionarySlotConfig.Single?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
    )
}
