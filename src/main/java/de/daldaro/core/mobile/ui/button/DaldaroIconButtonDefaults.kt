/*
 * Builds Material3 icon button color sets for two emphasis levels, filling defaults from the
 * theme's custom colors at composition time.
 */
package de.daldaro.core.mobile.ui.button

import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import de.daldaro.core.mobile.ui.colors.daldaroColors

object DaldaroIconButtonDefaults {

    /**
     * Disabled colors reuse the enabled ones, so a disabled button looks the same as an enabled
     * one; the container defaults to transparent.
     */
    @Composable
    fun lowEmphasisButtonColors(
        containerColor: Color = Color.Transparent,
        contentColor: Color = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
    ) = IconButtonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = containerColor,
        disabledContentColor = contentColor,
    )

    /**
     * Disabled colors mirror the enabled ones here too, but on a filled surface container with a
     * low-emphasis content color.
     */
    @Composable
    fun mediumEmphasisButtonColors(
        containerColor: Color = MaterialTheme.daldaroColors.surfaceContainer,
        contentColor: Color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis
    ) = IconButtonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = containerColor,
        disabledContentColor = contentColor,
    )
}
