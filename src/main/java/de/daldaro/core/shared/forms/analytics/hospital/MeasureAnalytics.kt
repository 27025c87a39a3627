/*
 * Pairs a measure's classified type with its recorded outcome for submit events.
 */
package de.daldaro.core.shared.forms.analytics.hospital

data class MeasureAnalytics(
    val measureType: AnalyticsMeasureType,
    val actionType: AnalyticsMeasureAction
)
