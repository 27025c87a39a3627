// Stand-in for Vico multiplatform (com.patrykandpatrick.vico:multiplatform), which no registry serves. It hands
// on to the served Jetpack-Compose flavour, com.patrykandpatrick.vico:compose/core 2.1.2: the names the project
// calls, with the multiplatform signatures (Compose Color, Dp, TextStyle), built from and drawing through it.
// Here: rememberLineComponent (a core LineComponent).
package com.patrykandpatrick.vico.multiplatform.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.multiplatform.common.Fill

@Composable
public fun rememberLineComponent(fill: Fill, thickness: Dp = 1.dp): LineComponent =
    com.patrykandpatrick.vico.compose.common.component.rememberLineComponent(fill = fill, thickness = thickness)
