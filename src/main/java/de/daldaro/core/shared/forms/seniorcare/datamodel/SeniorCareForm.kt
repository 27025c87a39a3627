package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.filling.TextSlotMetadata
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.adl.AdlGGType
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic
import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import de.daldaro.core.shared.forms.seniorcare.logic.validateDate
import de.daldaro.core.shared.forms.seniorcare.logic.validateDateTime
import de.daldaro.core.shared.forms.seniorcare.logic.validateDictionary
import de.daldaro.core.shared.forms.seniorcare.logic.validateDictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.logic.validateMultiDictionary
import de.daldaro.core.shared.forms.seniorcare.logic.validateNumber
import de.daldaro.core.shared.forms.seniorcare.logic.validateText
import de.daldaro.core.shared.forms.seniorcare.logic.validateTime
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The state of one senior-care form as the form AI fills it. Each subclass validates itself
 * against the form config, the selected resident and the current time; `now` is passed in so all
 * date checks of one validation use the same instant.
 */
@Serializable
sealed class SeniorCareForm {
    abstract fun validate(
        config: SeniorCareFormConfig,
        selectedResidentId: String?,
        now: LocalDateTime,
    ): SeniorCareFormValidation

    @Serializable
    data class AbsenceForm(
        val startsAt: LocalDateTime,
        val endsAt: LocalDateTime?,
        val status: String?,
        val location: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
    ) : SeniorCareForm() {
        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.AbsenceValidation {
            val absence = config.absence!!
            val documentedAtConfig = absence.documentedAt
            return SeniorCareFormValidation.AbsenceValidation(
                isResidentSelected = selectedResidentId != null,
                startsAt = validateDateTime(startsAt, now, absence.startsAt.range, isRequired = true),
                // A given end must lie after the start.
                endsAt = validateDateTime(endsAt, now, absence.endsAt.range, absence.isEndsAtRequired) &&
                    (endsAt == null || startsAt < endsAt),
                status = validateDictionary(status, absence.statusOptions.isRequired),
                documentedAt = documentedAtConfig == null ||
                    validateDateTime(documentedAt, now, documentedAtConfig.range, isRequired = true),
            )
        }

        companion object
    }

    @Serializable
    data class ActionSimpleIntentForm(val intent: String?) : SeniorCareForm() {
        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.SimpleIntentValidation {
            val simpleIntent = config.action.simpleIntent
            // An intent that matches no option requires no resident.
            val selectedIntent = intent?.let { simpleIntent.intentOptions[it] }
            return SeniorCareFormValidation.SimpleIntentValidation(
                isResidentSelected = selectedIntent?.isResidentRequired != true || selectedResidentId != null,
                isEnabled = simpleIntent.isEnabled,
                intent = intent != null,
            )
        }

        companion object
    }

    @Serializable
    data class AdlGGForm(
        val adlGGType: AdlGGType,
        val performanceId: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
    ) : SeniorCareForm() {
        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.AdlGGValidation {
            val adlConfig = config.adlGGForms?.let { forms ->
                when (adlGGType) {
                    AdlGGType.Eating -> forms.eating
                    AdlGGType.OralHygiene -> forms.oralHygiene
                    AdlGGType.ToiletingHygiene -> forms.toiletingHygiene
                    AdlGGType.SitToLying -> forms.sitToLying
                    AdlGGType.LyingToSitting -> forms.lyingToSitting
                    AdlGGType.SitToStand -> forms.sitToStand
                    AdlGGType.TransferToChair -> forms.transferToChair
                    AdlGGType.ToiletTransfer -> forms.toiletTransfer
                    AdlGGType.Walk50ft -> forms.walk50ft
                    AdlGGType.Walk150ft -> forms.walk150ft
                }
            } ?: error("No config for ADL form $adlGGType")
            return SeniorCareFormValidation.AdlGGValidation(
                isResidentSelected = selectedResidentId != null,
                formType = formTypeIdentifier,
                performance = validateDictionary(performanceId, adlConfig.performance.isRequired),
                comment = true,
                documentedAt = validateDateTime(documentedAt, now, adlConfig.documentedAt.range, isRequired = true),
            )
        }

        companion object
    }

