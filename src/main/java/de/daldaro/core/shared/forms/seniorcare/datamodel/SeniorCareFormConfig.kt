/*
 * Describes, as immutable serializable data, which sections of a senior-care documentation form
 * are active and how each one behaves. A root class holds one property per section, and nested
 * classes give each section its slot configs, flags, units and strategies. kotlinx.serialization
 * builds instances from stored data, so the property names, enum constant names and @SerialName
 * values together form the wire format, and renaming any of them breaks existing payloads. Sealed
 * hierarchies pick one variant per section through a class discriminator. The only rule checked at
 * construction is the invariant in Fixation, and the computed CareReport flags and the companion's
 * lookup enum are not serialized.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable
import de.daldaro.textprocessing.MeasurementUnit
import kotlinx.serialization.SerialName
import de.daldaro.core.shared.forms.datamodel.TimeFrame
import kotlinx.datetime.LocalTime
import kotlin.jvm.JvmInline

/**
 * Of the section properties, only careReport, note and action are non-nullable. Under default Json
 * settings a nullable property without a default is still required in the input and must appear,
 * even if as null. focusedCharting is the only property with a default, so it alone may be left
 * out and then becomes null.
 */
@Serializable
data class SeniorCareFormConfig(
    val careReport: CareReport,
    val bloodPressure: BloodPressure?,
    val fluidIntake: FluidIntake?,
    val woundCreation: WoundCreation?,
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
    val nutrition: Nutrition?,
    val pain: Pain?,
    val fingertest: Fingertest?,
    val pulse: Pulse?,
    val fixation: Fixation?,
    val note: Note,
    val measure: Measure?,
    val action: Action,
    val assessment: Assessment?,
    val absence: Absence?,
    val medifoxDanExcretion: MedifoxDanExcretion?,
    val followUpAction: FollowUpAction?,
    val measurePlanning: MeasurePlanning?,
    val adlGGForms: AdlGGForms?,
    val focusedCharting: FocusedCharting? = null,
) {
    /**
     * endsAt is always configured as a slot, even when isEndsAtRequired is false, because the flag
     * and the slot config are separate fields. documentedAt is the only optional slot in this
     * section.
     */
    @Serializable
    data class Absence(
        val startsAt: DateTimeSlotConfig,
        val isEndsAtRequired: Boolean,
        val endsAt: DateTimeSlotConfig,
        val statusOptions: DictionarySlotConfig.Single,
        val isLocationEnabled: Boolean,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
    )
    /**
     * Wraps a single SimpleIntent. Inside FollowUpAction a nested sealed class with the same name
     * shadows this one, so code there must write SeniorCareFormConfig.Action to reach it.
     */
    @Serializable
    data class Action(
        val simpleIntent: SimpleIntent,
    ) {

        /**
         * intentOptions maps a string key to each option's intent and flags. Nothing here ties
         * isEnabled to the map being non-empty, and an empty map is accepted.
         */
        @Serializable
        data class SimpleIntent(
            val isEnabled: Boolean,
            val intentOptions: Map<String, SimpleIntentOption>,
        ) {

            /**
             * isResidentRequired and isAutoSubmittable are independent per option, and no
             * combination is rejected at construction.
             */
            @Serializable
            data class SimpleIntentOption(
                val intent: String,
                val isResidentRequired: Boolean,
                val isAutoSubmittable: Boolean,
            )
        }
    }
    /**
     * Shared by every activity in AdlGGForms: a single-choice performance slot and a mandatory
     * timestamp slot.
     */
    @Serializable
    data class AdlGG(
        val performance: DictionarySlotConfig.Single,
        val documentedAt: DateTimeSlotConfig,
    )
    /**
     * Each of the ten activities is nullable with no default. Under default Json settings the
     * input must therefore list all ten keys, writing null for any activity that is not
     * configured.
     */
    @Serializable
    data class AdlGGForms(
        val eating: AdlGG?,
        val oralHygiene: AdlGG?,
        val toiletingHygiene: AdlGG?,
        val sitToLying: AdlGG?,
        val lyingToSitting: AdlGG?,
        val sitToStand: AdlGG?,
        val transferToChair: AdlGG?,
        val toiletTransfer: AdlGG?,
        val walk50ft: AdlGG?,
        val walk150ft: AdlGG?
    )
    // Holds the flags and assessment configs for the assessment section.
    @Serializable
    data class Assessment(
        val isStandaloneMatchingEnabled: Boolean,
        val assessmentConfigs: List<AssessmentConfig>,
        val isCompleteAssessmentEnabled: Boolean,
        val useLlmForFilling: Boolean = false,
        val outlinedTextInputEnabled: Boolean = false,
    )
    /**
     * Unlike BloodSugar, BodyHeight and BodyWeight, this section takes its unit from the shared
     * MeasurementUnit type rather than a nested enum.
     */
    @Serializable
    data class BloodPressure(
        /** The systolic blood pressure value config */
        val systolic: NumberSlotConfig,
        /** The diastolic blood pressure value config */
        val diastolic: NumberSlotConfig,
        /** The measurement unit used for blood pressure values */
        val bloodPressureUnit: MeasurementUnit,
        /** The blood pressure measurement type dictionary config (optional) */
        val measurementType: DictionarySlotConfig.Single?,
        /** The documented timestamp config (optional) */
        val documentedAt: DateTimeSlotConfig?,
        /** Whether the comment field is enabled */
        val isCommentEnabled: Boolean,
        /** Whether marking as important for shift transition is enabled */
        val isImportantForShiftTransitionEnabled: Boolean
    )
    /**
     * Glucose uses its own nested unit enum. Enum constants serialize by name, so the stored value
     * must read exactly MG_DL, MMOL_L or G_PER_L; any other string fails decoding.
     */
    @Serializable
    data class BloodSugar(
        val glucose: NumberSlotConfig,
        val glucoseUnit: GlucoseUnit,
        val isCommentEnabled: Boolean,
        val measurementType: DictionarySlotConfig.Single?,
        val documentedAt: DateTimeSlotConfig?,
        val isImportantForShiftTransitionEnabled: Boolean,
    ) {

        @Serializable
        enum class GlucoseUnit {
            MG_DL,
            MMOL_L,
            G_PER_L,
        }
    }
    /**
     * Has the same shape as the other vital-sign sections: one numeric slot, a nested unit enum,
     * an optional measurement type and timestamp, and the comment and shift-transition flags.
     */
    @Serializable
    data class BodyHeight(
        val bodyHeight: NumberSlotConfig,
        val bodyHeightUnit: BodyHeightUnit,
        val measurementType: DictionarySlotConfig.Single?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
        val isImportantForShiftTransitionEnabled: Boolean,
    ) {
        @Serializable
        enum class BodyHeightUnit {
            M,
            CM,
            INCHES,
        }
    }
    /**
     * Adds isBMIEnabled to the usual vital-sign fields. The class itself computes nothing from
     * that flag.
     */
    @Serializable
    public data class BodyWeight(
        val bodyWeight: NumberSlotConfig,
        val bodyWeightUnit: BodyWeightUnit,
        val measurementType: DictionarySlotConfig.Single?,
        val isBMIEnabled: Boolean,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
        val isImportantForShiftTransitionEnabled: Boolean,
    ) {
        @Serializable
        public enum class BodyWeightUnit {
            KG,
            G,
            LB,
        }
    }
    /**
     * Six fields have defaults and may be missing from the input: the shift-transition default
     * (false), grammar correction (REMOTE_V2), inclusive speech (DISABLED), dropdown display
     * (false), the 24-hour report (false) and model filling of categories (true). categories is
     * typed as the base DictionarySlotConfig, not Single or Multi.
     */
    @Serializable
    data class CareReport(
        val categories: DictionarySlotConfig,
        val isImportantForShiftTransitionEnabled: Boolean,
        val isImportantForShiftTransitionDefault: Boolean = false,
        val isImportantForEmergencyEnabled: Boolean,
        val isDocumentedAtEnabled: Boolean,
        val isDocumentedAtInSubFormEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig,
        val grammarCorrectionStrategy: GrammarCorrectionStrategy = GrammarCorrectionStrategy.REMOTE_V2,
        val inclusiveSpeechStrategy: InclusiveSpeechStrategy = InclusiveSpeechStrategy.DISABLED,
        val showCategoriesAsDropdown: Boolean = false,
        val is24HourReportEnabled: Boolean = false,
        val isCategoriesModelFillingEnabled: Boolean = true,
    ) {
        /**
         * Derived by a getter, so it has no backing field and is not serialized. Any strategy
         * other than DISABLED counts as enabled: LOCAL or the default REMOTE_V2 both give true.
         */
        val isGrammarCorrectionEnabled: Boolean
            get() = grammarCorrectionStrategy != GrammarCorrectionStrategy.DISABLED
        /**
         * Also computed on each read and never serialized. With the default DISABLED strategy it
         * is false, and REMOTE makes it true.
         */
        val isInclusiveSpeechEnabled: Boolean
            get() = inclusiveSpeechStrategy != InclusiveSpeechStrategy.DISABLED
    
        /**
         * A new constant would make isGrammarCorrectionEnabled true automatically, because the
         * getter excludes only DISABLED.
         */
        @Serializable
        public enum class GrammarCorrectionStrategy {
            DISABLED,
            LOCAL,
            REMOTE_V2,
        }
        @Serializable
        public enum class InclusiveSpeechStrategy {
            DISABLED,
            REMOTE,
        }
    
    }
    /**
     * This top-level section is a different type from the nested Positioning.FingerTest. It
     * requires multi-select body regions and a single-choice result, and it uses a standalone
     * matching flag instead of the StandaloneMatchingStrategy enum.
     */
    @Serializable
    public data class Fingertest(
        val isStandaloneMatchingEnabled: Boolean,
        val bodyRegions: DictionarySlotConfig.Multi,
        val resultOptions: DictionarySlotConfig.Single,
        val isCommentEnabled: Boolean,
    )
    public companion object {
        /**
         * Each constant pairs a string id with its display text. The ids run from "1" for NONE to
         * "5" for ALL, in declaration order.
         */
        public enum class MedifoxDanNutritionAmount(
            public val id: String,
            public val option: String,
        ) {
            NONE("1", "keine Nahrungsaufnahme"),
            LESS_THAN_HALF("2", "weniger als die Hälfte"),
            HALF("3", "halbe Mahlzeit"),
            THREE_QUARTERS("4", "dreiviertel Mahlzeit"),
            ALL("5", "ganze Mahlzeit"),
            ;

            public companion object {
                /**
                 * Rebuilt from entries on every read, mapping each id to its text. associate keeps
                 * declaration order because it returns a LinkedHashMap.
                 */
                public val options: Map<String, String>
                    get() = entries.associate { it.id to it.option }

                /**
                 * Scans entries for the first matching id. For example, "3" yields HALF, while an
                 * unknown id such as "6" throws NoSuchElementException instead of returning null.
                 */
                public fun valueOfId(id: String): MedifoxDanNutritionAmount =
                    entries.first { it.id == id }
            }
        }
    }
    @Serializable
    data class Fixation(
        val isStandaloneMatchingEnabled: Boolean,
        val isCommentEnabled: Boolean,
        val isActionTypeOptionCheckEnabled: Boolean,
        val defaultActionType: FixationActionType?,
        val documentedAt: DateTimeSlotConfig?,
    ) {
        /**
         * Runs on every construction, including deserialization, and throws
         * IllegalArgumentException for exactly one combination: isActionTypeOptionCheckEnabled
         * false together with defaultActionType CHECK. A null default passes. When the option is
         * enabled, every default passes.
         */
        init {
            require(
                isActionTypeOptionCheckEnabled || defaultActionType != FixationActionType.CHECK
            ) {
                "If the action type option 'check' is disabled, the default action type must not be 'check'."
            }
        }
    }
    // Settings of a fluid intake form entry.
    @Serializable
    data class FluidIntake(
        val amount: NumberSlotConfig,
        val amountUnit: MeasurementUnit,
        val fluidType: DictionarySlotConfig.Single?,
        val showOnRejected: Boolean,
        val mealType: DictionarySlotConfig.Single?,
        val isCommentEnabled: Boolean,

        val isDocumentedAtEnabled: Boolean,
        val isDocumentedAtInSubFormEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig,
    )
    /**
     * Each of the three category maps goes from a string key to an inner string-to-string map. The
     * class does not constrain which keys exist, and empty maps are accepted.
     */
    @Serializable
    public data class FocusedCharting(
        val targetTypes: DictionarySlotConfig.Single,
        val dataCategories: Map<String, Map<String, String>>,
        val actionCategories: Map<String, Map<String, String>>,
        val resultCategories: Map<String, Map<String, String>>,
        val documentedAt: DateTimeSlotConfig,
    ) {

        @Serializable
        public data class ExistingFocusNote(
            val id: String,
            val name: String,
            val subtitle: String,
        )
    }
    /**
     * Maps each string key to an ordered list of follow-up actions. One list may mix assessment
     * and measure variants.
     */
    @Serializable
    data class FollowUpAction(
        val careReportActions: Map<String, List<Action>>,
    ) {
        /**
         * Sealed and polymorphic: each list element is written with a class discriminator of
         * ASSESSMENT or MEASURE, so stored lists stay readable only while those serial names stay
         * fixed. Its Assessment subclass shares a name with the outer Assessment section.
         */
        @Serializable
        sealed class Action {
            /**
             * Refers to an assessment only by its id, whereas Pain's ASSESSMENT instrument embeds
             * a full AssessmentConfig.
             */
            @Serializable
            @SerialName("ASSESSMENT")
            data class Assessment(
                val assessmentId: AssessmentConfig.Id,
            ) : Action()

            /**
             * Embeds the whole measure config rather than a reference to it.
             */
            @Serializable
            @SerialName("MEASURE")
            data class Measure(
                val measureConfig: MeasureConfig,
            ) : Action()
        }
    }
    /**
     * Declared as a plain class, not a data class, so equals and hashCode compare identity and
     * there is no copy or generated toString. Two instances decoded from identical input are
     * therefore unequal. vomitingType and choreType are single strings, while the defecation,
     * washing and grooming types are lists.
     */
    @Serializable
    class Hygiene(
        val isFineGrainedHygieneEnabled: Boolean,
        val hygieneType: DictionarySlotConfig.Single,
        val vomitingType: String,
        val defecationTypes: List<String>,
        val washingTypes: List<String>,
        val groomingTypes: List<String>,
        val choreType: String,
        val characteristics: Map<String, Map<String, String>>,
        val isCommentEnabled: Boolean,
        val isDocumentedAtEnabled: Boolean,
        val isDocumentedAtInSubFormEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig,
    )
    /**
     * Holds one single-choice product slot and a comment flag, with no timestamp slot.
     */
    @Serializable
    data class Incontinence(
        val product: DictionarySlotConfig.Single,
        val isCommentEnabled: Boolean,
    )
    /**
     * The three strategy fields default to SIMILARITY, ON_DEVICE and CARE_REPORT and may be
     * omitted. Every boolean flag, timeFrames and postponementDateTime must be present.
     */
    @Serializable
    data class Measure(
        val timeFrames: List<TimeFrame>,
        val measureMatchingStrategy: MeasureMatchingStrategy = MeasureMatchingStrategy.SIMILARITY,
        val measureGroupSlotsFillingStrategy: MeasureGroupSlotsFillingStrategy = MeasureGroupSlotsFillingStrategy.ON_DEVICE,
        val measureRemarkShape: MeasureRemarkShape = MeasureRemarkShape.CARE_REPORT,
        val isMeasureSpeechGuardEnabled: Boolean,
        val isAsNeededMedicationGuardEnabled: Boolean,
        val isMeasureActionModelFillingEnabled: Boolean,
        val isPostponementRemarkEnabled: Boolean,
        val postponementDateTime: DateTimeSlotConfig,
        val areMeasureDurationsEnabled: Boolean,
    ) {
        /**
         * Strategy used to match a spoken entry to a measure.
         */
        @Serializable
        public enum class MeasureMatchingStrategy {
            SIMILARITY,
            CONTEXTUAL_CLASSIFIER,
            LLM,
        }
        /**
         * Strategy used to fill the slots of a measure group.
         */
        @Serializable
        public enum class MeasureGroupSlotsFillingStrategy {
            ON_DEVICE,
            LLM,
            LLM_COMBINED_EXTRACT,
        }
        @Serializable
        public enum class MeasureRemarkShape {
            CARE_REPORT,
            COMMENT,
        }
    
    }
    // Holds the time frames and the start and end time ranges of a measure planning.
    @Serializable
    data class MeasurePlanning(
        val timeFrames: List<TimeFrame>,
        val startsAtRange: DateTimeSlotConfig.Range,
        val endsAtRange: DateTimeSlotConfig.Range
    )
    /**
     * Every slot here is mandatory. fillingStrategy has no default, so the input must name NONE,
     * HOSTED or ON_DEVICE.
     */
    @Serializable
    public data class MedifoxDanExcretion(
        val incontinenceProduct: DictionarySlotConfig.Single,
        val incontinencePadCondition: DictionarySlotConfig.Single,
        val urinationAmount: NumberSlotConfig,
        val documentedAt: DateTimeSlotConfig,
        val fillingStrategy: FillingStrategy,
    ) {
        @Serializable
        public enum class FillingStrategy {
            NONE,
            HOSTED,
            ON_DEVICE,
        }
    }
    /**
     * One of the three non-nullable sections. It carries only flags and no slot configs.
     */
    @Serializable
    public data class Note(
        val isEnabled: Boolean,
        val isResidentRequired: Boolean,
        val isPublicNotesEnabled: Boolean,
    )
    /**
     * Pairs a StandaloneMatchingStrategy with exactly one Config variant; Pain uses the same
     * two-field shape.
     */
    @Serializable
    data class Nutrition(
      val standaloneMatchingStrategy: StandaloneMatchingStrategy,
      val config: Config
    ) {
        @Serializable
        sealed class Config {
            @SerialName("DAN")
            @Serializable
            data class DanNutrition(
              val amount: DictionarySlotConfig.Single
            ) : Config()
            /**
             * offeredEnergyContent and consumedEnergyContent share the single energyUnit.
             * plannedMeals maps a string key to each meal's planned energy and optional time
             * window.
             */
            @SerialName("MEDIFOX_DAN")
            @Serializable
            data class MedifoxDanNutrition(
              val amount: DictionarySlotConfig.Single,
              val mealType: DictionarySlotConfig.Single,
              val offeredEnergyContent: NumberSlotConfig,
              val consumedEnergyContent: NumberSlotConfig,
              val energyUnit: EnergyUnit,
              val documentedAt: DateTimeSlotConfig,
              val plannedMeals: Map<String, PlannedMeal>
            ) : Config() {
                @Serializable
                enum class EnergyUnit {
                    KCAL,
                    KJ,
                }
            
                /**
                 * startTime and endTime are nullable independently, so a meal may lack a start, an
                 * end or both, and this class does not order them. kotlinx-datetime serializes
                 * LocalTime as an ISO 8601 string.
                 */
                @Serializable
                data class PlannedMeal(
                    val plannedEnergy: Double,
                    val startTime: LocalTime?,
                    val endTime: LocalTime?
                )
            
            }

        
            /**
             * Meal catalogs arrive as plain maps and lists of records rather than slot configs;
             * only meals is a dictionary slot.
             */
            @SerialName("MEDIFOX_STATIONAER")
            @Serializable
            data class MedifoxStationaerNutrition(
                val meals: DictionarySlotConfig.Single,
                val consumedPortionOptions: Map<String, String>,
                val mealData: Map<String, MealData>,
                val mealStatusOptions: List<MealStatusOption>,
            ) : Config() {
                /**
                 * kcal, kj and ml are nullable independently, so a record may carry any subset of
                 * them. This class does not tie mealId to the string key of mealData.
                 */
                @Serializable
                data class MealData(
                    val mealId: Int,
                    val name: String,
                    val kcal: Int?,
                    val kj: Int?,
                    val ml: Double?,
                    val isTubeFeeding: Boolean,
                    val timingCatalogId: Int?,
                )
                /**
                 * isEaten is nullable, so a status option may carry no eaten value at all.
                 */
                @Serializable
                data class MealStatusOption(val id: Int, val name: String, val isEaten: Boolean?)
            
            }
        
            /**
             * The amount is numeric, with its unit chosen from a dictionary slot rather than a
             * unit enum. isDescriptionFullText is a plain flag.
             */
            @Serializable
            @SerialName("VIVENDI")
            data class VivendiNutrition(
                val amount: NumberSlotConfig,
                val unit: DictionarySlotConfig.Single,
                val nutritionType: DictionarySlotConfig.Single,
                val isDescriptionFullText: Boolean,
            ) : Config()
            /**
             * A data object with no fields: its serialized form is only the discriminator, and
             * every occurrence decodes to the same single instance.
             */
            @Serializable
            @SerialName("STANDARDIZED")
            data object StandardizedNutrition : Config()
        
        }
    
    }
    /**
     * Has the same field shape as Temperature and BreathingFrequency.
     */
    @Serializable
    data class OxygenSaturation(
        val oxygenSaturation: NumberSlotConfig,
        val oxygenSaturationUnit: MeasurementUnit,
        val measurementType: DictionarySlotConfig.Single?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
        val isImportantForShiftTransitionEnabled: Boolean,
    )
    @Serializable
    data class Pain(
        val standaloneMatchingStrategy: StandaloneMatchingStrategy,
        val config: Config,
    ) {
        /**
         * Uses fully qualified serialization annotations. They are the same annotations as the
         * imported short names used elsewhere in this file.
         */
        @kotlinx.serialization.Serializable
        sealed class Config {
            @kotlinx.serialization.SerialName("DAN")
            @kotlinx.serialization.Serializable
            data class DanPain(
                val bodyRegions: DictionarySlotConfig.Multi,
            ) : Config()
            @kotlinx.serialization.SerialName("MEDIFOX_STATIONAER")
            @kotlinx.serialization.Serializable
            data class MedifoxStationaerPain(
                val loadCatalog: DictionarySlotConfig.Single,
                val qualityCatalog: DictionarySlotConfig.Single,
                val quantityCatalog: DictionarySlotConfig.Single,
            ) : Config()
        
            /**
             * A field-free variant: choosing it stores only the discriminator.
             */
            @Serializable
            @SerialName("POINT_CLICK_CARE")
            data object PointClickCarePain : Config()
            /**
             * Combines an instrument, chosen by its own nested discriminator, with multi-select
             * regions and locations, a list of configurable properties and an optional evaluator
             * slot.
             */
            @Serializable
            @SerialName("VIVENDI")
            data class VivendiPain(
                val instrument: Instrument,
                val isLevelInMotionEnabled: Boolean,
                val bodyRegions: DictionarySlotConfig.Multi,
                val bodyLocations: DictionarySlotConfig.Multi,
                val properties: List<Property>,
                val evaluationBy: DictionarySlotConfig.Single?,
            ) : Config() {
                /**
                 * A nested sealed hierarchy, so a serialized value of this Config variant carries
                 * two discriminators: one for the Config variant and one inside instrument. NRS
                 * stores maxIntensity as a Double, and VRS carries no data.
                 */
                @Serializable
                sealed class Instrument {
                    @Serializable
                    @SerialName("ASSESSMENT")
                    data class Assessment(
                        val config: AssessmentConfig
                    ) : Instrument()

                    @Serializable
                    @SerialName("NRS")
                    data class NRS(
                        val maxIntensity: Double
                    ) : Instrument()

                    @Serializable
                    @SerialName("VRS")
                    data object VRS : Instrument()
                }
            
                /**
                 * options maps a string key to its label. isRequired and isMultiSelect are
                 * independent, and nothing here checks options against either of them.
                 */
                @Serializable
                data class Property(
                    val id: PropertyId,
                    val name: String,
                    val options: Map<String, String>,
                    val isRequired: Boolean,
                    val isMultiSelect: Boolean
                ) {
                    /**
                     * An inline value class: kotlinx.serialization writes it as the bare string,
                     * yet at compile time the type keeps property ids apart from other strings.
                     */
                    @Serializable
                    @JvmInline
                    value class PropertyId(val id: String)
                }
            
            }
        
        }
    
    }
  /**
   * tools is typed as the base DictionarySlotConfig, so either the single or the multi form fits.
   * fingerTest is optional here, and its type differs from the top-level Fingertest section.
   */
  @Serializable
  data class Positioning(
    val positioning: DictionarySlotConfig.Single,
    val tools: DictionarySlotConfig?,
    val fingerTest: FingerTest?,
    val isCommentEnabled: Boolean,
    val documentedAt: DateTimeSlotConfig?,
  ) {
    /**
     * bodyRegions is nullable here, whereas the top-level Fingertest section requires it.
     */
    @Serializable
    data class FingerTest(
      val fingerTest: DictionarySlotConfig.Single,
      val bodyRegions: DictionarySlotConfig.Multi?,
    )
  }
    /**
     * Adds optional quality and rhythm slots to the usual vital-sign fields.
     */
    @Serializable
    public data class Pulse(
        val pulse: NumberSlotConfig,
        val pulseUnit: MeasurementUnit,
        val quality: DictionarySlotConfig.Single?,
        val rhythm: DictionarySlotConfig.Single?,
        val measurementType: DictionarySlotConfig.Single?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
        val isImportantForShiftTransitionEnabled: Boolean,
    )
    /**
     * Used by Nutrition and Pain. Other sections use a Boolean isStandaloneMatchingEnabled
     * instead, which has no counterpart to SUGGESTION.
     */
    @Serializable
    public enum class StandaloneMatchingStrategy {
        STANDALONE,
        SUGGESTION,
        NONE,
    }
    /**
     * Has the same fields as OxygenSaturation and BreathingFrequency: a numeric slot, a shared
     * MeasurementUnit, optional measurement type and timestamp, and two flags.
     */
    @Serializable
    data class Temperature(
        val temperature: NumberSlotConfig,
        val temperatureUnit: MeasurementUnit,
        val measurementType: DictionarySlotConfig.Single?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
        val isImportantForShiftTransitionEnabled: Boolean
    )
    // Urination form: the amount with its unit, the fluid type, the comment flag and the
    // documentation time.
    @Serializable
    data class Urination(
        val amount: NumberSlotConfig,
        val amountUnit: MeasurementUnit,
        val fluidType: DictionarySlotConfig.Single?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
    )
    // Holds the wound type, the locations and related dictionary slots, and the properties per wound type.
    @Serializable
    data class WoundCreation(
        val woundType: DictionarySlotConfig.Single,
        val acquiredInLocation: DictionarySlotConfig.Single,
        val influencingFactors: DictionarySlotConfig.Multi,
        val limitations: DictionarySlotConfig.Multi,
        val locations: DictionarySlotConfig.Multi,
        val properties: Map<WoundTypeId, List<WoundConfig.WoundProperty>>,
    )
    /**
     * width and length share widthLengthUnit, area has its own unit, and this class gives depth no
     * unit field. Unlike most sections, it carries isCommentRequired rather than isCommentEnabled.
     * The DefaultValues constants are compile-time const vals inlined at their use sites, so code
     * using them must be recompiled when they change.
     */
    @Serializable
    data class WoundDevelopment(
        val width: NumberSlotConfig,
        val length: NumberSlotConfig,
        val depth: NumberSlotConfig,
        val area: NumberSlotConfig,
        val widthLengthUnit: MeasurementUnit,
        val areaUnit: MeasurementUnit,
        val documentedAt: DateTimeSlotConfig,
        val isCommentRequired: Boolean,
        val isPropertiesLlmFillingEnabled: Boolean,
    ) {
        /**
         * Default values for wound measurements.
         */
        object DefaultValues {
            /** Default wound width */
            const val WOUND_WIDTH = 12.5

            /** Default wound length */
            const val WOUND_LENGTH = 12.5

            /** Default wound depth */
            const val WOUND_DEPTH = 100.0

            /** Default wound area */
            const val WOUND_AREA = 20.0
        }
    }

    /**
     * Has the same field shape as Temperature. Its place after WoundDevelopment does not matter,
     * because serialization works by property and class name, not by declaration order.
     */
    @Serializable
    data class BreathingFrequency(
        val breathingFrequency: NumberSlotConfig,
        val breathingFrequencyUnit: MeasurementUnit,
        val measurementType: DictionarySlotConfig.Single?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
        val isImportantForShiftTransitionEnabled: Boolean,
    )
}
