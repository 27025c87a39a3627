/*
 * Returns redContainer from MaterialTheme.daldaroColors, resolved on each call, so it must run
 * within composition.
 */
package de.daldaro.core.mobile.ui.components.messagebox

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.daldaro.core.mobile.ui.colors.daldaroColors

internal val RedContainerColor: @Composable () -> Color = { MaterialTheme.daldaroColors.redContainer }