    @Serializable
    data class AssessmentForm(
        val assessmentConfig: AssessmentConfig,
        val groups: Result,
        val isCompleted: Boolean?,
        val isCreationBlocked: Boolean,
    ) : SeniorCareForm() {
        @Serializable
        sealed interface Result {
            @Serializable
            data class Success(val value: Map<AssessmentConfig.GroupId, Group>) : Result

            @Serializable
            data object RetryableError : Result
        }

        @Serializable
        data class Group(val answers: Map<AssessmentConfig.QuestionId, AnswerState>) {
            @Serializable
            data class AnswerState(
                val isFilling: Boolean,
                val answer: AssessmentAnswer,
            )
        }

        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.AssessmentValidation =
            SeniorCareFormValidation.AssessmentValidation(
                isResidentSelected = selectedResidentId != null,
                groupValidation = validateGroups(now),
                isCreationBlocked = isCreationBlocked,
            )

        /**
         * Groups are validated only once they hold a result; answers still being filled are not
         * validated.
         */
        fun validateGroups(now: LocalDateTime): Map<AssessmentConfig.GroupId, SeniorCareFormValidation.AssessmentValidation.AssessmentGroupValidation> =
            when (groups) {
                is Result.Success -> groups.value.mapValues { (groupId, group) ->
                    val groupConfig = assessmentConfig.groups.getValue(groupId)
                    SeniorCareFormValidation.AssessmentValidation.AssessmentGroupValidation(
                        answerValidation = group.answers.mapValues { (questionId, answerState) ->
                            validateAnswer(answerState, groupConfig.questions.getValue(questionId), now)
                        },
                    )
                }
                Result.RetryableError -> emptyMap()
            }

        private fun validateAnswer(
            answerState: Group.AnswerState,
            question: AssessmentConfig.AssessmentConfigQuestion,
            now: LocalDateTime,
        ): SeniorCareFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation {
            val isSkipped = answerState.isFilling
            val isRequired = question.isRequired
            return when (val answer = answerState.answer) {
                is AssessmentAnswer.Boolean ->
                    SeniorCareFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Boolean(null)
                is AssessmentAnswer.Date ->
                    SeniorCareFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Date(
                        answer.takeUnless { isSkipped || validateDate(it.value, now, null, isRequired) },
                    )
                is AssessmentAnswer.DateTime ->
                    SeniorCareFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.DateTime(
                        answer.takeUnless { isSkipped || validateDateTime(it.value, now, null, isRequired) },
                    )
                is AssessmentAnswer.Dictionary ->
                    SeniorCareFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Dictionary(
                        answer.takeUnless { isSkipped || validateDictionary(it.value, isRequired) },
                    )
                is AssessmentAnswer.MultiDictionary ->
                    SeniorCareFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.MultiDictionary(
                        if (isSkipped || validateMultiDictionary(answer.value, isRequired)) emptyMap() else mapOf(0 to AssessmentAnswer.Dictionary(null)),
                    )
                is AssessmentAnswer.Number -> {
                    val numberQuestion = question as? AssessmentConfig.AssessmentConfigQuestion.Number
                    val validation = validateNumber(
                        answer.value,
                        numberQuestion?.let {
                            NumberSlotConfig.Range(it.min ?: Double.NEGATIVE_INFINITY, it.max ?: Double.POSITIVE_INFINITY)
                        },
                        !isSkipped && isRequired,
                    )
                    SeniorCareFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Number(
                        answer.takeUnless { validation.isValid },
                    )
                }
                is AssessmentAnswer.Time ->
                    SeniorCareFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Time(
                        answer.takeUnless { isSkipped || validateTime(it.value, now, null, isRequired) },
                    )
                is AssessmentAnswer.Text ->
                    SeniorCareFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Text(
                        answer.takeUnless { isSkipped || validateText(it.value, isRequired) },
                    )
            }
        }

        companion object {
            /** The form of an assessment whose creation is blocked: no answers, nothing completed. */
            fun blocked(assessmentConfig: AssessmentConfig) = AssessmentForm(
                assessmentConfig = assessmentConfig,
                groups = Result.Success(emptyMap()),
                isCompleted = null,
                isCreationBlocked = true,
            )
        }
    }

    @Serializable
    data class BloodPressureForm(
        val systolic: Double?,
        val diastolic: Double?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val isImportantForShiftTransition: Boolean?,
    ) : SeniorCareForm() {
        /**
         * The pairing check fails only when both values are present and systolic is not above
         * diastolic. Unconfigured fields pass; the comment always passes.
         */
        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.BloodPressureValidation {
            val bloodPressure = config.bloodPressure!!
            return SeniorCareFormValidation.BloodPressureValidation(
                isResidentSelected = selectedResidentId != null,
                systolic = validateNumber(systolic, bloodPressure.systolic.range, bloodPressure.systolic.isRequired),
                diastolic = validateNumber(diastolic, bloodPressure.diastolic.range, bloodPressure.diastolic.isRequired),
                systolicLargerDiastolic = systolic == null || diastolic == null || systolic > diastolic,
                measurementType = bloodPressure.measurementType?.let { validateDictionary(measurementType, it.isRequired) } ?: true,
                comment = true,
                documentedAt = bloodPressure.documentedAt?.let { validateDateTime(documentedAt, now, it.range, true) } ?: true,
            )
        }

        companion object
    }

    @Serializable
    data class BloodSugarForm(
        val glucose: Double?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val isImportantForShiftTransition: Boolean?,
    ) : SeniorCareForm() {
        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.SimpleVitalValidation {
            val bloodSugar = config.bloodSugar!!
            return SeniorCareFormValidation.SimpleVitalValidation(
                formType = SeniorCareFormTypeIdentifier.BLOOD_SUGAR,
                isResidentSelected = selectedResidentId != null,
                measurement = validateNumber(glucose, bloodSugar.glucose.range, bloodSugar.glucose.isRequired),
                measurementType = bloodSugar.measurementType?.let { validateDictionary(measurementType, it.isRequired) } ?: true,
                comment = true,
                documentedAt = bloodSugar.documentedAt?.let { validateDateTime(documentedAt, now, it.range, true) } ?: true,
            )
        }

        companion object
    }

    @Serializable
    data class BodyHeightForm(
        val height: Double?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val isImportantForShiftTransition: Boolean?,
    ) : SeniorCareForm() {
        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.SimpleVitalValidation {
            val bodyHeight = config.bodyHeight!!
            return SeniorCareFormValidation.SimpleVitalValidation(
                formType = SeniorCareFormTypeIdentifier.BODY_HEIGHT,
                isResidentSelected = selectedResidentId != null,
                measurement = validateNumber(height, bodyHeight.bodyHeight.range, bodyHeight.bodyHeight.isRequired),
                measurementType = bodyHeight.measurementType?.let { validateDictionary(measurementType, it.isRequired) } ?: true,
                comment = true,
                documentedAt = bodyHeight.documentedAt?.let { validateDateTime(documentedAt, now, it.range, true) } ?: true,
            )
        }

        companion object
    }

    @Serializable
    data class BodyWeightForm(
        val weight: Double?,
        val measurementType: String?,
        val bmi: Double?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val isImportantForShiftTransition: Boolean?,
    ) : SeniorCareForm() {
        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.SimpleVitalValidation {
            val bodyWeight = config.bodyWeight!!
            return SeniorCareFormValidation.SimpleVitalValidation(
                formType = SeniorCareFormTypeIdentifier.BODY_WEIGHT,
                isResidentSelected = selectedResidentId != null,
                measurement = validateNumber(weight, bodyWeight.bodyWeight.range, bodyWeight.bodyWeight.isRequired),
                measurementType = bodyWeight.measurementType?.let { validateDictionary(measurementType, it.isRequired) } ?: true,
                comment = true,
                documentedAt = bodyWeight.documentedAt?.let { validateDateTime(documentedAt, now, it.range, true) } ?: true,
            )
        }

        companion object
    }

