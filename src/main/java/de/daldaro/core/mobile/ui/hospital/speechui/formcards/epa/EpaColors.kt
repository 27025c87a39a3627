/*
 * Keeps two fixed ARGB colors private and exposes them only as module-internal ThemedColor
 * wrappers.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa

import androidx.compose.ui.graphics.Color
import de.daldaro.core.mobile.ui.colors.ThemedColor

object EpaColors {
    private val epaYellow = Color(0xFFF3CD00)
    private val epaOrange = Color(0xFFFF8C00)

    internal val orange: ThemedColor = ThemedColor(epaOrange)

    internal val yellow: ThemedColor = ThemedColor(epaYellow)
}
