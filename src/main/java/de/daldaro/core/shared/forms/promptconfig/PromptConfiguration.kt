package de.daldaro.core.shared.forms.promptconfig

import kotlin.text.Regex

// Bundles the prompt settings for each form section.
data class PromptConfiguration(
  val action: Action,
  val groupOfferings: GroupOfferings,
  val careReport: CareReport,
  val assessment: Assessment,
  val personDetection: PersonDetection,
  val roomPatterns: RoomPatterns,
  val fixation: Fixation,
  val measure: Measure,
  val topics: Topics,
  val note: Note,
  val pain: Pain,
  val fingertest: Fingertest,
  val incontinence: Incontinence,
  val pulse: Pulse,
  val oxygenSaturation: OxygenSaturation,
  val medifoxDanExcretion: MedifoxDanExcretion,
  val positioning: Positioning,
  val breathingFrequency: BreathingFrequency,
  val urination: Urination,
  val hygiene: Hygiene,
  val grooming: Grooming,
  val vomiting: Vomiting,
  val washing: Washing,
  val defecation: Defecation,
  val chore: Chore,
  val bodyHeight: BodyHeight,
  val bodyWeight: BodyWeight,
  val temperature: Temperature,
  val bloodSugar: BloodSugar,
  val bloodPressure: BloodPressure,
  val nutrition: Nutrition,
  val fluidIntake: FluidIntake,
  val absence: Absence,
  val woundDevelopment: WoundDevelopment,
  val woundCreation: WoundCreation,
  val adlGG: AdlGG,
  val measurePlanning: MeasurePlanning,
  val focusedCharting: FocusedCharting,
) {
    /**
     * Data-class equality and hashCode compare simpleIntentPattern by reference, because Regex
     * does not override equals, so two Actions built from the same pattern text are unequal.
     */
    data class Action(
        val formPrompt: String,
        val simpleIntentSlotPrompt: String,
        val simpleIntentPattern: Regex
    )
    data class Absence(
        val formPrompt: String,
        val start: String,
        val end: String,
        val status: String,
        val location: String,
        val documentedAtPrompt: String,
        val commentPrompt: String
    )
    data class AdlGG(
        val eating: Eating,
        val oralHygiene: OralHygiene,
        val toiletingHygiene: ToiletingHygiene,
        val sitToLying: SitToLying,
        val lyingToSitting: LyingToSitting,
        val sitToStand: SitToStand,
        val transferToChair: TransferToChair,
        val toiletTransfer: ToiletTransfer,
        val walk50ft: Walk50ft,
        val walk150ft: Walk150ft,
    ) {
		/**
		 * AdlGG is a plain class with no generated toString, so a new constructor field must be
		 * added to this string by hand.
		 */
		override fun toString(): String =
			"AdlGG(eating=$eating, oralHygiene=$oralHygiene, toiletingHygiene=$toiletingHygiene, " +
				"sitToLying=$sitToLying, lyingToSitting=$lyingToSitting, sitToStand=$sitToStand, " +
				"transferToChair=$transferToChair, toiletTransfer=$toiletTransfer, walk50ft=$walk50ft, " +
				"walk150ft=$walk150ft)"
		/**
		 * Each item implements this so code can read the three prompt strings without knowing
		 * which item it has.
		 */
		interface AdlGGPromptConfiguration {
			val formPrompt: String

			val performance: String

			val documentedAt: String
		}
		/**
		 * As data classes, items compare by their three strings.
		 */
		data class Eating(
			override val formPrompt: String,
			override val performance: String,
			override val documentedAt: String
		) : AdlGGPromptConfiguration
		data class LyingToSitting(
			override val formPrompt: String,
			override val performance: String,
			override val documentedAt: String
		) : AdlGGPromptConfiguration
		data class OralHygiene(
			override val formPrompt: String,
			override val performance: String,
			override val documentedAt: String
		) : AdlGGPromptConfiguration
		data class SitToLying(
			override val formPrompt: String,
			override val performance: String,
			override val documentedAt: String
		) : AdlGGPromptConfiguration
		data class SitToStand(
			override val formPrompt: String,
			override val performance: String,
			override val documentedAt: String
		) : AdlGGPromptConfiguration
		data class ToiletTransfer(
			override val formPrompt: String,
			override val performance: String,
			override val documentedAt: String
		) : AdlGGPromptConfiguration
		data class ToiletingHygiene(
			override val formPrompt: String,
			override val performance: String,
			override val documentedAt: String
		) : AdlGGPromptConfiguration
		data class TransferToChair(
			override val formPrompt: String,
			override val performance: String,
			override val documentedAt: String
		) : AdlGGPromptConfiguration
	
        data class Walk50ft(
            override val formPrompt: String,
            override val performance: String,
            override val documentedAt: String,
        ) : AdlGGPromptConfiguration
        /**
         * Kept as its own type: Walk150ft("a", "b", "c") is not equal to Walk50ft("a", "b", "c"),
         * because data-class equality also compares the class.
         */
        data class Walk150ft(
            override val formPrompt: String,
            override val performance: String,
            override val documentedAt: String,
        ) : AdlGGPromptConfiguration
    
    }
    data class Assessment(val formPrompt: String, val completePrompt: String)
    data class BloodPressure(
        val formPrompt: String,
        val systolic: String,
        val diastolic: String,
        val measurementMethod: String,
        val documentedAtPrompt: String,
        val commentPrompt: String,
        val importantForShiftHandoverPrompt: String,
    )
    data class BloodSugar(
        val formPrompt: String,
        val bloodSugar: String,
        val measurementMethod: String,
        val notes: String,
        val documentedAtPrompt: String,
        val commentPrompt: String,
        val importantForShiftHandoverPrompt: String,
    )
    /**
     * All prompt texts here are non-null Strings with no defaults, so each must be passed on
     * construction.
     */
    data class Chore(
        val formPrompt: String,
        val type: String,
        val documentedAtPrompt: String,
        val commentPrompt: String
    )
    data class Defecation(
        val formPrompt: String,
        val bowelMovementType: String,
        val type: String,
        val hadBowelMovement: String,
        val documentedAtPrompt: String,
        val commentPrompt: String
    )
    data class Fingertest(
        val formPrompt: String,
        val result: String,
        val bodyLocations: String,
        val commentPrompt: String
    )
    data class Fixation(
        val formPrompt: String,
        val typePrompt: String,
        val actionPrompt: String,
        val documentedAtPrompt: String,
        val commentPrompt: String
    )
    /**
     * Instances with identical texts compare equal, being a data class.
     */
    data class FluidIntake(
        val formPrompt: String,
        val fluidAmount: String,
        val fluidType: String,
        val declined: String,
        val meal: String,
        val documentedAtPrompt: String,
        val commentPrompt: String
    )
    /**
     * Regex does not override equals, so equals and hashCode treat two instances with the same
     * pattern text as different.
     */
    data class FocusedCharting(
        val formPrompt: String,
        val matchOnSpeechTextPattern: Regex,
        val targetType: String,
        val dateTime: String,
        val important: String,
        val dataText: String,
        val dataCategories: String,
        val actionText: String,
        val actionCategories: String,
        val resultText: String,
        val resultCategories: String,
        val existingFocusNote: String
    )
    data class Grooming(
        val formPrompt: String,
        val personalCareType: String,
        val type: String,
        val documentedAtPrompt: String,
        val commentPrompt: String,
    )
    data class GroupOfferings(
        val formPrompt: String,
        val slotParticipantsPrompt: String,
        val slotAdditionalParticipantsPrompt: String,
        val slotOffersPrompt: String,
        val slotGroupReportPrompt: String,
        val groupReportManuallyAdded: String,
        val participantFormPrompt: String,
        val participantSlotCommentPrompt: String
    )
    /**
     * Data class, so two instances with the same text compare equal.
     */
    data class Incontinence(
        val formPrompt: String,
        val incontinenceProduct: String,
        val commentPrompt: String,
    )
    data class Hygiene(
        val formPrompt: String,
        val category: String,
        val type: String,
        val noDefecation: String,
        val documentedAtPrompt: String,
        val commentPrompt: String,
    )
    /**
     * Holds one prompt per measure outcome: done, deviation, not done, postponed, refused,
     * resident absent and not needed. The slot and group prompts sit beside them, and options is
     * the only field that is not plain text.
     */
    data class Measure(
        val measureDoneFormPrompt: String,
        val measureDeviationFormPrompt: String,
        val measureNotDoneFormPrompt: String,
        val measurePostponementFormPrompt: String,
        val measureRefusedFormPrompt: String,
        val measureResidentAbsentFormPrompt: String,
        val measureNotNeededFormPrompt: String,
        val excludedSubMeasureIdsPrompt: String,
        val executionDurationPrompt: String,
        val secondCareGiverPrompt: String,
        val postponedToPrompt: String,
        val measureSpeechFormPrompt: String,
        val measureSpeechSlotPrompt: String,
        val measureGroupFormPrompt: String,
        val measureGroupActionSlotPrompt: String,
        val measureGroupActiveMeasurePrompt: String,
        val measureGroupCommentSlotPrompt: String,
        val documentedAtPrompt: String,
        val noMeasureTime: String,
        val dosagePrompt: String,
        val options: Options,
    ) {
        /**
         * The seven fields pair by name with the seven outcome prompts in Measure, from done
         * through not needed.
         */
        data class Options(
            val done: String,
            val deviation: String,
            val notDone: String,
            val postponement: String,
            val refused: String,
            val residentAbsent: String,
            val notNeeded: String
        )
    
    }
    /**
     * As data classes, two plannings are equal only when every string and the nested PlanningType
     * strings match.
     */
    data class MeasurePlanning(
        val formPrompt: String,
        val measure: String,
        val description: String,
        val planningType: String,
        val schedule: String,
        val startsAt: String,
        val endsAt: String,
        val timeFrames: String,
        val subMeasures: String,
        val planningTypeOptions: PlanningType
    ) {
        data class PlanningType(
            val planned: String,
            val routine: String,
            val asNeeded: String
        )
    }
    data class MedifoxDanExcretion(
        val formPrompt: String,
        val excretion: String,
        val bowelMovement: String,
        val diarrhea: String,
        val stomaBagEmptied: String,
        val urination: String,
        val urineVolume: String,
        val urineBagBottleEmptied: String,
        val vomiting: String,
        val incontinenceMaterial: String,
        val incontinencePadCondition: String,
        val stomaBagChanged: String,
        val urineBagBottleChanged: String,
        val documentedAtPrompt: String,
        val commentPrompt: String
    )
    /**
     * Regex compares by identity, so two Notes with the same pattern text are equal only when they
     * share one Regex instance.
     */
    data class Note(
        val formPattern: Regex,
        val formPrompt: String,
        val textSlotPrompt: String,
        val visibilitySlotPrompt: String
    )
    data class Nutrition(
        val formPrompt: String,
        val amount: String,
        val foodAmount: String,
        val unit: String,
        val dietType: String,
        val description: String,
        val meal: String,
        val offeredEnergy: String,
        val consumedEnergy: String,
        val consumedPortion: String,
        val documentedAtPrompt: String,
        val commentPrompt: String
    )
  data class OxygenSaturation(
    val formPrompt: String,
    val bloodOxygen: String,
    val measurementMethod: String,
    val documentedAtPrompt: String,
    val commentPrompt: String,
    val importantForShiftHandoverPrompt: String,
  )
  /**
   * Every field is required; the six vrsIntensity labels run from none to intolerable.
   */
  data class Pain(
    val formPrompt: String,
    val painLevel: String,
    val painAtRest: String,
    val painWithMovement: String,
    val bodyRegion: String,
    val painLevelAtRest: String,
    val painLevelWithMovement: String,
    val bodyLocation: String,
    val radiation: String,
    val assessmentBy: String,
    val vrsIntensityNone: String,
    val vrsIntensityLight: String,
    val vrsIntensityModerate: String,
    val vrsIntensityStrong: String,
    val vrsIntensityVeryStrong: String,
    val vrsIntensityIntolerable: String,
    val commentPrompt: String,
  )
    /**
     * Simple and detailed variants are both required, and data-class equality makes configurations
     * with identical strings compare equal.
     */
    data class PersonDetection(
        val simple: Simple,
        val detailed: Detailed,
    ) {
        data class Simple(
            val formPrompt: String,
            val salutationPrompt: String,
            val firstnamePrompt: String,
            val lastnamePrompt: String,
            val rolePrompt: String,
            val roles: Roles,
        ) {
            /**
             * Roles are fixed fields, so adding one changes every constructor call.
             */
            data class Roles(
                val resident: String,
                val doctor: String,
                val relative: String,
            )
        }

        data class Detailed(
            val formPrompt: String,
            val mentionedPersonsPrompt: String,
        )
    }
    data class Positioning(
        val formPrompt: String,
        val position: String,
        val tools: String,
        val fingertest: String,
        val fingertestBodyLocations: String,
        val declined: String,
        val documentedAtPrompt: String,
        val commentPrompt: String,
        val rejectedOptions: List<String>,
    )
    /** Patterns used for room name matching. */
    data class RoomPatterns(
        val simplePattern: Regex,
        val spaceAndPunctuationPattern: Regex,
        val comprehensiveSuffixPattern: Regex,
        val sideLetterRoomPattern: Regex? = null,
    )
    /**
     * Shares the method, documented-at, comment and shift-handover prompts with Temperature, and
     * only this type adds quality and rhythm.
     */
    data class BodyHeight(
        val formPrompt: String,
        val bodyHeight: String,
        val measurementMethod: String,
        val documentedAtPrompt: String,
        val commentPrompt: String,
        val importantForShiftHandoverPrompt: String,
    )
    data class BodyWeight(
        val formPrompt: String,
        val bodyWeight: String,
        val measurementMethod: String,
        val documentedAtPrompt: String,
        val commentPrompt: String,
        val importantForShiftHandoverPrompt: String,
    )
    data class BreathingFrequency(
        val formPrompt: String,
        val respiratoryRate: String,
        val measurementMethod: String,
        val documentedAtPrompt: String,
        val commentPrompt: String,
        val importantForShiftHandoverPrompt: String,
    )
    data class CareReport(
        val formPrompt: String,
        val textSlotPrompt: String,
        val importantForEmergencyPrompt: String,
        val categoriesPrompt: String,
        val documentedAtPrompt: String,
        val importantForShiftHandoverPrompt: String,
        val important24HourReportPrompt: String,
    )
    data class Pulse(
        val formPrompt: String,
        val pulse: String,
        val quality: String,
        val rhythm: String,
        val measurementMethod: String,
        val documentedAtPrompt: String,
        val commentPrompt: String,
        val importantForShiftHandoverPrompt: String,
    )
    data class Temperature(
        val formPrompt: String,
        val bodyTemperature: String,
        val measurementMethod: String,
        val documentedAtPrompt: String,
        val commentPrompt: String,
        val importantForShiftHandoverPrompt: String,
    )
    /**
     * As a data class, two instances holding the same strings compare equal.
     */
    public data class Urination(
        val formPrompt: String,
        val amount: String,
        val fluid: String,
        val documentedAtPrompt: String,
        val commentPrompt: String
    )
    public data class Vomiting(
        val formPrompt: String,
        val type: String,
        val documentedAtPrompt: String,
        val commentPrompt: String
    )
    /**
     * One prompt string per topic. This also covers topics with no section of their own in this
     * configuration, such as body temperature, respiration rate, blood oxygen, finger test and
     * excretion.
     */
    public data class Topics(
        val bloodPressure: String,
        val bloodSugar: String,
        val bodyTemperature: String,
        val bodyWeight: String,
        val bodyHeight: String,
        val respirationRate: String,
        val bloodOxygen: String,
        val nutrition: String,
        val pain: String,
        val fingerTest: String,
        val pulse: String,
        val assessment: String,
        val fluidIntake: String,
        val vomiting: String,
        val defecation: String,
        val washing: String,
        val grooming: String,
        val chore: String,
        val hygiene: String,
        val positioning: String,
        val urination: String,
        val fixation: String,
        val excretion: String
    )

    data class Washing(
        val formPrompt: String,
        val washingType: String,
        val type: String,
        val declined: String,
        val documentedAtPrompt: String,
        val commentPrompt: String,
    )

    data class WoundCreation(
        val formPrompt: String,
        val woundType: String,
        val acquiredInLocation: String,
        val influencingFactors: String,
        val limitations: String,
        val locations: String,
    )

    /**
     * woundPattern is the only field held as a Regex rather than a String, so an invalid pattern
     * throws when that Regex is built, before this object exists.
     */
    data class WoundDevelopment(
        val woundSpeechFormPrompt: String,
        val woundSpeechSlotPrompt: String,
        val formPrompt: String,
        val woundPattern: Regex,
        val length: String,
        val width: String,
        val depth: String,
        val area: String,
        val comment: String,
        val documentedAt: String,
        val photos: String,
    )
}
