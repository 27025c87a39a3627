package de.daldaro.core.mobile.ui.speechbutton

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush

import de.daldaro.core.mobile.ui.colors.daldaroColors

/**
 * Below 80% of the height the gradient keeps the blue container color; the top edge is fully
 * transparent.
 */
object SpeechButtonScrimDefaults {
    /**
     * The scrim's vertical gradient, fading from a transparent surface color
     * at the top to the blue container color at 80% of the height.
     */
    @Composable
    fun gradient(): Brush =
        Brush.verticalGradient(
            0.0f to MaterialTheme.daldaroColors.surface.copy(alpha = 0.0f),
            0.8f to MaterialTheme.daldaroColors.blueContainer,
        )
}
