package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssessmentConfig(
    private val name: String,

) {


    @Serializable
    sealed class AssessmentConfigQuestion {
        abstract val name: String
        abstract val isRequired: Boolean
        /**
         * The subclasses default this to an empty list, so a question without a conditions key
         * still deserializes.
         */
        abstract val conditions: List<Condition>

        /**
         * The "DATE" and "DATE_TIME" names are written as the type discriminator in serialized
         * JSON. Renaming them would stop existing configs from deserializing.
         */
        @Serializable
        @SerialName("DATE")
        data class Date(
            override val name: String,
            override val isRequired: Boolean,
            override val conditions: List<Condition> = emptyList(),
            val default: LocalDate? = null,
        ) : AssessmentConfigQuestion()

        @Serializable
        @SerialName("DATE_TIME")
        data class DateTime(
            override val name: String,
            override val isRequired: Boolean,
            override val conditions: List<Condition> = emptyList(),
            val default: LocalDateTime? = null,
        ) : AssessmentConfigQuestion()

        @Serializable
        data class Condition(
            val nameOfQuestion: String,
            val value: String,
        ) {
        }

    }


}
