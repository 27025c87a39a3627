package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.generic.GenericSlotState
import de.daldaro.core.shared.forms.hospital.logic.validateDate
import de.daldaro.core.shared.forms.hospital.logic.validateDateTime
import de.daldaro.core.shared.forms.hospital.logic.validateDictionary
import de.daldaro.core.shared.forms.hospital.logic.validateMultiDictionary
import de.daldaro.core.shared.forms.hospital.logic.validateNumber
import de.daldaro.core.shared.forms.hospital.logic.validateText
import de.daldaro.core.shared.forms.hospital.logic.validateTime
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

sealed class HospitalForm {
    abstract fun validate(
        config: HospitalFormConfig,
        selectedPatientId: String?,
        now: LocalDateTime,
    ): HospitalFormValidation

    data class AbsenceForm(val startsAt: LocalDateTime, val endsAt: LocalDateTime?, val status: String?, val location: String?, val comment: String?, val documentedAt: LocalDateTime?) : HospitalForm() {
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.AbsenceValidation {
            // The absence config must be present when this form is validated; a null config throws
            // here.
            val absence = config.absence!!
            val startsAtValid = startsAt.validateDateTime(now, range = absence.startsAt.range, isRequired = true)
            // A given end must be strictly after the start, so an end equal to the start fails. A
            // missing end passes the ordering check and is then judged only by whether the config
            // requires it.
            val endValid =
                endsAt.validateDateTime(now, range = absence.endsAt.range, isRequired = absence.isEndsAtRequired) &&
                    (endsAt == null || startsAt < endsAt)
            // Without a documentedAt config the field is not checked at all. With one, it is
            // required and must lie in the configured range.
            val documentedAtConfig = absence.documentedAt

            return HospitalFormValidation.AbsenceValidation(
                patientValidation = selectedPatientId != null,
                startsAtValidation = startsAtValid,
                endsAtValidation = endValid,
                statusValidation = status.validateDictionary(isRequired = absence.statusOptions.isRequired),
                documentedAtValidation = documentedAtConfig == null || documentedAt.validateDateTime(now, range = documentedAtConfig.range, isRequired = true),
            )
        }
    }

    data class ActionSimpleIntentForm(val intent: String?) : HospitalForm() {
        override fun validate(config: HospitalFormConfig, selectedPatientId: String?, now: LocalDateTime): HospitalFormValidation.SimpleIntentValidation {
            val action = config.action
            val theIntent = intent
            // An intent that matches no option gives null here, and then no patient is required.
            val selectedIntent = action.simpleIntent.intentOptions[intent]
            return HospitalFormValidation.SimpleIntentValidation(
                actionValidation = action.simpleIntent.isEnabled,
                patientValidation = selectedIntent?.isPatientRequired != true || selectedPatientId != null,
                intentValidation = theIntent != null,
            )
        }
    }

