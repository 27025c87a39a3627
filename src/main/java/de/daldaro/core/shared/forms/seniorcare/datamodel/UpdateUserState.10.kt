package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Value types of the user assessment form inside UpdateUserState: an abstract Value
// with its multi-dictionary, number, text and time variants, each serialized under
// its own tag.
@Serializable
data class UpdateUserState(
    val form: UserAssessmentForm?
) {
    @Serializable
    data class UserAssessmentForm(
        @SerialName("questionnaire_id") val questionnaireId: QuestionnaireId,
        val values: Map<QuestionId, Value>
    ) {
        /**
         * Each subclass's SerialName is written as its type tag, so renaming a tag breaks reading
         * values serialized under the old one.
         */
        @Serializable
        sealed class Value {
            /**
             * MultiDictionary is used for values that include a collection of dictionary entries
             */
            @Serializable
            @SerialName("MULTI_DICTIONARY")
            data class MultiDictionary(val value: List<String>) : Value()

            /**
             * Null is allowed here, unlike Text, whose value must always be present.
             */
            @Serializable
            @SerialName("NUMBER")
            data class Number(val value: Double?) : Value()

            @Serializable
            @SerialName("TEXT")
            data class Text(val value: String) : Value()

            /**
             * Like Number, this may hold null.
             */
            @Serializable
            @SerialName("TIME")
            data class Time(val value: LocalTime?) : Value()
        }
    }
}
