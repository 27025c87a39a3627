package de.daldaro.core.mobile.ui.loadingindicator

import androidx.compose.ui.unit.Dp

/**
 * Represents the size and stroke width of the spinning loading indicator.
 *
 * @property size The indicator's diameter.
 * @property strokeWidth The width of the track.
 */
data class SpinningLoadingIndicatorSizes(val size: Dp, val strokeWidth: Dp)
