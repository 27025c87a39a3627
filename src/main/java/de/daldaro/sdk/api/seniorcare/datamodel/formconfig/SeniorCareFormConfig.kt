/*
 * Defines the serializable setup of a senior-care form: one config object per documentation
 * element (care report, vital signs, nutrition, fixation, notes and others) that a form can offer.
 * A null element is not offered to the form. Only careReport has no default, and note falls back
 * to a disabled Note instead of null. Most element configs combine number, dictionary and
 * date-time slot configs with unit enums and on/off flags. Fixation checks its flags at
 * construction, and the sealed Nutrition and FollowUpAction.Action hierarchies are encoded
 * polymorphically under their SerialName values.
 */
package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.Serializable
import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm
import kotlinx.serialization.SerialName
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroTimeFrame
import kotlin.time.Duration
import kotlinx.serialization.Contextual

/**
 * With kotlinx.serialization, a property that has a default may be missing from the input and then
 * takes that default. So a decoded config must always contain careReport, and every other missing
 * element becomes null, or Note(false) for note.
 */
@Serializable
/**
 * Configuration for the different elements which can be used in a form.
 *
 * If an element is `null` it is not available. The part for defining the note has no `null`
 * variant; it defaults to `Note(false)`.
 */
public data class SeniorCareFormConfig(
  public val careReport: CareReport,
  public val bloodPressure: BloodPressure? = null,
  public val fluidIntake: FluidIntake? = null,
  public val woundDevelopment: WoundDevelopment? = null,
  public val bloodSugar: BloodSugar? = null,
  public val temperature: Temperature? = null,
  public val bodyHeight: BodyHeight? = null,
  public val bodyWeight: BodyWeight? = null,
  public val urination: Urination? = null,
  public val breathingFrequency: BreathingFrequency? = null,
  public val positioning: Positioning? = null,
  public val hygiene: Hygiene? = null,
  public val oxygenSaturation: OxygenSaturation? = null,
  public val incontinence: Incontinence? = null,
  public val nutrition: Nutrition? = null,
  public val pain: Pain? = null,
  public val pulse: Pulse? = null,
  public val fixation: Fixation? = null,
  public val note: Note = Note(false),
  public val measure: Measure? = null,
  public val simpleIntent: SimpleIntent? = null,
  public val assessment: Assessment? = null,
  public val absence: Absence? = null,
  public val excretion: Excretion? = null,
  public val followUpAction: FollowUpAction? = null,
) {
    /**
     * startsAt, endsAt and statusOptions are all required parts here. endsAt is always configured,
     * and isEndsAtRequired is a separate flag rather than a nullable endsAt. Only documentedAt is
     * optional and defaults to null.
     */
    @Serializable
    data class Absence(
        val startsAt: DateTimeSlotConfig,
        val isEndsAtRequired: Boolean,
        val endsAt: DateTimeSlotConfig,
        val statusOptions: DictionarySlotConfig,
        val isLocationEnabled: Boolean,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig? = null,
    )
    /**
     * Inside this class the simple name Assessment resolves to this nested class. The list
     * therefore names the assessment data model type by its fully qualified name.
     */
    @Serializable
    data class Assessment(
        val assessments: List<de.daldaro.sdk.api.seniorcare.datamodel.assessment.Assessment>,
    )

    /** 
     * Document blood pressure values. 
     * 
     * This slot will contain two [NumberSlotConfig], one for [BloodPressure.systolic] values and one [BloodPressure.diastolic] values. 
    * Additionally, the selected unit [BloodPressure.bloodPressureUnit], an optional [BloodPressure.measurementType], whether a [BloodPressure.isCommentEnabled], 
    * an optional [BloodPressure.documentedAt] and whether this slot is [BloodPressure.isImportantForShiftTransitionEnabled].
    */
    @Serializable
    public data class BloodPressure(
        val systolic: NumberSlotConfig,
        val diastolic: NumberSlotConfig,
        val bloodPressureUnit: BloodPressureUnit,
        val measurementType: DictionarySlotConfig?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig? = null,
        public val isImportantForShiftTransitionEnabled: Boolean = false,
    ) {

        /** Supported units for filling a blood pressure slot */
        @Serializable
        public enum class BloodPressureUnit {
            /**
             * The only blood pressure unit, encoded by its enum name MMHG.
             */
            MMHG,
        }
    }

    /**
     * Follows the pattern shared by the vital-sign elements: one NumberSlotConfig, a unit enum, a
     * nullable measurementType without a default, a comment flag, an optional documentedAt and a
     * shift-transition flag that defaults to false.
     */
    @Serializable
    public data class BloodSugar(
       val glucose: NumberSlotConfig,
       val glucoseUnit: GlucoseUnit,
       val measurementType: DictionarySlotConfig?,
       val isCommentEnabled: Boolean,
       val documentedAt: DateTimeSlotConfig? = null,
       val isImportantForShiftTransitionEnabled: Boolean = false
    ) {

        /**
         * Declares which unit the glucose slot is shown in. Nothing in this code converts values
         * between these units.
         */
        @Serializable
        public enum class GlucoseUnit {
            MMOL_PER_LITER,
            MG_PER_DL,
            G_PER_L,
            /**
             * The semicolon closes the entry list. Any members added to the enum would follow it.
             */
            ;
        }
    }

    /**
     * Same vital-sign pattern as BloodSugar, with a single height slot and its unit.
     */
    @Serializable
    data class BodyHeight(
        val bodyHeight: NumberSlotConfig,
        val bodyHeightUnit: BodyHeightUnit,
        val measurementType: DictionarySlotConfig?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig? = null,
        val isImportantForShiftTransitionEnabled: Boolean = false,
    ) {
        /**
         * The only unit enum here that mixes metric and imperial units, with INCHES beside M and
         * CM.
         */
        @Serializable
        enum class BodyHeightUnit {
            M,
            CM,
            INCHES,
        }
    }

    // <editor-fold desc="DataModel">
    @Serializable
    data class BodyWeight(
        val bodyWeight: NumberSlotConfig,
        val bodyWeightUnit: BodyWeightUnit,
        val measurementType: DictionarySlotConfig?,
        val isBMIEnabled: Boolean,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig? = null,
        val isImportantForShiftTransitionEnabled: Boolean = false,
    ) {
        /**
         * KG and G are the only weight units. Unlike BodyHeightUnit, this enum has no imperial
         * option.
         */
        @Serializable
        enum class BodyWeightUnit {
            KG,
            G,
        }
    }

    @Serializable
    data class BreathingFrequency(
        val breathingFrequency: NumberSlotConfig,
        val breathingFrequencyUnit: BreathingFrequencyUnit,
        val measurementType: DictionarySlotConfig?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig? = null,
        val isImportantForShiftTransitionEnabled: Boolean = false,
    ) {

        /**
         * BPM has the same name as PulseUnit.BPM, but the two are separate enum types and cannot
         * be assigned to each other.
         */
        @Serializable
        enum class BreathingFrequencyUnit {
            BPM,
        }
    }

  /**
   * Form config for every care report (pflegebericht).
   *
   * @param categories Configuration for the category (kategorie) slot. See [SingleOrMultiDictionarySlotConfig].
   * @param documentedAt If set, this slot can be used to document the date on which the care report took place.
   * @param isImportantForShiftTransitionEnabled Indicates turning on or off property `isImportantForShiftTransition`.
   * @param isImportantForEmergencyEnabled Indicates turning on or off property `isImportantForEmergency`.
   */
  @Serializable
  public data class CareReport(
    val categories: SingleOrMultiDictionarySlotConfig,
    val isImportantForShiftTransitionEnabled: Boolean = true,
    val isImportantForEmergencyEnabled: Boolean = true,
    val documentedAt: DateTimeSlotConfig? = DateTimeSlotConfig(
      DateTimeSlotConfig.Range(null, null),
    ),
  )

    /**
     * All four parts are mandatory, including documentedAt, which most other elements make
     * nullable. There is no comment flag.
     */
    @Serializable
    public data class Excretion(
        val incontinenceProduct: DictionarySlotConfig,
        val incontinencePadCondition: DictionarySlotConfig,
        val urinationAmount: NumberSlotConfig,
        val documentedAt: DateTimeSlotConfig,
    )

    /**
     * The init check below also runs when the serializer builds an instance. Input that breaks the
     * rule fails to decode with an IllegalArgumentException instead of producing an invalid
     * config.
     */
    @Serializable
    data class Fixation(

        /** Are unmatched ("standalone") fixation forms allowed? */
        val isStandaloneMatchingEnabled: Boolean,

        val isCommentEnabled: Boolean,
        /**
         * Does the option [SeniorCareForm.Fixation.ActionType.CHECK] exist?
         *
         * If this option is disabled, [defaultActionType] must not be equal to [SeniorCareForm.Fixation.ActionType.CHECK].
         */
        val isActionTypeOptionCheckEnabled: Boolean = true,
        /**
         * If non-null, the result fixation form will always have this `actionType`
         * instead of requiring the caregiver to enter it.
         *
         * Must not be [SeniorCareForm.Fixation.ActionType.CHECK] if [isActionTypeOptionCheckEnabled] is `false`.
         */
        val defaultActionType: SeniorCareForm.Fixation.ActionType? = null,
        /**
         *  If non-null, the documentation time field should be rendered.
         */
        val documentedAt: DateTimeSlotConfig? = null,
    ) {
        /**
         * Example: isActionTypeOptionCheckEnabled = false with defaultActionType = CHECK throws.
         * false with null or another action type passes, and true passes with any default, CHECK
         * included.
         */
        init {
            // The rule applies only while the check option is disabled. When it is enabled, any
            // default is accepted.
            if (!isActionTypeOptionCheckEnabled) {
                // A null default passes because null is not equal to CHECK. This means "no fixed
                // action type" is always allowed.
                require(defaultActionType != SeniorCareForm.Fixation.ActionType.CHECK) {
                    "If the action type option 'check' is disabled, the default action type must not be 'check'."
                }
            }
        }
    }

  /**
   * fluidType has no default, so it is a required constructor argument even though it may be null.
   * mealType, isCommentEnabled and documentedAt can be omitted.
   */
  @Serializable
  public data class FluidIntake(
    val amount: NumberSlotConfig,
    val fluidType: DictionarySlotConfig?,
    val showOnRejected: Boolean,
    val mealType: DictionarySlotConfig? = null,
    val isCommentEnabled: Boolean = false,
    val documentedAt: DateTimeSlotConfig? = null,
  )

  /**
   * Maps a string key to the list of follow-up actions configured for it. A Map holds each key
   * only once.
   */
  @Serializable
  data class FollowUpAction(
    val careReportActions: Map<String, List<Action>>,
  ) {

    /**
     * As a sealed class, Action is encoded polymorphically. The JSON format writes a class
     * discriminator whose value is the subclass's SerialName.
     */
    @Serializable
    sealed class Action {
      /**
       * The fixed serial name keeps the encoded form independent of the Kotlin class name.
       * Changing this string would stop existing data from decoding as this subclass.
       */
      @SerialName("FollowUpAssessment")
      @Serializable
      data class Assessment(
        val assessmentConfigId: String,
      ) : Action()
    }
  }

  /**
   * documentedAt is nullable but has no default, so unlike most sibling elements it must be passed
   * explicitly. Hygiene has no comment flag.
   */
  @Serializable data class Hygiene(val hygieneType: DictionarySlotConfig, val documentedAt: DateTimeSlotConfig?)

    /**
     * Only a product slot and a comment flag. Incontinence has no documentedAt and no
     * shift-transition flag.
     */
    @Serializable
    public data class Incontinence(
        val product: DictionarySlotConfig,
        val isCommentEnabled: Boolean,
    )

    /**
     * timeFrames has no default and must always be given. Postponement is switched on by default
     * through isPostponementCareReportEnabled = true.
     */
    @Serializable
    public data class Measure(
        val timeFrames: List<DaldaroTimeFrame>,
        val isPostponementCareReportEnabled: Boolean = true,
        // Postponement starts with a zero offset and no further bounds by default.
        val postponementDateTime: DateTimeSlotConfig = DateTimeSlotConfig(
            DateTimeSlotConfig.Range(Duration.ZERO, null)
        ),
    )

    /**
     * Note(false) is the parent's default, so notes are disabled unless configured.
     * isResidentRequired still defaults to true in that case.
     */
    @Serializable
    public data class Note(
        public val isEnabled: Boolean,
        public val isResidentRequired: Boolean = true,
    )

    /**
     * The variants are told apart in encoded data by their serial names, NUTRITION_VARIANT_1 and
     * NUTRITION_VARIANT_2, not by their class names.
     */
    @Serializable
    public sealed class Nutrition {
        /**
         * Takes its unit from a DictionarySlotConfig chosen from configured options, while
         * Variant2 fixes the unit with the EnergyUnit enum.
         */
        @SerialName("NUTRITION_VARIANT_1")
        @Serializable
        public data class Variant1(
            public val standaloneMatchingStrategy: StandaloneMatchingStrategy,
            public val amount: NumberSlotConfig,
            public val unit: DictionarySlotConfig,
            public val nutritionType: DictionarySlotConfig,
        ) : Nutrition()

        // Nutrition variant with offered and consumed energy fields and their unit.
        @Serializable
        @SerialName("NUTRITION_VARIANT_2")
        public data class Variant2(
            val standaloneMatchingStrategy: StandaloneMatchingStrategy,
            val mealType: DictionarySlotConfig,
            val offeredEnergyContent: NumberSlotConfig,
            val consumedEnergyContent: NumberSlotConfig,
            val energyUnit: EnergyUnit,
            val documentedAt: DateTimeSlotConfig,
        ) : Nutrition() {
            /**
             * A single unit applies to both offeredEnergyContent and consumedEnergyContent.
             */
            @Serializable
            public enum class EnergyUnit {
                KCAL,
                KJ,
            }
        }
    }

    /**
     * Same vital-sign pattern as BloodSugar, with one saturation slot.
     */
    @Serializable
    data class OxygenSaturation(
        val oxygenSaturation: NumberSlotConfig,
        val oxygenSaturationUnit: OxygenSaturationUnit,
        val measurementType: DictionarySlotConfig?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig? = null,
        val isImportantForShiftTransitionEnabled: Boolean = false,
    ) {
        /**
         * PERCENT is the only saturation unit.
         */
        @Serializable
        enum class OxygenSaturationUnit {
            PERCENT,
        }
    }

    /**
     * Besides fixed body region and location slots, a form can carry any number of
     * extraProperties. An empty list adds no extra fields.
     */
    @Serializable
    data class Pain(
        val standaloneMatchingStrategy: StandaloneMatchingStrategy,
        val bodyRegions: MultiDictionarySlotConfig,
        val bodyLocations: MultiDictionarySlotConfig,
        val extraProperties: List<ExtraProperty>,
    ) {
        /**
         * options maps a key to a display value. isMultiSelect decides whether more than one key
         * can be picked, and isRequired decides whether a choice is mandatory.
         */
        @Serializable
        data class ExtraProperty(
            val id: String,
            val name: String,
            val options: Map<String, String>,
            val isRequired: Boolean,
            val isMultiSelect: Boolean
        )
    }

    /**
     * tools and fingerTest are nullable without defaults and must be passed explicitly. Passing
     * null leaves that part out of the form.
     */
    @Serializable
    data class Positioning(
        val positioning: DictionarySlotConfig,
        val tools: SingleOrMultiDictionarySlotConfig?,
        val fingerTest: FingerTest?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig? = null,
    ) {
        /**
         * The finger test always has its own dictionary slot. Its body regions are optional and
         * default to null.
         */
        @Serializable
        data class FingerTest(
            val fingerTest: DictionarySlotConfig,
            val bodyRegions: MultiDictionarySlotConfig? = null,
        )
    }

    /**
     * Extends the vital-sign pattern with optional quality and rhythm dictionary slots.
     */
    @Serializable
    public data class Pulse(
        public val pulse: NumberSlotConfig,
        public val pulseUnit: PulseUnit,
        public val quality: DictionarySlotConfig?,
        public val rhythm: DictionarySlotConfig?,
        public val measurementType: DictionarySlotConfig?,
        public val isCommentEnabled: Boolean,
        public val documentedAt: DateTimeSlotConfig? = null,
        public val isImportantForShiftTransitionEnabled: Boolean = false,
    ) {
        @Serializable
        public enum class PulseUnit {
            BPM,
        }
    }

    /**
     * Holds the selectable options keyed by string. Each option carries its own intent text and
     * flags.
     */
    @Serializable
    public data class SimpleIntent(
        val intentOptions: Map<String, IntentOption>,
    ) {
        /**
         * Option for a simple intent form.
         */
        @Serializable
        public data class IntentOption(
            /**
             * The intent of this option.
             */
            val intent: String,
            /**
             * Indicates if a resident is required for this intent.
             */
            val isResidentRequired: Boolean,
            /**
             * Indicates if the form should be automatically submitted.
             */
            val isAutoSubmittable: Boolean,
        )
    }

    /**
     * Determines how standalone events are handled.
     */
    @Serializable
    public enum class StandaloneMatchingStrategy {
        /**
         * Used by Nutrition.Variant1, Nutrition.Variant2 and Pain. Fixation uses its own Boolean
         * isStandaloneMatchingEnabled instead of this enum.
         */
        STANDALONE,

        SUGGESTION,

        NONE,
    }

    /**
     * With an internal constructor, code outside this module cannot call it directly. It gets
     * instances by decoding through the generated serializer or from code inside the module.
     */
    @Serializable
    public data class Temperature internal constructor(
        public val temperature: NumberSlotConfig,
        public val temperatureUnit: TemperatureUnit,
        public val measurementType: DictionarySlotConfig?,
        public val isCommentEnabled: Boolean,
        public val documentedAt: DateTimeSlotConfig? = null,
        public val isImportantForShiftTransitionEnabled: Boolean = false,
    ) {
        @Serializable
        public enum class TemperatureUnit {
            /**
             * CELSIUS is the only temperature unit.
             */
            CELSIUS,
        }
    }

    companion object;

    @Serializable
    data class Urination(
        val amount: NumberSlotConfig,
        val fluidType: DictionarySlotConfig?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig? = null,
    ) {
        /**
         * Empty like the outer companion, it allows extensions on Urination.Companion alongside
         * the generated serializer().
         */
        companion object
    }

    /**
     * area is a separate number slot and is not computed from width and length here. Only two unit
     * fields exist, and depth has no unit field of its own.
     */
    @Serializable
    public data class WoundDevelopment(
        public val width: NumberSlotConfig,
        public val length: NumberSlotConfig,
        public val depth: NumberSlotConfig,
        public val area: NumberSlotConfig,
        public val widthLengthUnit: LengthWidthUnit,
        public val areaUnit: AreaUnit,
    ) {

        /**
         * The enum name orders the words as LengthWidth, while the property that uses it is
         * widthLengthUnit.
         */
        @Serializable
        public enum class LengthWidthUnit {
            M,
            DM,
            CM,
            MM,
        }

        /**
         * The area units pair with M, CM and MM of LengthWidthUnit. DM has no area counterpart.
         */
        @Serializable
        public enum class AreaUnit {
            M2,
            CM2,
            MM2,
        }
    }

}
