/*
 * Categories of care measure, carried in MeasureAnalytics.measureType; kotlinx.serialization can
 * encode them by name.
 */
package de.daldaro.core.shared.forms.analytics.seniorcare

import kotlinx.serialization.Serializable

@Serializable
enum class AnalyticsMeasureType {
    MEDICATION_NOT_AS_NEEDED,
    MEDICATION_AS_NEEDED,
    AS_NEEDED_NOT_MEDICATION,
    AD_HOC,
    AREA,
    OTHER
}
