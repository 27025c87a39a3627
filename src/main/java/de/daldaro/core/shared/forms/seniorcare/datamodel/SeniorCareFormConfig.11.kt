package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

/**
 * The private bodyWeight property is still serialized.
 */
@Serializable
class SeniorCareFormConfig(
    private val bodyWeight: BodyWeight,
) {
    @Serializable
    public data class BodyWeight(
        val bodyWeight: NumberSlotConfig,
        val bodyWeightUnit: BodyWeightUnit,
        val measurementType: DictionarySlotConfig.Single?,
        val isBMIEnabled: Boolean,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
        val isImportantForShiftTransitionEnabled: Boolean,
    ) {
        /**
         * Constants are serialized by name, so renaming one breaks configs stored earlier.
         */
        @Serializable
        public enum class BodyWeightUnit {
            KG,
            G,
            LB,
        }
    }
}
