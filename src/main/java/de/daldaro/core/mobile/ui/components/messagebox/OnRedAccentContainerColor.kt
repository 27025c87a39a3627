/*
 * Reads onRedAccentContainer from MaterialTheme.daldaroColors on every call, so only composable
 * code can invoke it.
 */
package de.daldaro.core.mobile.ui.components.messagebox

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.daldaro.core.mobile.ui.colors.daldaroColors

internal val OnRedAccentContainerColor: @Composable () -> Color = { MaterialTheme.daldaroColors.onRedAccentContainer }
