/*
 * Describes a tool parameter's type as a sealed hierarchy that kotlinx.serialization encodes
 * polymorphically, writing each subtype's SerialName as its discriminator. Scalar kinds are
 * singletons, while Enum, AnyOf, List and Object carry data and nest ToolParameterDescriptorV1
 * values or further types, so a type can form a tree.
 */
package de.daldaro.inferenceservice.models.agent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ToolParameterTypeV1 {
    @SerialName("string")
    @Serializable
    data object String : ToolParameterTypeV1()

    @SerialName("boolean")
    @Serializable
    data object Boolean : ToolParameterTypeV1()

    @SerialName("integer")
    @Serializable
    data object Integer : ToolParameterTypeV1()

    @SerialName("float")
    @Serializable
    data object Float : ToolParameterTypeV1()

    @SerialName("null")
    @Serializable
    data object Null : ToolParameterTypeV1()

    @SerialName("enum")
    @Serializable
    data class Enum(val entries: Array<out kotlin.String>) : ToolParameterTypeV1() {
        /**
         * Data-class equality compares arrays by reference, so equals and hashCode compare
         * contents instead; two Enums with the same entries in the same order are equal.
         */
        override fun equals(other: Any?): kotlin.Boolean =
            other is Enum && entries.contentEquals(other.entries)

        override fun hashCode(): Int = entries.contentHashCode()
    }

    @SerialName("anyof")
    @Serializable
    data class AnyOf(val types: Array<out ToolParameterDescriptorV1>) : ToolParameterTypeV1() {
        /**
         * Uses the same content-based equality as Enum, applied to the descriptor array.
         */
        override fun equals(other: Any?): kotlin.Boolean =
            other is AnyOf && types.contentEquals(other.types)

        override fun hashCode(): Int = types.contentHashCode()
    }

    /**
     * Serialized as "array" even though the class is named List.
     */
    @SerialName("array")
    @Serializable
    data class List(val itemsType: ToolParameterTypeV1) : ToolParameterTypeV1()

    @SerialName("object")
    @Serializable
    data class Object(
        val properties: kotlin.collections.List<ToolParameterDescriptorV1>,
        val requiredProperties: kotlin.collections.List<kotlin.String> = emptyList(),
        val additionalProperties: kotlin.Boolean? = null,
        val additionalPropertiesType: ToolParameterTypeV1? = null,
    ) : ToolParameterTypeV1()
}
