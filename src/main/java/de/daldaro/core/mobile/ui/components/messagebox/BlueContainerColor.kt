/*
 * Yields blueContainer from MaterialTheme.daldaroColors, read at each call, so it must be invoked
 * within composition.
 */
package de.daldaro.core.mobile.ui.components.messagebox

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.daldaro.core.mobile.ui.colors.daldaroColors

internal val BlueContainerColor: @Composable () -> Color = { MaterialTheme.daldaroColors.blueContainer }
