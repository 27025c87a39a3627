/*
 * Draws a Material circular progress spinner with no progress value, so it spins continuously. Its
 * diameter, stroke width and colors come from the colors and sizes holders, which default to the
 * primary accent color over a 30%-alpha track and the small preset. A preview stacks the default
 * spinner above one using generic colors.
 */
package de.daldaro.core.mobile.ui.loadingindicator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space

@Composable
fun DaldaroSpinningLoadingIndicator(
    modifier: Modifier = Modifier,
    colors: SpinningLoadingIndicatorColors = SpinningLoadingIndicatorDefaults.daldaroAccentColors(),
    sizes: SpinningLoadingIndicatorSizes = SpinningLoadingIndicatorDefaults.small()
) {
    val strokeWidth = sizes.strokeWidth
    val color = colors.color
    val trackColor = colors.trackColor

    // Because the size is appended after the caller's modifier, a size already set in that
    // modifier constrains first and wins over sizes.size.
    CircularProgressIndicator(
        modifier = modifier.size(sizes.size),
        color = color,
        strokeWidth = strokeWidth,
        trackColor = trackColor,
        strokeCap = StrokeCap.Round
    )
}

@Preview
@Composable
private fun SpinningLoadingIndicatorPreviews() {
    AppTheme {
        Column(
            modifier = Modifier.padding(Space.S16),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            DaldaroSpinningLoadingIndicator()
            // Uses the generic colors: the current content color on a transparent track.
            DaldaroSpinningLoadingIndicator(colors = SpinningLoadingIndicatorDefaults.colors())
        }
    }
}
