package de.daldaro.core.shared.forms.promptconfig

import kotlin.text.Regex

// Prompt settings; the nested data classes hold the washing, wound creation and wound development prompts.
class PromptConfiguration private constructor(
    private val washing: Washing,
) {
    /**
     * Washing is the only nested type the private constructor takes, so every PromptConfiguration
     * holds exactly one.
     */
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
