/*
 * Models the input of each hospital form as one sealed HospitalForm hierarchy and checks it
 * against the hospital configuration. Each subclass holds its field values and implements
 * validate(config, selectedPatientId, now). validate reads the config section for its kind, runs
 * the shared validateNumber, validateDateTime, validateDictionary and similar checks per field,
 * and packs the booleans into the matching HospitalFormValidation type. Most subclasses
 * dereference their section with !!, so validating without that section throws instead of failing.
 * Composite forms validate their nested forms with the same arguments, and formTypeIdentifier maps
 * any form to a HospitalFormTypeIdentifier.
 */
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
import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.datetime.LocalTime
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.hospital.logic.validateDictionarySlotValue
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.logic.MeasureLogic
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan

/**
 * Maps each form to its HospitalFormTypeIdentifier, and the exhaustive when forces a branch for
 * any new subclass. HygieneForm maps to HYGIENE whatever its fineGrainedType, so WASHING, GROOMING
 * and CHORE are not produced here. A hygiene form of fine-grained type DEFECATION therefore
 * reports HYGIENE here, while toFormIdentifier gives it a Defecation key.
 */
val HospitalForm.formTypeIdentifier
    get() = when (this) {
        is HospitalForm.ActionSimpleIntentForm -> HospitalFormTypeIdentifier.ACTION_SIMPLE_INTENT
        is HospitalForm.AssessmentForm -> HospitalFormTypeIdentifier.ASSESSMENT
        is HospitalForm.BloodPressureForm -> HospitalFormTypeIdentifier.BLOOD_PRESSURE
        is HospitalForm.BloodSugarForm -> HospitalFormTypeIdentifier.BLOOD_SUGAR
        is HospitalForm.BodyHeightForm -> HospitalFormTypeIdentifier.BODY_HEIGHT
        is HospitalForm.BodyWeightForm -> HospitalFormTypeIdentifier.BODY_WEIGHT
        is HospitalForm.BreathingFrequencyForm -> HospitalFormTypeIdentifier.BREATHING_FREQUENCY
        is HospitalForm.CareReportForm -> HospitalFormTypeIdentifier.CARE_REPORT
        is HospitalForm.FingertestForm -> HospitalFormTypeIdentifier.FINGERTEST
        is HospitalForm.FixationForm -> HospitalFormTypeIdentifier.FIXATION
        is HospitalForm.FluidIntakeForm -> HospitalFormTypeIdentifier.FLUID_INTAKE
        is HospitalForm.VomitingForm -> HospitalFormTypeIdentifier.VOMITING
        is HospitalForm.DefecationForm -> HospitalFormTypeIdentifier.DEFECATION
        is HospitalForm.BloodLossForm -> HospitalFormTypeIdentifier.BLOOD_LOSS
        is HospitalForm.HygieneForm -> HospitalFormTypeIdentifier.HYGIENE
        is HospitalForm.IncontinenceForm -> HospitalFormTypeIdentifier.INCONTINENCE
        is HospitalForm.MeasureGroupForm -> HospitalFormTypeIdentifier.MEASURE_GROUP
        is HospitalForm.NoteForm -> HospitalFormTypeIdentifier.NOTE
        is HospitalForm.OxygenSaturationForm -> HospitalFormTypeIdentifier.OXYGEN_SATURATION
        is HospitalForm.PositioningForm -> HospitalFormTypeIdentifier.POSITIONING
        is HospitalForm.PulseForm -> HospitalFormTypeIdentifier.PULSE
        is HospitalForm.TemperatureForm -> HospitalFormTypeIdentifier.TEMPERATURE
        is HospitalForm.UrinationForm -> HospitalFormTypeIdentifier.URINATION
        is HospitalForm.VitalDependentMedicationForm -> HospitalFormTypeIdentifier.VITAL_DEPENDENT_MEDICATION
        is HospitalForm.WoundDevelopmentForm -> HospitalFormTypeIdentifier.WOUND_DEVELOPMENT
        is HospitalForm.AbsenceForm -> HospitalFormTypeIdentifier.ABSENCE
    }

/**
 * Sealed root of all form inputs. Each subclass overrides validate with a narrower
 * HospitalFormValidation return type, so a caller holding the concrete form gets the concrete
 * validation without casting.
 */
