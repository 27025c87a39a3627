package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

@Serializable
class SeniorCareFormConfig {
    /**
     * Both slot config types must be serializable for this to compile.
     */
    @Serializable
    data class AdlGG(
        val performance: DictionarySlotConfig.Single,
        val documentedAt: DateTimeSlotConfig,
    )
}
