/*
 * Resolves yellowContainer from MaterialTheme.daldaroColors per invocation rather than caching it,
 * inside composition only.
 */
package de.daldaro.core.mobile.ui.components.messagebox

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.daldaro.core.mobile.ui.colors.daldaroColors

internal val YellowContainerColor: @Composable () -> Color = { MaterialTheme.daldaroColors.yellowContainer }
