package de.daldaro.core.shared.forms.promptconfig

/**
 * Every section is a required, non-null parameter, so a configuration can only be built with all
 * prompt sets supplied at once.
 */
class PromptConfiguration(
    private val assessment: Assessment,
    private val fixation: Fixation,

    private val topics: Topics,

    private val pain: Pain,
    private val pulse: Pulse,
    private val positioning: Positioning,
    private val urination: Urination,

    private val hygiene: Hygiene,
    private val grooming: Grooming,

    private val vomiting: Vomiting,
    private val washing: Washing,
    private val defecation: Defecation,

    private val chore: Chore,
    private val bodyHeight: BodyHeight,
    private val bodyWeight: BodyWeight,
    private val bloodSugar: BloodSugar,
    private val bloodPressure: BloodPressure,
    private val nutrition: Nutrition,
    private val fluidIntake: FluidIntake
) {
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
}
