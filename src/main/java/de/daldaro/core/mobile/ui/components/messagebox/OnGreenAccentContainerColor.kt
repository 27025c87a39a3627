/*
 * Returns onGreenAccentContainer from MaterialTheme.daldaroColors, resolved per invocation inside
 * composition rather than stored once.
 */
package de.daldaro.core.mobile.ui.components.messagebox

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.daldaro.core.mobile.ui.colors.daldaroColors

internal val OnGreenAccentContainerColor: @Composable () -> Color = { MaterialTheme.daldaroColors.onGreenAccentContainer }
