/*
 * Models what form filling produced: for each form id, a list of possibly null forms, each pairing
 * a focus point with a map from slot ids to slot states. Slot is a sealed, serializable set of
 * typed values, and the SerialName strings become their type discriminators in JSON. SlotState
 * either wraps a slot as a Result flagged as still filling, or marks a retryable error with an
 * optional fallback slot.
 */
package de.daldaro.core.shared.forms.filling

import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FormFillingResult(
    val forms: Map<FormId, List<Form?>>,
) {
    @Serializable
    data class Form(
        val slots: Map<SlotId, SlotState>,
        val focusPoint: FocusPoint,
    ) {
        /**
         * True as soon as one slot is a Result with isFilling set; RetryableError slots and an
         * empty map give false. The explicit cast is needed because Kotlin can't smart-cast the
         * entry's value property.
         */
        fun isFilling(): Boolean = slots.any {
            it.value is SlotState.Result && (it.value as SlotState.Result).isFilling
        }
    }

    @Serializable
    sealed class Slot {
        @Serializable
        @SerialName("boolean")
        data class Boolean(val value: kotlin.Boolean) : Slot()

        @Serializable
        @SerialName("date")
        data class Date(val value: LocalDate, val originalValue: String) : Slot()

        @Serializable
        @SerialName("date-time")
        data class DateTime(val value: LocalDateTime, val originalValue: String) : Slot()

        @Serializable
        @SerialName("dictionary")
        data class Dictionary(val value: String) : Slot()

        @Serializable
        @SerialName("huge-dictionary")
        data class HugeDictionary(
            val value: String?,
            val alternatives: Map<String, Float>,
        ) : Slot()

        @Serializable
        @SerialName("multi-dictionary")
        data class MultiDictionary(
            val value: List<String>,
            val scores: Map<String, Float>?,
            val rerankingScores: Map<String, Float>?,
        ) : Slot()

        @Serializable
        @SerialName("number")
        data class Number(val value: Double) : Slot()

        @Serializable
        @SerialName("text")
        data class Text(
            val value: String,
            val metadata: TextSlotMetadata? = null,
        ) : Slot()

        @Serializable
        @SerialName("time")
        data class Time(val value: LocalTime, val originalValue: String) : Slot()
    }

    sealed interface SlotState {
        data class Result(
            val slot: Slot?,
            val isFilling: Boolean,
        ) : SlotState

        /**
         * Carries no result, only an optional fallback slot, which may itself be null.
         */
        data class RetryableError(
            val fallback: Slot?,
        ) : SlotState
    }
}
