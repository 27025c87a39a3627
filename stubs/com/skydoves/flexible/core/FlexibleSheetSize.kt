// Stand-in for com.skydoves.flexible.core.FlexibleSheetSizeKt, the file facade of FlexibleSheetSize.kt in a
// flexible-core newer than the served 0.1.2 (which has the FlexibleSheetSize class but not this facade). The
// project calls only its two compiled layout lambdas, from decompiled dispatchers (unnamed/TripleArgRouter,
// unnamed/DispatchingPlacementFunction1): a measures the sheet content within the constraints and b places
// it at the top left.
@file:JvmName("FlexibleSheetSizeKt")

package com.skydoves.flexible.core

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

// Nullable, so the JVM signature takes the boxed Constraints the callers pass.
@JvmName("a")
public fun a(scope: MeasureScope, measurable: Measurable, constraints: Constraints?): MeasureResult {
    val placeable = measurable.measure(constraints!!)
    return scope.layout(placeable.width, placeable.height) { b(placeable, this) }
}

@JvmName("b")
public fun b(placeable: Placeable, scope: Placeable.PlacementScope): Any {
    with(scope) { placeable.placeRelative(0, 0) }
    return Unit
}
