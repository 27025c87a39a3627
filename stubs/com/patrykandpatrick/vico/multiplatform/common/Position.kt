// Stand-in for Vico multiplatform (com.patrykandpatrick.vico:multiplatform), which no registry serves. It hands
// on to the served Jetpack-Compose flavour, com.patrykandpatrick.vico:compose/core 2.1.2: the names the project
// calls, with the multiplatform signatures (Compose Color, Dp, TextStyle), built from and drawing through it.
// Here: Position.Vertical (the core enum).
package com.patrykandpatrick.vico.multiplatform.common

public class Position private constructor() {
    public typealias Vertical = com.patrykandpatrick.vico.core.common.Position.Vertical
}
