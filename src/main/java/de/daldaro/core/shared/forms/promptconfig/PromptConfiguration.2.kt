package de.daldaro.core.shared.forms.promptconfig

/**
 * Every property is a required constructor parameter with no default, so adding a form type here
 * means every place that builds a PromptConfiguration must pass a value for it.
 */
@Suppress("TooManyFunctions")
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
    val focusedCharting: FocusedCharting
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
    )

}
