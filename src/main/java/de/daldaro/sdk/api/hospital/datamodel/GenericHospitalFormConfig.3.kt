package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateSerializer
import kotlinx.datetime.serializers.LocalDateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenericHospitalFormConfig(
    val id: HospitalFormId,
    val name: String,
    val groups: Map<GroupId, HospitalFormConfigGroup>
) {

    @Serializable
    sealed interface HospitalFormConfigField {

        @Serializable
        data class Condition(
            val fieldId: String,
            val type: String,
            val value: FieldAnswer?
        ) {
            @Serializable
            sealed interface FieldAnswer {
                /**
                 * These SerialName strings go into serialized answers as the type discriminator,
                 * so renaming a class keeps the format but changing a string breaks stored data.
                 */
                @Serializable
                @SerialName("Date")
                data class Date(@Serializable(with = LocalDateSerializer::class) val value: LocalDate?): FieldAnswer
                /**
                 * Here "Boolean" means this nested class, so the wrapped value must be spelled
                 * kotlin.Boolean.
                 */
                @Serializable
                @SerialName("Boolean")
                data class Boolean(val value: kotlin.Boolean): FieldAnswer
                @Serializable
                @SerialName("DateTime")
                data class DateTime(
                    @Serializable(with = LocalDateTimeSerializer::class) val value: LocalDateTime?
                ): FieldAnswer
            }

        }

    }
}
