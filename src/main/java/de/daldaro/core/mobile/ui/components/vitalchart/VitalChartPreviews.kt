/*
 * Composable previews that feed fixed sample data into VitalChart. There are three datasets: a
 * single-series set, a two-series set, and the single-series set again with a maximum warning
 * threshold. Each dataset also has a variant wrapped in DaldaroSurface.
 */
package de.daldaro.core.mobile.ui.components.vitalchart

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import kotlinx.datetime.LocalDateTime

/**
 * Six single-value readings spread over three days, switching between values near 140 and values
 * near 80.
 */
@Composable
internal fun renderVitalChartPreview() {
  VitalChart(
    dataPoints =
      listOf(
        VitalChartDataPoint(LocalDateTime(2023, 10, 5, 20, 30), listOf(78.0)),
        VitalChartDataPoint(LocalDateTime(2023, 10, 6, 7, 30), listOf(141.0)),
        VitalChartDataPoint(LocalDateTime(2023, 10, 6, 12, 31), listOf(143.0)),
        VitalChartDataPoint(LocalDateTime(2023, 10, 6, 18, 26), listOf(82.0)),
        VitalChartDataPoint(LocalDateTime(2023, 10, 7, 7, 32), listOf(136.0)),
        VitalChartDataPoint(LocalDateTime(2023, 10, 7, 13, 21), listOf(90.0)),
      ),
  )
}

/**
 * The same chart rendered inside `DaldaroSurface`.
 */
@Composable
internal fun renderDaldaroSurfacePreview() {
  DaldaroSurface { renderVitalChartPreview() }
}

/**
 * Each point carries two values. The first ranges from 125 to 173 and the second from 82 to 115.
 */
@Composable
internal fun renderMultiSeriesChart() {
  VitalChart(
    dataPoints =
      listOf(
        VitalChartDataPoint(kotlinx.datetime.LocalDateTime(2023, 10, 5, 20, 30), listOf(151.0, 108.0)),
        VitalChartDataPoint(kotlinx.datetime.LocalDateTime(2023, 10, 6, 7, 30), listOf(125.0, 113.0)),
        VitalChartDataPoint(kotlinx.datetime.LocalDateTime(2023, 10, 6, 12, 31), listOf(146.0, 98.0)),
        VitalChartDataPoint(kotlinx.datetime.LocalDateTime(2023, 10, 6, 18, 26), listOf(173.0, 90.0)),
        VitalChartDataPoint(kotlinx.datetime.LocalDateTime(2023, 10, 7, 7, 32), listOf(169.0, 115.0)),
        VitalChartDataPoint(kotlinx.datetime.LocalDateTime(2023, 10, 7, 13, 21), listOf(140.0, 82.0)),
      ),
  )
}

/**
 * Shows the two-value dataset inside the surface.
 */
@Composable
internal fun renderSurfacePreview() {
  DaldaroSurface { renderMultiSeriesChart() }
}

/**
 * Uses the same readings as the first preview plus a maximum threshold of 178.0. The highest
 * reading is 143, so no value here exceeds it.
 */
@Composable
internal fun renderWarningChart() {
  VitalChart(
    dataPoints =
      listOf(
        VitalChartDataPoint(LocalDateTime(2023, 10, 5, 20, 30), listOf(78.0)),
        VitalChartDataPoint(LocalDateTime(2023, 10, 6, 7, 30), listOf(141.0)),
        VitalChartDataPoint(LocalDateTime(2023, 10, 6, 12, 31), listOf(143.0)),
        VitalChartDataPoint(LocalDateTime(2023, 10, 6, 18, 26), listOf(82.0)),
        VitalChartDataPoint(LocalDateTime(2023, 10, 7, 7, 32), listOf(136.0)),
        VitalChartDataPoint(LocalDateTime(2023, 10, 7, 13, 21), listOf(90.0)),
      ),
    maxWarningThreshold = 178.0,
  )
}

/**
 * Shows the threshold variant inside the surface.
 */
@Composable
internal fun renderWarningSurfacePreview() {
  DaldaroSurface { renderWarningChart() }
}
