// Stand-in for Vico multiplatform (com.patrykandpatrick.vico:multiplatform), which no registry serves. It hands
// on to the served Jetpack-Compose flavour, com.patrykandpatrick.vico:compose/core 2.1.2: the names the project
// calls, with the multiplatform signatures (Compose Color, Dp, TextStyle), built from and drawing through it.
// Here: CartesianChartModel (wraps the core model; its extraStore is the multiplatform ExtraStore),
// LineCartesianLayerModel.Entry/BuilderScope, CartesianValueFormatter and CartesianLayerRangeProvider (the core ones).
package com.patrykandpatrick.vico.multiplatform.cartesian.data

import com.patrykandpatrick.vico.multiplatform.common.data.ExtraStore
import com.patrykandpatrick.vico.multiplatform.common.data.ReadExtraStore

public class CartesianChartModel internal constructor(
    internal val core: com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel,
) {
    public val extraStore: ExtraStore get() = ReadExtraStore(core.extraStore)
}

public class LineCartesianLayerModel private constructor() {
    public typealias Entry = com.patrykandpatrick.vico.core.cartesian.data.LineCartesianLayerModel.Entry
    public typealias BuilderScope = com.patrykandpatrick.vico.core.cartesian.data.LineCartesianLayerModel.BuilderScope
}

public typealias CartesianValueFormatter = com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter

public typealias CartesianLayerRangeProvider = com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerRangeProvider
