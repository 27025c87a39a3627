/*
 * Looks up onBlueAccentContainer in MaterialTheme.daldaroColors each time it runs, which requires
 * a composable calling context.
 */
package de.daldaro.core.mobile.ui.components.messagebox

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.daldaro.core.mobile.ui.colors.daldaroColors

internal val OnBlueAccentContainerColor: @Composable () -> Color = { MaterialTheme.daldaroColors.onBlueAccentContainer }
