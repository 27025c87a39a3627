package de.daldaro.core.shared.forms.promptconfig

/**
 * Holds only the grooming prompts; the nested FocusedCharting and GroupOfferings types are
 * separate and not reached through an instance.
 */
data class PromptConfiguration(
    val grooming: Grooming) {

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
}
