package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.Serializable

@Serializable
data class SeniorCareFormConfig(
    private val urination: Urination,
) {
    companion object;

    /**
     * Only documentedAt has a default, so input without it decodes; fluidType must appear, even as
     * null.
     */
    @Serializable
    data class Urination(
        val amount: NumberSlotConfig,
        val fluidType: DictionarySlotConfig?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig? = null,
    ) {
        companion object
    }
}
