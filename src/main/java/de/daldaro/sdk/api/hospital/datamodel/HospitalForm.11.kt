package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface HospitalForm {

    /**
     * "GENERIC" is the serialized type discriminator; renaming it stops previously stored forms
     * from decoding.
     */
    @Serializable
    @SerialName("GENERIC")
    data class Generic(
        val groups: Map<String, Group>,
    ) : HospitalForm {

        // Answer types of a generic form field, each a serializable wrapper around a single value.
        @Serializable
        sealed interface FieldAnswer {

            /**
             * Number and Time accept null for an unanswered value; Text always requires a string.
             */
            @Serializable
            @SerialName("NUMBER")
            data class Number(
                val value: Double?,
            ) : FieldAnswer

            @Serializable
            @SerialName("TEXT")
            data class Text(
                val value: String,
            ) : FieldAnswer

            @Serializable
            @SerialName("TIME")
            data class Time(
                val value: LocalTime?,
            ) : FieldAnswer
        }
    }
}
