package de.daldaro.core.shared.forms.promptconfig

/**
 * Holds prompt text for the pulse and temperature forms; both properties are required, so neither
 * can be left out.
 */
class PromptConfiguration(
    val pulse: Pulse,
    val temperature: Temperature,
) {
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
}
