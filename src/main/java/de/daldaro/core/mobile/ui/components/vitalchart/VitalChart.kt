/*
 * Draws a horizontally scrolling Vico line chart of vital readings. It draws one line per value
 * position in each data point, can add a trailing point for a new value, and can shade warning
 * bands. VitalChart first derives a fixed y-range from every value. It then pushes the series and
 * extras into a remembered model producer inside a LaunchedEffect, and builds the line layer, band
 * decorations and bottom axis from theme colors. The axis formatter turns x indices back into the
 * data points' times and dates, and labels the slot one past the last point with a localized now
 * text. The three ExtraStore keys at the end carry the new-value index and the thresholds to
 * whatever reads the model's extras.
 */
package de.daldaro.core.mobile.ui.components.vitalchart

import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.patrykandpatrick.vico.multiplatform.cartesian.AutoScrollCondition
import com.patrykandpatrick.vico.multiplatform.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.multiplatform.cartesian.CartesianMeasuringContext
import com.patrykandpatrick.vico.multiplatform.cartesian.Scroll
import com.patrykandpatrick.vico.multiplatform.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.multiplatform.cartesian.rememberFadingEdges
import com.patrykandpatrick.vico.multiplatform.cartesian.rememberVicoScrollState
import com.patrykandpatrick.vico.multiplatform.cartesian.axis.Axis
import com.patrykandpatrick.vico.multiplatform.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.multiplatform.cartesian.axis.rememberAxisGuidelineComponent
import com.patrykandpatrick.vico.multiplatform.cartesian.axis.rememberAxisLabelComponent
import com.patrykandpatrick.vico.multiplatform.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.multiplatform.cartesian.data.CartesianLayerRangeProvider
import com.patrykandpatrick.vico.multiplatform.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.multiplatform.cartesian.data.lineSeries
import com.patrykandpatrick.vico.multiplatform.cartesian.layer.CartesianLayerPadding
import com.patrykandpatrick.vico.multiplatform.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.multiplatform.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.multiplatform.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.multiplatform.common.Fill
import com.patrykandpatrick.vico.multiplatform.common.Insets
import com.patrykandpatrick.vico.multiplatform.common.Position
import com.patrykandpatrick.vico.multiplatform.common.component.TextComponent
import com.patrykandpatrick.vico.multiplatform.common.component.rememberLineComponent
import com.patrykandpatrick.vico.multiplatform.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.multiplatform.common.data.ExtraStore
import com.patrykandpatrick.vico.multiplatform.common.fill
import com.patrykandpatrick.vico.multiplatform.common.shape.CorneredShape

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.currentLanguage
import de.daldaro.core.mobile.generated.resources.vital_chart_now_label
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.util.format as formatNumber
import de.daldaro.core.shared.util.readabletime.InternationalizedReadableTimeFormatting
import de.daldaro.core.shared.util.readabletime.ReadableTimeFormatting
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.toLanguage

import kotlin.math.abs
import kotlin.time.Clock

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Built once at file level as UiText; VitalChart resolves it during each composition to get the
 * current language's string.
 */
private val ChartAxisNowLabel = Res.string.vital_chart_now_label.toUiText()

/**
 * Draws a line chart for vital data points.
 *
 * @param dataPoints List of [VitalChartDataPoint]s, each holding one value per series.
 * @param newValue Optional per-series value to render as an additional point right after the
 *   most recent value. Its index must align with the index of the series it belongs to.
 * @param minWarningThreshold Optional minimum warning threshold. The area between the bottom of the
 *   chart and this value is highlighted.
 * @param maxWarningThreshold Optional maximum warning threshold. The area between this value and the
 *   top of the chart is highlighted.
 * @param enabled Whether the chart animates in.
 */
