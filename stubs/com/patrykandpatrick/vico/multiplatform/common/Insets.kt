// Stand-in for Vico multiplatform (com.patrykandpatrick.vico:multiplatform), which no registry serves. It hands
// on to the served Jetpack-Compose flavour, com.patrykandpatrick.vico:compose/core 2.1.2: the names the project
// calls, with the multiplatform signatures (Compose Color, Dp, TextStyle), built from and drawing through it.
// Here: Insets (core Insets) from Dp values.
package com.patrykandpatrick.vico.multiplatform.common

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public typealias Insets = com.patrykandpatrick.vico.core.common.Insets

public fun Insets(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Insets = Insets(horizontal.value, vertical.value)
