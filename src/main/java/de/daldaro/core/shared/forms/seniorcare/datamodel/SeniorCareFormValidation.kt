/*
 * Models the result of checking senior-care forms. There is one serializable variant per form
 * type, each holding per-field Boolean or NumberValidation results plus a resident-selection flag
 * and exposing a single isValid. Most variants compute isValid once at construction as an AND of
 * their inputs, and several embed other results: care reports in group offerings and measure
 * remarks, whole form results in measure actions, a blood-sugar SimpleVitalValidation in
 * medication and a development result in wound creation. One failing inner check therefore fails
 * every result that contains it. Each @SerialName string is the polymorphic type discriminator, so
 * changing one changes the encoded format.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation

/**
 * Sealed, so the serializer knows every direct subtype at compile time and a decoded object
 * becomes whichever nested variant its discriminator names. Properties initialized in a class body
 * are optional fields for kotlinx.serialization: when decoding finds such a field, its encoded
 * value is used instead of running the initializer again.
 */
@Serializable
sealed interface SeniorCareFormValidation {
    /**
     * Most variants pin this to one identifier. AdlGGValidation, BaseValidation and
     * SimpleVitalValidation take it from the caller instead, so one class can report for several
     * form types.
     */
    val formType: SeniorCareFormTypeIdentifier
    /**
     * Every variant except BaseValidation folds this flag into isValid, so a missing resident
     * fails the form even when all field checks pass.
     */
    val isResidentSelected: Boolean
    /**
     * Consumers only need this single result. It is derived from the inputs in every variant
     * except BaseValidation, which receives it directly as a constructor argument.
     */
    val isValid: Boolean
    /**
     * Each constructor flag is the outcome of one field's check, already computed by whoever
     * builds this object; the class only combines them.
     */
    @Serializable
    @SerialName("ABSENCE_VALIDATION")
    data class AbsenceValidation(
        override val isResidentSelected: Boolean,
        val startsAt: Boolean,
        val endsAt: Boolean,
        val status: Boolean,
        val documentedAt: Boolean,
    ) : SeniorCareFormValidation {
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.ABSENCE
        /**
         * There is no partial validity. For example, all flags true except endsAt gives false.
         */
        override val isValid: Boolean =
            isResidentSelected && startsAt && endsAt && status && documentedAt
    }
    /**
     * Takes formType as a parameter rather than pinning it, so the same shape serves whichever ADL
     * form identifier the caller passes.
     */
    @Serializable
    @SerialName("ADL_GG_VALIDATION")
    data class AdlGGValidation(
        override val isResidentSelected: Boolean,
        override val formType: SeniorCareFormTypeIdentifier,
        val performance: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean,
    ) : SeniorCareFormValidation {
        override val isValid: Boolean =
            isResidentSelected &&
                performance && comment && documentedAt
    }
    /**
     * Assessment results are organized as groups of per-question answer checks, plus a separate
     * flag that can block creation outright.
     */
    @Serializable
    @SerialName("ASSESSMENT_VALIDATION")
    data class AssessmentValidation(
        override val isResidentSelected: Boolean,
        val groupValidation: Map<AssessmentConfig.GroupId, AssessmentGroupValidation>,
        val isCreationBlocked: Boolean,
    ) : SeniorCareFormValidation {
        override val formType: SeniorCareFormTypeIdentifier =
            SeniorCareFormTypeIdentifier.ASSESSMENT
        /**
         * An empty group map passes because all() over no elements is true. For example, a
         * selected resident, no groups and not blocked gives true, while isCreationBlocked true
         * fails the assessment even when every answer passed.
         */
        override val isValid: Boolean =
            isResidentSelected &&
                groupValidation.values.all { validation -> validation.isValid } && !isCreationBlocked
    
        /**
         * Holds one answer result per question id. An empty map passes, and one failing question
         * fails the whole group and, through it, the assessment.
         */
        @Serializable
        data class AssessmentGroupValidation(
            val answerValidation: Map<AssessmentConfig.QuestionId, AnswerValidation>
        ) {
            /**
             * Uses a function reference because AnswerValidation exposes isValid as a function,
             * unlike the isValid properties used everywhere else in this file.
             */
            val isValid: Boolean = answerValidation.values.all(AnswerValidation::isValid)
            /**
             * One variant per answer kind. Each carries the answer that failed, or null or an
             * empty map when it passed, so the offending input travels with the result.
             */
            @Serializable
            sealed class AnswerValidation {
                // Written as kotlin.Boolean because the nested class named Boolean shadows the
                // plain name inside this sealed class. An unqualified Boolean here would refer to
                // that nested class.
                abstract fun isValid(): kotlin.Boolean
                @Serializable
                @SerialName("BOOLEAN")
                data class Boolean(
                    val invalidAnswer: AssessmentAnswer.Boolean?
                ) : AnswerValidation() {
                    /**
                     * Null means no invalid answer was recorded, so the check passed. Any non-null
                     * answer marks failure; the same rule holds for the other single-answer
                     * variants.
                     */
                    override fun isValid(): kotlin.Boolean = invalidAnswer == null
                
                }
                @Serializable
                @SerialName("DATE")
                data class Date(
                    val invalidAnswer: AssessmentAnswer.Date?
                ) : AnswerValidation() {
                    override fun isValid(): kotlin.Boolean = invalidAnswer == null
                
                }
                @Serializable
                @SerialName("DATE_TIME")
                data class DateTime(
                    val invalidAnswer: AssessmentAnswer.DateTime?
                ) : AnswerValidation() {
                    override fun isValid(): kotlin.Boolean = invalidAnswer == null
                
                }
                @Serializable
                @SerialName("TIME")
                data class Time(
                    val invalidAnswer: AssessmentAnswer.Time?
                ) : AnswerValidation() {
                    override fun isValid(): kotlin.Boolean = invalidAnswer == null
                
                    companion object
                
                }
                @Serializable
                @SerialName("DICTIONARY")
                data class Dictionary(
                    val invalidAnswer: AssessmentAnswer.Dictionary?
                ) : AnswerValidation() {
                    override fun isValid(): kotlin.Boolean = invalidAnswer == null
                
                }
                @Serializable
                @SerialName("MULTI_DICTIONARY")
                data class MultiDictionary(
                    val invalidAnswers: Map<Int, AssessmentAnswer.Dictionary>
                ) : AnswerValidation() {
                    /**
                     * MultiDictionary can record several failed Dictionary answers keyed by Int,
                     * so it passes on an empty map rather than on null. A single entry is enough
                     * to fail.
                     */
                    override fun isValid(): kotlin.Boolean = invalidAnswers.isEmpty()
                
                }
                @Serializable
                @SerialName("TEXT")
                data class Text(
                    val invalidAnswer: AssessmentAnswer.Text?
                ) : AnswerValidation() {
                    override fun isValid(): kotlin.Boolean = invalidAnswer == null
                
                }
                @Serializable
                @SerialName("NUMBER")
                data class Number(
                    val invalidAnswer: AssessmentAnswer.Number?
                ) : AnswerValidation() {
                    override fun isValid(): kotlin.Boolean = invalidAnswer == null
                }

            
                companion object
            
            }

        
            companion object
        
        }
        companion object
    
    }
    /**
     * [SeniorCareFormValidation] data class for base validations.
     */
    @Serializable
    @SerialName("BASE_VALIDATION")
    data class BaseValidation(
        override val isValid: Boolean,
        override val formType: SeniorCareFormTypeIdentifier,
    ) : SeniorCareFormValidation {
        // Not part of the constructor, so copy/equals/toString ignore it; still serialized with default true.
        override val isResidentSelected: Boolean = true

        companion object
    }
    /**
     * The systolic and diastolic values carry their own NumberValidation. systolicLargerDiastolic
     * is a separate flag passed in, so both numbers can be individually valid while the pair still
     * fails the form.
     */
    @Serializable
    @SerialName("BLOOD_PRESSURE_VALIDATION")
    data class BloodPressureValidation(
        override val isResidentSelected: Boolean,
        val systolic: NumberValidation,
        val diastolic: NumberValidation,
        val systolicLargerDiastolic: Boolean,
        val measurementType: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean,
    ) : SeniorCareFormValidation {
        // Body properties: serialized as optional elements, but not part of copy/equals/hashCode/toString
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.BLOOD_PRESSURE

        override val isValid: Boolean =
            isResidentSelected &&
                systolic.isValid &&
                diastolic.isValid &&
                systolicLargerDiastolic &&
                measurementType &&
                comment &&
                documentedAt
    }
    /**
     * Validation for the Care Report form.
     *
     * @param isResidentSelected Whether a resident has been selected.
     * @param text Whether the text passes validation.
     * @param documentedAt Whether the documentation time passes validation.
     * @param categories Whether the categories pass validation.
     */
    @Serializable
    @SerialName("CARE_REPORT_VALIDATION")
    data class CareReportValidation(
        override val isResidentSelected: Boolean,
        val text: Boolean,
        val documentedAt: Boolean,
        val categories: Boolean,
    ) : SeniorCareFormValidation {
        /**
         * Besides standing alone, this class is embedded in GroupOfferingValidation,
         * MeasureRemarkValidation.CareReport and MeasureActionValidation.Done, so its isValid
         * feeds into those results as well.
         */
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.CARE_REPORT
        // Valid only when a resident is selected and every field passes validation.
        override val isValid: Boolean = isResidentSelected && text && documentedAt && categories
    
    }
    /**
     * Unlike most forms here, the fingertest result has no documentedAt check; only body regions,
     * result and comment are combined with the resident flag.
     */
    @Serializable
    @SerialName("FINGERTEST_FORM_VALIDATION")
    data class FingertestFormValidation(
        override val isResidentSelected: Boolean,
        val bodyRegions: Boolean,
        val result: Boolean,
        val comment: Boolean,
    ) : SeniorCareFormValidation {
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.FINGERTEST
        override val isValid: Boolean =
            isResidentSelected &&
                    bodyRegions &&
                    result &&
                    comment
    }
    @Serializable
    @SerialName("FIXATION_VALIDATION")
    data class FixationValidation(
        override val isResidentSelected: Boolean,
        val fixationType: Boolean,
        val actionType: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean,
    ) : SeniorCareFormValidation {
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.FIXATION

        // Valid only when every field check passed
        override val isValid: Boolean = isResidentSelected && fixationType && actionType && comment && documentedAt
    }
    /**
     * The amount is a NumberValidation, whose own isValid joins the Boolean checks for fluid type,
     * meal type, comment and documentation time.
     */
    @Serializable
    @SerialName("FLUID_INTAKE_VALIDATION")
    data class FluidIntakeValidation(
        override val isResidentSelected: Boolean,
        val amount: NumberValidation,
        val fluidType: Boolean,
        val mealType: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean,
    ) : SeniorCareFormValidation {
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.FLUID_INTAKE
        override val isValid: Boolean = isResidentSelected && amount.isValid && fluidType && mealType && comment && documentedAt
    }
    /**
     * Besides the resident flag, only two field checks exist here: target type and date-time.
     */
    @SerialName("FOCUSED_CHARTING_VALIDATION")
    @Serializable
    public data class FocusedChartingValidation(
        public override val isResidentSelected: kotlin.Boolean,
        public val isTargetTypeValid: kotlin.Boolean,
        public val isDateTimeValid: kotlin.Boolean,
    ) : de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation {
        public override val formType: de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.FOCUSED_CHARTING

        public override val isValid: kotlin.Boolean = (isResidentSelected && isTargetTypeValid && isDateTimeValid)
    }
    /**
     * The serial name is GROUP_OFFERING, without the _VALIDATION suffix most siblings carry, and
     * encoded data must use exactly that string. The optional group report is judged through
     * isCareReportValid.
     */
    @Serializable
    @SerialName("GROUP_OFFERING")
    data class GroupOfferingValidation(
        override val isResidentSelected: Boolean,
        val participants: Boolean,
        val offerings: Boolean,
        val groupReport: CareReportValidation?,
        val isGroupCareReportRequired: Boolean,
        val commentsOfNotAttendingParticipants: Boolean,
        val commentsOfAdditionalParticipants: Boolean,
    ) : SeniorCareFormValidation {
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.GROUP_OFFERING
        /**
         * A present report decides by its own isValid, whatever isGroupCareReportRequired says. An
         * absent report passes only when it is not required. For example, groupReport null with
         * required true gives false, and null with required false gives true.
         */
        private val isCareReportValid = groupReport?.isValid ?: !isGroupCareReportRequired
        override val isValid =
            isResidentSelected &&
                participants &&
                offerings &&
                isCareReportValid &&
                commentsOfNotAttendingParticipants &&
                commentsOfAdditionalParticipants
    }
    /**
     * The suppression only silences a static-analysis rule about long parameter lists and has no
     * runtime effect.
     */
    @Suppress("LongParameterList")
    @Serializable
    @SerialName("HYGIENE_VALIDATION")
    public data class HygieneValidation(
        override val isResidentSelected: Boolean,
        public val hygieneType: Boolean,
        public val characteristic: Boolean,
        public val comment: Boolean,
        public val documentedAt: Boolean
    ) : SeniorCareFormValidation {

        // Declared in the body so they stay out of copy, equals, hashCode and toString.
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.HYGIENE

        override val isValid: Boolean =
            isResidentSelected && hygieneType && characteristic && comment && documentedAt
    }
  @[Serializable SerialName("INCONTINENCE_VALIDATION")]
  /**
   * Besides the resident flag, only the product and comment checks exist; there is no
   * documentation-time check.
   */
  data class IncontinenceValidation(
    override val isResidentSelected: Boolean,
    val product: Boolean,
    val comment: Boolean,
  ) : SeniorCareFormValidation {
    override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.INCONTINENCE
    override val isValid: Boolean =
      isResidentSelected && product && comment
  }
    /**
     * Apart from the resident flag, validity is delegated entirely to the chosen action variant,
     * so the kind of action recorded decides which checks apply at all.
     */
    @Serializable
    @SerialName("MEASURE_GROUP_VALIDATION")
    data class MeasureGroupValidation(
        override val isResidentSelected: Boolean,
        val actionValidation: MeasureActionValidation,
    ) : SeniorCareFormValidation {
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.MEASURE_GROUP

        override val isValid: Boolean =
            isResidentSelected && actionValidation.isValid
        /**
         * Each measure outcome is one variant, and each stores isValid as a property derived from
         * its own inputs when constructed.
         */
        @Serializable
        sealed interface MeasureActionValidation {
            val isValid: Boolean
            /**
             * subForms may hold any SeniorCareFormValidation, including another
             * MeasureGroupValidation, so validity can nest recursively. An empty list passes
             * because all() over no elements is true.
             */
            @Serializable
            @SerialName("DEVIATION")
            data class Deviation(
                val subForms: List<SeniorCareFormValidation>,
                val remark: MeasureRemarkValidation,
                val documentedAt: Boolean,
                val durationExplanation: Boolean,
                val isSecondCareGiverPresentWhenRequired: Boolean,
            ) : MeasureActionValidation {
                /**
                 * The remark is queried through its function. A Comment remark always passes,
                 * while a CareReport remark passes only when its wrapped care report is valid.
                 */
                override val isValid =
                    subForms.all { it.isValid } &&
                        remark.isValid() &&
                        documentedAt &&
                        durationExplanation &&
                        isSecondCareGiverPresentWhenRequired
            }

        
            /**
             * [isValid] is computed during the construction of the object and serialized along with
             * the other properties.
             */
            @Serializable
            @SerialName("DONE")
            data class Done(
                val subForms: List<SeniorCareFormValidation>,
                val isSubMeasureExclusionValid: Boolean,
                val documentedAt: Boolean,
                val durationExplanation: CareReportValidation?,
                val durationExplanationPresentWhenRequired: Boolean,
                val isSecondCareGiverPresentWhenRequired: Boolean,
            ) : MeasureActionValidation {
                /**
                 * A null durationExplanation counts as passing here; whether it had to be present
                 * is judged separately by durationExplanationPresentWhenRequired. For example, a
                 * null explanation with that flag false gives false, and a non-null but invalid
                 * explanation also gives false.
                 */
                override val isValid: Boolean = subForms.all { it.isValid } &&
                    isSubMeasureExclusionValid &&
                    documentedAt &&
                    (durationExplanation?.isValid ?: true) &&
                    durationExplanationPresentWhenRequired &&
                    isSecondCareGiverPresentWhenRequired
            }
        
            /**
             * Remarks attached to measure actions. Here isValid is a function, unlike the property
             * on MeasureActionValidation.
             */
            @Serializable
            sealed interface MeasureRemarkValidation {
                fun isValid(): Boolean

                @SerialName("CARE_REPORT")
                @Serializable
                data class CareReport(val careReport: SeniorCareFormValidation.CareReportValidation) :
                    MeasureRemarkValidation {
                    /**
                     * Read once from the wrapped care report at construction; the function below
                     * only returns this stored value.
                     */
                    private val isValid = careReport.isValid
                    override fun isValid(): Boolean = isValid
                }

                @SerialName("COMMENT")
                @Serializable
                data object Comment : MeasureRemarkValidation {
                    override fun isValid(): Boolean = true
                }
            }
            /**
             * NotDone, Refused, ResidentAbsent and NotNeeded each take their validity straight
             * from a required remark, so with a Comment remark they always pass.
             */
            @SerialName("NOT_DONE")
            @Serializable
            data class NotDone(val remark: MeasureRemarkValidation) : MeasureActionValidation {
                override val isValid = remark.isValid()
            }

        
            @Serializable
            @SerialName("REFUSED")
            public data class Refused(val remark: MeasureRemarkValidation) : MeasureActionValidation {
                // Taken from the remark; only written when it differs from that default.
                public override val isValid: Boolean = remark.isValid()
            }
            @Serializable
            @SerialName("RESIDENT_ABSENT")
            public data class ResidentAbsent(val remark: MeasureRemarkValidation) : MeasureActionValidation {
                public override val isValid: Boolean = remark.isValid()
            }

            /**
             * postponedTo must hold, while the remark is optional and a null remark counts as
             * passing. For example, postponedTo true with a null remark gives true, and
             * postponedTo false gives false whatever the remark.
             */
            @Serializable
            @SerialName("POSTPONED")
            data class Postponed(
                val postponedTo: Boolean,
                val remark: MeasureRemarkValidation?,
            ) : MeasureActionValidation {
                override val isValid: Boolean = postponedTo && (remark?.isValid() ?: true)
            }

            @Serializable
            @SerialName("NOT_NEEDED")
            data class NotNeeded(
                val remark: MeasureRemarkValidation,
            ) : MeasureActionValidation {
                override val isValid: Boolean = remark.isValid()
            }
        
        }
    
    }
    /**
     * Per-question results for assessment-style questions. The interface is not itself a
     * SeniorCareFormValidation but wraps such results. Its variants other than FreeText are plain
     * classes, so their equality is by identity.
     */
    @Serializable
    sealed interface AssessmentQuestionValidation {
        val isValid: Boolean


