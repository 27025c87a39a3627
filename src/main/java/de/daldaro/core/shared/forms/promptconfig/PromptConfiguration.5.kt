package de.daldaro.core.shared.forms.promptconfig

/**
 * Every section is a required, non-null constructor argument, so a configuration can only be built
 * with all of them supplied; generated equals and copy cover every field, including id.
 */
data class PromptConfiguration(
    val id: String,
    val configurationName: String,
    val residentId: Int,
    val fluid_intake: FluidIntake,
    val fixation: Fixation,
    val recordBloodGlucose: RecordBloodGlucose,
    val recordBloodPressure: RecordBloodPressure,
    val recordVitals: RecordVitals,
    val fingertest: Fingertest,
    val recordFoodIntake: RecordFoodIntake,
    val defecation: Defecation,
    val requestGroupShowerForm: RequestGroupShowerForm,
    val recordBloodOxygenation: RecordBloodOxygenation,
    val chore: Chore,
    val recordInjection: RecordInjection,
    val tooling: Tooling,
) {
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

}
