// Stand-in for Vico multiplatform (com.patrykandpatrick.vico:multiplatform), which no registry serves. It hands
// on to the served Jetpack-Compose flavour, com.patrykandpatrick.vico:compose/core 2.1.2: the names the project
// calls, with the multiplatform signatures (Compose Color, Dp, TextStyle), built from and drawing through it.
// Here: rememberCartesianChart, rememberFadingEdges and CartesianChartHost.
package com.patrykandpatrick.vico.multiplatform.cartesian

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.patrykandpatrick.vico.compose.cartesian.VicoScrollState
import com.patrykandpatrick.vico.core.cartesian.CartesianChart
import com.patrykandpatrick.vico.core.cartesian.FadingEdges
import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.layer.CartesianLayer
import com.patrykandpatrick.vico.core.cartesian.layer.CartesianLayerPadding
import com.patrykandpatrick.vico.multiplatform.cartesian.data.CartesianChartModel
import com.patrykandpatrick.vico.multiplatform.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.multiplatform.cartesian.decoration.Decoration
import com.patrykandpatrick.vico.multiplatform.cartesian.decoration.toCore
import com.patrykandpatrick.vico.multiplatform.common.data.ExtraStore
import com.patrykandpatrick.vico.multiplatform.common.data.ReadExtraStore

@Composable
public fun rememberCartesianChart(
    vararg layers: CartesianLayer<*>,
    bottomAxis: HorizontalAxis<Axis.Position.Horizontal.Bottom>? = null,
    layerPadding: (ExtraStore) -> CartesianLayerPadding = { CartesianLayerPadding() },
    fadingEdges: FadingEdges? = null,
    decorations: List<Decoration> = emptyList(),
    getXStep: ((CartesianChartModel) -> Double)? = null,
): CartesianChart {
    val coreDecorations = remember(decorations) { decorations.map { it.toCore() } }
    val coreXStep: ((com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel) -> Double)? =
        getXStep?.let { step -> { model -> step(CartesianChartModel(model)) } }
    val corePadding: (com.patrykandpatrick.vico.core.common.data.ExtraStore) -> CartesianLayerPadding =
        { extraStore -> layerPadding(ReadExtraStore(extraStore)) }
    return if (coreXStep == null) {
        com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart(
            layers = layers,
            bottomAxis = bottomAxis,
            layerPadding = corePadding,
            fadingEdges = fadingEdges,
            decorations = coreDecorations,
        )
    } else {
        com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart(
            layers = layers,
            bottomAxis = bottomAxis,
            layerPadding = corePadding,
            fadingEdges = fadingEdges,
            decorations = coreDecorations,
            getXStep = coreXStep,
        )
    }
}

@Composable
public fun rememberFadingEdges(thickness: Dp): FadingEdges =
    com.patrykandpatrick.vico.compose.cartesian.rememberFadingEdges(thickness)

@Composable
public fun CartesianChartHost(
    chart: CartesianChart,
    modelProducer: CartesianChartModelProducer,
    modifier: Modifier = Modifier,
    scrollState: VicoScrollState = rememberVicoScrollState(),
    animateIn: Boolean = true,
) {
    com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost(
        chart = chart,
        modelProducer = modelProducer.core,
        modifier = modifier,
        scrollState = scrollState,
        animateIn = animateIn,
    )
}
