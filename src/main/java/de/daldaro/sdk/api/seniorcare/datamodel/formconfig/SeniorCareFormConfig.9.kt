package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.Serializable

@Serializable
class SeniorCareFormConfig(
    private val breathingFrequency: BreathingFrequency,
) {
    /**
     * Input may omit documentedAt and isImportantForShiftTransitionEnabled; they decode to null
     * and false.
     */
    @Serializable
    data class BreathingFrequency(
        val breathingFrequency: NumberSlotConfig,
        val breathingFrequencyUnit: BreathingFrequencyUnit,
        val measurementType: DictionarySlotConfig?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig? = null,
        val isImportantForShiftTransitionEnabled: Boolean = false,
    ) {

        @Serializable
        enum class BreathingFrequencyUnit {
            /**
             * Serialized by name, so renaming this constant changes the accepted value.
             */
            BPM,
        }
    }
}
