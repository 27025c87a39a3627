/*
 * Gives surfaceContainer from MaterialTheme.daldaroColors; the lambda is composable and reads the
 * active theme whenever invoked.
 */
package de.daldaro.core.mobile.ui.components.messagebox

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.daldaro.core.mobile.ui.colors.daldaroColors

internal val SurfaceContainerColor: @Composable () -> Color = { MaterialTheme.daldaroColors.surfaceContainer }
