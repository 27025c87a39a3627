package de.daldaro.core.shared.forms.promptconfig

/**
 * All four sections are required and non-null, so a configuration cannot be built with one
 * missing; copy() can replace a single section.
 */
data class PromptConfiguration(
    val note: Note,
    val urination: Urination,
    val vomiting: Vomiting,
    val nutrition: Nutrition
) {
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
}
