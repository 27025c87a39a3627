/*
 * Defines the closed set of form-slot kinds a model can fill, each carrying prompt details and a
 * flag for whether a null prediction is acceptable. Each variant's SerialName is the tag written
 * to and read from serialized data, so renaming one breaks stored configs.
 */
package de.daldaro.modelinference.llm.forms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed lets kotlinx.serialization choose the concrete variant from its SerialName tag when
 * decoding into this interface.
 */
@Serializable
sealed interface LLMSlotConfig {
    val promptInfo: PromptInfo
    /**
     * Every variant defaults this to true, so input that omits the field decodes as allowing null.
     */
    val isNullPredictionAllowed: Boolean

    @Serializable @SerialName("number")
    data class Number(
        override val promptInfo: PromptInfo,
        override val isNullPredictionAllowed: Boolean = true,
    ) : LLMSlotConfig

    @Serializable @SerialName("text")
    data class Text(
        override val promptInfo: PromptInfo,
        override val isNullPredictionAllowed: Boolean = true,
    ) : LLMSlotConfig

    @Serializable @SerialName("date")
    data class Date(
        override val promptInfo: PromptInfo,
        override val isNullPredictionAllowed: Boolean = true,
    ) : LLMSlotConfig

    @Serializable @SerialName("time")
    data class Time(
        override val promptInfo: PromptInfo,
        override val isNullPredictionAllowed: Boolean = true,
    ) : LLMSlotConfig

    @Serializable @SerialName("date-time")
    data class DateTime(
        override val promptInfo: PromptInfo,
        override val isNullPredictionAllowed: Boolean = true,
    ) : LLMSlotConfig

    /**
     * Unlike other variants, both select slots require options, so input lacking it fails to
     * decode.
     */
    @Serializable @SerialName("single-select")
    data class SingleSelect(
        override val promptInfo: PromptInfo,
        override val isNullPredictionAllowed: Boolean = true,
        val options: Map<String, String>,
    ) : LLMSlotConfig

    @Serializable @SerialName("multi-select")
    data class MultiSelect(
        override val promptInfo: PromptInfo,
        override val isNullPredictionAllowed: Boolean = true,
        val options: Map<String, String>,
    ) : LLMSlotConfig

    @Serializable @SerialName("boolean")
    data class BooleanSlot(
        override val promptInfo: PromptInfo,
        override val isNullPredictionAllowed: Boolean = true,
    ) : LLMSlotConfig
}
