package de.daldaro.core.shared.forms.promptconfig

/**
 * Every section is a required constructor argument, so no form type can be left without prompts.
 * This class is not a data class and compares by identity.
 */
class PromptConfiguration(
    private val incontinence: Incontinence,
    private val hygiene: Hygiene,
    private val excretionAndOtherSelectionPrompt: ExcretionAndOtherSelectionPrompt,
    private val findingFormPrompt: FindingFormPrompt,
    private val followUpFormPrompt: FollowUpFormPrompt,
    private val vitalsForm: VitalsForm,
    private val measure: Measure,
    private val instructionFormPrompt: InstructionFormPrompt,
    private val wound: Wound) {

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
    )

}
