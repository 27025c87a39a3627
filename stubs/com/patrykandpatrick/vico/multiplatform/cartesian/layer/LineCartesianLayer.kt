// Stand-in for Vico multiplatform (com.patrykandpatrick.vico:multiplatform), which no registry serves. It hands
// on to the served Jetpack-Compose flavour, com.patrykandpatrick.vico:compose/core 2.1.2: the names the project
// calls, with the multiplatform signatures (Compose Color, Dp, TextStyle), built from and drawing through it.
// Here: LineCartesianLayer (its fills, connectors and line provider are the core ones; PointProvider and Point
// take the multiplatform ExtraStore and Dp and are handed to the core layer through an adapter), rememberLine,
// rememberLineCartesianLayer and CartesianLayerPadding.
package com.patrykandpatrick.vico.multiplatform.cartesian.layer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.compose.cartesian.cartesianLayerPadding
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine as coreRememberLine
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerRangeProvider
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.multiplatform.cartesian.data.LineCartesianLayerModel
import com.patrykandpatrick.vico.multiplatform.common.Position
import com.patrykandpatrick.vico.multiplatform.common.component.ShapeComponent
import com.patrykandpatrick.vico.multiplatform.common.data.ExtraStore
import com.patrykandpatrick.vico.multiplatform.common.data.ReadExtraStore
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer as CoreLineCartesianLayer

public class LineCartesianLayer private constructor() {
    public typealias Line = CoreLineCartesianLayer.Line
    public typealias LineFill = CoreLineCartesianLayer.LineFill
    public typealias AreaFill = CoreLineCartesianLayer.AreaFill
    public typealias PointConnector = CoreLineCartesianLayer.PointConnector
    public typealias LineProvider = CoreLineCartesianLayer.LineProvider

    public class Point(public val component: ShapeComponent, public val size: Dp = 16.dp) {
        internal val core: CoreLineCartesianLayer.Point by lazy { CoreLineCartesianLayer.Point(component.core, size.value) }
    }

    public interface PointProvider {
        public fun getPoint(entry: LineCartesianLayerModel.Entry, seriesIndex: Int, extraStore: ExtraStore): Point

        public fun getLargestPoint(extraStore: ExtraStore): Point
    }

    public companion object
}

private fun LineCartesianLayer.PointProvider.toCore(): CoreLineCartesianLayer.PointProvider {
    val provider = this
    return object : CoreLineCartesianLayer.PointProvider {
        override fun getPoint(
            entry: com.patrykandpatrick.vico.core.cartesian.data.LineCartesianLayerModel.Entry,
            seriesIndex: Int,
            extraStore: com.patrykandpatrick.vico.core.common.data.ExtraStore,
        ): CoreLineCartesianLayer.Point = provider.getPoint(entry, seriesIndex, ReadExtraStore(extraStore)).core

        override fun getLargestPoint(
            extraStore: com.patrykandpatrick.vico.core.common.data.ExtraStore,
        ): CoreLineCartesianLayer.Point = provider.getLargestPoint(ReadExtraStore(extraStore)).core
    }
}

@Composable
public fun LineCartesianLayer.Companion.rememberLine(
    fill: LineCartesianLayer.LineFill,
    areaFill: LineCartesianLayer.AreaFill? = null,
    pointProvider: LineCartesianLayer.PointProvider? = null,
    pointConnector: LineCartesianLayer.PointConnector = LineCartesianLayer.PointConnector.Sharp,
    dataLabel: TextComponent? = null,
    dataLabelPosition: Position.Vertical = Position.Vertical.Top,
    dataLabelValueFormatter: CartesianValueFormatter = CartesianValueFormatter.decimal(),
): LineCartesianLayer.Line {
    val corePointProvider = remember(pointProvider) { pointProvider?.toCore() }
    return CoreLineCartesianLayer.coreRememberLine(
        fill = fill,
        areaFill = areaFill,
        pointProvider = corePointProvider,
        pointConnector = pointConnector,
        dataLabel = dataLabel,
        dataLabelPosition = dataLabelPosition,
        dataLabelValueFormatter = dataLabelValueFormatter,
    )
}

@Composable
public fun rememberLineCartesianLayer(
    lineProvider: LineCartesianLayer.LineProvider,
    pointSpacing: Dp = 32.dp,
    rangeProvider: CartesianLayerRangeProvider = CartesianLayerRangeProvider.auto(),
): CoreLineCartesianLayer = com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer(
    lineProvider = lineProvider,
    pointSpacing = pointSpacing,
    rangeProvider = rangeProvider,
)

public typealias CartesianLayerPadding = com.patrykandpatrick.vico.core.cartesian.layer.CartesianLayerPadding

public fun CartesianLayerPadding(scalableStart: Dp, scalableEnd: Dp): CartesianLayerPadding =
    cartesianLayerPadding(scalableStart = scalableStart, scalableEnd = scalableEnd)
