/*
 * Reads warningContainer from MaterialTheme.daldaroColors at each call, which only a composable
 * calling context allows.
 */
package de.daldaro.core.mobile.ui.components.messagebox

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.daldaro.core.mobile.ui.colors.daldaroColors

internal val WarningContainerColor: @Composable () -> Color = { MaterialTheme.daldaroColors.warningContainer }