    @Serializable
    data class BreathingFrequencyForm(
        val frequency: Double?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val isImportantForShiftTransition: Boolean?,
    ) : SeniorCareForm() {
        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.SimpleVitalValidation {
            val breathingFrequency = config.breathingFrequency!!
            return SeniorCareFormValidation.SimpleVitalValidation(
                formType = SeniorCareFormTypeIdentifier.BREATHING_FREQUENCY,
                isResidentSelected = selectedResidentId != null,
                measurement = validateNumber(
                    frequency,
                    breathingFrequency.breathingFrequency.range,
                    breathingFrequency.breathingFrequency.isRequired,
                ),
                measurementType = breathingFrequency.measurementType?.let { validateDictionary(measurementType, it.isRequired) } ?: true,
                comment = true,
                documentedAt = breathingFrequency.documentedAt?.let { validateDateTime(documentedAt, now, it.range, true) } ?: true,
            )
        }

        companion object
    }

    @Serializable
    data class CareReportForm(
        val text: TextSlot,
        val isImportantForShiftTransition: Boolean,
        val isImportantForEmergency: Boolean,
        val importantFor24HourReport: Boolean,
        val categories: CategorySlot,
        val documentedAt: LocalDateTime,
    ) : SeniorCareForm() {
        /**
         * Either a produced text with its filling flag, or an error that keeps a fallback value
         * for validation.
         */
        @Serializable
        sealed interface TextSlot {
            @Serializable
            data class Result(
                val value: String,
                val isFilling: Boolean,
                val metadata: TextSlotMetadata? = null,
            ) : TextSlot

            @Serializable
            data class RetryableError(val fallbackValue: String) : TextSlot
        }

        @Serializable
        data class CategorySlot(
            val value: DictionarySlotValue,
            val isFilling: Boolean,
        )

        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.CareReportValidation {
            // A retryable error is judged by its fallback text.
            val isTextValid = when (text) {
                is TextSlot.Result -> validateText(text.value, true)
                is TextSlot.RetryableError -> validateText(text.fallbackValue, true)
            }
            return SeniorCareFormValidation.CareReportValidation(
                isResidentSelected = selectedResidentId != null,
                text = isTextValid,
                documentedAt = validateDateTime(documentedAt, now, config.careReport.documentedAt.range, true),
                categories = validateDictionarySlotValue(categories.value, config.careReport.categories),
            )
        }

        companion object
    }

    @Serializable
    data class FingertestForm(
        val bodyRegions: List<String>,
        val result: String?,
        val comment: String?,
    ) : SeniorCareForm() {
        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.FingertestFormValidation {
            val fingertest = config.fingertest!!
            return SeniorCareFormValidation.FingertestFormValidation(
                isResidentSelected = selectedResidentId != null,
                bodyRegions = validateMultiDictionary(bodyRegions, fingertest.bodyRegions.isRequired),
                result = validateDictionary(result, fingertest.resultOptions.isRequired),
                comment = true,
            )
        }

        companion object
    }

    @Serializable
    data class FixationForm(
        val fixation: FixationTypeConfig?,
        val actionType: FixationActionType?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
    ) : SeniorCareForm() {
        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.FixationValidation =
            SeniorCareFormValidation.FixationValidation(
                isResidentSelected = selectedResidentId != null,
                fixationType = fixation != null,
                actionType = actionType != null,
                comment = true,
                documentedAt = config.fixation?.documentedAt?.let { validateDateTime(documentedAt, now, it.range, true) } ?: true,
            )

        companion object
    }

    @Serializable
    data class FluidIntakeForm(
        val amount: Double?,
        val fluidType: String?,
        val wasRejected: Boolean,
        val mealType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime,
    ) : SeniorCareForm() {
        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.FluidIntakeValidation {
            val fluidIntake = config.fluidIntake!!
            return SeniorCareFormValidation.FluidIntakeValidation(
                isResidentSelected = selectedResidentId != null,
                amount = validateNumber(amount, fluidIntake.amount.range, fluidIntake.amount.isRequired),
                fluidType = fluidIntake.fluidType?.let { validateDictionary(fluidType, it.isRequired) } ?: true,
                mealType = fluidIntake.mealType?.let { validateDictionary(mealType, it.isRequired) } ?: true,
                comment = true,
                documentedAt = validateDateTime(documentedAt, now, fluidIntake.documentedAt.range, true),
            )
        }

        companion object
    }

    @Serializable
    data class FocusedChartingForm(
        val targetType: String?,
        val dateTime: LocalDateTime,
        val important: Boolean,
        val dataText: String,
        val dataCategories: List<String>,
        val actionText: String,
        val actionCategories: List<String>,
        val resultText: String,
        val resultCategories: List<String>,
        val selectedExistingFocusNoteIdOrNew: UpdateUserState.UserFocusedChartingForm.SelectedExistingFocusNoteIdOrNew?,
    ) : SeniorCareForm() {
        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.FocusedChartingValidation {
            val focusedCharting = config.focusedCharting!!
            return SeniorCareFormValidation.FocusedChartingValidation(
                isResidentSelected = selectedResidentId != null,
                isTargetTypeValid = validateDictionary(targetType, focusedCharting.targetTypes.isRequired),
                isDateTimeValid = validateDateTime(dateTime, now, focusedCharting.documentedAt.range, true),
            )
        }

        companion object
    }

    @Serializable
    data class GroupOfferingForm(
        val participantIds: List<String>,
        val offerings: List<MeasureConfig.MeasureConfigForm.GroupOfferingConfigForm.Offering>,
        val isGroupCareReportRequired: Boolean,
        val isCommentForNotAttendingRequired: Boolean,
        val isCommentForAdditionalRequired: Boolean,
        val result: Result,
        val groupReport: CareReportForm?,
    ) : SeniorCareForm() {
        @Serializable
        sealed interface Result {
            @Serializable
            data class Values(
                val selectedParticipantIds: List<String>,
                val selectedAdditionalParticipantIds: List<String>,
                val selectedOfferingIds: List<String>,
                val comments: Map<String, String>,
                val isFilling: Boolean,
            ) : Result

            @Serializable
            data object RetryableError : Result
        }

        /**
         * Invited participants who do not attend, and additional participants, need a comment when
         * the config asks for one.
         */
        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.GroupOfferingValidation {
            val values = result as? Result.Values
            fun hasComment(participantId: String) = !values?.comments?.get(participantId).isNullOrEmpty()
            return SeniorCareFormValidation.GroupOfferingValidation(
                isResidentSelected = true,
                participants = values != null &&
                    (values.selectedParticipantIds.isNotEmpty() || values.selectedAdditionalParticipantIds.isNotEmpty()),
                offerings = values != null && (offerings.isEmpty() || values.selectedOfferingIds.isNotEmpty()),
                groupReport = groupReport?.validate(config, selectedResidentId, now),
                isGroupCareReportRequired = isGroupCareReportRequired,
                commentsOfNotAttendingParticipants = values != null && (
                    !isCommentForNotAttendingRequired ||
                        participantIds.filterNot { it in values.selectedParticipantIds }.all(::hasComment)
                    ),
                commentsOfAdditionalParticipants = values != null && (
                    !isCommentForAdditionalRequired ||
                        values.selectedAdditionalParticipantIds.all(::hasComment)
                    ),
            )
        }

        companion object
    }

