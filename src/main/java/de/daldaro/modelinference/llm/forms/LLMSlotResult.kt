package de.daldaro.modelinference.llm.forms

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Result of a slot result, either success or error.
 */
@Serializable
sealed interface LLMSlotResult {

    /**
     * Defines the slot result value, based on the slot type.
     */
    @Serializable
    sealed interface LLMSlotResultValue {
        /**
         * Boolean slot value.
         */
        @Serializable
        @SerialName("boolean")
        data class BooleanSlot(
            val value: Boolean,
        ) : LLMSlotResultValue

        /**
         * DateTime value.
         */
        @Serializable
        @SerialName("date-time")
        data class DateTime(
            val value: LocalDateTime,
        ) : LLMSlotResultValue

        /**
         * Date value.
         */
        @Serializable
        @SerialName("date")
        data class Date(
            val value: LocalDate,
        ) : LLMSlotResultValue

        /**
         * Time value.
         */
        @Serializable
        @SerialName("time")
        data class Time(
            val value: LocalTime,
        ) : LLMSlotResultValue

        /**
         * Number value.
         */
        @Serializable
        @SerialName("number")
        data class Number(
            val value: Double,
        ) : LLMSlotResultValue

        /**
         * Text value.
         */
        @Serializable
        @SerialName("text")
        data class Text(
            val value: String,
        ) : LLMSlotResultValue

        /**
         * Single select value.
         */
        @Serializable
        @SerialName("single-select")
        data class SingleSelect(
            val value: String?,
        ) : LLMSlotResultValue

        /**
         * Multi select value.
         */
        @Serializable
        @SerialName("multi-select")
        data class MultiSelect(
            val value: List<String>,
        ) : LLMSlotResultValue
    }

    /**
     * Success result.
     */
    @Serializable
    @SerialName("success")
    data class Success(
        val value: LLMSlotResultValue?,
    ) : LLMSlotResult

    /**
     * Error result.
     */
    @Serializable
    @SerialName("error")
    data class Error(
        val errorType: ErrorType,
        val message: String,
    ) : LLMSlotResult

    /**
     * Error types for a slot.
     */
    @Serializable
    enum class ErrorType {
        /**
         * Null value is not allowed.
         */
        NULL_NOT_ALLOWED,

        /**
         * Value does not match the slot type.
         * For example, if slot type is number, but the LLM returns a text.
         */
        TYPE_MISMATCH,

        /**
         * Value does not match the slot options.
         * For example, if slot type is single-select and the LLM returns a value that is not
         * defined in the slot options.
         */
        INVALID_OPTION,
    }
}