sealed class HospitalForm {
    /**
     * config supplies per-field ranges and required flags, and now is handed to the date and time
     * checks. In every form here, selectedPatientId is only tested for null or passed on to nested
     * validation.
     */
    abstract fun validate(
        config: HospitalFormConfig,
        selectedPatientId: String?,
        now: LocalDateTime,
    ): HospitalFormValidation
    /**
     * Absence entry with a required start, an optional end and a dictionary status; location and
     * comment are carried but not checked by validate.
     */
    data class AbsenceForm(val startsAt: LocalDateTime, val endsAt: LocalDateTime?, val status: String?, val location: String?, val comment: String?, val documentedAt: LocalDateTime?) : HospitalForm() {
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.AbsenceValidation {
            // Throws NullPointerException when the configuration has no absence section; every
            // later check reads its ranges and flags from it.
            val absence = config.absence!!
            // The start is required whatever the configuration says and must fall within
            // absence.startsAt.range.
            val startsAtValid = validateDateTime(startsAt, now, range = absence.startsAt.range, isRequired = true)
            // The end is required only when isEndsAtRequired is set, and when present it must lie
            // strictly after the start. Starting 08:00 and ending 08:00 on the same day fails,
            // while ending 08:01 passes. A null end skips the ordering test.
            val endValid =
                validateDateTime(endsAt, now, range = absence.endsAt.range, isRequired = absence.isEndsAtRequired) &&
                    (endsAt == null || startsAt < endsAt)
            // A null documentedAt section means the timestamp is not checked at all; when the
            // section exists, the timestamp becomes required and range-checked.
            val documentedAtConfig = absence.documentedAt

            // validateDictionary receives only the status and statusOptions.isRequired, with no
            // option list, so the status value is not matched against the options here.
            return HospitalFormValidation.AbsenceValidation(
                isPatientSelected = selectedPatientId != null,
                startsAt = startsAtValid,
                endsAt = endValid,
                status = validateDictionary(status, isRequired = absence.statusOptions.isRequired),
                documentedAt = documentedAtConfig == null || validateDateTime(documentedAt, now, range = documentedAtConfig.range, isRequired = true),
            )
        }
    }
    /**
     * Form for picking a simple intent; whether a patient is needed depends on the chosen option.
     */
    data class ActionSimpleIntentForm(val intent: String?) : HospitalForm() {
        override fun validate(config: HospitalFormConfig, selectedPatientId: String?, now: LocalDateTime): HospitalFormValidation.SimpleIntentValidation {
            val action = config.action
            val theIntent = intent
            // Looks the chosen intent up in the configured options; an intent with no matching
            // option yields null, and that makes the patient check pass.
            val selectedIntent = action.simpleIntent.intentOptions[intent]
            // Patient selection fails only when the chosen option has isPatientRequired true and
            // no patient is selected. Example: an option that requires a patient with
            // selectedPatientId null gives false. intent only has to be non-null, and isEnabled is
            // copied from the configuration rather than derived from the form.
            return HospitalFormValidation.SimpleIntentValidation(
                isEnabled = action.simpleIntent.isEnabled,
                isPatientSelected = selectedIntent?.isPatientRequired != true || selectedPatientId != null,
                intent = theIntent != null,
            )
        }
    }
    /**
     * Answers of one assessment. groups is a slot state that may not yet carry the answers map,
     * isCompleted may be unknown, and isCreationBlocked is passed through to the validation
     * unchanged.
     */
    data class AssessmentForm(
        val assessmentConfig: AssessmentConfig,
        val groups: GenericSlotState<Map<AssessmentConfig.GroupId, Group>>,
        val isCompleted: Boolean?,
        val isCreationBlocked: Boolean,
    ) : HospitalForm() {
        /**
         * Ignores config; everything needed comes from the assessmentConfig held by the form, and
         * patient selection is reduced to a flag.
         */
        override fun validate(config: HospitalFormConfig, selectedPatientId: String?, now: LocalDateTime): HospitalFormValidation.AssessmentValidation = validateAssessment(selectedPatientId != null, now)
        /**
         * Builds one AnswerValidation per answered question, grouped by group id. A question that
         * is defined in assessmentConfig but has no entry in group.answers gets no validation
         * entry. When groups does not supply the map, groupValidation is empty.
         */
        fun validateAssessment(isPatientSelected: Boolean, now: LocalDateTime): HospitalFormValidation.AssessmentValidation =
            HospitalFormValidation.AssessmentValidation(
                isPatientSelected = isPatientSelected,
                groupValidation = groups.whenState(
                    { groups ->
                        groups.mapValues { (groupId, group) ->
                            HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation(
                                answerValidation = group.answers.mapValues { (questionId, answerState) ->
                                    val assessmentGroup = assessmentConfig.groups.getValue(groupId)
                                    // Both getValue lookups throw NoSuchElementException if an
                                    // answer refers to a group or question id that
                                    // assessmentConfig does not define, so stored answers and
                                    // config must stay in sync.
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
        /**
         * Chooses the check by the kind of the stored answer rather than the configured question
         * type, except for numbers. Dates, date-times and times are validated with no range.
         */
        private fun validateAnswer(
            questionId: AssessmentConfig.QuestionId,
            answerState: Group.AnswerState,
            assessmentGroup: AssessmentConfig.AssessmentConfigGroup,
            assessmentQuestion: AssessmentConfig.AssessmentConfigQuestion,
            now: LocalDateTime,
        ): HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation {
            // Answers still being filled in, or whose conditions are not met, are not validated.
            val isValidationSkipped = answerState.isFilling || !shouldValidateConditionalQuestion(assessmentGroup, assessmentQuestion)

            // For every kind except numbers, a skipped answer is reported valid through
            // isValidationSkipped ||, so the field check never runs. Boolean answers are valid in
            // every case.
            return when (val validationAnswer = answerState.answer) {
                is Group.Answer.Boolean -> HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Boolean(isValid = true)
                is Group.Answer.Date -> HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Date(isValidationSkipped || validateDate(validationAnswer.value, now, range = null, isRequired = assessmentQuestion.isRequired))
                is Group.Answer.DateTime -> HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.DateTime(isValidationSkipped || validateDateTime(validationAnswer.value, now, range = null, isRequired = assessmentQuestion.isRequired))
                is Group.Answer.Time -> HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Time(isValidationSkipped || validateTime(validationAnswer.value, now, range = null, isRequired = assessmentQuestion.isRequired))
                is Group.Answer.Dictionary -> HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Dictionary(isValidationSkipped || validateDictionary(validationAnswer.value, isRequired = assessmentQuestion.isRequired))
                is Group.Answer.MultiDictionary -> HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.MultiDictionary(isValidationSkipped || validateMultiDictionary(validationAnswer.value, isRequired = assessmentQuestion.isRequired))
                is Group.Answer.Number -> {
                    // A number answer under a question configured as another type throws
                    // IllegalStateException instead of producing a failed validation.
                    if (assessmentQuestion !is AssessmentConfig.AssessmentConfigQuestion.Number) error("Question $questionId is not a number question")
                    // Numbers differ from the other kinds: skipping only clears the required flag,
                    // and the question's from..to range is still handed to validateNumber. A
                    // filling answer with no value is therefore checked as optional, but a filling
                    // answer outside the range is still checked against that range.
                    HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Number(
                        validateNumber(validationAnswer.value, 
                            range =
                                NumberSlotConfig.Range(
                                    assessmentQuestion.range.from,
                                    assessmentQuestion.range.to,
                                ),
                            isRequired = !isValidationSkipped && assessmentQuestion.isRequired,
                        ),
                    )
                }
                is Group.Answer.Text -> HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation.AnswerValidation.Text(isValidationSkipped || validateText(validationAnswer.value, isRequired = assessmentQuestion.isRequired))
            }
        }
        /**
         * Decides whether a question's conditions currently hold. Both the group's and the
         * question's condition sets must match, so a group whose conditions fail also skips every
         * question in it.
         */
        private fun shouldValidateConditionalQuestion(
            group: AssessmentConfig.AssessmentConfigGroup,
            question: AssessmentConfig.AssessmentConfigQuestion,
        ): Boolean {
            // The lookup handed to matches returns the answer from the first group, in map order,
            // that holds the question id. That answer counts even when it is still being filled.
            // The lookup gives null when no group holds the id or the groups are unavailable.
            fun areConditionsMet(conditionSets: AssessmentConfig.ConditionSets): Boolean =
                conditionSets.matches { questionId ->
                    groups.whenState({ it.values.firstNotNullOfOrNull { g -> g.answers[questionId]?.answer } }, { null })
                }

            return areConditionsMet(group.conditionSets) && areConditionsMet(question.conditionSets)
        }
        companion object {
            /**
             * Builds a placeholder assessment with an empty answers map and isCreationBlocked set.
             * validateAssessment then returns no group entries and reports only the block flag and
             * patient selection.
             */
            fun blocked(assessmentConfig: AssessmentConfig) =
                AssessmentForm(
                    assessmentConfig = assessmentConfig,
                    groups = GenericSlotState.Result(emptyMap(), false),
                    isCompleted = null,
                    isCreationBlocked = true,
                )
        
        }
        /**
         * Serializable answers of one group, keyed by question id. The same id may occur in
         * several groups; the condition lookup then takes the first group in the enclosing map.
         */
        @Serializable
        data class Group(val answers: Map<AssessmentConfig.QuestionId, AnswerState>) {
            /**
             * Polymorphic answer value. The SerialName strings are the type tags written by
             * kotlinx.serialization, so renaming one changes the serialized form, and data stored
             * under the old name no longer decodes into that variant.
             */
            @Serializable
            sealed class Answer {
                /**
                 * Inside Answer the name Boolean refers to this class, which is why the property
                 * is typed kotlin.Boolean; the class Number shadows kotlin.Number in the same way.
                 */
                @Serializable
                @SerialName("BOOLEAN")
                data class Boolean(val value: kotlin.Boolean) : Answer()
                /**
                 * Date, DateTime, Time, Number and Dictionary hold nullable values, so an empty
                 * answer keeps its kind and is then judged by the question's required flag.
                 */
                @Serializable
                @SerialName("DATE")
                data class Date(val value: LocalDate?) : Answer()
                @Serializable
                @SerialName("DATE_TIME")
                data class DateTime(val value: LocalDateTime?) : Answer()
            
                @Serializable @SerialName("NUMBER") data class Number(val value: Double?) : Answer()

                @Serializable @SerialName("DICTIONARY") data class Dictionary(val value: String?) : Answer()

                /**
                 * MultiDictionary and Text are never null; an empty answer is an empty list or
                 * string.
                 */
                @Serializable
                @SerialName("MULTI_DICTIONARY")
                data class MultiDictionary(val value: List<String>) : Answer()
            
                @SerialName("TEXT")
                @Serializable
                data class Text(val value: String) : Answer()
                @SerialName("TIME")
                @Serializable
                data class Time(val value: LocalTime?) : Answer()
            
            }
        
            /**
             * Pairs an answer with isFilling. While isFilling is true, validateAnswer skips the
             * answer's checks and ConditionLookup treats the question as unanswered, but the
             * condition lookup inside AssessmentForm still uses the answer.
             */
            @Serializable
            data class AnswerState(
                val isFilling: Boolean,
                val answer: Answer,
            )
        
        }
    
    }
    /**
     * Blood-loss entry with an optional amount and a non-null documentation time.
     */
    data class BloodLossForm(
        val amount: Double?,
        val documentedAt: LocalDateTime,
    ) : HospitalForm() {

        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.BloodLossValidation {
            // Identity comparison with null behaves the same as != for this null test.
            val patient: Boolean = selectedPatientId !== null
            // Throws when bloodLoss is not configured. After this !!, config.bloodLoss is
            // smart-cast, so the later access needs no !! as long as it stays a stable property.
            val amountConfig = config.bloodLoss!!.amount
            val amount = validateNumber(
                amount,
                amountConfig.range,
                amountConfig.isRequired,
            )
            // The documentation time is required and range-checked, unlike VomitingForm, which
            // passes isRequired false.
            val date = validateDateTime(
                documentedAt,
                now,
                config.bloodLoss.documentedAt.range,
                true,
            )
            // Arguments are positional, so their order must match the BloodLossValidation
            // constructor: patient, amount, date.
            return HospitalFormValidation.BloodLossValidation(
                patient,
                amount,
                date,
            )
        }
    }
    /**
     * Blood-pressure reading with two numbers that are range-checked on their own and then
     * compared with each other.
     */
    data class BloodPressureForm(
        val systolic: Double?,
        val diastolic: Double?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val isImportantForShiftTransition: Boolean?,
    ) : HospitalForm() {
        /**
         * Positional arguments in constructor order: patient, systolic, diastolic,
         * systolic-above-diastolic, measurement type, comment (always true), documentation time.
         * The pair check passes when either value is missing and otherwise needs systolic strictly
         * greater: 120 over 80 passes, 80 over 80 fails. A configured documentedAt makes the
         * timestamp required; with none configured it is not checked.
         */
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.BloodPressureValidation = HospitalFormValidation.BloodPressureValidation(
            selectedPatientId != null,
            validateNumber(
                systolic,
                config.bloodPressure!!.systolic.range,
                config.bloodPressure!!.systolic.isRequired,
            ),
            validateNumber(
                diastolic,
                config.bloodPressure!!.diastolic.range,
                config.bloodPressure!!.diastolic.isRequired,
            ),
            diastolic == null || systolic == null || systolic > diastolic,
            config.bloodPressure!!.measurementType == null ||
                    validateDictionary(measurementType, config.bloodPressure!!.measurementType!!.isRequired),
            true,
            config.bloodPressure!!.documentedAt == null ||
                    validateDateTime(documentedAt, now, config.bloodPressure!!.documentedAt!!.range, true),
        )
    }
    /**
     * Single-value vital reported through the shared SimpleVitalValidation, tagged BLOOD_SUGAR;
     * VitalDependentMedicationForm reuses this validation for its nested reading.
     */
    data class BloodSugarForm(
        val glucose: Double?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val isImportantForShiftTransition: Boolean?,
    ) : HospitalForm() {
        /**
         * Positional order: type tag, patient, measurement, measurement type, comment,
         * documentation time, matching the named parameters used by TemperatureForm. An absent
         * measurementType or documentedAt section counts as valid.
         */
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.SimpleVitalValidation = HospitalFormValidation.SimpleVitalValidation(
            HospitalFormTypeIdentifier.BLOOD_SUGAR,
            selectedPatientId != null,
            validateNumber(
                glucose, config.bloodSugar!!.glucose.range, config.bloodSugar!!.glucose.isRequired,
            ),
            (config.bloodSugar!!.measurementType == null ||
                    validateDictionary(measurementType, config.bloodSugar!!.measurementType!!.isRequired)),
            true,
            config.bloodSugar!!.documentedAt == null ||
                    validateDateTime(documentedAt, now, config.bloodSugar!!.documentedAt!!.range, true),
        )
    }
    /**
     * Height vital whose value is a VitalValue.BodyHeight rather than a plain number.
     */
    data class BodyHeightForm(
        val height: VitalValue.BodyHeight?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val isImportantForShiftTransition: Boolean?,
    ) : HospitalForm() {
        /**
         * The range check runs on height.inCentimeters.value, so the configured bodyHeight range
         * is compared with that number. A null height passes null to validateNumber, where the
         * required flag decides.
         */
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.SimpleVitalValidation = HospitalFormValidation.SimpleVitalValidation(
            HospitalFormTypeIdentifier.BODY_HEIGHT,
            selectedPatientId != null,
            validateNumber(
                height?.inCentimeters?.value,
                config.bodyHeight!!.bodyHeight.range,
                config.bodyHeight!!.bodyHeight.isRequired,
            ),
            (config.bodyHeight!!.measurementType == null ||
                    validateDictionary(measurementType, config.bodyHeight!!.measurementType!!.isRequired)),
            true,
            config.bodyHeight!!.documentedAt == null ||
                    validateDateTime(documentedAt, now, config.bodyHeight!!.documentedAt!!.range, true),
        )
    }
    /**
     * Weight vital; bmi is stored but not validated.
     */
    data class BodyWeightForm(
        val weight: Double?,
        val measurementType: String?,
        val bmi: Double?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val isImportantForShiftTransition: Boolean?
    ) : HospitalForm() {

        /**
         * Dereferences config.bodyWeight with !! once; the remaining checks read the same property
         * through the smart cast.
         */
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime
        ): HospitalFormValidation.SimpleVitalValidation {
            // Optional config entries (measurement type, documentation time) count as valid when absent.
            return HospitalFormValidation.SimpleVitalValidation(
                HospitalFormTypeIdentifier.BODY_WEIGHT,
                selectedPatientId != null,
                validateNumber(
                    weight,
                    config.bodyWeight!!.bodyWeight.range,
                    config.bodyWeight.bodyWeight.isRequired
                ),
                config.bodyWeight.measurementType == null || validateDictionary(
                    measurementType,
                    config.bodyWeight.measurementType.isRequired
                ),
                true,
                config.bodyWeight.documentedAt == null || validateDateTime(
                    documentedAt,
                    now,
                    config.bodyWeight.documentedAt.range,
                    true
                )
            )
        }
    }
    /**
     * Breathing-frequency vital that follows the same SimpleVitalValidation pattern as body
     * weight.
     */
    data class BreathingFrequencyForm(
        val frequency: Double?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val isImportantForShiftTransition: Boolean?
    ) : HospitalForm() {
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime
        ): HospitalFormValidation.SimpleVitalValidation {
            // Optional config entries (measurement type, documentation time) count as valid when absent.
            return HospitalFormValidation.SimpleVitalValidation(
                HospitalFormTypeIdentifier.BREATHING_FREQUENCY,
                selectedPatientId != null,
                validateNumber(
                    frequency,
                    config.breathingFrequency!!.breathingFrequency.range,
                    config.breathingFrequency.breathingFrequency.isRequired
                ),
                config.breathingFrequency.measurementType == null || validateDictionary(
                    measurementType,
                    config.breathingFrequency.measurementType.isRequired
                ),
                true,
                config.breathingFrequency.documentedAt == null || validateDateTime(
                    documentedAt,
                    now,
                    config.breathingFrequency.documentedAt.range,
                    true
                )
            )
        }
    }
    /**
     * Free-text care report with categories. The text and categories arrive as slots that can
     * still be filling, and the text slot can also be an error carrying fallback text.
     */
    data class CareReportForm(
        val text: TextSlot,
        val isImportantForShiftTransition: Boolean,
        val isImportantForEmergency: Boolean,
        val categories: CategorySlot,
        val documentedAt: LocalDateTime
    ) : HospitalForm() {

        /**
         * Either the text result with its filling flag, or a retryable error that keeps fallback
         * text so the report can still be validated.
         */
        sealed interface TextSlot {
            data class Result(
                val value: String,
                val isFilling: Boolean
            ) : TextSlot

            data class RetryableError(
                val fallbackValue: String
            ) : TextSlot
        }

        data class CategorySlot(
            val value: DictionarySlotValue,
            val isFilling: Boolean
        )

        /**
         * Only text, categories and the documentation time are checked; the two importance flags
         * are not.
         */
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime
        ): HospitalFormValidation.CareReportValidation {
            /**
             * The text is required in both slot states. A RetryableError is judged by its
             * fallbackValue exactly like a result holding that text, and the isFilling flag of a
             * Result is not considered.
             */
            val isTextValid = when (text) {
                is TextSlot.Result -> validateText(text.value, true)
                is TextSlot.RetryableError -> validateText(text.fallbackValue, true)
            }
            /**
             * Categories are checked as a whole DictionarySlotValue against
             * config.careReport.categories, and CategorySlot.isFilling is not considered.
             * careReport is read without !!, unlike most sections.
             */
            val areCategoriesValid = validateDictionarySlotValue(
                categories.value,
                config.careReport.categories
            )
            /**
             * The documentation time is required and must fall within
             * careReport.documentedAt.range.
             */
            val isDocumentedAtValid = validateDateTime(
                documentedAt,
                now,
                config.careReport.documentedAt.range,
                true
            )
            /**
             * Positional order is patient, text, documentedAt, categories, which differs from the
             * order the values are computed in. Swapping the last two would still compile, because
             * both are Booleans, and would mislabel the results.
             */
            return HospitalFormValidation.CareReportValidation(
                selectedPatientId != null,
                isTextValid,
                isDocumentedAtValid,
                areCategoriesValid
            )
        }
    }
    /**
     * Represents a hygiene-form.
     */
    data class HygieneForm(
        val hygieneType: String?,
        val comment: String?,
        val fineGrainedType: FineGrainedType,
        val characteristic: String?,
        val documentedAt: LocalDateTime,
    ) : HospitalForm() {

        /**
         * Subtype of a hygiene entry. validate ignores it, but toFormIdentifier uses it to choose
         * the form's key.
         */
        enum class FineGrainedType {
            HYGIENE,
            DEFECATION,
            WASHING,
            GROOMING,
            VOMITING,
            CHORE,
        }

        /**
         * Validate the input fields: is this a valid combination?
         */
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.HygieneValidation {
            // Every config access in this method uses hygiene!!, which throws if the hygiene
            // section is missing.
            val isPatientSelected = selectedPatientId != null
            val isHygieneTypeValid =
                validateDictionary(hygieneType, config.hygiene!!.hygieneType.isRequired)

            // A characteristic is checked only when characteristics are configured; otherwise it
            // counts as valid whatever it holds.
            val isCharacteristicValid = if (config.hygiene!!.characteristics != null) {
                // A characteristic is never required
                val required = false
                validateDictionary(characteristic, required)
            } else true
            val isCommentValid = true // Comment is free text, so always valid

            // The documentation time is required and must fall within hygiene.documentedAt.range.
            val isDocumentedAtValid = validateDateTime(
                documentedAt,
                now = now,
                range = config.hygiene!!.documentedAt.range,
                isRequired = true,
            )
            return HospitalFormValidation.HygieneValidation(
                isPatientSelected = isPatientSelected,
                hygieneType = isHygieneTypeValid,
                characteristic = isCharacteristicValid,
                comment = isCommentValid,
                documentedAt = isDocumentedAtValid,
            )
        }
    }
    /**
     * Represents a defecation-form
     */
    data class DefecationForm(
        val occurrence: Observation<*>,
        val amount: Double?,
        val categories: List<String>?,
        val documentedAt: LocalDateTime,
    ) : HospitalForm() {
        /**
         * Validate the input fields: is this a valid combination?
         *
         * @return [HospitalFormValidation.DefecationValidation].
         */
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.DefecationValidation {
            // The defecation checks depend on occurrence; amount and categories are examined only
            // when it is Observation.Occurred.
            val isPatientValid = (selectedPatientId != null)
            // The amount is only validated if it is configured and the defecation occurred
            val isAmountValid = config.defecation!!.amount
                ?.takeIf { occurrence is Observation.Occurred }
                ?.let { validateNumber(amount, it.range, it.isRequired) }
            // Categories are validated only when the defecation occurred and categories are
            // configured. A null list is checked as an empty list, so a missing selection is
            // judged like an empty one against the required flag.
            val isCategoryValid =
                if (occurrence is Observation.Occurred && config.defecation!!.categories != null) validateMultiDictionary(categories ?: emptyList(), config.defecation!!.categories.isRequired) else true

            // The documentation time is required whether or not the defecation occurred.
            val isDocumentedAtValid = validateDateTime(
                documentedAt,
                now = now,
                range = config.defecation!!.documentedAt.range,
                isRequired = true,
            )

            // isAmountValid is a nullable Boolean. It is null, not true, when no amount is
            // configured or the occurrence is not Observation.Occurred, and DefecationValidation
            // receives that null.
            return HospitalFormValidation.DefecationValidation(
                isPatientValid,
                isAmountValid,
                isCategoryValid,
                isDocumentedAtValid,
            )
        }
    }
    /**
     * Represents a fluid-intake-form
     */
    data class FluidIntakeForm(
        val amount: Double?,
        val fluidType: String?,
        val wasRejected: Boolean,
        val mealType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime,
    ) : HospitalForm() {
        /**
         * Validate the fluidIntakeType fields
         *
         * @return [HospitalFormValidation.FluidIntakeValidation].
         */
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.FluidIntakeValidation {
            // fluidIntake!! is repeated on each access, so a missing section throws at the first
            // one.
            val isPatientValid = (selectedPatientId != null)
            val isAmountValid = validateNumber(
                amount,
                config.fluidIntake!!.amount.range,
                config.fluidIntake!!.amount.isRequired,
            )
            // The fluid type is checked whenever the section exists, with its required flag taken
            // from config, while the meal type is checked only when configured.
            val isFluidTypeValid = validateDictionary(
                fluidType,
                config.fluidIntake!!.fluidType.isRequired,
            )
            // mealType is validated only when a meal-type section exists; otherwise it is true.
            val isMealTypeValid = if (config.fluidIntake!!.mealType != null) {
                validateDictionary(mealType, config.fluidIntake!!.mealType.isRequired)
            } else true
            // wasRejected is a non-null Boolean, so this expression is true for every form.
            val isCheckboxValid = (wasRejected == true || wasRejected == false)
            // The documentation time is required and must fall within
            // fluidIntake.documentedAt.range.
            val isDocumentedatValid = validateDateTime(
                documentedAt,
                now = now,
                range = config.fluidIntake!!.documentedAt.range,
                isRequired = true,
            )
            // Positional order: patient, amount, fluid type, meal type, rejected checkbox,
            // documentation time.
            return HospitalFormValidation.FluidIntakeValidation(
                isPatientValid,
                isAmountValid,
                isFluidTypeValid,
                isMealTypeValid,
                isCheckboxValid,
                isDocumentedatValid,
            )
        }
    }
    /**
     * Form-model for a Fingertest observation
     *
     * @property bodyRegions The body regions which were tested.
     * @property result The selected result option.
     * @property comment Optional comment from the user.
     */
    data class FingertestForm(
        val bodyRegions: List<String>,
        val result: String?,
        val comment: String?,
    ) : HospitalForm() {

        /**
         * Validate all input fields of this form
         *
         * @return [HospitalFormValidation.FingertestFormValidation].
         */
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.FingertestFormValidation {
            // Body regions and result are presence checks driven by the fingertest section; this
            // form has no documentation time, so now is not used.
            val bodyPlanV = validateMultiDictionary(
                bodyRegions,
                isRequired = config.fingertest!!.bodyRegions.isRequired,
            )
            val resultV =
                validateDictionary(result, isRequired = config.fingertest!!.resultOptions.isRequired)
            val commentV = true // Comment is free text, so always valid
            val isPatientValid = (selectedPatientId != null)

            return HospitalFormValidation.FingertestFormValidation(
                isPatientSelected = isPatientValid,
                bodyRegions = bodyPlanV,
                result = resultV,
                comment = commentV,
            )
        }
    }
    /**
     * Represents a fixation-form
     */
    data class FixationForm(
        val fixation: FixationTypeConfig?,
        val comment: String?,
        val actionType: ActionType?,
        val documentedAt: LocalDateTime?,
    ) : HospitalForm() {
        /**
         * Validate the input fields: is this a valid combination?
         *
         * @param config The hospital configuration
         * @param selectedPatientId ID of the selected patient
         * @return [HospitalFormValidation.FixationValidation].
         */
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.FixationValidation {
            // A fixation needs a patient, a chosen fixation and an action type.
            val isPatientValid = (selectedPatientId != null)
            // Plain null checks with no configuration involved.
            val isFixationValid = this.fixation != null
            val isActionTypeValid = this.actionType != null
            val isAdditionalInformationValid = true // Additional information is free text, so always valid
            // Uses ?. on fixation, so this form validates without a fixation section instead of
            // throwing, and documentedAt is then not checked. Once documentedAt is configured, the
            // timestamp becomes required.
            val isDocumentedAtValid = if (config.fixation?.documentedAt != null) { validateDateTime(
                documentedAt,
                now = now,
                range = config.fixation.documentedAt.range,
                isRequired = true,
            ) } else { true }
            // Positional order: patient, fixation, action type, additional information,
            // documentation time.
            return HospitalFormValidation.FixationValidation(
                isPatientValid,
                isFixationValid,
                isActionTypeValid,
                isAdditionalInformationValid,
                isDocumentedAtValid,
            )
        }
        /**
         * START, CHECK and END only have to be chosen; validate does not relate them to any
         * earlier fixation.
         */
        enum class ActionType {
            START,
            CHECK,
            END,
        }
    }
    /**
     * Incontinence entry where only the product is checked against the incontinence section.
     */
    data class IncontinenceForm(val product: String?, val comment: String?) : HospitalForm() {
        override fun validate(config: HospitalFormConfig, selectedPatientId: String?, now: LocalDateTime): HospitalFormValidation.IncontinenceValidation {
            return HospitalFormValidation.IncontinenceValidation(
                isPatientSelected = selectedPatientId != null,
                product = validateDictionary(product, config.incontinence!!.product.isRequired),
                // Always valid
                comment = true
            )
        }
    }
    /**
     * Plain note; validate reads config.note without !!.
     */
    data class NoteForm(val text: String): HospitalForm() {
        override fun validate(config: HospitalFormConfig, selectedPatientId: String?, now: LocalDateTime): HospitalFormValidation.NoteValidation {
            // A patient is needed only when note.isPatientRequired is set. The text only has to be
            // non-empty: "" fails, while a single space passes because no trimming is done.
            return HospitalFormValidation.NoteValidation(
                isPatientSelected = !config.note.isPatientRequired || selectedPatientId != null,
                text = text.isNotEmpty()
            )
        }
    }
    /**
     * Outcome of an active measure group, validated according to the MeasureForm variant it holds.
     */
    data class MeasureGroupForm(
        val measureGroup: MeasureLogic.ActiveMeasureGroup,
        val measureForm: MeasureForm
    ) : HospitalForm() {
        /**
         * The nested sub-forms receive the same config, patient and time, so their own config
         * sections must be present too.
         */
        override fun validate(config: HospitalFormConfig, selectedPatientId: String?, now: LocalDateTime): HospitalFormValidation.MeasureGroupValidation {
            return HospitalFormValidation.MeasureGroupValidation(
                isPatientSelected = selectedPatientId != null,
                actionValidation = when (measureForm) {
                    is MeasureForm.Done -> {
                        // Sub-forms are validated in list order from each state's value. The
                        // exclusion check passes when exclusion is not allowed, when there are no
                        // sub-measures, or when fewer ids are excluded than there are
                        // sub-measures: with 3 sub-measures, excluding 2 passes and excluding 3
                        // fails. Only counts are compared, and the ids are not matched against the
                        // sub-measures.
                        HospitalFormValidation.MeasureGroupValidation.MeasureActionValidation.Done(
                            subForms = measureForm.forms.map { it.value.validate(config, selectedPatientId, now) },
                            isSubMeasureExclusionValid = !measureGroup.activeMeasure.isSubMeasureExclusionAllowed
                                    || measureForm.excludedSubMeasureIds.size < measureGroup.activeMeasure.subMeasures.size
                                    || measureGroup.activeMeasure.subMeasures.isEmpty()
                        )
                    }

                    is MeasureForm.Deviation -> {
                        // A deviation validates its sub-forms and a required care report through
                        // CareReportForm.validate.
                        HospitalFormValidation.MeasureGroupValidation.MeasureActionValidation.Deviation(
                            subForms = measureForm.forms.map { it.value.validate(config, selectedPatientId, now) },
                            careReport = measureForm.careReportForm.validate(config, selectedPatientId, now)
                        )
                    }

                    is MeasureForm.Postponement -> {
                        // A postponement needs a target time inside
                        // measure.postponementDateTime.range, and measure!! throws only on this
                        // branch. The care report is optional, and its validation is null when the
                        // report is absent.
                        HospitalFormValidation.MeasureGroupValidation.MeasureActionValidation.Postponed(
                            postponedTo = validateDateTime(
                                value = measureForm.postponedTo,
                                now = now,
                                range = config.measure!!.postponementDateTime.range,
                                isRequired = true
                            ),
                            careReport = measureForm.careReportForm?.validate(config, selectedPatientId, now)
                        )
                    }

                    is MeasureForm.NotDone -> {
                        // A not-done outcome carries no checks; its remark is not validated.
                        HospitalFormValidation.MeasureGroupValidation.MeasureActionValidation.NotDone
                    }
                }
            )
        }

        /**
         * The four possible outcomes of a measure group: done, deviation, postponement and not
         * done.
         */
        sealed class MeasureForm {
            /**
             * The duration and remark of Done, and the duration of Deviation, are not validated.
             */
            data class Done(
                val forms: List<HospitalFormAI.HospitalFormState>,
                val excludedSubMeasureIds: List<String>,
                val duration: Double?,
                val remark: String
            ) : MeasureForm()

            data class Deviation(
                val careReportForm: CareReportForm,
                val forms: List<HospitalFormAI.HospitalFormState>,
                val excludedSubMeasureIds: List<String>,
                val duration: Double?,
            ) : MeasureForm()

            data class Postponement(
                val careReportForm: CareReportForm?,
                val postponedTo: LocalDateTime?
            ) : MeasureForm()

            data class NotDone(val remark: String) : MeasureForm()
        }
    }
    /**
     * Oxygen-saturation vital reported through SimpleVitalValidation with the OXYGEN_SATURATION
     * tag.
     */
    public data class OxygenSaturationForm(
        val saturation: Double?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val isImportantForShiftTransition: Boolean?,
    ) : HospitalForm() {
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.SimpleVitalValidation {
            val typeIdentifier = HospitalFormTypeIdentifier.OXYGEN_SATURATION
            val selectedPatientValid = selectedPatientId != null

            // oxygenSaturation!! throws if the section is missing; the later accesses rely on the
            // smart cast.
            val saturationValidation =
                validateNumber(
                    value = saturation,
                    range = config.oxygenSaturation!!.oxygenSaturation.range,
                    isRequired = config.oxygenSaturation.oxygenSaturation.isRequired,
                )

            val measurementTypeValid =
                config.oxygenSaturation.measurementType == null ||
                    validateDictionary(
                        value = measurementType,
                        isRequired = config.oxygenSaturation.measurementType.isRequired,
                    )

            // Passed in the slot that TemperatureForm names comment; neither the comment nor
            // isImportantForShiftTransition is checked.
            val isImportantForShiftTransitionValid = true

            // The timestamp is required only when a documentedAt section is configured.
            val documentedAtValid =
                config.oxygenSaturation.documentedAt == null ||
                    validateDateTime(
                        value = documentedAt,
                        now = now,
                        range = config.oxygenSaturation.documentedAt.range,
                        isRequired = true,
                    )

            // Positional order: type tag, patient, measurement, measurement type, comment slot,
            // documentation time.
            return HospitalFormValidation.SimpleVitalValidation(
                typeIdentifier,
                selectedPatientValid,
                saturationValidation,
                measurementTypeValid,
                isImportantForShiftTransitionValid,
                documentedAtValid,
            )
        }
    }
    /**
     * Positioning entry whose tools, finger test and body regions are each enabled by the
     * positioning section.
     */
    public data class PositioningForm(
        val positioning: String?,
        val tools: DictionarySlotValue?,
        val fingerTest: String?,
        val bodyRegions: List<String>?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
    ) : HospitalForm() {
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.PositioningValidation {

            val selectedPatientValid = selectedPatientId != null

            // Throws when the positioning section is missing; the following reads use the
            // smart-cast section.
            val positioningValid =
                validateDictionary(
                    value = positioning,
                    isRequired = config.positioning!!.positioning.isRequired,
                )

            // tools may be null, and validateDictionarySlotValue receives it as is together with
            // the tools config.
            val toolsValid =
                validateDictionarySlotValue(
                    value = tools,
                    config = config.positioning.tools,
                )
            // The finger-test answer is checked only when a fingerTest section exists.
            val fingerTestValid =
                config.positioning.fingerTest == null ||
                    validateDictionary(
                        value = fingerTest,
                        isRequired = config.positioning.fingerTest.fingerTest.isRequired,
                    )
            // Body regions are checked only when fingerTest.bodyRegions is configured. In that
            // case a null bodyRegions list throws IllegalStateException rather than failing
            // validation, so callers must supply at least an empty list whenever the config
            // enables body regions.
            val bodyRegionsValid =
                if (config.positioning.fingerTest?.bodyRegions != null) {
                    val nonNullBodyRegions =
                        bodyRegions
                            ?: error(
                                "bodyRegions is null but must be set if config fingerTest.bodyRegions is not null",
                            )
                    validateMultiDictionary(
                        value = nonNullBodyRegions,
                        isRequired = config.positioning.fingerTest.bodyRegions.isRequired,
                    )
                } else {
                    true
                }
            // The comment is reported valid in every case.
            val commentValid = true

            val documentedAtValid =
                config.positioning.documentedAt == null ||
                    validateDateTime(
                        value = documentedAt,
                        now = now,
                        range = config.positioning.documentedAt.range,
                        isRequired = true,
                    )

            // Positional order: patient, positioning, tools, finger test, body regions, comment,
            // documentation time.
            return HospitalFormValidation.PositioningValidation(
                selectedPatientValid,
                positioningValid,
                toolsValid,
                fingerTestValid,
                bodyRegionsValid,
                commentValid,
                documentedAtValid,
            )
        }
    }
    /**
     * Pulse vital with optional quality, rhythm and measurement type, each checked only when
     * configured.
     */
    public data class PulseForm(
        val pulse: Double?,
        val quality: String?,
        val rhythm: String?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val isImportantForShiftTransition: Boolean?,
    ) : HospitalForm() {
        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.PulseValidation {

            val selectedPatientValid = selectedPatientId != null

            // pulse!! throws when the pulse section is missing; the rate is the only field checked
            // whenever the section exists.
            val pulseValidation =
                validateNumber(
                    value = pulse,
                    range = config.pulse!!.pulse.range,
                    isRequired = config.pulse.pulse.isRequired,
                )

            // Quality, rhythm and measurement type follow one rule: a null section means valid,
            // and otherwise presence is checked against that section's required flag.
            val qualityValid =
                config.pulse.quality == null ||
                    validateDictionary(
                        value = quality,
                        isRequired = config.pulse.quality.isRequired,
                    )

            val rhythmValid =
                config.pulse.rhythm == null ||
                    validateDictionary(
                        value = rhythm,
                        isRequired = config.pulse.rhythm.isRequired,
                    )

            val measurementTypeValid =
                config.pulse.measurementType == null ||
                    validateDictionary(
                        value = measurementType,
                        isRequired = config.pulse.measurementType.isRequired,
                    )
            // Passed in the slot after the measurement type and not derived from the form.
            val isImportantForShiftTransitionValid = true

            val documentedAtValid =
                config.pulse.documentedAt == null ||
                    validateDateTime(
                        value = documentedAt,
                        now = now,
                        range = config.pulse.documentedAt.range,
                        isRequired = true,
                    )

            // Positional order: patient, pulse, quality, rhythm, measurement type,
            // shift-transition flag, documentation time.
            return HospitalFormValidation.PulseValidation(
                selectedPatientValid,
                pulseValidation,
                qualityValid,
                rhythmValid,
                measurementTypeValid,
                isImportantForShiftTransitionValid,
                documentedAtValid,
            )
        }
    }
    /**
     * Temperature vital; unlike most vitals, its documentation time stays optional even when
     * configured.
     */
    data class TemperatureForm(
        val temperature: Double?,
        val measurementType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
        val isImportantForShiftTransition: Boolean?,
    ) : HospitalForm() {

        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.SimpleVitalValidation {
            // Named arguments here show the SimpleVitalValidation order that the positional calls
            // in the other vitals rely on.
            return HospitalFormValidation.SimpleVitalValidation(
                formType = HospitalFormTypeIdentifier.TEMPERATURE,
                isPatientSelected = selectedPatientId != null,
                measurement = validateNumber(
                    value = this.temperature,
                    range = config.temperature!!.temperature.range,
                    isRequired = config.temperature!!.temperature.isRequired,
                ),
                measurementType = config.temperature!!.measurementType?.let {
                    validateDictionary(
                        value = this.measurementType,
                        isRequired = it.isRequired,
                    )
                } ?: true,
                comment = true,
                documentedAt = config.temperature!!.documentedAt?.let {
                    // A null documentedAt passes here because it is not required. The range is
                    // only applied once a timestamp is set.
                    validateDateTime(
                        value = this.documentedAt,
                        now = now,
                        range = it.range,
                        isRequired = false,
                    )
                } ?: true,
            )
        }
    }
    /**
     * Urination entry. The amount is always checked, the fluid type and timestamp only when
     * configured, and the timestamp is never required.
     */
    data class UrinationForm(
        val amount: Double?,
        val fluidType: String?,
        val comment: String?,
        val documentedAt: LocalDateTime?,
    ) : HospitalForm() {

        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.UrinationValidation {
            return HospitalFormValidation.UrinationValidation(
                isPatientSelected = selectedPatientId != null,
                amount = validateNumber(
                    value = this.amount,
                    range = config.urination!!.amount.range,
                    isRequired = config.urination!!.amount.isRequired,
                ),
                fluidType = config.urination!!.fluidType?.let {
                    validateDictionary(
                        value = this.fluidType,
                        isRequired = it.isRequired,
                    )
                } ?: true,
                comment = true,
                documentedAt = config.urination!!.documentedAt?.let {
                    validateDateTime(
                        value = this.documentedAt,
                        now = now,
                        range = it.range,
                        isRequired = false,
                    )
                } ?: true,
            )
        }
    }
    /**
     * Medication dose tied to a blood-sugar reading; the dosage plan is carried but not validated.
     */
    data class VitalDependentMedicationForm(
        val dosagePlan: DosagePlan,
        val dosage: Double?,
        val bloodSugarForm: BloodSugarForm,
    ) : HospitalForm() {

        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.VitalDependentMedicationValidation {
            // dosage only has to be non-null, with no range check. The nested blood-sugar form is
            // validated with the same arguments, so config.bloodSugar must exist or that call
            // throws.
            return HospitalFormValidation.VitalDependentMedicationValidation(
                isPatientSelected = selectedPatientId != null,
                dosage = this.dosage != null,
                bloodSugarValidation = this.bloodSugarForm.validate(
                    config = config,
                    selectedPatientId = selectedPatientId,
                    now = now,
                ),
            )
        }
    }
    /**
     * Vomiting entry. documentedAt is non-null in the type yet checked with isRequired false, so
     * the check rests on the configured range.
     */
    data class VomitingForm(
        val amount: Double?,
        val documentedAt: LocalDateTime,
    ) : HospitalForm() {

        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.VomitingValidation {
            return HospitalFormValidation.VomitingValidation(
                isPatientSelected = selectedPatientId != null,
                amount = validateNumber(
                    value = this.amount,
                    range = config.vomiting!!.amount.range,
                    isRequired = config.vomiting!!.amount.isRequired,
                ),
                documentedAt = validateDateTime(
                    value = this.documentedAt,
                    now = now,
                    range = config.vomiting!!.documentedAt.range,
                    isRequired = false,
                ),
            )
        }
    }
    /**
     * Measurement of one configured wound; photos are carried but not validated.
     */
    data class WoundDevelopmentForm(
        val wound: WoundConfig,
        val photos: List<String>,
        val length: Double?,
        val width: Double?,
        val depth: Double?,
        val area: Double?,
        val comment: String,
        val documentedAt: LocalDateTime,
        val properties: Properties,
    ) : HospitalForm() {

        /**
         * Either the loaded property values per wound property id, or a retryable error.
         */
        sealed interface Properties {
            data class Value(
                val value: Map<WoundConfig.WoundProperty.Id, DictionarySlotValue>,
            ) : Properties

            data object RetryableError : Properties
        }

        override fun validate(
            config: HospitalFormConfig,
            selectedPatientId: String?,
            now: LocalDateTime,
        ): HospitalFormValidation.WoundDevelopmentValidation {
            // The four dimensions are range-checked independently; no relation such as area to
            // length times width is enforced. Properties count as valid whenever they loaded,
            // whatever the map holds, while a RetryableError fails. The comment is optional and
            // the documentation time is required.
            return HospitalFormValidation.WoundDevelopmentValidation(
                isPatientSelected = selectedPatientId != null,
                width = validateNumber(
                    value = width,
                    range = config.woundDevelopment!!.width.range,
                    isRequired = config.woundDevelopment!!.width.isRequired,
                ),
                length = validateNumber(
                    value = length,
                    range = config.woundDevelopment!!.length.range,
                    isRequired = config.woundDevelopment!!.length.isRequired,
                ),
                depth = validateNumber(
                    value = depth,
                    range = config.woundDevelopment!!.depth.range,
                    isRequired = config.woundDevelopment!!.depth.isRequired,
                ),
                area = validateNumber(
                    value = area,
                    range = config.woundDevelopment!!.area.range,
                    isRequired = config.woundDevelopment!!.area.isRequired,
                ),
                properties = when (properties) {
                    is Properties.Value -> true
                    is Properties.RetryableError -> false
                },
                comment = validateText(comment, isRequired = false),
                documentedAt = validateDateTime(
                    value = documentedAt,
                    now = now,
                    range = config.woundDevelopment!!.documentedAt.range,
                    isRequired = true,
                ),
            )
        }
    }
}
