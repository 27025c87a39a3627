/*
 * One chart sample: a timestamp with the values plotted at it.
 */
package de.daldaro.core.mobile.ui.components.vitalchart

import kotlinx.datetime.LocalDateTime

data class VitalChartDataPoint(
    val date: LocalDateTime,
    val values: List<Double>,
)
