package de.daldaro.core.shared.analytics

/**
 * Each value equals its constant's name. Changing a value changes the event name that is logged,
 * while code that uses the constant does not notice.
 */
object CareAgentAnalyticsEvents {
    /**
     * Event that is sent when the user views a suggestion.
     */
    const val CARE_PLANNING_AGENT_SUGGESTION_VIEWED = "CARE_PLANNING_AGENT_SUGGESTION_VIEWED"

    /**
     * Event that is sent when an agent creates a suggestion.
     */
    const val CARE_PLANNING_AGENT_SUGGESTIONS_CREATED = "CARE_PLANNING_AGENT_SUGGESTIONS_CREATED"

    /**
     * Event that is sent when the user accepts a suggestion.
     */
    const val CARE_PLANNING_AGENT_SUGGESTION_ACCEPTED = "CARE_PLANNING_AGENT_SUGGESTION_ACCEPTED"

    /**
     * Event that is sent when the user rejects a suggestion
     */
    const val CARE_PLANNING_AGENT_SUGGESTION_REJECTED = "CARE_PLANNING_AGENT_SUGGESTION_REJECTED"

    /**
     * Event that is sent when the user has done some edits to the suggestion.
     */
    const val CARE_PLANNING_AGENT_SUGGESTION_EDITED = "CARE_PLANNING_AGENT_SUGGESTION_EDITED"

}