@Composable
fun VitalChart(
    dataPoints: List<VitalChartDataPoint>,
    modifier: Modifier = Modifier,
    newValue: List<Double>? = null,
    minWarningThreshold: Double? = null,
    maxWarningThreshold: Double? = null,
    enabled: Boolean = true,
) {
    // An empty list draws nothing, and this return also keeps the first(), min() and max() calls
    // below from throwing.
    if (dataPoints.isEmpty()) return

    val language = stringResource(Res.string.currentLanguage).toLanguage()
    // The new values join the range calculation so that the trailing point stays inside the fixed
    // y-range.
    val allValues = dataPoints.flatMap { it.values } + (newValue ?: emptyList())
    // The series count comes from the first point; every point needs at least this many values,
    // because data reads values[index] for each series.
    val seriesIndexCount = dataPoints.first().values.size
    val lowestValue = allValues.min()
    val highestValue = allValues.max()
    val valueSpan = highestValue - lowestValue
    // Example with 70, 75.5 and 72: the span is 5.5 and the bottom padding is 1.1, so minY is 68.9
    // and maxY is 76.6.
    val bottomPadding = valueSpan * 0.2
    // Multiple series get more room above the highest value
    val topPadding = if (seriesIndexCount > 1) valueSpan * 0.45 else bottomPadding
    // coerceAtLeast(1.0) keeps a margin of at least one unit on each side, so all-equal values of
    // 72 give a range of 71..73 instead of an empty one.
    val minY = lowestValue - bottomPadding.coerceAtLeast(1.0)
    val maxY = topPadding.coerceAtLeast(1.0) + highestValue

    // Remembered without keys, so one producer lives for the whole composition and the effect
    // below only updates it.
    val modelProducer = remember { CartesianChartModelProducer() }
    // Transposes the points into one list per series, each entry pairing a date string with that
    // series' value; only the values reach the chart.
    val data = remember(dataPoints) {
        List(seriesIndexCount) { index ->
            dataPoints.map { it.date.toString() to it.values[index] }
        }
    }
    // The x index for the new value, one past the last point: with three points, x runs 0..2 and
    // the new value sits at 3.
    val newValueIndex = data.first().size
    // Restarts, and so re-runs the transaction, when the series, the new values or either
    // threshold change by equality.
    LaunchedEffect(data, newValue, minWarningThreshold, maxWarningThreshold) {
        modelProducer.runTransaction {
            lineSeries {
                for ((index, d) in data.withIndex()) {
                    // The x values are plain indices; newValue[index] requires newValue to hold at
                    // least one entry per series.
                    val i = d.indices.toList() + if (newValue != null) listOf(newValueIndex) else emptyList()
                    val keys = d.map { it.second } + if (newValue != null) listOf(
                        newValue[index]
                    ) else emptyList()
                    series(i, keys)
                }
            }
            // Each threshold is written when present and its key removed when null, so readers can
            // treat a missing key as no threshold.
            extras {
                // Written even when newValue is null, in which case it equals the point count.
                it[ExtraStoreKeyNewValue] = newValueIndex

                if (minWarningThreshold != null) {
                    it[ExtraStoreKeyMinWarningThreshold] = minWarningThreshold
                } else {
                    it.remove(ExtraStoreKeyMinWarningThreshold)
                }

                if (maxWarningThreshold != null) {
                    it[ExtraStoreKeyMaxWarningThreshold] = maxWarningThreshold
                } else {
                    it.remove(ExtraStoreKeyMaxWarningThreshold)
                }
            }
        }
    }

    val accent = MaterialTheme.daldaroColors.primaryAccent
    val success = MaterialTheme.daldaroColors.success
    val warning = MaterialTheme.daldaroColors.warning
    // Rebuilt only when one of the three theme colors changes.
    val point = remember(
        accent, success, warning
    ) {
        CustomPointProvider(accent, success, warning)
    }

    val lineComponent = LineCartesianLayer.rememberLine(
        fill = LineCartesianLayer.LineFill.single(
            fill(
                MaterialTheme.daldaroColors.primaryAccent
            )
        ),
        areaFill = LineCartesianLayer.AreaFill.single(
            fill(
                Brush.verticalGradient(
                    listOf(
                        MaterialTheme.daldaroColors.primaryAccent.copy(alpha = 0.4f),
                        Color.Transparent
                    )
                )
            )
        ),
        pointProvider = point,
        pointConnector = LineCartesianLayer.PointConnector.cubic(),
        dataLabel = TextComponent(
            textStyle = MaterialTheme.daldaroTypography.labelSmallEmphasized.copy(
                color = MaterialTheme.daldaroColors.onSurface
            ),
            overflow = TextOverflow.Visible,
            margins = Insets(vertical = 4.dp),
            padding = Insets(Space.s6, Space.s2),
            background = rememberShapeComponent(
                fill = fill(MaterialTheme.daldaroColors.surface),
                shape = CorneredShape.rounded(8.dp),
                strokeFill = fill(MaterialTheme.daldaroColors.outline),
                strokeThickness = 1.dp,
            ),
        ),
        dataLabelPosition = Position.Vertical.Top,
        dataLabelValueFormatter = remember(language) {
            // The when expression must cover every Language value, so a new language needs its own
            // tag here.
            CartesianValueFormatter { context, value, position ->
                val languageTag = when (language) {
                    Language.DE -> "de"
                    Language.DE_AT -> "de-at"
                    Language.EN -> "en"
                    Language.FR -> "fr"
                }
                // The formatter shows one decimal unless the fraction is under 0.05, so 72.0
                // prints as 72 and 75.5 prints as 75.5, or 75,5 with the de tag; abs keeps this
                // right for negative values.
                value.formatNumber(
                    languageTag = languageTag,
                    isGroupingUsed = true,
                    minimumFractionDigits = 0,
                    maximumFractionDigits = if (abs(value % 1) < 0.05) 0 else 1
                )
            }
        },
    )

    // Every series receives this same line component, so multiple series share one color.
    val lineProvider = LineCartesianLayer.LineProvider.series(lineComponent)

    val axisGuidelineFill = Fill(MaterialTheme.daldaroColors.outline)

    // Both values are resolved here in composition because the axis formatter lambda below cannot
    // call composable functions.
    val dateTimeFormatter = rememberTimeFormatter()
    val nowLabel = ChartAxisNowLabel.resolve()

    val warningHighlight = rememberShapeComponent(
        fill(MaterialTheme.daldaroColors.yellowContainer.copy(alpha = 0.3f))
    )

    // A threshold outside the fixed y-range gets no band. In the new-value preview the range is
    // 68.4..79.6, so neither 60 nor 80 is shaded.
    val minWarning = minWarningThreshold?.takeIf { it in minY..maxY }
    // The band runs from the bottom of the range up to the threshold; the range lambda is
    // remembered per minY and threshold.
    val minWarningHighlight = minWarning?.let { value ->
        ChartBoxBackground(
            remember(minY, value) { { _: ExtraStore -> minY..value } },
            warningHighlight
        )
    }

    // This band runs from the threshold up to the top of the range.
    val maxWarning = maxWarningThreshold?.takeIf { it in minY..maxY }
    val maxWarningHighlight = maxWarning?.let { value ->
        ChartBoxBackground(
            remember(value, maxY) { { _: ExtraStore -> value..maxY } },
            warningHighlight
        )
    }

    // A fixed range ensures the plotted axis uses the same minY and maxY that the padding math and
    // the warning bands were computed with.
    val rangeProvider = CartesianLayerRangeProvider.fixed(
        minY = minY,
        maxY = maxY
    )
    // Spaces points 38dp apart, and only the thresholds that passed the range check add a
    // decoration.
    val chart = rememberCartesianChart(
        rememberLineCartesianLayer(
            lineProvider = lineProvider, pointSpacing = 38.dp, rangeProvider = rangeProvider
        ),
        decorations = listOfNotNull(minWarningHighlight, maxWarningHighlight),
        bottomAxis = HorizontalAxis.rememberBottom(
            tick = rememberLineComponent(axisGuidelineFill),
            line = rememberLineComponent(axisGuidelineFill),
            guideline = rememberAxisGuidelineComponent(axisGuidelineFill),
            label = rememberAxisLabelComponent(
                MaterialTheme.daldaroTypography.labelSmall.copy(
                    color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis, textAlign = TextAlign.Center
                ),
                2,
                TextOverflow.Visible,
                Insets(horizontal = Space.s4),
            ),
            valueFormatter = remember(data, nowLabel, dataPoints, dateTimeFormatter) {
                // Rebuilt when the series, the points, the now label or the formatter change,
                // because it reads all of them.
                object : CartesianValueFormatter {
                    override fun format(
                        context: CartesianMeasuringContext,
                        value: Double,
                        verticalAxisPosition: Axis.Position.Vertical?,
                    ): CharSequence {
                        // toInt truncates, which is exact here because getXStep fixes labeled x
                        // values to whole indices.
                        val index = value.toInt()
                        // The slot right after the last data point holds the new value
                        if (index == data.first().size) {
                            return nowLabel
                        }
                        // getOrNull turns any index past the points, other than the new-value
                        // slot, into "-" instead of an exception.
                        val date = dataPoints.getOrNull(index)?.date
                        if (date != null) {
                            val dateText = date.date.format(dateTimeFormatter.standardLocalDateShortFormat)
                            // Time on the first line and short date on the second, matching the
                            // two-line limit on the axis label component.
                            return "${date.time.format(dateTimeFormatter.standardLocalTimeFormat)}\n$dateText"
                        }
                        return "-"
                    }
                }
            },
        ),
        fadingEdges = rememberFadingEdges(32.dp),
        layerPadding = { CartesianLayerPadding(Space.s4, Space.s4) },
        // One x step per data point
        getXStep = { 1.0 },
    )

    // Starts scrolled to the end and scrolls again whenever the model grows, so the newest points
    // stay in view. The height grows for multiple series to fit the larger top padding.
    CartesianChartHost(
        chart = chart,
        modelProducer = modelProducer,
        scrollState = rememberVicoScrollState(
            initialScroll = Scroll.Absolute.End,
            autoScrollCondition = AutoScrollCondition.OnModelGrowth
        ),
        modifier = modifier.height(if (seriesIndexCount > 1) 220.dp else 180.dp),
        animateIn = enabled,
    )
}

