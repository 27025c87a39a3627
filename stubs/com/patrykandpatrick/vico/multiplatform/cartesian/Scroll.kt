// Stand-in for Vico multiplatform (com.patrykandpatrick.vico:multiplatform), which no registry serves. It hands
// on to the served Jetpack-Compose flavour, com.patrykandpatrick.vico:compose/core 2.1.2: the names the project
// calls, with the multiplatform signatures (Compose Color, Dp, TextStyle), built from and drawing through it.
// Here: Scroll.Absolute, AutoScrollCondition and rememberVicoScrollState (the Compose-flavour scroll state).
package com.patrykandpatrick.vico.multiplatform.cartesian

import androidx.compose.runtime.Composable
import com.patrykandpatrick.vico.compose.cartesian.VicoScrollState

public class Scroll private constructor() {
    public typealias Absolute = com.patrykandpatrick.vico.core.cartesian.Scroll.Absolute
}

public typealias AutoScrollCondition = com.patrykandpatrick.vico.core.cartesian.AutoScrollCondition

@Composable
public fun rememberVicoScrollState(
    initialScroll: com.patrykandpatrick.vico.core.cartesian.Scroll.Absolute = Scroll.Absolute.Start,
    autoScrollCondition: AutoScrollCondition = AutoScrollCondition.Never,
): VicoScrollState = com.patrykandpatrick.vico.compose.cartesian.rememberVicoScrollState(
    initialScroll = initialScroll,
    autoScrollCondition = autoScrollCondition,
)
