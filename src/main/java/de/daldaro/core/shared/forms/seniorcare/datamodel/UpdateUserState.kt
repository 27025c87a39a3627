/*
 * Holds the serializable snapshot of what a user has entered into the senior-care forms, plus a
 * helper that binds a form id to a slot-update callback. UpdateUserState has one optional field
 * per form kind. Most nested form classes keep their inputs nullable with null defaults, so a
 * payload with only some inputs still decodes through kotlinx.serialization. Where a form varies
 * by care system or answer kind, a sealed class or interface carries the variants, and @SerialName
 * values name each one in the encoded output. UserMeasureGroupForm reuses many of the other forms
 * inside its Subform and models the measure's outcomes as separate optional fields.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.withPrefix
import kotlinx.serialization.Serializable
import de.daldaro.core.shared.forms.seniorcare.datamodel.adl.AdlGGType
import kotlinx.datetime.LocalDateTime
import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.serialization.SerialName
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Polymorphic
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer as LocalDateTimeSerializer
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.VRS.VRSIntensity

/**
 * Transforms a function that has a [FormId] as first argument into a function that only takes
 * a slot id and a value, passing [formId] as the [FormId].
 */
internal fun <Quit> (suspend (FormId, SlotId, Quit) -> Unit).withForm(
    formId: FormId,
): suspend (slotId: SlotId, quit: Quit) -> Unit {
    // The returned lambda captures formId and the receiver function. Each call forwards its slot
    // id and value unchanged: with formId F, calling the result with (s, q) runs the original as
    // (F, s, q). Being a suspend lambda, it can only be invoked from a coroutine or another
    // suspend function.
    return { slotId, quit ->
        this.invoke(formId, slotId, quit)
    }
}

/**
 * Only focusPointIndex has no default, so it is the one key a payload must contain when decoding.
 * Every form field defaults to null. Whether null defaults are written out when encoding depends
 * on the format's encodeDefaults setting.
 */
