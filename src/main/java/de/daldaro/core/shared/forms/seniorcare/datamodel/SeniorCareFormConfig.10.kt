package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

/**
 * Though private, bodyHeight is a constructor property and is still serialized.
 */
@Serializable
class SeniorCareFormConfig(
    private val bodyHeight: BodyHeight,
) {
    @Serializable
    data class BodyHeight(
        val bodyHeight: NumberSlotConfig,
        val bodyHeightUnit: BodyHeightUnit,
        val measurementType: DictionarySlotConfig.Single?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
        val isImportantForShiftTransitionEnabled: Boolean,
    ) {
        /**
         * Constants serialize by name, so renaming one breaks decoding configs encoded earlier.
         */
        @Serializable
        enum class BodyHeightUnit {
            M,
            CM,
            INCHES,
        }
    }
}
