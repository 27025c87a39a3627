package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.Serializable

@Serializable
data class SeniorCareFormConfig(
    val bodyHeight: BodyHeight,
) {
    /**
     * documentedAt and the shift-transition flag have defaults, so JSON missing those keys still
     * decodes.
     */
    @Serializable
    data class BodyHeight(
        val bodyHeight: NumberSlotConfig,
        val bodyHeightUnit: BodyHeightUnit,
        val measurementType: DictionarySlotConfig?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig? = null,
        val isImportantForShiftTransitionEnabled: Boolean = false,
    ) {
        /**
         * Serialized by constant name; renaming a constant breaks decoding of existing configs.
         */
        @Serializable
        enum class BodyHeightUnit {
            M,
            CM,
            INCHES,
        }
    }
}
