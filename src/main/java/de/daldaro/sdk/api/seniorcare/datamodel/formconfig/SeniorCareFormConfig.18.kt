package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.Serializable

@Serializable
data class SeniorCareFormConfig(
    val oxygenSaturation: OxygenSaturation,
) {
    /**
     * Input lacking documentedAt or the shift-transition flag still decodes via defaults;
     * measurementType may be null but must be present.
     */
    @Serializable
    data class OxygenSaturation(
        val oxygenSaturation: NumberSlotConfig,
        val oxygenSaturationUnit: OxygenSaturationUnit,
        val measurementType: DictionarySlotConfig?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig? = null,
        val isImportantForShiftTransitionEnabled: Boolean = false,
    ) {
        @Serializable
        enum class OxygenSaturationUnit {
            /**
             * Serialized by name, so renaming this constant breaks decoding.
             */
            PERCENT,
        }
    }

    @Serializable
    data class Pain(
        val standaloneMatchingStrategy: StandaloneMatchingStrategy,
        val bodyRegions: MultiDictionarySlotConfig,
        val bodyLocations: MultiDictionarySlotConfig,
        val extraProperties: List<ExtraProperty>,
    )
}
