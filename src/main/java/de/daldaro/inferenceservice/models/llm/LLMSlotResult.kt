/*
 * Represents the outcome of filling one slot as either a success carrying an optional typed value
 * or an error with a category and message. Each SerialName string serves as the type tag when
 * these sealed classes are serialized polymorphically.
 */
package de.daldaro.inferenceservice.models.llm

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface LLMSlotResult {
    
    @Serializable
    enum class ErrorType {
        NULL_NOT_ALLOWED, TYPE_MISMATCH, INVALID_OPTION
    }

    @Serializable
    sealed interface LLMSlotResultValue {
        @Serializable @SerialName("boolean") 
        data class BooleanSlot(val value: Boolean) : LLMSlotResultValue
        @Serializable @SerialName("text") 
        data class Text(val value: String) : LLMSlotResultValue
        @Serializable @SerialName("date-time") 
        data class DateTime(val value: LocalDateTime) : LLMSlotResultValue
        @Serializable @SerialName("time") 
        data class Time(val value: LocalTime) : LLMSlotResultValue
        @Serializable @SerialName("date") 
        data class Date(val value: LocalDate) : LLMSlotResultValue
        @Serializable @SerialName("single-select") 
        data class SingleSelect(val value: String?) : LLMSlotResultValue
        @Serializable @SerialName("multi-select") 
        data class MultiSelect(val value: List<String>) : LLMSlotResultValue
        /**
         * Numbers are stored as Double, so an integer such as 3 is held as 3.0.
         */
        @Serializable @SerialName("number") 
        data class Number(val value: Double) : LLMSlotResultValue
    }

    @Serializable @SerialName("success") 
    data class Success(val value: LLMSlotResultValue?) : LLMSlotResult

    @Serializable @SerialName("error")
    data class Error(val errorType: ErrorType, val message: String) : LLMSlotResult
}
