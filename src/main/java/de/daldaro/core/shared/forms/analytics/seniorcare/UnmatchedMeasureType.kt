package de.daldaro.core.shared.forms.analytics.seniorcare

/**
 * Categories for measure types when tracking unmatched measures in analytics.
 */
enum class UnmatchedMeasureType {
    /** Regular measure with a time */
    PLANNED,
    /** Ad-hoc measure */
    AD_HOC,
    /** Regular measure without a time */
    WITHOUT_TIME
}
