/*
 * Describes a user's edits to hospital forms as immutable data, plus two adapters for suspend
 * update callbacks. withForm narrows a callback that takes a form id, slot id and value to a
 * single form. withFormPrefix passes each form id through withPrefix before calling the callback.
 * Both adapters only forward their arguments. UpdateUserState bundles optional edits to many forms
 * with a focus point index. Each nested User...Form class holds the optional fields of one form,
 * and the measure group types reuse those same form classes inside Subform, Deviation and
 * Postponement.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.withPrefix
import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import de.daldaro.core.shared.forms.hospital.logic.MeasureAction

/**
 * The returned lambda captures formId and calls the receiver with formId placed first; for
 * example, update.withForm(f)(s, v) calls update(f, s, v).
 */
fun <T> (suspend (FormId, SlotId, T) -> Unit).withForm(formId: FormId): suspend (SlotId, T) -> Unit = { slotId, value
  ->
  this@withForm(formId, slotId, value)
}

/**
 * Prefixes every form id with prefix, so callers pass the plain form ids of one group.
 */
fun <T> (suspend (FormId, SlotId, T) -> Unit).withFormPrefix(prefix: String): suspend (FormId, SlotId, T) -> Unit = { formId, slotId, value
  ->
  this@withFormPrefix(formId.withPrefix(prefix), slotId, value)
}

/**
 * focusPointIndex is the only required value; every form edit defaults to null, so an update names
 * only the forms it carries, and copy can add more forms later.
 */
