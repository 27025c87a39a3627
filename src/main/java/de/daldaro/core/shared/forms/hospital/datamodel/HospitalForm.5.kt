package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.generic.GenericSlotState
import de.daldaro.core.shared.forms.hospital.logic.validateDateTime
import de.daldaro.core.shared.forms.hospital.logic.validateNumber
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed class HospitalForm {
    data class BloodLossForm(
        val amount: Double?,
        val documentedAt: LocalDateTime,
    ) : HospitalForm() {

        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.BloodLossValidation {
            // True whenever any patient id is selected, including an empty string.
            val patient: Boolean = selectedPatientId !== null
            // Throws if the config has no blood-loss section. After this line the compiler knows
            // config.bloodLoss is non-null, so the date config below is read without a second
            // check.
            val amountConfig = config.bloodLoss!!.amount
            val amountValidation = validateNumber(
                amount,
                amountConfig.range,
                amountConfig.isRequired,
            )
            // Unlike the amount, whose last argument comes from config, this argument is fixed at
            // true for every config.
            val dateValidation = validateDateTime(
                documentedAt,
                now,
                config.bloodLoss.documentedAt.range,
                true,
            )
            return HospitalFormValidation.BloodLossValidation(
                patient,
                amountValidation,
                dateValidation,
            )
        }
    }

    class AssessmentForm(
        val assessmentConfig: AssessmentConfig,
        val groups: GenericSlotState<Map<AssessmentConfig.GroupId, Group>>,
        val isCompleted: Boolean?,
        val isCreationBlocked: Boolean,
    ) : HospitalForm() {

        companion object {
            // A form whose creation is blocked: no groups and no completion state
            fun blocked(assessmentConfig: AssessmentConfig): AssessmentForm {
                return AssessmentForm(
                    assessmentConfig,
                    GenericSlotState.Result(emptyMap(), false),
                    null,
                    true,
                )
            }
        }

        @Serializable
        data class Group(
            val answers: Map<AssessmentConfig.QuestionId, AnswerState>,
        ) {
            @Serializable
            sealed class Answer {
                /**
                 * These names are the type discriminators in serialized answers, so renaming one
                 * stops previously serialized answers of that type from being read.
                 */
                @SerialName("TEXT")
                @Serializable
                data class Text(val value: String) : Answer()

                @SerialName("TIME")
                @Serializable
                data class Time(val value: LocalTime?) : Answer()
            }

            @Serializable
            data class AnswerState(
                val isFilling: Boolean,
                val answer: Answer,
            )
        }
    }
}
