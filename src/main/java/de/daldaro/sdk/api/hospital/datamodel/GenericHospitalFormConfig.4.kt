package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenericHospitalFormConfig(
    val id: HospitalFormId,
    val name: String,
    val groups: Map<GroupId, HospitalFormConfigGroup>,
) {
    @Serializable
    sealed interface HospitalFormConfigField {
        val name: String
        val label: String

        @Serializable
        data class Condition(
            val field: String,
            val answers: List<FieldAnswer>,
        ) {
            /**
             * Each answer subtype is encoded with its SerialName as the polymorphic type tag.
             */
            @Serializable
            sealed interface FieldAnswer {
                @Serializable
                @SerialName("Dictionary")
                data class Dictionary(
                    val value: String?,
                ) : FieldAnswer

                @Serializable
                @SerialName("LargeText")
                data class LargeText(
                    val value: String,
                ) : FieldAnswer

                /**
                 * Serialized with the tag "DictionaryMulti", not the class name, so the class can
                 * be renamed without changing stored or exchanged data, but changing this tag can.
                 */
                @Serializable
                @SerialName("DictionaryMulti")
                data class MultiDictionary(
                    val value: List<String>,
                ) : FieldAnswer
            }
        }
    }
}
