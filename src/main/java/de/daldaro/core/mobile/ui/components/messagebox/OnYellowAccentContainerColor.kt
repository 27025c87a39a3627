/*
 * Looks up onYellowAccentContainer in MaterialTheme.daldaroColors per invocation; being
 * composable, it follows the theme in effect.
 */
package de.daldaro.core.mobile.ui.components.messagebox

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.daldaro.core.mobile.ui.colors.daldaroColors

internal val OnYellowAccentContainerColor: @Composable () -> Color = { MaterialTheme.daldaroColors.onYellowAccentContainer }
