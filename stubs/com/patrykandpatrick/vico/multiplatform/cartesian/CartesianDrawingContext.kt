// Stand-in for Vico multiplatform (com.patrykandpatrick.vico:multiplatform), which no registry serves. It hands
// on to the served Jetpack-Compose flavour, com.patrykandpatrick.vico:compose/core 2.1.2: the names the project
// calls, with the multiplatform signatures (Compose Color, Dp, TextStyle), built from and drawing through it.
// Here: CartesianDrawingContext (wraps the core drawing context; its model reads the multiplatform ExtraStore)
// and CartesianMeasuringContext (the core one).
package com.patrykandpatrick.vico.multiplatform.cartesian

import android.graphics.RectF
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartRanges
import com.patrykandpatrick.vico.multiplatform.cartesian.data.CartesianChartModel

public typealias CartesianMeasuringContext = com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext

public class CartesianDrawingContext internal constructor(
    internal val core: com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext,
) {
    public val ranges: CartesianChartRanges get() = core.ranges
    public val model: CartesianChartModel get() = CartesianChartModel(core.model)
    public val layerBounds: RectF get() = core.layerBounds
}
