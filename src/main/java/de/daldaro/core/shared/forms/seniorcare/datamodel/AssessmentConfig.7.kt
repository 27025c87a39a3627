package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AssessmentConfig(val name: String) {

    @Suppress("LongParameterList")
    @Serializable
    sealed class AssessmentConfigQuestion {
        abstract val name: String
        abstract val isRequired: Boolean
        abstract val conditions: List<Condition>

        /**
         * The "NUMBER" name is the type discriminator in serialized data, so renaming it stops
         * existing data from decoding as this subclass.
         */
        @Serializable
        @SerialName("NUMBER")
        data class Number(
            override val name: String,
            override val isRequired: Boolean,
            override val conditions: List<Condition> = emptyList(),
            val default: Double? = null,
            val decimalPlaces: Int = 0,
            val pickerConfig: PickerConfig = PickerConfig(),
            val range: Range,
        ) : AssessmentConfigQuestion() {

            // Every field has a default, so an empty object decodes to step 1, offset 0 and no
            // initial value.
            @Serializable
            data class PickerConfig(
                val step: Int = 1,
                val stepOffset: Int = 0,
                val initialValue: Double? = null,
            )
        }
    }
}