    @Serializable
    data class HygieneForm(
        val hygieneType: String?,
        val comment: String?,
        val fineGrainedType: FineGrainedType,
        val characteristic: String?,
        val documentedAt: LocalDateTime,
    ) : SeniorCareForm() {
        @Serializable
        enum class FineGrainedType {
            HYGIENE,
            DEFECATION,
            WASHING,
            GROOMING,
            VOMITING,
            CHORE,
        }

        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.HygieneValidation {
            val hygiene = config.hygiene!!
            return SeniorCareFormValidation.HygieneValidation(
                isResidentSelected = selectedResidentId != null,
                hygieneType = validateDictionary(hygieneType, hygiene.hygieneType.isRequired),
                characteristic = true,
                comment = true,
                documentedAt = validateDateTime(documentedAt, now, hygiene.documentedAt.range, true),
            )
        }

        companion object
    }

    @Serializable
    data class IncontinenceForm(val product: String?, val comment: String?) : SeniorCareForm() {
        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.IncontinenceValidation =
            SeniorCareFormValidation.IncontinenceValidation(
                isResidentSelected = selectedResidentId != null,
                product = validateDictionary(product, config.incontinence!!.product.isRequired),
                comment = true,
            )

        companion object
    }

    @Serializable
    data class MeasureGroupForm(
        val measureGroup: MeasureLogic.ActiveMeasureGroup,
        val measureForm: MeasureForm,
    ) : SeniorCareForm() {
        @Serializable
        sealed class MeasureForm {
            /**
             * A measure remark is either a full care report or a plain comment, as the measure
             * config's remark shape asks.
             */
            @Serializable
            sealed interface MeasureRemark {
                /** The care report of a care-report remark; null for a comment. */
                val careReportOrNull: CareReportForm?
                    get() = (this as? CareReport)?.careReport

                @Serializable
                data class CareReport(val careReport: CareReportForm) : MeasureRemark

                @Serializable
                data class Comment(val comment: String) : MeasureRemark
            }

            @Serializable
            data class Done(
                val forms: List<SeniorCareFormAI.SeniorCareFormState>,
                val excludedSubMeasureIds: List<String>,
                val duration: Double?,
                val documentedAt: LocalDateTime?,
                val durationExplanation: CareReportForm?,
                val secondCareGiverId: CareGiver.Id?,
                val secondCareGiver: CareGiver?,
            ) : MeasureForm()

            @Serializable
            data class Deviation(
                val remark: MeasureRemark,
                val forms: List<SeniorCareFormAI.SeniorCareFormState>,
                val excludedSubMeasureIds: List<String>,
                val duration: Double?,
                val documentedAt: LocalDateTime?,
                val secondCareGiverId: CareGiver.Id?,
                val secondCareGiver: CareGiver?,
            ) : MeasureForm()

            @Serializable
            data class NotDone(val remark: MeasureRemark) : MeasureForm()

            @Serializable
            data class NotNeeded(val remark: MeasureRemark) : MeasureForm()

            @Serializable
            data class Postponement(
                val remark: MeasureRemark?,
                val postponedTo: LocalDateTime?,
            ) : MeasureForm()

            @Serializable
            data class Refused(val remark: MeasureRemark) : MeasureForm()

            @Serializable
            data class ResidentAbsent(val remark: MeasureRemark) : MeasureForm()
        }

        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.MeasureGroupValidation {
            val activeMeasure = measureGroup.activeMeasure
            fun MeasureForm.MeasureRemark.validate() = when (this) {
                is MeasureForm.MeasureRemark.CareReport ->
                    SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.MeasureRemarkValidation.CareReport(
                        careReport.validate(config, selectedResidentId, now),
                    )
                is MeasureForm.MeasureRemark.Comment ->
                    SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.MeasureRemarkValidation.Comment
            }
            fun validateDocumentedAt(documentedAt: LocalDateTime?) =
                activeMeasure.documentedAt?.let { validateDateTime(documentedAt, now, it.range, true) } ?: true
            fun isSecondCareGiverPresent(secondCareGiverId: CareGiver.Id?) =
                !activeMeasure.areTwoCareGiversRequired || secondCareGiverId != null
            // A duration that differs from the planned one needs an explanation.
            fun isDurationAsPlanned(duration: Double?) =
                duration == null || activeMeasure.duration == null || duration == activeMeasure.duration

            val actionValidation = when (measureForm) {
                is MeasureForm.Done -> SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Done(
                    subForms = measureForm.forms.map { it.value.validate(config, selectedResidentId, now) },
                    isSubMeasureExclusionValid = !activeMeasure.isSubMeasureExclusionAllowed ||
                        activeMeasure.subMeasures.isEmpty() ||
                        measureForm.excludedSubMeasureIds.size < activeMeasure.subMeasures.size,
                    documentedAt = validateDocumentedAt(measureForm.documentedAt),
                    durationExplanation = measureForm.durationExplanation?.validate(config, selectedResidentId, now),
                    durationExplanationPresentWhenRequired = isDurationAsPlanned(measureForm.duration) ||
                        measureForm.durationExplanation != null,
                    isSecondCareGiverPresentWhenRequired = isSecondCareGiverPresent(measureForm.secondCareGiverId),
                )
                is MeasureForm.Deviation -> SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Deviation(
                    subForms = measureForm.forms.map { it.value.validate(config, selectedResidentId, now) },
                    remark = measureForm.remark.validate(),
                    documentedAt = validateDocumentedAt(measureForm.documentedAt),
                    durationExplanation = true,
                    isSecondCareGiverPresentWhenRequired = isSecondCareGiverPresent(measureForm.secondCareGiverId),
                )
                is MeasureForm.NotDone ->
                    SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.NotDone(measureForm.remark.validate())
                is MeasureForm.Refused ->
                    SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Refused(measureForm.remark.validate())
                is MeasureForm.ResidentAbsent ->
                    SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.ResidentAbsent(measureForm.remark.validate())
                is MeasureForm.NotNeeded ->
                    SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.NotNeeded(measureForm.remark.validate())
                is MeasureForm.Postponement ->
                    SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Postponed(
                        postponedTo = validateDateTime(
                            measureForm.postponedTo,
                            now,
                            config.measure?.postponementDateTime?.range,
                            true,
                        ),
                        remark = measureForm.remark?.validate(),
                    )
            }
            return SeniorCareFormValidation.MeasureGroupValidation(
                isResidentSelected = selectedResidentId != null,
                actionValidation = actionValidation,
            )
        }

        companion object
    }

