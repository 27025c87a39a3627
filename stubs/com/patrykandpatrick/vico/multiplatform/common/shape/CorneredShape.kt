// Stand-in for Vico multiplatform (com.patrykandpatrick.vico:multiplatform), which no registry serves. It hands
// on to the served Jetpack-Compose flavour, com.patrykandpatrick.vico:compose/core 2.1.2: the names the project
// calls, with the multiplatform signatures (Compose Color, Dp, TextStyle), built from and drawing through it.
// Here: CorneredShape.rounded with a Dp radius (a core CorneredShape).
package com.patrykandpatrick.vico.multiplatform.common.shape

import androidx.compose.ui.unit.Dp

public class CorneredShape private constructor() {
    public companion object {
        public fun rounded(all: Dp): com.patrykandpatrick.vico.core.common.shape.CorneredShape =
            com.patrykandpatrick.vico.core.common.shape.CorneredShape.rounded(all.value)
    }
}