/**
 * Rebuilt only when the language string changes; the system clock and the default time zone in
 * effect at that moment are captured with it.
 */
@Composable
private fun rememberTimeFormatter(): ReadableTimeFormatting {
    val currentLanguage = stringResource(Res.string.currentLanguage)
    return remember(currentLanguage) {
        InternationalizedReadableTimeFormatting(currentLanguage, Clock.System, TimeZone.currentSystemDefault())
    }
}

/**
 * A single series of three points with no new value and no thresholds.
 */
@Preview
@Composable
internal fun VitalChartPreview() {
    AppTheme {
        VitalChart(
            dataPoints = listOf(
                VitalChartDataPoint(date = LocalDateTime(2024, 1, 1, 8, 0), values = listOf(72.0)),
                VitalChartDataPoint(date = LocalDateTime(2024, 1, 2, 8, 0), values = listOf(75.5)),
                VitalChartDataPoint(date = LocalDateTime(2024, 1, 3, 8, 0), values = listOf(70.0)),
            ),
        )
    }
}

/**
 * Adds a new value of 78 and thresholds of 60 and 80. Both thresholds fall outside the computed
 * 68.4..79.6 range, so no band is drawn.
 */
@Preview
@Composable
internal fun VitalChartWithNewValuePreview() {
    AppTheme {
        VitalChart(
            dataPoints = listOf(
                VitalChartDataPoint(date = LocalDateTime(2024, 1, 1, 8, 0), values = listOf(72.0)),
                VitalChartDataPoint(date = LocalDateTime(2024, 1, 2, 8, 0), values = listOf(75.5)),
                VitalChartDataPoint(date = LocalDateTime(2024, 1, 3, 8, 0), values = listOf(70.0)),
            ),
            newValue = listOf(78.0),
            minWarningThreshold = 60.0,
            maxWarningThreshold = 80.0,
        )
    }
}

/**
 * Two values per point give two lines, the taller 220dp height and the 0.45 top padding.
 */
@Preview
@Composable
internal fun VitalChartMultiplePreview() {
    AppTheme {
        VitalChart(
            dataPoints = listOf(
                VitalChartDataPoint(date = LocalDateTime(2024, 1, 1, 8, 0), values = listOf(120.0, 80.0)),
                VitalChartDataPoint(date = LocalDateTime(2024, 1, 2, 8, 0), values = listOf(125.0, 82.0)),
                VitalChartDataPoint(date = LocalDateTime(2024, 1, 3, 8, 0), values = listOf(118.0, 78.0)),
            ),
        )
    }
}

/**
 * The threshold keys are present in the extras only while their argument is non-null.
 */
internal val ExtraStoreKeyMinWarningThreshold = ExtraStore.Key<Double>()
internal val ExtraStoreKeyMaxWarningThreshold = ExtraStore.Key<Double>()
/**
 * Holds the x index one past the last data point, which is set on every transaction.
 */
internal val ExtraStoreKeyNewValue = ExtraStore.Key<Int>()
