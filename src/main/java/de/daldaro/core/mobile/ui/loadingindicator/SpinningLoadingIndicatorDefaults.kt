package de.daldaro.core.mobile.ui.loadingindicator

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.colors.daldaroColors

/**
 * Default object for [DaldaroSpinningLoadingIndicator].
 */
object SpinningLoadingIndicatorDefaults {
    /**
     * Creates a [SpinningLoadingIndicatorColors]
     *
     * @param color The color for the progress in the indicator.
     * @param trackColor The color of the track behind the indicator.
     */
    @Composable
    fun colors(
        color: Color = LocalContentColor.current,
        trackColor: Color = Color.Transparent
    ): SpinningLoadingIndicatorColors {
        // The arc takes the content color of the call site, and the transparent track leaves only
        // the moving arc visible.
        return SpinningLoadingIndicatorColors(color = color, trackColor = trackColor)
    }

    /**
     * Creates a small [SpinningLoadingIndicatorSizes].
     */
    @Composable
    fun small(): SpinningLoadingIndicatorSizes {
        return SpinningLoadingIndicatorSizes(size = Size.S20, strokeWidth = 3.dp)
    }

    /**
     * Creates a [SpinningLoadingIndicatorColors] based on the primary accent color,
     * with a translucent track.
     */
    @Composable
    fun daldaroAccentColors(): SpinningLoadingIndicatorColors {
        // The track is the same accent at 30% alpha, so it reads as a faded ring behind the arc.
        // Going through colors() keeps one construction path.
        return colors(
            color = MaterialTheme.daldaroColors.primaryAccent,
            trackColor = MaterialTheme.daldaroColors.primaryAccent.copy(alpha = 0.3f)
        )
    }
}
