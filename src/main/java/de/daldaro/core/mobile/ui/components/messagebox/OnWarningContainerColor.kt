package de.daldaro.core.mobile.ui.components.messagebox

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.daldaro.core.mobile.ui.colors.daldaroColors

/**
 * The same object instance serves every caller; the color comes from the theme.
 */
internal object OnWarningContainerColor : @Composable () -> Color {
    @Composable
    override fun invoke(): Color = MaterialTheme.daldaroColors.onWarningContainer
}