        @SerialName("CARE_LEVEL")
        @Serializable
        class CareLevel(val careLevel: SeniorCareFormValidation?) : AssessmentQuestionValidation {
            /**
             * Safe call plus == true turns a null nested result into false, so a missing answer
             * fails instead of being skipped.
             */
            override val isValid = careLevel?.isValid == true
        }

        @Serializable
        sealed interface MultipleChoice : AssessmentQuestionValidation {

            @SerialName("SINGLE")
            @Serializable
            class Single(val answer: SeniorCareFormValidation?) : MultipleChoice {
                override val isValid = answer?.isValid == true
            }

            @SerialName("MULTIPLE")
            @Serializable
            class Multiple(
                val minSelected: Int,
                val minSelectionMetRemark: SeniorCareFormValidation?,
            ) : MultipleChoice {
                /**
                 * Passes when minSelected is at least 2; otherwise it passes only when a remark
                 * exists and is valid. For example, minSelected 1 with a null remark gives false,
                 * and minSelected 1 with a valid remark gives true.
                 */
                override val isValid = minSelected >= 2 || minSelectionMetRemark?.isValid == true
            }
        }

        @SerialName("FREETEXT")
        @Serializable
        data object FreeText : AssessmentQuestionValidation {
            override val isValid = true
        }
    }
    sealed interface CarePlanValidation {
        val careReport: SeniorCareFormValidation.CareReportValidation?
    }
    /**
     * The payload is either field results or a retryable-error marker. The error case makes the
     * form invalid whatever isResidentSelected holds.
     */
    @Serializable
    @SerialName("MEDIFOX_DAN_EXCRETION_VALIDATION")
    data class MedifoxDanExcretionValidation(
        override val isResidentSelected: Boolean,
        val value: Value
    ) : SeniorCareFormValidation {

        override val formType = SeniorCareFormTypeIdentifier.MEDIFOX_DAN_EXCRETION

        /**
         * Valid only when a resident is selected and the value is a result whose urination amount
         * is valid and whose documentedAt flag is true.
         */
        override val isValid: Boolean = isResidentSelected && when (value) {
            is Value.Result -> value.urinationAmount.isValid && value.documentedAt
            // RetryableError is a data object, so this branch matches by equality without is.
            // Because Value is sealed, the when needs no else branch.
            Value.RetryableError -> false
        }

        @Serializable
        sealed interface Value {

            @Serializable
            @SerialName("RESULT")
            data class Result(
                val urinationAmount: NumberValidation,
                val documentedAt: Boolean
            ) : Value

            @Serializable
            @SerialName("RETRYABLE_ERROR")
            data object RetryableError : Value
        }
    }
    /**
     * Ten field flags and a Details variant must all pass; the variant held in details decides
     * which extra check applies.
     */
    @Serializable
    @SerialName("NEW_PLANNED_MEASURE_VALIDATION")
    data class NewPlannedMeasureValidation(
        override val isResidentSelected: Boolean,
        val groupId: Boolean,
        val measureId: Boolean,
        val title: Boolean,
        val description: Boolean,
        val planningType: Boolean,
        val isCareReportRequired: Boolean,
        val startsAt: Boolean,
        val endsAt: Boolean,
        val schedule: Boolean,
        val timeFrameIds: Boolean,
        val details: Details,
    ) : SeniorCareFormValidation {
        companion object {}
    
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.NEW_PLANNED_MEASURE
        // isCareReportRequired does not take part in the validity check.
        override val isValid: Boolean = isResidentSelected &&
                groupId &&
                measureId &&
                title &&
                description &&
                planningType &&
                startsAt &&
                endsAt &&
                schedule &&
                timeFrameIds &&
                details?.isValid == true
    
        /**
         * Each subclass reduces to a single flag: Complex needs valid sub-measure ids and Standard
         * a valid duration. The serial name COMPLEX or STANDARD selects the subclass when
         * decoding.
         */
        @Serializable
        sealed class Details {

            abstract val isValid: Boolean

            @Serializable
            @SerialName("COMPLEX")
            data class Complex(
                val subMeasureIds: Boolean,
            ) : Details() {
                override val isValid: Boolean = subMeasureIds
            }

            @Serializable
            @SerialName("STANDARD")
            data class Standard(
                val duration: Boolean,
            ) : Details() {
                override val isValid: Boolean = duration
            }
        }
    
    }
    /**
     * Only the text check and the resident flag decide this result.
     */
    @SerialName("NOTE_VALIDATION")
    @Serializable
    data class NoteValidation(
        override val isResidentSelected: Boolean,
        val text: Boolean,
    ) : SeniorCareFormValidation {
        override val formType = SeniorCareFormTypeIdentifier.NOTE
        override val isValid = text && isResidentSelected
    }
    /**
     * Wraps one of several nutrition form layouts; the outer class adds nothing but the resident
     * check to the inner result.
     */
    @SerialName("NUTRITION_VALIDATION")
    @Serializable
    data class NutritionValidation(
        override val isResidentSelected: Boolean,
        val validation: InnerNutritionValidation,
    ) : SeniorCareFormValidation {
        override val formType = SeniorCareFormTypeIdentifier.NUTRITION
        override val isValid = isResidentSelected && validation.isValid
        /**
         * Each subclass is a different nutrition layout with its own required fields. isValid is
         * abstract so the outer class can combine any of them the same way.
         */
        @Serializable
        sealed class InnerNutritionValidation {
            abstract val isValid: Boolean
        
            @Serializable
            @SerialName("DAN_NUTRITION_VALIDATION")
            data class DANNutritionValidation(
                val amount: Boolean,
            ) : InnerNutritionValidation() {
                override val isValid: Boolean = amount
            }
            @Serializable
            @SerialName("MEDIFOX_DAN_NUTRITION_VALIDATION")
            data class MedifoxDanNutritionValidation(
                val amount: Boolean,
                val mealType: Boolean,
                val offeredEnergyContent: NumberValidation,
                val consumedEnergyContent: NumberValidation,
                val comment: Boolean,
                val documentedAt: Boolean,
            ) : InnerNutritionValidation() {
                // The consumed energy content does not take part in the overall validity.
                override val isValid: Boolean = amount &&
                    mealType &&
                    offeredEnergyContent.isValid &&
                    comment &&
                    documentedAt
            }
        
            @Serializable
            @SerialName("MEDIFOX_STATIONAER_NUTRITION_VALIDATION")
            public data class MedifoxStationaerNutritionValidation(
                val mealId: Boolean,
                val consumedPortion: Boolean,
            ) : InnerNutritionValidation() {
                override val isValid: Boolean = mealId && consumedPortion
            }
            /**
             * Has no fields to check and always passes. It is a plain object rather than a data
             * object, so it keeps the default toString.
             */
            @Serializable
            @SerialName("STANDARDIZED_NUTRITION_VALIDATION")
            public object StandardizedNutritionValidation : InnerNutritionValidation() {
                override val isValid: Boolean = true
            }
            /**
             * Amount and percentage each bring their own NumberValidation result, so either can
             * fail while the unit and nutrition type flags pass.
             */
            @Serializable
            @SerialName("VIVENDI_NUTRITION_VALIDATION")
            public data class VivendiNutritionValidation(
                val amount: NumberValidation,
                val percentage: NumberValidation,
                val unit: Boolean,
                val nutritionType: Boolean,
            ) : InnerNutritionValidation() {
                override val isValid: Boolean = amount.isValid && percentage.isValid && unit && nutritionType
            }
        
        }
    
    }
    /**
     * Works like nutrition: one of several pain layouts is wrapped, and the outer class adds only
     * the resident check.
     */
    @Serializable
    @SerialName("PAIN_FORM_VALIDATION")
    data class PainFormValidation(
        override val isResidentSelected: Boolean,
        val validation: InnerPainFormValidation,
    ) : SeniorCareFormValidation {
        override val formType = SeniorCareFormTypeIdentifier.PAIN
        override val isValid: Boolean = isResidentSelected && validation.isValid
        /**
         * Every inner pain layout implements the isValid declared further down, including the
         * nested MedifoxStationaerPainValidation family.
         */
        @Serializable
        sealed interface InnerPainFormValidation {
            @Serializable
            @SerialName("DAN_PAIN_VALIDATION")
            data class DanPainValidation(
                val isAtRestOrInMotionSelected: Boolean,
                val level: NumberValidation,
                val bodyRegions: Boolean,
            ) : InnerPainFormValidation {
                /**
                 * For example, rest-or-motion selected and body regions set but an invalid level
                 * gives false.
                 */
                override val isValid: Boolean = isAtRestOrInMotionSelected && level.isValid && bodyRegions

                companion object
            }
            /**
             * Member order inside the interface does not matter; this abstract property is what
             * every inner pain variant overrides.
             */
            val isValid: Boolean
        
            /**
             * Sealed interface for the validations of the Medifox stationaer pain form.
             */
            @Serializable
            sealed interface MedifoxStationaerPainValidation : InnerPainFormValidation {
                /**
                 * Validation result without field details; it is always invalid.
                 */
                @Serializable
                @SerialName("MEDIFOX_STATIONAER_PAIN_RETRYABLE_ERROR_VALIDATION")
                data object RetryableError : MedifoxStationaerPainValidation {
                    override val isValid: Boolean = false
                }

                @Serializable
                @SerialName("MEDIFOX_STATIONAER_PAIN_VALUES_VALIDATION")
                data class Values(
                    val intensityLevel: NumberValidation,
                    val loadCatalogId: Boolean,
                    val qualityCatalogId: Boolean,
                    val quantityCatalogId: Boolean,
                ) : MedifoxStationaerPainValidation {
                    // Serialized only when it differs from the computed default
                    override val isValid: Boolean =
                        intensityLevel.isValid &&
                            loadCatalogId &&
                            qualityCatalogId &&
                            quantityCatalogId
                }
            }
        
            /**
             * Only the pain level's NumberValidation is checked for this layout.
             */
            @Serializable
            @SerialName("POINT_CLICK_CARE_PAIN_VALIDATION")
            data class PointClickCarePainValidation(
                val painLevel: NumberValidation,
            ) : InnerPainFormValidation {
                override val isValid: Boolean = painLevel.isValid
            }
            /**
             * Besides the intensity and body checks, every property id listed in invalidProperties
             * fails the form, so the list must be empty to pass.
             */
            @Serializable
            @SerialName("VIVENDI_PAIN_VALIDATION")
            data class VivendiPainValidation(
                val intensity: IntensityValidation,
                val bodyRegions: Boolean,
                val bodyLocations: Boolean,
                val invalidProperties: List<SeniorCareFormConfig.Pain.Config.VivendiPain.Property.PropertyId>,
            ) : InnerPainFormValidation {
                override val isValid: Boolean =
                    intensity.isValid && bodyRegions && bodyLocations && invalidProperties.isEmpty()
                /**
                 * Intensity can be recorded on different scales. Each subclass checks its own
                 * scale, and the serial name picks the subclass when decoding.
                 */
                @Serializable
                sealed class IntensityValidation {
                    abstract val isValid: Boolean
                
          // The serial name NRS_10 contains an underscore while NRS100 below does not; encoded
          // data must match each string exactly.
          @Serializable
          @SerialName("NRS_10")
          data class NRS10(
            val levelAtRest: NumberValidation,
            val levelInMotion: NumberValidation,
          ) : IntensityValidation() {
            override val isValid = levelAtRest.isValid && levelInMotion.isValid
          }
          @Serializable
          @SerialName("ASSESSMENT")
          data class Assessment(
            val groupValidation: Map<AssessmentConfig.GroupId, AssessmentValidation.AssessmentGroupValidation>,
          ) : IntensityValidation() {
            /**
             * Reuses the assessment group results. Every group must pass, and an empty map counts
             * as passing.
             */
            override val isValid = groupValidation.all { (_, groupValidation) -> groupValidation.isValid }
          }
        
                    @Serializable
                    @SerialName("NRS100")
                    data class NRS100(
                        val levelAtRest: NumberValidation,
                        val levelInMotion: NumberValidation,
                    ) : IntensityValidation() {
                        override val isValid: Boolean = levelAtRest.isValid && levelInMotion.isValid
                    }
                    // VRS levels are plain flags rather than NumberValidation, so no numeric
                    // result is involved.
                    @Serializable
                    @SerialName("VRS")
                    data class VRS(
                        val levelAtRest: Boolean,
                        val levelInMotion: Boolean,
                    ) : IntensityValidation() {
                        override val isValid: Boolean = levelAtRest && levelInMotion
                    }
                
                }
            
            }
        
        }
        companion object
    
    }
    companion object
    /**
     * fingerTest here is a single flag, not a nested FingertestFormValidation. Six flags plus the
     * resident check must all be true.
     */
    @Serializable
    @SerialName("POSITIONING_VALIDATION")
    data class PositioningValidation(
        override val isResidentSelected: Boolean,
        val positioning: Boolean,
        val tools: Boolean,
        val fingerTest: Boolean,
        val bodyRegions: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean,
    ) : SeniorCareFormValidation {
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.POSITIONING

        override val isValid: Boolean = isResidentSelected &&
            positioning &&
            tools &&
            fingerTest &&
            bodyRegions &&
            comment &&
            documentedAt
    }
    /**
     * The pulse value is a NumberValidation, and quality, rhythm, measurement type, comment and
     * documentation time are plain flags.
     */
    @Serializable
    @SerialName("PULSE_VALIDATION")
    data class PulseValidation(
        override val isResidentSelected: Boolean,
        val pulse: NumberValidation,
        val quality: Boolean,
        val rhythm: Boolean,
        val measurementType: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean,
    ) : SeniorCareFormValidation {
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.PULSE

        // Serialized, but kept out of copy/equals/hashCode/toString.
        override val isValid: Boolean = isResidentSelected &&
            pulse.isValid &&
            quality &&
            rhythm &&
            measurementType &&
            comment &&
            documentedAt
    }
    @Serializable
    @SerialName("SIMPLE_INTENT_VALIDATION")
    data class SimpleIntentValidation(
        override val isResidentSelected: Boolean,
        val isEnabled: Boolean,
        val intent: Boolean,
    ) : SeniorCareFormValidation {
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.ACTION_SIMPLE_INTENT

        // Valid only when a resident is selected and the intent is both set and enabled.
        override val isValid: Boolean = isResidentSelected && intent && isEnabled
    }
    // Validation state of a simple vital-sign form: resident selection, a measurement and required flags.
    @Serializable
    @SerialName("GENERIC_MEASUREMENT_VALIDATION")
    data class SimpleVitalValidation(
        override val formType: SeniorCareFormTypeIdentifier,
        override val isResidentSelected: Boolean,
        val measurement: NumberValidation,
        val measurementType: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean
    ) : SeniorCareFormValidation {
        // Derived from the other fields; serialized but not part of equals, hashCode, toString or copy.
        override val isValid: Boolean =
            isResidentSelected && measurement.isValid && measurementType && comment && documentedAt
    }
    /**
     * The amount's NumberValidation is combined with the fluid type, comment and
     * documentation-time flags.
     */
    @Serializable
    @SerialName("URINATION_VALIDATION")
    data class UrinationValidation(
        override val isResidentSelected: Boolean,
        val amount: NumberValidation,
        val fluidType: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean,
    ) : SeniorCareFormValidation {
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.URINATION

        override val isValid: Boolean = isResidentSelected &&
            amount.isValid &&
            fluidType &&
            comment &&
            documentedAt
    }
    /**
     * Embeds a full SimpleVitalValidation for blood sugar. That nested result carries its own
     * isResidentSelected, which must also be true for this form to pass.
     */
    @SerialName("VITAL_DEPENDENT_MEDICATION_VALIDATION")
    @Serializable
    data class VitalDependentMedicationValidation(
        override val isResidentSelected: Boolean,
        val dosage: Boolean,
        val bloodSugarValidation: SimpleVitalValidation,
    ) : SeniorCareFormValidation {
        // Derived values; serialized, but not part of equality, copy or toString.
        override val formType: SeniorCareFormTypeIdentifier =
            SeniorCareFormTypeIdentifier.VITAL_DEPENDENT_MEDICATION
        override val isValid: Boolean = isResidentSelected && dosage && bloodSugarValidation.isValid
    }
    /**
     * isResidentSelected defaults to true, so callers may omit it, but the embedded first
     * development brings its own resident flag. For example, an outer flag of true with
     * firstDevelopment.isResidentSelected false gives false.
     */
    @Serializable
    @SerialName("WOUND_CREATION_VALIDATION")
    data class WoundCreationValidation(
        override val isResidentSelected: Boolean = true,
        val firstDevelopment: WoundDevelopmentValidation,
        val woundType: Boolean,
        val acquiredInLocation: Boolean,
        val influencingFactor: Boolean,
        val limitation: Boolean,
        val location: Boolean,
    ) : SeniorCareFormValidation {
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.WOUND_CREATION

        override val isValid: Boolean =
            firstDevelopment.isValid &&
                isResidentSelected &&
                woundType &&
                acquiredInLocation &&
                influencingFactor &&
                limitation &&
                location
    }
    /**
     * The explicit constructor keyword changes nothing. All four NumberValidation measurements
     * must pass alongside the three flags and the resident check.
     */
    @Serializable
    @SerialName("WOUND_DEVELOPMENT_VALIDATION")
    data class WoundDevelopmentValidation constructor(
        override val isResidentSelected: Boolean,
        val width: NumberValidation,
        val length: NumberValidation,
        val depth: NumberValidation,
        val area: NumberValidation,
        val properties: Boolean,
        val comment: Boolean,
        val documentedAt: Boolean,
    ) : SeniorCareFormValidation {
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.WOUND_DEVELOPMENT

        // Valid only when a resident is selected, all measurements are valid and every check is set
        override val isValid: Boolean = isResidentSelected && width.isValid && length.isValid && depth.isValid && area.isValid &&
            properties && comment && documentedAt
    }
}
