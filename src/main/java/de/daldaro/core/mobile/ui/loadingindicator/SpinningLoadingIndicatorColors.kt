package de.daldaro.core.mobile.ui.loadingindicator

import androidx.compose.ui.graphics.Color

/**
 * Represents the progress and track colors of the spinning loading indicator.
 *
 * @property color The color for the progress in the indicator.
 * @property trackColor The color of the track behind the indicator.
 */
data class SpinningLoadingIndicatorColors(val color: Color, val trackColor: Color)
