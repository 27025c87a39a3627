package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.Serializable

/**
 * When decoding, only documentedAt and the shift-transition flag may be omitted; other fields are
 * required.
 */
@Serializable
data class SeniorCareFormConfig(
    val bodyWeight: BodyWeight,
) {
    // <editor-fold desc="DataModel">
    @Serializable
    data class BodyWeight(
        val bodyWeight: NumberSlotConfig,
        val bodyWeightUnit: BodyWeightUnit,
        val measurementType: DictionarySlotConfig?,
        val isBMIEnabled: Boolean,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig? = null,
        val isImportantForShiftTransitionEnabled: Boolean = false,
    ) {
        /**
         * Encoded by constant name, so renaming a unit changes the serialized form.
         */
        @Serializable
        enum class BodyWeightUnit {
            KG,
            G,
        }
    }

    // </editor-fold>
}
