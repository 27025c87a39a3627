/*
 * Fixed Dp sizes for the message box indicator and corners.
 */
package de.daldaro.core.mobile.ui.components.messagebox

import androidx.compose.ui.unit.Dp
import de.daldaro.core.mobile.ui.BorderRadius
import de.daldaro.core.mobile.ui.Space

/**
 * Geometry shared by every MessageBox variant.
 */
object MessageBoxDefaults {
    val indicatorSize: Dp = Space.S8

    /**
     * A literal one dp, not drawn from BorderRadius.
     */
    val indicatorRadius: Dp = Dp(1f)

    val cornerRadius: Dp = BorderRadius.M
}
