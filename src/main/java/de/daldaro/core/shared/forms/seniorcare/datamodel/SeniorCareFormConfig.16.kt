package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.textprocessing.MeasurementUnit
import kotlinx.serialization.Serializable

/**
 * Holds no state itself and only groups nested serializable entry settings such as FluidIntake,
 * whose fluid type and meal type slots may be null.
 */
@Serializable
class SeniorCareFormConfig(
) {

    // Settings of a fluid intake form entry.
    @Serializable
    data class FluidIntake(
        val amount: NumberSlotConfig,
        val amountUnit: MeasurementUnit,
        val fluidType: DictionarySlotConfig.Single?,
        val showOnRejected: Boolean,
        val mealType: DictionarySlotConfig.Single?,
        val isCommentEnabled: Boolean,

        val isDocumentedAtEnabled: Boolean,
        val isDocumentedAtInSubFormEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig,
    )

}
