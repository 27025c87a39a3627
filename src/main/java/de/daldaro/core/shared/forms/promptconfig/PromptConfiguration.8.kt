package de.daldaro.core.shared.forms.promptconfig

/**
 * Holds only the Measure prompts; MeasurePlanning is declared here, but this class keeps no
 * instance of it.
 */
class PromptConfiguration(
    private val measure: Measure
) {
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
        val options: Options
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

}
