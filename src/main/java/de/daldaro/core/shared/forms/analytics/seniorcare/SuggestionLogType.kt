package de.daldaro.core.shared.forms.analytics.seniorcare

/**
 * Which kind of suggestion an analytics entry refers to.
 */
enum class SuggestionLogType {
    /** The Pain Log suggestion card */
    PAIN,

    /** The Nutrition Log suggestion card */
    NUTRITION,

    /** Assessment suggestions. */
    ASSESSMENT,

    /** An ad-hoc measure related to a suggested task */
    FOLLOW_UP_MEASURE,

    /** An ad-hoc measure suggestion */
    AD_HOC_MEASURE,

    /** A measure suggested by AI. */
    MEASURE,
}