data class UpdateUserState(
    val focusPointIndex: Int,
    val careReportForm: UserCareReportForm? = null,
    val fluidIntakeForm: UserFluidIntakeForm? = null,
    val vomitingForm: UserVomitingForm? = null,
    val defecationForm: UserDefecationForm? = null,
    val bloodLossForm: UserBloodLossForm? = null,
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
    val fingertestForm: UserFingertestForm? = null,
    val pulseForm: UserPulseForm? = null,
    val noteForm: UserNoteForm? = null,
    val woundDevelopmentForm: UserWoundDevelopmentForm? = null,
    val assessmentForm: UserAssessmentForm? = null,
    val fixationForm: UserFixationForm? = null,
    val measureGroupForm: UserMeasureGroupForm? = null,
    val actionForm: UserActionForm? = null,
    val absenceForm: UserAbsenceForm? = null
) {
    /**
     * Holds start, end and documentation times, a single status choice, and free-text location and
     * comment; nothing here checks that startsAt comes before endsAt.
     */
    data class UserAbsenceForm(
        val startsAt: LocalDateTime? = null,
        val endsAt: LocalDateTime? = null,
        val status: DictionarySlotValue.Single? = null,
        val location: String? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
    )
    /**
     * Unlike most forms here, action has no default, so every action update must choose an
     * ActionUpdate subtype.
     */
    data class UserActionForm(
        val action: ActionUpdate,
    ) {

        /**
         * This is sealed with SimpleIntent as its only subtype, so each new subtype needs a branch
         * in every exhaustive when over ActionUpdate.
         */
        sealed class ActionUpdate {

            data class SimpleIntent(
                val intent: DictionarySlotValue.Single? = null,
            ) : ActionUpdate()

        }

    }
    /**
     * Systolic and diastolic are separate nullable Doubles, so either can be sent alone. The
     * Boolean? flags used across these forms have three states, and null is not the same as false.
     */
    data class UserBloodPressureForm(
        val systolic: Double? = null,
        val diastolic: Double? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )
    /**
     * Carries only an amount and a time, with no unit or measurement type.
     */
    data class UserBloodLossForm(
        val amount: Double? = null,
        val documentedAt: LocalDateTime? = null,
    )
    /**
     * assessmentId is required while slotUpdate and isCompleted are optional, so one update can
     * answer a question, change completion, or do both. It can carry at most one answer.
     */
    data class UserAssessmentForm(
        val assessmentId: AssessmentConfig.Id,
        val slotUpdate: SlotUpdate? = null,
        val isCompleted: Boolean? = null,
    ) {
        /**
         * Addresses one question by its group id and question id; answer holds the typed value for
         * that question.
         */
        data class SlotUpdate(
            val groupId: AssessmentConfig.GroupId,
            val questionId: AssessmentConfig.QuestionId,
            val answer: Value,
        )

        /**
         * Each subtype wraps one answer type. Number, Time, Date, DateTime and Dictionary accept
         * null; Boolean, Text and MultiDictionary require a value.
         */
        sealed class Value {
            data class Number(val value: Double?) : Value()

            /**
             * This uses kotlin.Boolean in full because, inside Value, the plain name Boolean
             * refers to this nested class.
             */
            data class Boolean(val value: kotlin.Boolean) : Value()

            data class Text(val value: String) : Value()

            data class Time(val value: LocalTime?) : Value()

            data class Date(val value: LocalDate?) : Value()

            data class DateTime(val value: LocalDateTime?) : Value()

            /**
             * Holds one String, whereas MultiDictionary holds a list of them; neither uses the
             * DictionarySlotValue types the other forms use.
             */
            data class Dictionary(val value: String?) : Value()

            data class MultiDictionary(val value: List<String>) : Value()
        }
    }
    /**
     * Has the same shape as the other vital forms: a reading, a measurement type, a comment, a
     * time and the shift-transition flag.
     */
    data class UserBloodSugarForm(
        val glucose: Double? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )
    data class UserBodyHeightForm(
        val height: Double? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )
    /**
     * Carries bmi as its own field beside weight; nothing here computes it from weight or height.
     */
    data class UserBodyWeightForm(
        val weight: Double? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val bmi: Double? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )
    data class UserBreathingFrequencyForm(
        val frequency: Double? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )
    /**
     * categories accepts any DictionarySlotValue, not only Single. The two importance flags are
     * independent of each other. Deviation and Postponement reuse this class.
     */
    public data class UserCareReportForm(
        val text: String? = null,
        val isImportantForShiftTransition: Boolean? = null,
        val isImportantForEmergency: Boolean? = null,
        val categories: DictionarySlotValue? = null,
        val documentedAt: LocalDateTime? = null,
    )
    /**
     * occurrence holds the Observation values that stuhlgangOccurrenceFromId builds and
     * toStuhlgangId reads: unknown, absent or occurred. amount and categories are not checked
     * against it.
     */
    public data class UserDefecationForm(
        val occurrence: Observation<*>? = null,
        val amount: Double? = null,
        val categories: List<String>? = null,
        val documentedAt: LocalDateTime? = null,
    )
    /**
     * Has no documentedAt field, unlike most forms. UserPositioningForm carries the same body
     * regions and finger test result as its own fields.
     */
    public data class UserFingertestForm(
        val bodyRegions: List<String>? = null,
        val result: DictionarySlotValue.Single? = null,
        val comment: String? = null,
    )
    /**
     * wasRejected is a three-state flag next to amount; nothing here makes amount depend on it.
     */
    public data class UserFluidIntakeForm(
        val amount: Double? = null,
        val fluidType: DictionarySlotValue.Single? = null,
        val wasRejected: Boolean? = null,
        val mealType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
    )
    /**
     * actionType reuses HospitalForm.FixationForm.ActionType, so the update and the form share one
     * set of action types.
     */
    public data class UserFixationForm(
        val fixationId: DictionarySlotValue.Single? = null,
        val actionType: HospitalForm.FixationForm.ActionType? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
    )
    /**
     * fineGrainedType is the only required field. It comes last with no default, so callers that
     * skip earlier fields must pass it by name.
     */
    data class UserHygieneForm(
        val hygieneType: DictionarySlotValue.Single? = null,
        val characteristic: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val fineGrainedType: HospitalForm.HygieneForm.FineGrainedType,
    )
    data class UserIncontinenceForm(
        val product: DictionarySlotValue.Single? = null,
        val comment: String? = null,
    )
    data class UserMeasureFilterForm(
        val excludeMeasureIds: List<String>? = null,
    )
    /**
     * Only groupId is required. Group, subform, done, deviation, postponement and notDone are all
     * optional, and nothing here stops several of them from being set together.
     */
    data class UserMeasureGroupForm(
        val groupId: String,
        val group: Group? = null,
        val subform: Subform? = null,
        val done: Done? = null,
        val deviation: Deviation? = null,
        val postponement: Postponement? = null,
        val notDone: NotDone? = null,
    ) {
        // Pairs an optional active measure id with a MeasureAction from the logic package.
        data class Group(
            val activeMeasureId: String? = null,
            val action: MeasureAction? = null,
        )
        // duration is a plain Double with no unit attached here, and Deviation repeats the same
        // exclusion list and duration.
        data class Done(
            val excludedSubMeasureIds: List<String>? = null,
            val duration: Double? = null,
            val remark: String? = null,
        )
        // Adds a care report to the exclusion list and duration that Done also carries.
        data class Deviation(
            val careReportForm: UserCareReportForm? = null,
            val excludedSubMeasureIds: List<String>? = null,
            val duration: Double? = null,
        )
        data class NotDone(
            val remark: String? = null,
        )
    
        // postponedTo is a LocalDateTime with no zone, like every time field in these forms.
        data class Postponement(
            val careReportForm: UserCareReportForm? = null,
            val postponedTo: LocalDateTime? = null,
        )
        // Mirrors the top-level form fields except note, action, absence and measure group, so
        // measure groups cannot nest. It adds vitalDependentMedicationForm, which UpdateUserState
        // itself does not have.
        data class Subform(
            val careReportForm: UserCareReportForm? = null,
            val fluidIntakeForm: UserFluidIntakeForm? = null,
            val vomitingForm: UserVomitingForm? = null,
            val defecationForm: UserDefecationForm? = null,
            val bloodLossForm: UserBloodLossForm? = null,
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
            val fingertestForm: UserFingertestForm? = null,
            val pulseForm: UserPulseForm? = null,
            val vitalDependentMedicationForm: UserVitalDependentMedicationForm? = null,
            val woundDevelopmentForm: UserWoundDevelopmentForm? = null,
            val fixationForm: UserFixationForm? = null,
            val assessmentForm: UserAssessmentForm? = null,
        )
    
    }
    data class UserNoteForm(
        val text: String? = null
    )
    /**
     * value chooses one of three variants, each with different fields, so readers branch on the
     * subtype.
     */
    data class UserNutritionForm(
        val value: Value? = null
    ) {
        sealed class Value {
            /**
             * percentage and amount with its unit are separate fields, and nothing here links
             * them.
             */
            data class Vivendi(
                val percentage: Double? = null,
                val amount: Double? = null,
                val unit: DictionarySlotValue.Single? = null,
                val nutritionType: DictionarySlotValue.Single? = null,
                val description: String? = null
            ) : Value()

            /**
             * amount is a String here, while the other two variants use a Double and a single
             * dictionary choice.
             */
            data class Dan(
                val amount: String? = null
            ) : Value()

            /**
             * This is the only variant with documentedAt. Offered and consumed energy content are
             * separate Doubles and are not compared here.
             */
            data class MedifoxDan(
                val amount: DictionarySlotValue.Single? = null,
                val mealType: DictionarySlotValue.Single? = null,
                val offeredEnergyContent: Double? = null,
                val consumedEnergyContent: Double? = null,
                val comment: String? = null,

                val documentedAt: LocalDateTime? = null
            ) : Value()
        }
    }
    data class UserOxygenSaturationForm(
        val saturation: Double? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )
    /**
     * tools accepts any DictionarySlotValue, while positioning and fingerTest are single choices.
     */
    data class UserPositioningForm(
        val positioning: DictionarySlotValue.Single? = null,
        val tools: DictionarySlotValue? = null,
        val fingerTest: DictionarySlotValue.Single? = null,
        val bodyRegions: List<String>? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
    )
    /**
     * Adds quality and rhythm choices to the usual vital fields.
     */
    data class UserPulseForm(
        val pulse: Double? = null,
        val quality: DictionarySlotValue.Single? = null,
        val rhythm: DictionarySlotValue.Single? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )
    data class UserTemperatureForm(
        val temperature: Double? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )
    data class UserUrinationForm(
        val amount: Double? = null,
        val fluidType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null
    )
    /**
     * Nests a blood sugar form beside the dosage so that one update carries both. Among these
     * classes, only Subform holds it.
     */
    data class UserVitalDependentMedicationForm(
        val dosage: Double? = null,
        val bloodSugarForm: UserBloodSugarForm? = null
    )
    data class UserVomitingForm(
        val amount: Double? = null,
        val documentedAt: LocalDateTime? = null
    )
    /**
     * woundId is required. property holds at most one pair of a wound property id and its
     * dictionary value, so changing several properties takes several updates. area is its own
     * field and is not computed from length and width here.
     */
    data class UserWoundDevelopmentForm(
        val woundId: String,
        val photos: List<String>? = null,
        val length: Double? = null,
        val width: Double? = null,
        val depth: Double? = null,
        val area: Double? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val property: Pair<WoundConfig.WoundProperty.Id, DictionarySlotValue>? = null
    )
}
