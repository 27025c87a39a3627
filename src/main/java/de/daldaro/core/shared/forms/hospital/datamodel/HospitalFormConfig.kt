/*
 * Describes how a hospital documentation form is set up, as one immutable configuration object
 * with a nested config per documentation topic. Each nested type bundles slot configs for numbers,
 * date-times and dictionary choices with feature flags and units. Only careReport, note and action
 * must always be given. The only logic is the derived grammar-correction flag on CareReport, the
 * id lookup on the nutrition-amount enum, and a constructor check on Fixation that rejects one
 * contradictory setting.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.textprocessing.MeasurementUnit

/**
 * Nullable sections can be configured as absent. vomiting, defecation and bloodLoss default to
 * null, so callers may leave them out of the constructor call.
 */
data class HospitalFormConfig(
    val careReport: CareReport,
    val bloodPressure: BloodPressure?,
    val fluidIntake: FluidIntake?,
    val woundDevelopment: WoundDevelopment?,
    val bloodSugar: BloodSugar?,
    val temperature: Temperature?,
    val bodyHeight: BodyHeight?,
    val bodyWeight: BodyWeight?,
    val urination: Urination?,
    val breathingFrequency: BreathingFrequency?,
    val positioning: Positioning?,
    val hygiene: Hygiene?,
    val oxygenSaturation: OxygenSaturation?,
    val incontinence: Incontinence?,
    val fingertest: Fingertest?,
    val pulse: Pulse?,
    val fixation: Fixation?,
    val note: Note,
    val measure: Measure?,
    val action: Action,
    val assessment: Assessment?,
    val absence: Absence?,
    val followUpAction: FollowUpAction?,
    val vomiting: Vomiting? = null,
    val defecation: Defecation? = null,
    val bloodLoss: BloodLoss? = null,
) {
    companion object {
        /**
         * Each constant pairs a string id with a German display label. The ids run from "1" for no
         * food intake up to "5" for a whole meal, in the same order as the declared constants.
         */
        enum class MedifoxDanNutritionAmount(val id: String, val option: String) {
            NONE("1", "keine Nahrungsaufnahme"),
            LESS_THAN_HALF("2", "weniger als die Hälfte"),
            HALF("3", "halbe Mahlzeit"),
            THREE_QUARTERS("4", "dreiviertel Mahlzeit"),
            ALL("5", "ganze Mahlzeit"),
            ;

            companion object {
                /**
                 * This is a getter, so each access builds a new map from the enum entries instead
                 * of caching one. The map is keyed by id and keeps declaration order, for example
                 * options["3"] gives "halbe Mahlzeit".
                 */
                val options get() = entries.associate { it.id to it.option }
                /**
                 * This is the reverse lookup of options: valueOfId("4") returns THREE_QUARTERS.
                 * Because first is used, an id outside "1".."5" throws NoSuchElementException
                 * rather than returning null.
                 */
                fun valueOfId(id: String) = entries.first { it.id == id }
            }
        }
    
    }
    /**
     * The endsAt slot config is always present, even when isEndsAtRequired is false. The flag only
     * says whether a value must be given.
     */
    data class Absence(
        val startsAt: DateTimeSlotConfig,
        val isEndsAtRequired: Boolean,
        val endsAt: DateTimeSlotConfig,
        val statusOptions: DictionarySlotConfig.Single,
        val isLocationEnabled: Boolean,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
    )
    data class Action(
        val simpleIntent: SimpleIntent,
    ) {
        /**
         * intentOptions is keyed by a string. Each option carries its intent plus two flags:
         * whether a patient must be given and whether the intent may be submitted automatically.
         */
        data class SimpleIntent(
            val isEnabled: Boolean,
            val intentOptions: Map<String, SimpleIntentOption>,
        ) {

            data class SimpleIntentOption(
                val intent: String,
                val isPatientRequired: Boolean,
                val isAutoSubmittable: Boolean,
            )
        }
    }
    /**
     * painReplacementAssessmentId refers to one assessment by its AssessmentConfig.Id, and is null
     * when none is set. useLlmForFilling is off unless it is set explicitly.
     */
    data class Assessment(
        val isStandaloneMatchingEnabled: Boolean,
        val assessmentConfigs: List<AssessmentConfig>,
        val isCompleteAssessmentEnabled: Boolean,
        val painReplacementAssessmentId: AssessmentConfig.Id?,
        val useLlmForFilling: Boolean = false,
    )
    data class BloodLoss(
        val amount: NumberSlotConfig,
        val documentedAt: DateTimeSlotConfig,
    )
    /**
     * Systolic and diastolic values have separate number slots but share the single
     * bloodPressureUnit.
     */
    data class BloodPressure(
        val systolic: NumberSlotConfig,
        val diastolic: NumberSlotConfig,
        val bloodPressureUnit: MeasurementUnit,
        val measurementType: DictionarySlotConfig.Single?,
        val documentedAt: DateTimeSlotConfig?,
        val isCommentEnabled: Boolean,
        val isImportantForShiftTransitionEnabled: Boolean,
    )
    data class BloodSugar(
        val glucose: NumberSlotConfig,
        val glucoseUnit: GlucoseUnit,
        val isCommentEnabled: Boolean,
        val measurementType: DictionarySlotConfig.Single?,
        val documentedAt: DateTimeSlotConfig?,
        val isImportantForShiftTransitionEnabled: Boolean,
    ) {
        /**
         * Blood sugar uses its own two-value unit enum instead of MeasurementUnit, as BodyHeight
         * does below.
         */
        enum class GlucoseUnit {
            MG_DL,

            MMOL_L,
        }
    }
    data class BodyHeight(
        val bodyHeight: NumberSlotConfig,
        val bodyHeightUnit: BodyHeightUnit,
        val measurementType: DictionarySlotConfig.Single?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
        val isImportantForShiftTransitionEnabled: Boolean,
    ) {
        enum class BodyHeightUnit {
            M,

            CM,
        }
    }
    data class BodyWeight(
        val bodyWeight: NumberSlotConfig,
        val bodyWeightUnit: MeasurementUnit,
        val measurementType: DictionarySlotConfig.Single?,
        val isBMIEnabled: Boolean,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
        val isImportantForShiftTransitionEnabled: Boolean,
    )
    data class BreathingFrequency(
        val breathingFrequency: NumberSlotConfig,
        val breathingFrequencyUnit: MeasurementUnit,
        val measurementType: DictionarySlotConfig.Single?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
        val isImportantForShiftTransitionEnabled: Boolean,
    )
    data class Defecation(
        val amount: NumberSlotConfig?,
        val categories: DictionarySlotConfig.Multi?,
        val documentedAt: DateTimeSlotConfig,
    )
    data class Fingertest(
        val isStandaloneMatchingEnabled: Boolean,
        val bodyRegions: DictionarySlotConfig.Multi,
        val resultOptions: DictionarySlotConfig.Single,
        val isCommentEnabled: Boolean,
    )
    data class CareReport(
        val categories: DictionarySlotConfig,
        val isImportantForShiftTransitionEnabled: Boolean,
        val isImportantForEmergencyEnabled: Boolean,
        val isDocumentedAtEnabled: Boolean,
        val isDocumentedAtInSubFormEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig,
        val grammarCorrectionStrategy: GrammarCorrectionStrategy = GrammarCorrectionStrategy.REMOTE_V2,
    ) {
        // This is true for both LOCAL and REMOTE_V2, and false only for DISABLED. With the
        // REMOTE_V2 default, grammar correction is on unless the strategy is set to DISABLED.
        val isGrammarCorrectionEnabled get() = grammarCorrectionStrategy != GrammarCorrectionStrategy.DISABLED

        enum class GrammarCorrectionStrategy {
            DISABLED,
            LOCAL,
            REMOTE_V2,
        }
    }
    data class Fixation(
        val isStandaloneMatchingEnabled: Boolean,
        val isCommentEnabled: Boolean,
        val isActionTypeOptionCheckEnabled: Boolean,
        val defaultActionType: HospitalForm.FixationForm.ActionType?,
        val documentedAt: DateTimeSlotConfig?,
    ) {
        /**
         * The check runs on every construction, including copy(), so no Fixation can hold this
         * contradiction. For example, check disabled with a null default passes, check enabled
         * with CHECK passes, and check disabled with CHECK throws.
         */
        init {
            // A disabled 'check' option cannot be the default action type.
            if (!isActionTypeOptionCheckEnabled && defaultActionType == HospitalForm.FixationForm.ActionType.CHECK) {
                throw IllegalArgumentException(
                    "If the action type option 'check' is disabled, the default action type must not be 'check'."
                )
            }
        }
    }
    /**
     * documentedAt is required here, unlike the vital-sign sections. Two flags decide whether it
     * is shown on the main form or in the sub-form.
     */
    data class FluidIntake(
        val amount: NumberSlotConfig,
        val fluidType: DictionarySlotConfig.Single,
        val showOnRejected: Boolean,
        val mealType: DictionarySlotConfig.Single?,
        val isCommentEnabled: Boolean,
        val isDocumentedAtEnabled: Boolean,
        val isDocumentedAtInSubFormEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig,
    )
    /**
     * careReportActions maps a string key to the follow-up actions to offer for it. The list may
     * be empty or hold several actions.
     */
    data class FollowUpAction(
        val careReportActions: Map<String, List<Action>>,
    ) {

        /**
         * Inside FollowUpAction this sealed Action shadows the outer HospitalFormConfig.Action. It
         * has exactly two subtypes, so a when over it can be exhaustive without an else branch.
         */
        sealed class Action {

            data class Assessment(val assessmentId: AssessmentConfig.Id) : Action()

            data class Measure(val measureConfig: MeasureConfig) : Action()
        }
    }
    /**
     * The type lists hold plain strings rather than slot configs. characteristics is a nullable
     * two-level string map.
     */
    data class Hygiene(
        val isFineGrainedHygieneEnabled: Boolean,
        val hygieneType: DictionarySlotConfig.Single,
        val vomitingType: String?,
        val defecationTypes: List<String>,
        val washingTypes: List<String>,
        val groomingTypes: List<String>,
        val choreType: String?,
        val characteristics: Map<String, Map<String, String>>?,
        val isCommentEnabled: Boolean,
        val isDocumentedAtEnabled: Boolean,
        val isDocumentedAtInSubFormEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig,
    )
    data class Incontinence(val product: DictionarySlotConfig.Single, val isCommentEnabled: Boolean)
    /**
     * Matching uses SIMILARITY unless CONTEXTUAL_CLASSIFIER is passed. postponementDateTime is
     * always configured, whatever isPostponementCareReportEnabled says.
     */
    data class Measure(
        val measureMatchingStrategy: MeasureMatchingStrategy = MeasureMatchingStrategy.SIMILARITY,
        val isMeasureSpeechGuardEnabled: Boolean,
        val isAsNeededMedicationGuardEnabled: Boolean,
        val isMeasureActionModelFillingEnabled: Boolean,
        val isPostponementCareReportEnabled: Boolean,
        val postponementDateTime: DateTimeSlotConfig,
    ) {

        enum class MeasureMatchingStrategy {
            SIMILARITY,
            CONTEXTUAL_CLASSIFIER,
        }
    }
    data class Note(val isEnabled: Boolean, val isPatientRequired: Boolean)
  data class Pulse(
    val pulse: NumberSlotConfig,
    val pulseUnit: MeasurementUnit,
    val quality: DictionarySlotConfig.Single?,
    val rhythm: DictionarySlotConfig.Single?,
    val measurementType: DictionarySlotConfig.Single?,
    val isCommentEnabled: Boolean,
    val documentedAt: DateTimeSlotConfig?,
    val isImportantForShiftTransitionEnabled: Boolean,
  )
  data class OxygenSaturation(
    val oxygenSaturation: NumberSlotConfig,
    val oxygenSaturationUnit: MeasurementUnit,
    val measurementType: DictionarySlotConfig.Single?,
    val isCommentEnabled: Boolean,
    val documentedAt: DateTimeSlotConfig?,
    val isImportantForShiftTransitionEnabled: Boolean,
  )
  /**
   * This nested FingerTest is separate from the top-level Fingertest section. Its bodyRegions slot
   * is optional, while Fingertest requires one.
   */
  data class Positioning(
    val positioning: DictionarySlotConfig.Single,
    val tools: DictionarySlotConfig?,
    val fingerTest: FingerTest?,
    val isCommentEnabled: Boolean,
    val documentedAt: DateTimeSlotConfig?,
  ) {

    data class FingerTest(
      val fingerTest: DictionarySlotConfig.Single,
      val bodyRegions: DictionarySlotConfig.Multi?,
    )
  }
  enum class StandaloneMatchingStrategy {
    STANDALONE,

    SUGGESTION,

    NONE,
  }
    data class Temperature(
        val temperature: NumberSlotConfig,
        val temperatureUnit: MeasurementUnit,
        val measurementType: DictionarySlotConfig.Single?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
        val isImportantForShiftTransitionEnabled: Boolean,
    )
    data class Urination(
        val amount: NumberSlotConfig,
        val fluidType: DictionarySlotConfig.Single?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
    )
    data class Vomiting(
        val amount: NumberSlotConfig,
        val documentedAt: DateTimeSlotConfig,
    )
    /**
     * Area has its own number slot and unit, separate from the unit shared by width and length.
     * Nothing here derives the area from the other three measures.
     */
    data class WoundDevelopment(
        val width: NumberSlotConfig,
        val length: NumberSlotConfig,
        val depth: NumberSlotConfig,
        val area: NumberSlotConfig,
        val widthLengthUnit: MeasurementUnit,
        val areaUnit: MeasurementUnit,
        val documentedAt: DateTimeSlotConfig,
        val isPropertiesLlmFillingEnabled: Boolean,
    )
}
