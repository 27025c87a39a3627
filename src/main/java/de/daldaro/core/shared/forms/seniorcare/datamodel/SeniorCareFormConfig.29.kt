package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.textprocessing.MeasurementUnit
import kotlinx.serialization.Serializable

/**
 * Properties have no defaults or SerialName, so decoding requires every key, and renaming a
 * property changes the serialized field name.
 */
@Serializable
data class SeniorCareFormConfig(
    val oxygenSaturation: OxygenSaturation?,
) {
    @Serializable
    data class OxygenSaturation(
        val oxygenSaturation: NumberSlotConfig,
        val oxygenSaturationUnit: MeasurementUnit,
        val measurementType: DictionarySlotConfig.Single?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
        val isImportantForShiftTransitionEnabled: Boolean,
    )

    @Serializable
    data class Pain(
        val standaloneMatchingStrategy: StandaloneMatchingStrategy,
        val config: Config,
    )

}
