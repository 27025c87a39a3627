package de.daldaro.core.shared.forms.promptconfig

/**
 * Every section is a private constructor property, so nothing outside this class can read any
 * prompt. kidneyTimingPrompt is the only bare String rather than a grouped type.
 */
class PromptConfiguration(
    private val pulse: Pulse,
    private val temperature: Temperature,
    private val pain: Pain,
    private val bust: Bust,
    private val wound: Wound,
    private val assessment: Assessment,
    private val achat: Achat,
    private val bowelNotes: BowelNotes,
    private val excreta: Excreta,
    private val vital: Vital,
    private val placement: Placement,
    private val positionChange: PositionChange,
    private val medicalHistory: MedicalHistory,
    private val kidneyTimingPrompt: String,
    private val oNotes: ONotes,
    private val adlGG: AdlGG,
    private val bloodPressure: BloodPressure,
    private val infectionRisk: InfectionRisk,
    private val bedSore: BedSore,
    private val edema: Edema,
    private val pressurePoint: PressurePoint,
    private val waterRisk: WaterRisk,
    private val otherFindings: OtherFindings,
    private val openNotes: OpenNotes,
    private val assessmentEntry: AssessmentEntry,
    private val bloodSugar: BloodSugar,
    private val footInspection: FootInspection,
    private val nutrition: Nutrition,
) {

    class AdlGG(
        private val walk50ft: Walk50ft,
        private val walk150ft: Walk150ft
    ) {
        /**
         * Lets code treat both walking distances through one type. Each needs a form prompt, a
         * performance prompt and a documentedAt prompt.
         */
        interface AdlGGPromptConfiguration {
            val formPrompt: String
            val performance: String
            val documentedAt: String
        }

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

}
