package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class GenericHospitalFormConfig(
    val id: HospitalFormId,
    val name: String,
    val groups: Map<GroupId, HospitalFormConfigGroup>,
) {
    @Serializable
    public sealed interface HospitalFormConfigField {

        @Serializable
        public class Condition {
            @Serializable
            public sealed interface FieldAnswer {
                /**
                 * These SerialName strings are the type discriminators written to serialized data,
                 * so renaming a class is harmless but changing a SerialName breaks reading stored
                 * answers.
                 */
                @Serializable
                @SerialName("Number")
                public data class Number(val value: Double?) : FieldAnswer

                @Serializable
                @SerialName("Text")
                public data class Text(val value: String) : FieldAnswer

                // kotlin.Boolean is spelled out because FieldAnswer has its own nested Boolean answer type
                @Serializable
                @SerialName("UnspecifiableBoolean")
                public data class UnspecifiableBoolean(val value: kotlin.Boolean?) : FieldAnswer

                /**
                 * LocalTime uses kotlinx-datetime's default serializer, an ISO-8601 string such as
                 * "08:30".
                 */
                @Serializable
                @SerialName("Time")
                public data class Time(val value: LocalTime?) : FieldAnswer
            }
        }
    }
}