@Serializable
data class UpdateUserState(
        val focusPointIndex: Int,
        val careReportForm: UserCareReportForm? = null,
        val fluidIntakeForm: UserFluidIntakeForm? = null,
        val bloodPressureForm: UserBloodPressureForm? = null,
        val bloodSugarForm: UserBloodSugarForm? = null,
        val temperatureForm: UserTemperatureForm? = null,
        val bodyHeightForm: UserBodyHeightForm? = null,
        val bodyWeightForm: UserBodyWeightForm? = null,
        val urinationForm: UserUrinationForm? = null,
        val breathingFrequencyForm: UserBreathingFrequencyForm? = null,
        val positioningForm: UserPositioningForm? = null,
        val hygieneForm: UserHygieneForm? = null,
        val incontinenceForm: UserIncontinenceForm? = null,
        val oxygenSaturationForm: UserOxygenSaturationForm? = null,
        val nutritionForm: UserNutritionForm? = null,
        val painForm: UserPainForm? = null,
        val fingertestForm: UserFingertestForm? = null,
        val pulseForm: UserPulseForm? = null,
        val noteForm: UserNoteForm? = null,
        val woundCreationForm: UserWoundCreationForm? = null,
        val woundDevelopmentForm: UserWoundDevelopmentForm? = null,
        val assessmentForm: UserAssessmentForm? = null,
        val fixationForm: UserFixationForm? = null,
        val measureGroupForm: UserMeasureGroupForm? = null,
        val actionForm: UserActionForm? = null,
        val absenceForm: UserAbsenceForm? = null,
        val medifoxDanExcretionForm: UserMedifoxDanExcretionForm? = null,
        val adlGGForm: AdlGGForm? = null,
        val newPlannedMeasureForm: UserNewPlannedMeasureForm? = null,
        val focusedChartingForm: UserFocusedChartingForm? = null,
        val groupOfferingForm: UserGroupOfferingForm? = null,
) {
    // Holds the ADL form's type, optional performance id and comment, and the time it was documented.
    @Serializable
    data class AdlGGForm(
        val adlGGType: AdlGGType,
        val performanceId: String? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
    )
    // startsAt and endsAt are independent nullable fields; nothing here requires endsAt to follow
    // startsAt or either of them to be set.
    @Serializable
    data class UserAbsenceForm(
        val startsAt: LocalDateTime? = null,
        val endsAt: LocalDateTime? = null,
        val status: DictionarySlotValue.Single? = null,
        val location: String? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
    )
    // action has no default, so a payload must always contain an ActionUpdate variant.
    @Serializable
    data class UserActionForm(val action: ActionUpdate) {
        /**
         * Sealed, so decoding picks the subclass from the type discriminator; SimpleIntent is the
         * only variant and is encoded under SIMPLE_INTENT.
         */
        @Serializable
        sealed class ActionUpdate{
            /**
             * A missing intent key decodes to null because of the default.
             */
            @Serializable
            @SerialName("SIMPLE_INTENT")
            data class SimpleIntent(
                val intent: DictionarySlotValue.Single? = null
            ) : ActionUpdate()
        }
    }
    // assessmentId is required. slotUpdate holds a single group, question and answer triple, so
    // one instance carries at most one answer alongside the optional completion flag.
    @Serializable
    data class UserAssessmentForm(
        val assessmentId: AssessmentConfig.Id,
        val slotUpdate: SlotUpdate? = null,
        val isCompleted: Boolean? = null,
    ) {
        /**
         * The answer is addressed by groupId and questionId together. All three fields lack
         * defaults, so a payload missing any of them fails to decode.
         */
        @Serializable
        data class SlotUpdate(
            val groupId: AssessmentConfig.GroupId,
            val questionId: AssessmentConfig.QuestionId,
            val answer: Value,
        )
        @Serializable
        sealed class Value {
            /**
             * Because this class is named Boolean, the plain name refers to it inside Value, so
             * the Kotlin type has to be spelled kotlin.Boolean.
             */
            @Serializable
            @SerialName("BOOLEAN")
            data class Boolean(val value: kotlin.Boolean) : Value()

        
                /**
                 * Carries a calendar date without a time; a null value is allowed but has no
                 * default, so the key must be present.
                 */
                @Serializable
                @SerialName("DATE")
                data class Date(val value: LocalDate?) : Value()
                /**
                 * Carries both date and time as a LocalDateTime, with no time zone attached.
                 */
                @Serializable
                @SerialName("DATE_TIME")
                data class DateTime(val value: LocalDateTime?) : Value()
                /**
                 * Holds a single dictionary entry as one nullable String, unlike MultiDictionary's
                 * list.
                 */
                @Serializable
                @SerialName("DICTIONARY")
                data class Dictionary(val value: String?) : Value()
            
            /**
             * MultiDictionary is used for values that include a collection of dictionary entries
             */
            @Serializable
            @SerialName("MULTI_DICTIONARY")
            data class MultiDictionary(val value: List<String>) : Value()
            /**
             * All numeric answers are stored as Double. The class name shadows kotlin.Number
             * within Value.
             */
            @Serializable
            @SerialName("NUMBER")
            data class Number(val value: Double?) : Value()
            /**
             * value is non-null and has no default, so a Text answer must carry a String and a
             * null fails to decode.
             */
            @Serializable
            @SerialName("TEXT")
            data class Text(val value: String) : Value()
            /**
             * Carries a time of day without a date, as a nullable LocalTime.
             */
            @Serializable
            @SerialName("TIME")
            data class Time(val value: LocalTime?) : Value()
        
        }
    
    }
    // Systolic and diastolic are separate optional Doubles; no relation between them, such as
    // systolic exceeding diastolic, is checked here.
    @Serializable
    public data class UserBloodPressureForm(
        val systolic: Double? = null,
        val diastolic: Double? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    ) 
    // Follows the same shape as the other vital forms: one measured Double, then measurementType,
    // comment, documentedAt and the shift-transition flag.
    @Serializable
    data class UserBloodSugarForm(
        val glucose: Double? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )
    // height is a bare Double with no unit field; the unit is not recorded in this type.
    @Serializable
    data class UserBodyHeightForm(
        val height: Double? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )
    // bmi is a separate field beside weight; nothing in this type derives it from weight or
    // height.
    @Serializable
    data class UserBodyWeightForm(
        val weight: Double? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val bmi: Double? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )
    // frequency is stored as a Double even though it is a count, matching the other vital forms.
    @Serializable
    data class UserBreathingFrequencyForm(
        val frequency: Double? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )
    // An empty companion, which gives UpdateUserState a receiver for extension functions declared
    // on UpdateUserState.Companion.
    companion object
    // categories uses the base DictionarySlotValue rather than its Single subtype, so it is not
    // limited to a single choice the way most selection fields here are.
    @Serializable
    data class UserCareReportForm(
        val text: String? = null,
        val isImportantForShiftTransition: Boolean? = null,
        val isImportantForEmergency: Boolean? = null,
        val importantFor24HourReport: Boolean? = null,
        val categories: DictionarySlotValue? = null,
        val documentedAt: LocalDateTime? = null
    )
    // Unlike most forms here, it has no documentedAt field; bodyRegions is a plain list of
    // Strings.
    @Serializable
    data class UserFingertestForm(
        val bodyRegions: List<String>? = null,
        val result: DictionarySlotValue.Single? = null,
        val comment: String? = null,
    )
    // actionType refers to FixationActionType, while fixationId picks the entry as a single
    // dictionary value.
    @Serializable
    data class UserFixationForm(
        val fixationId: DictionarySlotValue.Single? = null,
        val actionType: FixationActionType? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
    )
    // wasRejected is independent of amount, so a rejected intake may still carry an amount.
    @Serializable
    data class UserFluidIntakeForm(
        val amount: Double? = null,
        val fluidType: DictionarySlotValue.Single? = null,
        val wasRejected: Boolean? = null,
        val mealType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
    )
    // Holds three text-and-category pairs (data, action and result), each optional on its own,
    // plus the choice of focus note to attach to.
    @Serializable
    data class UserFocusedChartingForm(
        val targetType: String? = null,
        val dateTime: LocalDateTime? = null,
        val important: Boolean? = null,
        val dataText: String? = null,
        val dataCategories: List<String>? = null,
        val actionText: String? = null,
        val actionCategories: List<String>? = null,
        val resultText: String? = null,
        val resultCategories: List<String>? = null,
        val selectedExistingFocusNoteIdOrNew: SelectedExistingFocusNoteIdOrNew? = null,
    ) {
        // Either the id of an existing focus note or the marker for a new one
        @Serializable
        sealed interface SelectedExistingFocusNoteIdOrNew {
            @Serializable
            data class Existing(
                val id: String,
            ) : SelectedExistingFocusNoteIdOrNew

            /**
             * As a data object it has no fields and a single instance, so every New compares
             * equal.
             */
            @Serializable
            data object New : SelectedExistingFocusNoteIdOrNew
        }
    
    }
    // comment holds one participant and comment pair, so one instance carries at most one
    // participant's comment; careReportForm nests a full care report form.
    @Serializable
    data class UserGroupOfferingForm(
        val isGroupCareReportManuallyAdded: Boolean? = null,
        val selectedParticipants: List<String>? = null,
        val selectedOfferings: List<String>? = null,
        val selectedAdditionalParticipants: List<String>? = null,
        val comment: Comment? = null,
        val careReportForm: UserCareReportForm? = null,
    ) {
        /**
         * Both fields are required, so a comment cannot be decoded without the participant it
         * belongs to.
         */
        @Serializable
        data class Comment(
            val participantId: String,
            val comment: String,
        )
    
    }
    // fineGrainedType has no default and is not nullable, so unlike the other fields it must be
    // present both when decoding and when constructing.
    @Serializable
    data class UserHygieneForm(
        val hygieneType: DictionarySlotValue.Single? = null,
        val characteristic: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val fineGrainedType: SeniorCareForm.HygieneForm.FineGrainedType
    )
    // Has neither documentedAt nor a shift-transition flag; it carries only the product choice and
    // a comment.
    @Serializable
    data class UserIncontinenceForm(
        val product: DictionarySlotValue.Single? = null,
        val comment: String? = null
    )
    // A null excludeMeasureIds and an empty list are distinct values.
    @Serializable
    data class UserMeasureFilterForm(val excludeMeasureIds: List<String>? = null)
    // groupId is required. The outcomes (done, deviation, postponement, notDone, refused,
    // residentAbsent, notNeeded) are separate optional fields, so this type itself does not
    // prevent more than one from being set at once.
    @Serializable
    data class UserMeasureGroupForm(
        val groupId: String,
        val group: Group? = null,
        val subform: Subform? = null,
        val done: Done? = null,
        val deviation: Deviation? = null,
        val postponement: Postponement? = null,
        val notDone: NotDone? = null,
        val refused: Refused? = null,
        val residentAbsent: ResidentAbsent? = null,
        val notNeeded: NotNeeded? = null,
    ) {
        /**
         * documentedAt explicitly uses the ISO-8601 LocalDateTime serializer imported under the
         * alias LocalDateTimeSerializer, so it is encoded as an ISO-8601 string.
         */
        @Serializable
        public data class Deviation(

            val remark: UserMeasureRemark? = null,
            val excludedSubMeasureIds: List<String>? = null,
            val duration: Double? = null,
            @Serializable(with = LocalDateTimeSerializer::class)
            val documentedAt: LocalDateTime? = null,
            val secondCareGiverId: DictionarySlotValue.Single? = null,
        )
    
        /**
         * activeMeasureId selects a measure within the group, and action holds the MeasureAction
         * applied to it.
         */
        @Serializable
        data class Group(
            val activeMeasureId: String? = null,
            val action: MeasureAction? = null,
        )
        /**
         * excludedSubMeasureIds names sub-measures left out of a completed measure.
         * durationExplanationForm reuses the care report form to explain the duration.
         */
        @Serializable
        data class Done(
            val excludedSubMeasureIds: List<String>? = null,
            val duration: Double? = null,
            @Serializable(with = LocalDateTimeSerializer::class)
            val documentedAt: LocalDateTime? = null,
            val durationExplanationForm: UserCareReportForm? = null,
            val secondCareGiverId: DictionarySlotValue.Single? = null,
        )
    
        /** Measure was not done, with an optional remark. */
        @Serializable data class NotDone(val remark: UserMeasureRemark? = null)

        /** Measure was not needed, with an optional remark. */
        @Serializable data class NotNeeded(val remark: UserMeasureRemark? = null)

        /** Measure was postponed, with an optional remark and the new time. */
        @Serializable
        data class Postponement(
                val remark: UserMeasureRemark? = null,
                val postponedTo: LocalDateTime? = null
        )
    
        /**
         * Records that the resident refused the measure; the remark is optional.
         */
        @Serializable
        data class Refused(
            val remark: UserMeasureRemark? = null,
        )
        /**
         * Records that the resident was absent; the remark is optional.
         */
        @Serializable
        data class ResidentAbsent(
            val remark: UserMeasureRemark? = null,
        )
        /**
         * Every entry is nullable with a null default, so a payload carrying only some forms still
         * decodes and absent keys become null. It also holds vitalDependentMedicationForm, which the
         * top-level state does not.
         */
        @Serializable
        data class Subform(
            val careReportForm: UserCareReportForm? = null,
            val fluidIntakeForm: UserFluidIntakeForm? = null,
            val bloodPressureForm: UserBloodPressureForm? = null,
            val bloodSugarForm: UserBloodSugarForm? = null,
            val temperatureForm: UserTemperatureForm? = null,
            val bodyHeightForm: UserBodyHeightForm? = null,
            val bodyWeightForm: UserBodyWeightForm? = null,
            val urinationForm: UserUrinationForm? = null,
            val breathingFrequencyForm: UserBreathingFrequencyForm? = null,
            val positioningForm: UserPositioningForm? = null,
            val hygieneForm: UserHygieneForm? = null,
            val incontinenceForm: UserIncontinenceForm? = null,
            val oxygenSaturationForm: UserOxygenSaturationForm? = null,
            val nutritionForm: UserNutritionForm? = null,
            val painForm: UserPainForm? = null,
            val fingertestForm: UserFingertestForm? = null,
            val pulseForm: UserPulseForm? = null,
            val vitalDependentMedicationForm: UserVitalDependentMedicationForm? = null,
            val woundDevelopmentForm: UserWoundDevelopmentForm? = null,
            val fixationForm: UserFixationForm? = null,
            val assessmentForm: UserAssessmentForm? = null,
            val groupOfferingForm: UserGroupOfferingForm? = null,
            val medifoxDanExcretionForm: UserMedifoxDanExcretionForm? = null,
            val adlGGForm: AdlGGForm? = null,
        )
    
        // Remarks are serialized polymorphically with the serial names below as type discriminators.
        @Serializable
        sealed interface UserMeasureRemark {
            // careReportForm has no default, so a CARE_REPORT remark must carry a full care report
            // form.
            @Serializable
            @SerialName("CARE_REPORT")
            data class CareReport(
                val careReportForm: UserCareReportForm,
            ) : UserMeasureRemark

            // The comment is nullable, so a COMMENT remark may be decoded with no text at all.
            @Serializable
            @SerialName("COMMENT")
            data class Comment(
                val comment: String? = null,
            ) : UserMeasureRemark
        }
    
    }
    // The flags are independent nullable Booleans; hasExcretion, hasUrination and hasDefecation do
    // not gate the related detail fields in this type.
    @Serializable
    data class UserMedifoxDanExcretionForm(
        val hasExcretion: Boolean? = null,
        val hasUrination: Boolean? = null,
        val urinationAmount: Double? = null,
        val urinationWasUrineBagEmptied: Boolean? = null,
        val hasDefecation: Boolean? = null,
        val defecationDiarrhea: Boolean? = null,
        val defecationWasStomaBagEmptied: Boolean? = null,
        val vomiting: Boolean? = null,
        val incontinenceProduct: DictionarySlotValue.Single? = null,
        val incontinencePadCondition: DictionarySlotValue.Single? = null,
        val incontinenceWasStomaBagChanged: Boolean? = null,
        val incontinenceWasUrineBagChanged: Boolean? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
    )
  // timeFrameIds is a Set, so duplicate ids in a payload collapse on decode, while subMeasureIds
  // is a List that keeps both order and duplicates.
  @Serializable
  public data class UserNewPlannedMeasureForm(
    public val measureId: DictionarySlotValue.Single? = null,
    public val description: String? = null,
    public val planningType: SeniorCareForm.NewPlannedMeasureForm.PlanningType? = null,
    public val schedule: SeniorCareForm.NewPlannedMeasureForm.Schedule? = null,
    public val startsAt: LocalDateTime? = null,
    public val endsAt: LocalDateTime? = null,
    public val timeFrameIds: Set<String>? = null,
    public val subMeasureIds: List<String>? = null,
  ) {
    /**
     * An empty companion, which gives this class a receiver for extension functions declared on
     * its Companion.
     */
    public companion object
  }
    // Both fields are optional, so an instance with neither set is valid.
    @Serializable
    data class UserNoteForm(
        val text: String? = null,
        val isPublic: Boolean? = null,
    )
    // value holds the nutrition entry in the shape of one care system, chosen by the Value
    // subclass.
    @Serializable
    data class UserNutritionForm(
        val value: Value? = null,
    ) {
        @Serializable
        sealed class Value {
            /**
             * amount is free text here, unlike the numeric or dictionary amounts in the other
             * variants.
             */
            @Serializable
            @SerialName("DAN")
            data class Dan(
                val amount: String? = null,
            ) : Value()
        
            /**
             * Records offered and consumed energy content as separate Doubles; nothing here checks
             * that consumed stays below offered.
             */
            @Serializable
            @SerialName("MEDIFOX_DAN")
            data class MedifoxDan(
                val amount: DictionarySlotValue.Single? = null,
                val mealType: DictionarySlotValue.Single? = null,
                val offeredEnergyContent: Double? = null,
                val consumedEnergyContent: Double? = null,
                val comment: String? = null,
                val documentedAt: LocalDateTime? = null,
            ) : Value()
        
            /**
             * Picks the meal and the consumed portion from dictionaries rather than as numbers.
             */
            @Serializable
            @SerialName("MEDIFOX_STATIONAER")
            data class MedifoxStationaer(
                val mealId: DictionarySlotValue.Single? = null,
                val consumedPortion: DictionarySlotValue.Single? = null,
            ) : Value()
            /**
             * percentage and amount are separate Doubles, with unit chosen from a dictionary, so
             * the amount is read together with unit.
             */
            @Serializable
            @SerialName("VIVENDI")
            data class Vivendi(
                val percentage: Double? = null,
                val amount: Double? = null,
                val unit: DictionarySlotValue.Single? = null,
                val nutritionType: DictionarySlotValue.Single? = null,
                val description: String? = null,
            ) : Value()
        
        }
    
    }
    // saturation is a bare Double; its range is not checked in this type.
    @Serializable
    public data class UserOxygenSaturationForm(
        val saturation: Double? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )
    // value holds the pain entry in one of the care-system shapes; a null value means no entry has
    // been chosen.
    @Serializable
    public data class UserPainForm(
        val value: Value? = null,
    ) {
        // Polymorphic over the care-system specific pain forms (Dan, MedifoxStationaer, PointClickCare, Vivendi)
        @Serializable
        public sealed class Value {
            /**
             * level is a Double. isAtRest and isInMotion are independent, so both, one or neither
             * may be set.
             */
            @Serializable
            @SerialName("DAN")
            public data class Dan(
                public val level: Double? = null,
                public val isAtRest: kotlin.Boolean? = null,
                public val isInMotion: kotlin.Boolean? = null,
                public val bodyRegions: List<String>? = null,
                public val comment: String? = null,
            ) : Value()
        
            /**
             * clearRetryableError is the only non-nullable flag here; a missing key decodes to
             * false.
             */
            @Serializable
            @SerialName("MEDIFOX_STATIONAER")
            data class MedifoxStationaer(
                val intensityLevel: Double? = null,
                val isPainFreeThroughMedication: Boolean? = null,
                val loadCatalogId: DictionarySlotValue.Single? = null,
                val qualityCatalogId: DictionarySlotValue.Single? = null,
                val quantityCatalogId: DictionarySlotValue.Single? = null,
                val comment: String? = null,
                val clearRetryableError: Boolean = false,
            ) : Value()
        
            /**
             * Carries only a numeric pain level.
             */
            @Serializable
            @SerialName("POINT_CLICK_CARE")
            data class PointClickCare(val painLevel: Double? = null) : Value()
            /**
             * properties maps config property ids to the values stored on SeniorCareForm, so its
             * keys follow the Vivendi pain configuration.
             */
            @Serializable
            @SerialName("VIVENDI")
            data class Vivendi(
                val intensity: Intensity? = null,
                val bodyRegions: List<String>? = null,
                val bodyLocations: List<String>? = null,
                val painRadiatesTo: String? = null,
                val comment: String? = null,
                val evaluationBy: DictionarySlotValue.Single? = null,
                val properties:
                    Map<SeniorCareFormConfig.Pain.Config.VivendiPain.Property.PropertyId, SeniorCareForm.PainForm.Value.Vivendi.PropertyValue>? = null
            ) : Value() {
                // The three subclasses use NRS, VRS and ASSESSMENT as discriminators, so intensity
                // is given as numeric levels, as VRS levels, or through an assessment form.
                @Serializable
                sealed class Intensity {
                    /**
                     * Levels at rest and in motion are separate optional Doubles.
                     */
                    @Serializable
                    @SerialName("NRS")
                    data class NRS(
                        val levelAtRest: Double? = null,
                        val levelInMotion: Double? = null
                    ) : Intensity()

                    /**
                     * Uses the VRSIntensity type imported from SeniorCareForm, so rest and motion
                     * levels share that type's values.
                     */
                    @Serializable
                    @SerialName("VRS")
                    data class VRS(
                        val levelAtRest: VRSIntensity? = null,
                        val levelInMotion: VRSIntensity? = null
                    ) : Intensity()

                    /** The intensity documented through the instrument's assessment form. */
                    @Serializable
                    @SerialName("ASSESSMENT")
                    data class Assessment(
                        val assessmentForm: UserAssessmentForm,
                    ) : Intensity()
                }
            
            }

        
        }
    
    }
    // tools uses the base DictionarySlotValue while positioning and fingerTest use Single, so only
    // tools is not limited to a single choice.
    @Serializable
    data class UserPositioningForm(
        val positioning: DictionarySlotValue.Single? = null,
        val tools: DictionarySlotValue? = null,
        val fingerTest: DictionarySlotValue.Single? = null,
        val bodyRegions: List<String>? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
    )
    // A serializable form holding a user's pulse measurement fields.
    @Serializable
    data class UserPulseForm(
        val pulse: Double? = null,
        val quality: DictionarySlotValue.Single? = null,
        val rhythm: DictionarySlotValue.Single? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        @Serializable(with = LocalDateTimeSerializer::class) val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )
    // Same shape as the other vital forms, with temperature as the measured Double.
    @Serializable
    data class UserTemperatureForm(
        val temperature: Double? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )
  // amount and fluidType mirror the fluid intake form, but without a meal type or rejection flag.
  @Serializable
  public data class UserUrinationForm(
    val amount: Double? = null,
    val fluidType: DictionarySlotValue.Single? = null,
    val comment: String? = null,
    val documentedAt: LocalDateTime? = null,
  )
  // dosage sits beside a nested UserBloodSugarForm, so one value carries both the reading and the
  // dose.
  @Serializable
  public data class UserVitalDependentMedicationForm(
    val dosage: Double? = null,
    val bloodSugarForm: UserBloodSugarForm? = null,
  )
    // woundId and data are both required, so an update always names the wound it belongs to.
    @Serializable
    data class UserWoundDevelopmentForm(
        val woundId: String,
        val data: UserWoundDevelopmentFormData,
    ) {
        // property is a Pair, which kotlinx.serialization encodes as an object with first and
        // second fields, here a wound property id and its dictionary value.
        @Serializable
        data class UserWoundDevelopmentFormData(
            val photos: List<String>? = null,
            val length: Double? = null,
            val width: Double? = null,
            val depth: Double? = null,
            val area: Double? = null,
            val comment: String? = null,
            val documentedAt: LocalDateTime? = null,
            val property: Pair<WoundConfig.WoundProperty.Id, DictionarySlotValue>? = null,
        )
    }
  // firstDevelopment reuses the development data without a wound id, since the wound is being
  // created in the same form.
  @Serializable
  data class UserWoundCreationForm(
    val firstDevelopment: UserWoundDevelopmentForm.UserWoundDevelopmentFormData? = null,
    val woundTypeId: DictionarySlotValue.Single? = null,
    val acquiredInLocationId: DictionarySlotValue.Single? = null,
    val influencingFactorIds: List<String>? = null,
    val limitationIds: List<String>? = null,
    val locationIds: List<String>? = null,
  )
}
