package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.Serializable

@Serializable
data class SeniorCareFormConfig(
    val positioning: Positioning,
) {
    /**
     * Only documentedAt has a default here, so serialized input may leave it out.
     */
    @Serializable
    data class Positioning(
        val positioning: DictionarySlotConfig,
        val tools: SingleOrMultiDictionarySlotConfig?,
        val fingerTest: FingerTest?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig? = null,
    ) {
        /**
         * bodyRegions defaults to null, so input may omit it.
         */
        @Serializable
        data class FingerTest(
            val fingerTest: DictionarySlotConfig,
            val bodyRegions: MultiDictionarySlotConfig? = null,
        )
    }
}
