package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable form configuration.
 */
@Serializable
data class GenericHospitalFormConfig(val name: String) {

    @Serializable
    sealed interface HospitalFormConfigField {

        val name: String

        @Serializable
        @SerialName("Dictionary")
        data class Dictionary(
            override val name: String,
            val isRequired: Boolean,
            val conditions: List<Condition> = listOf(),
            val wantsNameDisplayedSideways: Boolean = false,
            val displayType: DisplayType = DisplayType.Radio(),
            val default: String? = null,
            val options: Map<String, String>,
        ) : HospitalFormConfigField {

            @Serializable
            sealed interface DisplayType {

                @Serializable
                @SerialName("Dropdown")
                data object Dropdown : DisplayType

                /**
                 * An omitted displayType decodes as a vertical Radio.
                 */
                @Serializable
                @SerialName("Radio")
                data class Radio(
                    val direction: Direction = Direction.VERTICAL,
                ) : DisplayType {

                    @Serializable
                    enum class Direction {
                        /**
                         * Constants are serialized by name, so renaming one breaks existing data.
                         */
                        VERTICAL,
                        HORIZONTAL,
                    }
                }
            }
        }
    }
}
