package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.textprocessing.MeasurementUnit
import kotlinx.serialization.Serializable

/**
 * A missing temperature key decodes to null because the property has a default value.
 */
@Serializable
data class SeniorCareFormConfig(

    val temperature: Temperature? = null,

    ) {

    /**
     * Every field has no default, so decoding fails when a non-nullable field is absent.
     */
    @Serializable
    data class Temperature(
        val temperature: NumberSlotConfig,
        val temperatureUnit: MeasurementUnit,
        val measurementType: DictionarySlotConfig.Single?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
        val isImportantForShiftTransitionEnabled: Boolean
    )

}
