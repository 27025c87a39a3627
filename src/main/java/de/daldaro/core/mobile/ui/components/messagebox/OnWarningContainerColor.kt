/*
 * Yields onWarningContainer from MaterialTheme.daldaroColors, evaluated anew each call and only
 * callable during composition.
 */
package de.daldaro.core.mobile.ui.components.messagebox

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.daldaro.core.mobile.ui.colors.daldaroColors

internal val OnWarningContainerColor: @Composable () -> Color = { MaterialTheme.daldaroColors.onWarningContainer }