    data class AssessmentForm(
        val assessmentConfig: AssessmentConfig,
        val groups: GenericSlotState<Map<AssessmentConfig.GroupId, Group>>,
        val isCompleted: Boolean?,
        val isCreationBlocked: Boolean,
    ) : HospitalForm() {
        override fun validate(config: HospitalFormConfig, selectedPatientId: String?, now: LocalDateTime): HospitalFormValidation.AssessmentValidation = validateAssessment(selectedPatientId != null, now)

        /**
         * Groups are only validated once their state holds a result. Otherwise the group
         * validation map stays empty.
         */
        fun validateAssessment(isPatientSelected: Boolean, now: LocalDateTime): HospitalFormValidation.AssessmentValidation =
            HospitalFormValidation.AssessmentValidation(
                patientValidation = isPatientSelected,
                groupsValidation = groups.whenState(
                    { groups ->
                        groups.mapValues { (groupId, group) ->
                            HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation(
                                answers = group.answers.mapValues { (questionId, answerState) ->
                                    val assessmentGroup = assessmentConfig.groups.getValue(groupId)
                                    validateAnswer(
                                        questionId = questionId,
                                        answerState = answerState,
                                        assessmentGroup = assessmentGroup,
                                        assessmentQuestion = assessmentGroup.questions.getValue(questionId),
                                        now = now,
                                    )
                                },
                            )
                        }
                    },
                    { emptyMap() },
                ),
                isCreationBlocked = isCreationBlocked,
            )

        private fun validateAnswer(
            questionId: AssessmentConfig.QuestionId,
            answerState: Group.AnswerState,
            assessmentGroup: AssessmentConfig.AssessmentConfigGroup,
            assessmentQuestion: AssessmentConfig.AssessmentConfigQuestion,
            now: LocalDateTime,
        ): HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation {
            // Answers still being filled in, or whose conditions are not met, are not validated.
            val isValidationSkipped = answerState.isFilling || !shouldValidateConditionalQuestion(assessmentGroup, assessmentQuestion)

            // Boolean answers are always valid, whether or not validation is skipped.
            return when (val validationAnswer = answerState.answer) {
                is Group.Answer.Boolean -> HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Boolean(answerValidation = true)
                is Group.Answer.Date -> HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Date(isValidationSkipped || validationAnswer.value.validateDate(now, range = null, isRequired = assessmentQuestion.isRequired))
                is Group.Answer.DateTime -> HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.DateTime(isValidationSkipped || validationAnswer.value.validateDateTime(now, range = null, isRequired = assessmentQuestion.isRequired))
                is Group.Answer.Time -> HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Time(isValidationSkipped || validationAnswer.value.validateTime(now, range = null, isRequired = assessmentQuestion.isRequired))
                is Group.Answer.Dictionary -> HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Dictionary(isValidationSkipped || validationAnswer.value.validateDictionary(isRequired = assessmentQuestion.isRequired))
                is Group.Answer.MultiDictionary -> HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.MultiDictionary(isValidationSkipped || validationAnswer.value.validateMultiDictionary(isRequired = assessmentQuestion.isRequired))
                is Group.Answer.Number -> {
                    // A number answer must belong to a number question; any other pairing is a
                    // broken config and throws. Unlike the other answer types, a skipped number
                    // answer is not auto-valid. Skipping only drops the required check, so a value
                    // outside the question's range still fails.
                    if (assessmentQuestion !is AssessmentConfig.AssessmentConfigQuestion.Number) error("Question $questionId is not a number question")
                    HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Number(
                        validationAnswer.value.validateNumber(
                            range =
                                NumberSlotConfig.Range(
                                    assessmentQuestion.range.from,
                                    assessmentQuestion.range.to,
                                ),
                            isRequired = !isValidationSkipped && assessmentQuestion.isRequired,
                        ),
                    )
                }
                is Group.Answer.Text -> HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Text(isValidationSkipped || validationAnswer.value.validateText(isRequired = assessmentQuestion.isRequired))
            }
        }

        /**
         * A question is validated only when both its group's conditions and its own conditions
         * match. The conditions are checked against the answers currently held in this form.
         */
        private fun shouldValidateConditionalQuestion(
            group: AssessmentConfig.AssessmentConfigGroup,
            question: AssessmentConfig.AssessmentConfigQuestion,
        ): Boolean {
            fun areConditionsMet(conditionSets: AssessmentConfig.ConditionSets): Boolean =
                conditionSets.matches { groupId, questionId ->
                    groups.whenState({ it[groupId]?.answers?.get(questionId)?.answer }, { null })
                }

            return areConditionsMet(group.conditionSets) && areConditionsMet(question.conditionSets)
        }

        companion object {
            /**
             * A blocked form starts with no answers and no completion flag, and it marks creation
             * as blocked.
             */
            fun blocked(assessmentConfig: AssessmentConfig) =
                AssessmentForm(
                    assessmentConfig = assessmentConfig,
                    groups = GenericSlotState.Result(emptyMap(), false),
                    isCompleted = null,
                    isCreationBlocked = true,
                )
        }

        @Serializable
        data class Group(val answers: Map<AssessmentConfig.QuestionId, AnswerState>)
    }
}
