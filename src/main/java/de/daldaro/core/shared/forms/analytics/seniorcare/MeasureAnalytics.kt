/*
 * One measure's analytics record: its type, its outcome and an optional time delta that defaults
 * to null.
 */
package de.daldaro.core.shared.forms.analytics.seniorcare

import kotlin.time.Duration

data class MeasureAnalytics(
    val measureType: AnalyticsMeasureType,
    val actionType: AnalyticsMeasureAction,
    val timeDelta: Duration? = null,
)
