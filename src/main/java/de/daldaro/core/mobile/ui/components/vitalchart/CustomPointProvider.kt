/*
 * Chooses the marker drawn at each line-chart entry. All three markers are white, rounded shapes
 * of size Space.s8 with a 2 dp outline, and they differ only in outline colour. An entry gets the
 * new-value marker only when its x matches the integer stored under ExtraStoreKeyNewValue. That
 * entry gets the warning marker instead when its y lies outside the thresholds held in the same
 * extra store. Every other entry gets the standard marker.
 */
package de.daldaro.core.mobile.ui.components.vitalchart

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.multiplatform.cartesian.data.LineCartesianLayerModel
import com.patrykandpatrick.vico.multiplatform.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.multiplatform.common.fill
import com.patrykandpatrick.vico.multiplatform.common.component.ShapeComponent
import com.patrykandpatrick.vico.multiplatform.common.data.ExtraStore
import com.patrykandpatrick.vico.multiplatform.common.shape.CorneredShape
import de.daldaro.core.mobile.ui.Space

internal class CustomPointProvider(
    standardColor: Color,
    newValueColor: Color,
    warningValueColor: Color,
) : LineCartesianLayer.PointProvider {
    private val standardPoint =
        LineCartesianLayer.Point(
            component =
                ShapeComponent(
                    fill = fill(Color.White),
                    shape = CorneredShape.rounded(8.dp),
                    strokeFill = fill(standardColor),
                    strokeThickness = 2.dp,
                ),
            Space.s8,
        )
    private val newPoint =
        LineCartesianLayer.Point(
            component =
                ShapeComponent(
                    fill = fill(Color.White),
                    shape = CorneredShape.rounded(8.dp),
                    strokeFill = fill(newValueColor),
                    strokeThickness = 2.dp,
                ),
            Space.s8,
        )
    private val newWarningPoint =
        LineCartesianLayer.Point(
            component =
                ShapeComponent(
                    fill = fill(Color.White),
                    shape = CorneredShape.rounded(8.dp),
                    strokeFill = fill(warningValueColor),
                    strokeThickness = 2.dp,
                ),
            Space.s8,
        )

    /**
     * All three points share the size Space.s8, so the standard point can stand for the largest
     * one.
     */
    override fun getLargestPoint(extraStore: ExtraStore) = standardPoint

    override fun getPoint(
        entry: LineCartesianLayerModel.Entry,
        seriesIndex: Int,
        extraStore: ExtraStore,
    ): LineCartesianLayer.Point {
        // When the extra store has no new-value key, every entry falls through to the standard
        // point.
        val newValuesSet = extraStore.getOrNull(ExtraStoreKeyNewValue)
        return if (newValuesSet != null) {
            // The x value is truncated to an Int, so an x of 3.7 matches a stored 3. seriesIndex
            // is ignored, so in a multi-series chart each series' point at that x is highlighted.
            if (entry.x.toInt() == newValuesSet) {
                val warningThresholdMin = extraStore.getOrNull(ExtraStoreKeyMinWarningThreshold)
                val warningThresholdMax = extraStore.getOrNull(ExtraStoreKeyMaxWarningThreshold)
                // The comparisons are strict, and a missing threshold sets no bound. For example,
                // with a maximum of 178, a y of 180 gets the warning point, while a y of exactly
                // 178 gets the new point.
                if ((warningThresholdMin != null && entry.y < warningThresholdMin) ||
                    (warningThresholdMax != null && entry.y > warningThresholdMax)
                ) {
                    newWarningPoint
                } else {
                    newPoint
                }
            } else {
                standardPoint
            }
        } else {
            standardPoint
        }
    }
}
