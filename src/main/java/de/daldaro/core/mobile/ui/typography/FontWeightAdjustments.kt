package de.daldaro.core.mobile.ui.typography

import androidx.compose.ui.text.font.FontWeight

/**
 * Weights set on the variable fonts' weight axis for regular, medium and semi-bold text.
 */
internal object FontWeightAdjustments {
    /**
     * Axis values drawn in place of the nominal 400, 500 and 600.
     */
    val Regular = FontWeight(490)

    val Medium = FontWeight(550)

    val SemiBold = FontWeight(650)
}
