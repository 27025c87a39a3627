package de.daldaro.core.mobile.ui.components.messagebox

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.daldaro.core.mobile.ui.colors.daldaroColors

/**
 * Resolves the green accent foreground color from whichever theme is current at composition.
 */
internal object OnGreenAccentContainerColor : @Composable () -> Color {
    @Composable
    override fun invoke(): Color = MaterialTheme.daldaroColors.onGreenAccentContainer
}
