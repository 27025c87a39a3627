package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlin.jvm.JvmInline
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeniorCareFormConfig(
    val pain: Pain,
) {
    @Serializable
    data class Pain(
        val config: Config,
    ) {
        @Serializable
        sealed class Config {
            /**
             * This string is the written type tag for this subclass, so renaming the class keeps
             * saved configs readable but changing it does not.
             */
            @Serializable
            @SerialName("VIVENDI")
            data class VivendiPain(val properties: List<Property>) : Config() {
                @Serializable
                data class Property(
                    val id: PropertyId,
                    val name: String,
                    val options: Map<String, String>,
                    val isRequired: Boolean,
                    val isMultiSelect: Boolean
                ) {
                    /**
                     * Serialized as the bare id string, not as an object.
                     */
                    @Serializable
                    @JvmInline
                    value class PropertyId(val id: String)
                }
            }
        }
    }
}
