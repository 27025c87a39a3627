/*
 * Converts degrees to radians in Double, then narrows to Float; 180 gives about 3.1415927.
 */
package de.daldaro.core.shared.util

import kotlin.math.PI

fun degToRad(deg: Float): Float = (deg * PI / 180).toFloat()
