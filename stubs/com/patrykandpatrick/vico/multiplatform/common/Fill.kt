// Stand-in for Vico multiplatform (com.patrykandpatrick.vico:multiplatform), which no registry serves. It hands
// on to the served Jetpack-Compose flavour, com.patrykandpatrick.vico:compose/core 2.1.2: the names the project
// calls, with the multiplatform signatures (Compose Color, Dp, TextStyle), built from and drawing through it.
// Here: Fill (a core Fill) and the fill() builders.
package com.patrykandpatrick.vico.multiplatform.common

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.patrykandpatrick.vico.compose.common.shader.toShaderProvider

public typealias Fill = com.patrykandpatrick.vico.core.common.Fill

public fun Fill(color: Color): Fill = Fill(color.toArgb())

public fun fill(color: Color): Fill = Fill(color.toArgb())

public fun fill(brush: Brush): Fill = Fill(brush.toShaderProvider())