    @Serializable
    data class MedifoxDanExcretionForm(val value: Value) : SeniorCareForm() {
        @Serializable
        sealed interface Value {
            @Serializable
            data class Result(
                val excretion: Excretion?,
                val incontinence: Incontinence,
                val comment: String,
                val documentedAt: LocalDateTime,
            ) : Value

            @Serializable
            data object RetryableError : Value
        }

        @Serializable
        data class Excretion(
            val urination: Urination?,
            val defecation: Defecation?,
            val vomiting: Boolean,
        ) {
            @Serializable
            data class Urination(val amount: Double?, val wasUrineBagEmptied: Boolean)

            @Serializable
            data class Defecation(val diarrhea: Boolean, val wasStomaBagEmptied: Boolean)
        }

        @Serializable
        data class Incontinence(
            val product: String?,
            val padCondition: String?,
            val wasStomaBagChanged: Boolean,
            val wasUrineBagChanged: Boolean,
        )

        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.MedifoxDanExcretionValidation {
            val excretionConfig = config.medifoxDanExcretion!!
            return SeniorCareFormValidation.MedifoxDanExcretionValidation(
                isResidentSelected = selectedResidentId != null,
                value = when (value) {
                    is Value.Result -> SeniorCareFormValidation.MedifoxDanExcretionValidation.Value.Result(
                        urinationAmount = validateNumber(
                            value.excretion?.urination?.amount,
                            excretionConfig.urinationAmount.range,
                            value.excretion?.urination != null && excretionConfig.urinationAmount.isRequired,
                        ),
                        documentedAt = validateDateTime(value.documentedAt, now, excretionConfig.documentedAt.range, true),
                    )
                    Value.RetryableError -> SeniorCareFormValidation.MedifoxDanExcretionValidation.Value.RetryableError
                },
            )
        }

        companion object
    }

    @Serializable
    data class NewPlannedMeasureForm(
        val selectedGroupId: String?,
        val selectedMeasureId: String?,
        val measureOptions: Map<String, String>,
        val selectedMeasureName: String?,
        val description: String,
        val planningType: PlanningType,
        val isCareReportRequired: Boolean,
        val startsAt: LocalDateTime,
        val endsAt: LocalDateTime?,
        val schedule: Schedule,
        val timeFrameIds: Set<String>,
        val details: Details?,
    ) : SeniorCareForm() {
        @Serializable
        enum class PlanningType {
            PLANNED,
            ROUTINE,
            AS_NEEDED,
        }

        /** How often a planned measure recurs; written into and read back from a text slot as JSON. */
        @Serializable
        sealed class Schedule {
            @Serializable
            data object Daily : Schedule()

            @Serializable
            data class Weekly(val weekdays: Set<Int>) : Schedule()

            @Serializable
            data class WeekdayOfMonth(val weekOfMonth: Int, val weekday: Int) : Schedule()

            companion object {
                enum class Options(val value: Schedule) {
                    DAILY(Daily),
                }
            }
        }

        @Serializable
        sealed class Details {
            @Serializable
            data class Standard(val approximateMeasureDuration: Double?) : Details()

            @Serializable
            data class Complex(
                val selectedSubMeasureIds: List<String>,
                val subMeasures: Map<String, SubMeasure>,
            ) : Details() {
                @Serializable
                data class SubMeasure(val name: String, val approximateMeasureDuration: Double?)
            }
        }

        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.NewPlannedMeasureValidation {
            val measurePlanning = config.measurePlanning
            return SeniorCareFormValidation.NewPlannedMeasureValidation(
                isResidentSelected = selectedResidentId != null,
                groupId = selectedGroupId != null,
                measureId = selectedMeasureId != null,
                title = !selectedMeasureName.isNullOrEmpty(),
                description = true,
                planningType = true,
                isCareReportRequired = true,
                startsAt = validateDateTime(startsAt, now, measurePlanning?.startsAtRange, true),
                endsAt = validateDateTime(endsAt, now, measurePlanning?.endsAtRange, false) &&
                    (endsAt == null || startsAt < endsAt),
                schedule = true,
                timeFrameIds = planningType == PlanningType.AS_NEEDED || timeFrameIds.isNotEmpty(),
                details = when (details) {
                    is Details.Complex -> SeniorCareFormValidation.NewPlannedMeasureValidation.Details.Complex(
                        subMeasureIds = details.selectedSubMeasureIds.isNotEmpty(),
                    )
                    is Details.Standard, null -> SeniorCareFormValidation.NewPlannedMeasureValidation.Details.Standard(
                        duration = true,
                    )
                },
            )
        }

        companion object
    }

    @Serializable
    data class NoteForm(val text: String, val isPublic: Boolean) : SeniorCareForm() {
        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.NoteValidation =
            SeniorCareFormValidation.NoteValidation(
                isResidentSelected = !config.note.isResidentRequired || selectedResidentId != null,
                text = text.isNotEmpty(),
            )

        companion object
    }

    @Serializable
    data class NutritionForm(val value: Value) : SeniorCareForm() {
        @Serializable
        sealed interface Value {
            @Serializable
            data class Dan(val amount: String?) : Value

