package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

class UpdateUserState {
    data class UserBloodPressureForm(
        val systolic: Double? = null,
        val diastolic: Double? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )

    data class UserBloodLossForm(
        val amount: Double? = null,
        val documentedAt: LocalDateTime? = null,
    )

    /**
     * Only assessmentId is required; one instance carries at most a single question answer in
     * slotUpdate, plus an optional completion flag.
     */
    data class UserAssessmentForm(
        val assessmentId: AssessmentConfig.Id,
        val slotUpdate: SlotUpdate? = null,
        val isCompleted: Boolean? = null,
    ) {
        data class SlotUpdate(
            val groupId: AssessmentConfig.GroupId,
            val questionId: AssessmentConfig.QuestionId,
            val answer: Value,
        )

        /**
         * Only Text, Boolean and MultiDictionary wrap non-null values.
         */
        sealed class Value {
            data class Number(val value: Double?) : Value()

            /**
             * kotlin.Boolean is spelled out because inside Value the bare name Boolean would
             * resolve to this nested class itself.
             */
            data class Boolean(val value: kotlin.Boolean) : Value()

            data class Text(val value: String) : Value()

            data class Time(val value: LocalTime?) : Value()

            data class Date(val value: LocalDate?) : Value()

            data class DateTime(val value: LocalDateTime?) : Value()

            data class Dictionary(val value: String?) : Value()

            data class MultiDictionary(val value: List<String>) : Value()
        }
    }
}
