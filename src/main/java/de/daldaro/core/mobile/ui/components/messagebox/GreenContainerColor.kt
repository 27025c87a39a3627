/*
 * Gives greenContainer from MaterialTheme.daldaroColors; it is composable, so it reads the active
 * theme whenever invoked.
 */
package de.daldaro.core.mobile.ui.components.messagebox

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.daldaro.core.mobile.ui.colors.daldaroColors

internal val GreenContainerColor: @Composable () -> Color = { MaterialTheme.daldaroColors.greenContainer }