            @Serializable
            data class MedifoxDan(
                val amount: String?,
                val mealType: String?,
                val offeredEnergyContent: Double?,
                val consumedEnergyContent: Double?,
                val comment: String,
                val documentedAt: LocalDateTime,
            ) : Value

            @Serializable
            data class MedifoxStationaer(
                val mealId: String?,
                val consumedPortion: String?,
            ) : Value

            @Serializable
            data object Standardized : Value

            @Serializable
            data class Vivendi(
                val percentage: Double?,
                val amount: Double?,
                val unit: String?,
                val nutritionType: String?,
                val description: String,
                val baseEnergyContent: Double?,
            ) : Value
        }

        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.NutritionValidation {
            val nutritionConfig = config.nutrition!!.config
            val validation = when (value) {
                is Value.Dan -> {
                    val danConfig = nutritionConfig as SeniorCareFormConfig.Nutrition.Config.DanNutrition
                    SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.DANNutritionValidation(
                        amount = validateDictionary(value.amount, danConfig.amount.isRequired),
                    )
                }
                is Value.MedifoxDan -> {
                    val medifoxConfig = nutritionConfig as SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition
                    SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.MedifoxDanNutritionValidation(
                        amount = validateDictionary(value.amount, medifoxConfig.amount.isRequired),
                        mealType = validateDictionary(value.mealType, medifoxConfig.mealType.isRequired),
                        offeredEnergyContent = validateNumber(
                            value.offeredEnergyContent,
                            medifoxConfig.offeredEnergyContent.range,
                            medifoxConfig.offeredEnergyContent.isRequired,
                        ),
                        consumedEnergyContent = validateNumber(
                            value.consumedEnergyContent,
                            medifoxConfig.consumedEnergyContent.range,
                            medifoxConfig.consumedEnergyContent.isRequired,
                        ),
                        comment = true,
                        documentedAt = validateDateTime(value.documentedAt, now, medifoxConfig.documentedAt.range, true),
                    )
                }
                is Value.MedifoxStationaer -> {
                    val stationaerConfig = nutritionConfig as SeniorCareFormConfig.Nutrition.Config.MedifoxStationaerNutrition
                    SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.MedifoxStationaerNutritionValidation(
                        mealId = validateDictionary(value.mealId, stationaerConfig.meals.isRequired),
                        consumedPortion = value.consumedPortion != null,
                    )
                }
                Value.Standardized ->
                    SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.StandardizedNutritionValidation
                is Value.Vivendi -> {
                    val vivendiConfig = nutritionConfig as SeniorCareFormConfig.Nutrition.Config.VivendiNutrition
                    SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.VivendiNutritionValidation(
                        amount = validateNumber(value.amount, vivendiConfig.amount.range, vivendiConfig.amount.isRequired),
                        percentage = validateNumber(value.percentage, NumberSlotConfig.Range(0.0, 100.0), false),
                        unit = validateDictionary(value.unit, vivendiConfig.unit.isRequired),
                        nutritionType = validateDictionary(value.nutritionType, vivendiConfig.nutritionType.isRequired),
                    )
                }
            }
            return SeniorCareFormValidation.NutritionValidation(
                isResidentSelected = selectedResidentId != null,
                validation = validation,
            )
        }

        companion object
    }

    @Serializable
    data class OxygenSaturationForm(
        val saturation: Double?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val isImportantForShiftTransition: Boolean?,
    ) : SeniorCareForm() {
        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.SimpleVitalValidation {
            val oxygenSaturation = config.oxygenSaturation!!
            return SeniorCareFormValidation.SimpleVitalValidation(
                formType = SeniorCareFormTypeIdentifier.OXYGEN_SATURATION,
                isResidentSelected = selectedResidentId != null,
                measurement = validateNumber(
                    saturation,
                    oxygenSaturation.oxygenSaturation.range,
                    oxygenSaturation.oxygenSaturation.isRequired,
                ),
                measurementType = oxygenSaturation.measurementType?.let { validateDictionary(measurementType, it.isRequired) } ?: true,
                comment = true,
                documentedAt = oxygenSaturation.documentedAt?.let { validateDateTime(documentedAt, now, it.range, true) } ?: true,
            )
        }

        companion object
    }

    @Serializable
    data class PainForm(val value: Value) : SeniorCareForm() {
        @Serializable
        sealed interface Value {
            @Serializable
            data class Dan(
                val level: Double?,
                val isAtRest: Boolean,
                val isInMotion: Boolean,
                val bodyRegions: List<String>,
                val comment: String,
            ) : Value

            @Serializable
            data class MedifoxStationaer(val data: Data) : Value {
                @Serializable
                sealed interface Data {
                    @Serializable
                    data class Values(
                        val level: Double?,
                        val isPainFreeThroughMedication: Boolean,
                        val loadCatalogId: String?,
                        val qualityCatalogId: String?,
                        val quantityCatalogId: String?,
                        val comment: String,
                    ) : Data

                    @Serializable
                    data object RetryableError : Data
                }
            }

            @Serializable
            data class PointClickCare(val level: Double?) : Value

