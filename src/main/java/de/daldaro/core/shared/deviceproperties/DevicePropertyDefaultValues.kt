/*
 * Compile-time boolean defaults for organization permissions and feature switches; only
 * recordings, user analytics, the senior-care add-assessment button and removable categories
 * default to true.
 */
package de.daldaro.core.shared.deviceproperties

object DevicePropertyDefaultValues {
    const val RECORDINGS_PERMITTED_BY_ORGANIZATION: Boolean = true
    /**
     * Named speakers stay off by default even though recordings default to permitted.
     */
    const val NAMED_SPEAKER_PERMITTED_BY_ORGANIZATION: Boolean = false

    const val USER_ANALYTICS_PERMITTED_BY_ORGANIZATION: Boolean = true
    const val NAMED_USER_ANALYTICS_PERMITTED_BY_ORGANIZATION: Boolean = false

    const val SENIOR_CARE_SPEECH_UI_ADD_ASSESSMENT_BUTTON_ENABLED: Boolean = true
    const val SENIOR_CARE_SPEECH_UI_REMOVABLE_CATEGORIES_ENABLED: Boolean = true
    const val SENIOR_CARE_SPEECH_UI_ASSESSMENT_REVERT_TO_CARE_REPORT_ENABLED: Boolean = false

    /**
     * General LLM task switch; the text-generation switches below also default to off.
     */
    const val LLM_TASKS_ENABLED: Boolean = false
    const val LLM_TEXT_GENERATION_QA_FORM_FILLING_ENABLED: Boolean = false
    const val LLM_TEXT_GENERATION_QA_PERSON_DETECTION_ENABLED: Boolean = false
    const val LLM_TEXT_GENERATION_QA_FOCUS_POINTS_ENABLED: Boolean = false
    const val LLM_TEXT_GENERATION_NLI_ENABLED: Boolean = false

    const val IS_SHOW_UNMATCHED_MEASURES_ENABLED: Boolean = false

    const val IS_PIN_RATE_LIMITER_ENABLED: Boolean = false
}
