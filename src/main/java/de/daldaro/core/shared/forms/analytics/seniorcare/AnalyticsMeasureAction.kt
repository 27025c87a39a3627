/*
 * Possible outcomes of a care measure, carried in MeasureAnalytics.actionType.
 */
package de.daldaro.core.shared.forms.analytics.seniorcare

enum class AnalyticsMeasureAction {
    DONE,
    NOT_DONE,
    DEVIATION,
    POSTPONEMENT,
    REFUSED,
    RESIDENT_ABSENT,
    NOT_NEEDED
}
