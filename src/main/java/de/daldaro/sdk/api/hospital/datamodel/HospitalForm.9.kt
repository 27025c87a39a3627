package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface HospitalForm {

    /**
     * SerialName strings are the serialized type discriminators; changing one breaks decoding
     * existing data.
     */
    @Serializable
    @SerialName("GENERIC")
    class Generic : HospitalForm {
        @Serializable
        sealed interface FieldAnswer {
            /**
             * This class shadows Boolean here, hence kotlin.Boolean.
             */
            @Serializable
            @SerialName("BOOLEAN")
            data class Boolean(val value: kotlin.Boolean) : FieldAnswer

            @Serializable
            @SerialName("DATE")
            data class Date(val value: LocalDate?) : FieldAnswer

            @Serializable
            @SerialName("DATE_TIME")
            data class DateTime(val value: LocalDateTime?) : FieldAnswer
        }
    }
}