            @Serializable
            data class Vivendi(
                val intensity: IntensityValue,
                val bodyRegions: List<String>,
                val bodyLocations: List<String>,
                val painRadiatesTo: String,
                val comment: String,
                val evaluationBy: String?,
                val properties: Map<SeniorCareFormConfig.Pain.Config.VivendiPain.Property.PropertyId, PropertyValue>,
            ) : Value {
                @Serializable
                sealed interface IntensityValue {
                    @Serializable
                    data class NRS(val levelAtRest: Double?, val levelInMotion: Double?) : IntensityValue

                    @Serializable
                    data class VRS(val levelAtRest: VRSIntensity?, val levelInMotion: VRSIntensity?) : IntensityValue {
                        @Serializable
                        enum class VRSIntensity {
                            NONE,
                            LIGHT,
                            MODERATE,
                            STRONG,
                            VERY_STRONG,
                            INTOLERABLE,
                        }
                    }

                    @Serializable
                    data class Assessment(val value: AssessmentForm) : IntensityValue
                }

                @Serializable
                sealed interface PropertyValue {
                    @Serializable
                    data class Dictionary(val value: String?) : PropertyValue

                    @Serializable
                    data class MultiDictionary(val values: List<String>) : PropertyValue
                }
            }
        }

        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.PainFormValidation {
            val painConfig = config.pain!!.config
            val validation = when (value) {
                is Value.Dan -> {
                    val danConfig = painConfig as SeniorCareFormConfig.Pain.Config.DanPain
                    SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.DanPainValidation(
                        isAtRestOrInMotionSelected = value.isAtRest || value.isInMotion,
                        level = validateNumber(value.level, PAIN_LEVEL_RANGE_10, true),
                        bodyRegions = validateMultiDictionary(value.bodyRegions, danConfig.bodyRegions.isRequired),
                    )
                }
                is Value.MedifoxStationaer -> {
                    val medifoxConfig = painConfig as SeniorCareFormConfig.Pain.Config.MedifoxStationaerPain
                    when (val data = value.data) {
                        is Value.MedifoxStationaer.Data.Values ->
                            SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.MedifoxStationaerPainValidation.Values(
                                intensityLevel = validateNumber(data.level, PAIN_LEVEL_RANGE_10, false),
                                loadCatalogId = validateDictionary(data.loadCatalogId, medifoxConfig.loadCatalog.isRequired),
                                qualityCatalogId = validateDictionary(data.qualityCatalogId, medifoxConfig.qualityCatalog.isRequired),
                                quantityCatalogId = validateDictionary(data.quantityCatalogId, medifoxConfig.quantityCatalog.isRequired),
                            )
                        Value.MedifoxStationaer.Data.RetryableError ->
                            SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.MedifoxStationaerPainValidation.RetryableError
                    }
                }
                is Value.PointClickCare ->
                    SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.PointClickCarePainValidation(
                        painLevel = validateNumber(value.level, PAIN_LEVEL_RANGE_10, true),
                    )
                is Value.Vivendi -> {
                    val vivendiConfig = painConfig as SeniorCareFormConfig.Pain.Config.VivendiPain
                    SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.VivendiPainValidation(
                        intensity = value.intensity.validate(vivendiConfig, now),
                        bodyRegions = validateMultiDictionary(value.bodyRegions, vivendiConfig.bodyRegions.isRequired),
                        bodyLocations = validateMultiDictionary(value.bodyLocations, vivendiConfig.bodyLocations.isRequired),
                        invalidProperties = vivendiConfig.properties.filter { property ->
                            property.isRequired && when (val propertyValue = value.properties[property.id]) {
                                is Value.Vivendi.PropertyValue.Dictionary -> propertyValue.value == null
                                is Value.Vivendi.PropertyValue.MultiDictionary -> propertyValue.values.isEmpty()
                                null -> true
                            }
                        }.map { it.id },
                    )
                }
            }
            return SeniorCareFormValidation.PainFormValidation(
                isResidentSelected = selectedResidentId != null,
                validation = validation,
            )
        }

        /** The level in motion is required only when the config enables it. */
        private fun Value.Vivendi.IntensityValue.validate(
            vivendiConfig: SeniorCareFormConfig.Pain.Config.VivendiPain,
            now: LocalDateTime,
        ): SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.VivendiPainValidation.IntensityValidation =
            when (this) {
                is Value.Vivendi.IntensityValue.NRS -> {
                    val maxIntensity = (vivendiConfig.instrument as? SeniorCareFormConfig.Pain.Config.VivendiPain.Instrument.NRS)
                        ?.maxIntensity ?: 10.0
                    val range = NumberSlotConfig.Range(0.0, maxIntensity)
                    val atRest = validateNumber(levelAtRest, range, true)
                    val inMotion = validateNumber(levelInMotion, range, vivendiConfig.isLevelInMotionEnabled)
                    if (maxIntensity > 10.0) {
                        SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.VivendiPainValidation.IntensityValidation.NRS100(atRest, inMotion)
                    } else {
                        SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.VivendiPainValidation.IntensityValidation.NRS10(atRest, inMotion)
                    }
                }
                is Value.Vivendi.IntensityValue.VRS ->
                    SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.VivendiPainValidation.IntensityValidation.VRS(
                        levelAtRest = levelAtRest != null,
                        levelInMotion = !vivendiConfig.isLevelInMotionEnabled || levelInMotion != null,
                    )
                is Value.Vivendi.IntensityValue.Assessment ->
                    SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.VivendiPainValidation.IntensityValidation.Assessment(
                        groupValidation = value.validateGroups(now),
                    )
            }

        companion object {
            private val PAIN_LEVEL_RANGE_10 = NumberSlotConfig.Range(0.0, 10.0)
        }
    }

    @Serializable
    data class PositioningForm(
        val positioning: String?,
        val tools: DictionarySlotValue?,
        val fingerTest: String?,
        val bodyRegions: List<String>?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
    ) : SeniorCareForm() {
        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.PositioningValidation {
            val positioningConfig = config.positioning!!
            val fingerTestConfig = positioningConfig.fingerTest
            return SeniorCareFormValidation.PositioningValidation(
                isResidentSelected = selectedResidentId != null,
                positioning = validateDictionary(positioning, positioningConfig.positioning.isRequired),
                tools = validateDictionarySlotValue(tools, positioningConfig.tools),
                fingerTest = fingerTestConfig == null || validateDictionary(fingerTest, fingerTestConfig.fingerTest.isRequired),
                bodyRegions = fingerTestConfig?.bodyRegions?.let {
                    validateMultiDictionary(bodyRegions.orEmpty(), it.isRequired)
                } ?: true,
                comment = true,
                documentedAt = positioningConfig.documentedAt?.let { validateDateTime(documentedAt, now, it.range, true) } ?: true,
            )
        }

        companion object
    }

