/*
 * Interpolates two Vector3 values component by component, using the same fraction f for each.
 */
package de.daldaro.core.mobile.ui.components.achievements

import androidx.compose.ui.util.lerp

internal fun lerp(a : Vector3, b : Vector3, f : Float) : Vector3 = Vector3 (
    x = lerp(a.x, b.x, f),
    y = lerp(a.y, b.y, f),
    z = lerp(a.z, b.z, f)
)
