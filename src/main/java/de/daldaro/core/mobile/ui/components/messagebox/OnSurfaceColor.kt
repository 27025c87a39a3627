/*
 * Resolves onSurface from MaterialTheme.daldaroColors at call time; callers must be inside a
 * composable scope.
 */
package de.daldaro.core.mobile.ui.components.messagebox

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.daldaro.core.mobile.ui.colors.daldaroColors

internal val OnSurfaceColor: @Composable () -> Color = { MaterialTheme.daldaroColors.onSurface }
