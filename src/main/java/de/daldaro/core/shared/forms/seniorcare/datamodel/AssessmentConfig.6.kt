package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Holds the name field of AssessmentConfig and the DictionaryMulti and Number question types.
// Members used here but declared in other parts of AssessmentConfig:
//   abstract val conditions: List<Condition>   (AssessmentConfigQuestion)
//   abstract val name: String                  (AssessmentConfigQuestion)
//   abstract val isRequired: Boolean           (AssessmentConfigQuestion)
//   class Condition                            (AssessmentConfigQuestion)
//   class PickerConfig                         (Number)
//   class Range                                (Number)
@Serializable
class AssessmentConfig(
    val name: String,
) {
    /**
     * The SerialName strings on subclasses are the polymorphic type tags in serialized data, so
     * renaming one breaks reading existing input.
     */
    @Serializable
    sealed class AssessmentConfigQuestion {

        /**
         * Omitted conditions become an empty list and an omitted default stays null. Options has
         * no default, so input without it fails to deserialize.
         */
        @Serializable
        @SerialName("DICTIONARY_MULTI")
        data class DictionaryMulti(
            override val name: String,
            override val isRequired: Boolean,
            override val conditions: List<Condition> = emptyList(),
            val default: List<String>? = null,
            val options: Map<String, String>
        ) : AssessmentConfigQuestion()

        /**
         * Range has no default and must be present in input. Omitted decimalPlaces means 0.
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
            val range: Range
        ) : AssessmentConfigQuestion()
    }
}