    @Serializable
    data class PulseForm(
        val pulse: Double?,
        val quality: String?,
        val rhythm: String?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val isImportantForShiftTransition: Boolean?,
    ) : SeniorCareForm() {
        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.PulseValidation {
            val pulseConfig = config.pulse!!
            return SeniorCareFormValidation.PulseValidation(
                isResidentSelected = selectedResidentId != null,
                pulse = validateNumber(pulse, pulseConfig.pulse.range, pulseConfig.pulse.isRequired),
                quality = pulseConfig.quality?.let { validateDictionary(quality, it.isRequired) } ?: true,
                rhythm = pulseConfig.rhythm?.let { validateDictionary(rhythm, it.isRequired) } ?: true,
                measurementType = pulseConfig.measurementType?.let { validateDictionary(measurementType, it.isRequired) } ?: true,
                comment = true,
                documentedAt = pulseConfig.documentedAt?.let { validateDateTime(documentedAt, now, it.range, true) } ?: true,
            )
        }

        companion object
    }

    @Serializable
    data class TemperatureForm(
        val temperature: Double?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val isImportantForShiftTransition: Boolean?,
    ) : SeniorCareForm() {
        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.SimpleVitalValidation {
            val temperatureConfig = config.temperature!!
            return SeniorCareFormValidation.SimpleVitalValidation(
                formType = SeniorCareFormTypeIdentifier.TEMPERATURE,
                isResidentSelected = selectedResidentId != null,
                measurement = validateNumber(
                    temperature,
                    temperatureConfig.temperature.range,
                    temperatureConfig.temperature.isRequired,
                ),
                measurementType = temperatureConfig.measurementType?.let { validateDictionary(measurementType, it.isRequired) } ?: true,
                comment = true,
                documentedAt = temperatureConfig.documentedAt?.let { validateDateTime(documentedAt, now, it.range, true) } ?: true,
            )
        }

        companion object
    }

    @Serializable
    data class UrinationForm(
        val amount: Double?,
        val fluidType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
    ) : SeniorCareForm() {
        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.UrinationValidation {
            val urination = config.urination!!
            return SeniorCareFormValidation.UrinationValidation(
                isResidentSelected = selectedResidentId != null,
                amount = validateNumber(amount, urination.amount.range, urination.amount.isRequired),
                fluidType = urination.fluidType?.let { validateDictionary(fluidType, it.isRequired) } ?: true,
                comment = true,
                documentedAt = urination.documentedAt?.let { validateDateTime(documentedAt, now, it.range, true) } ?: true,
            )
        }

        companion object
    }

    @Serializable
    data class VitalDependentMedicationForm(
        val timeFrameId: String?,
        val dosage: Double?,
        val bloodSugarForm: BloodSugarForm,
        val dosagePlan: MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan,
    ) : SeniorCareForm() {
        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.VitalDependentMedicationValidation =
            SeniorCareFormValidation.VitalDependentMedicationValidation(
                isResidentSelected = selectedResidentId != null,
                dosage = dosage != null,
                bloodSugarValidation = bloodSugarForm.validate(config, selectedResidentId, now),
            )

        companion object
    }

    @Serializable
    data class WoundCreationForm(
        val firstDevelopment: WoundDevelopmentForm.WoundDevelopmentData,
        val data: WoundCreationData,
    ) : SeniorCareForm() {
        @Serializable
        sealed interface WoundCreationData {
            @Serializable
            data class Value(
                val woundTypeId: WoundTypeId?,
                val locationIds: List<String>,
                val acquiredInLocationId: String?,
                val influencingFactorIds: List<String>,
                val limitationIds: List<String>,
            ) : WoundCreationData

            @Serializable
            data object RetryableError : WoundCreationData
        }

        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.WoundCreationValidation {
            val woundCreation = config.woundCreation!!
            val value = data as? WoundCreationData.Value
            return SeniorCareFormValidation.WoundCreationValidation(
                isResidentSelected = selectedResidentId != null,
                firstDevelopment = firstDevelopment.validate(config, selectedResidentId, now),
                woundType = value != null && validateDictionary(value.woundTypeId?.id, woundCreation.woundType.isRequired),
                acquiredInLocation = value != null &&
                    validateDictionary(value.acquiredInLocationId, woundCreation.acquiredInLocation.isRequired),
                influencingFactor = value != null &&
                    validateMultiDictionary(value.influencingFactorIds, woundCreation.influencingFactors.isRequired),
                limitation = value != null && validateMultiDictionary(value.limitationIds, woundCreation.limitations.isRequired),
                location = value != null && validateMultiDictionary(value.locationIds, woundCreation.locations.isRequired),
            )
        }

        companion object
    }

    @Serializable
    data class WoundDevelopmentForm(
        val wound: WoundConfig,
        val data: WoundDevelopmentData,
    ) : SeniorCareForm() {
        @Serializable
        data class WoundDevelopmentData(
            val photos: List<String>,
            val length: Double?,
            val width: Double?,
            val depth: Double?,
            val area: Double?,
            val comment: String,
            val documentedAt: LocalDateTime,
            val properties: Properties,
        ) {
            /** Properties still loading fail validation until they arrive. */
            fun validate(
                config: SeniorCareFormConfig,
                selectedResidentId: String?,
                now: LocalDateTime,
            ): SeniorCareFormValidation.WoundDevelopmentValidation {
                val woundDevelopment = config.woundDevelopment!!
                return SeniorCareFormValidation.WoundDevelopmentValidation(
                    isResidentSelected = selectedResidentId != null,
                    width = validateNumber(width, woundDevelopment.width.range, woundDevelopment.width.isRequired),
                    length = validateNumber(length, woundDevelopment.length.range, woundDevelopment.length.isRequired),
                    depth = validateNumber(depth, woundDevelopment.depth.range, woundDevelopment.depth.isRequired),
                    area = validateNumber(area, woundDevelopment.area.range, woundDevelopment.area.isRequired),
                    properties = properties is Properties.Value,
                    comment = validateText(comment, woundDevelopment.isCommentRequired),
                    documentedAt = validateDateTime(documentedAt, now, woundDevelopment.documentedAt.range, true),
                )
            }
        }

        @Serializable
        sealed interface Properties {
            @Serializable
            data class Value(val value: Map<WoundConfig.WoundProperty.Id, DictionarySlotValue>) : Properties

            @Serializable
            data object RetryableError : Properties
        }

        override fun validate(
            config: SeniorCareFormConfig,
            selectedResidentId: String?,
            now: LocalDateTime,
        ): SeniorCareFormValidation.WoundDevelopmentValidation = data.validate(config, selectedResidentId, now)

        companion object
    }
}
