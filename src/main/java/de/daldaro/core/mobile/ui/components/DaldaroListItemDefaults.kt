/*
 * Builds list item colors from the current theme, letting callers override any single color.
 */
package de.daldaro.core.mobile.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.daldaro.core.mobile.ui.colors.daldaroColors

object DaldaroListItemDefaults {
    /**
     * Must run inside a composition because the defaults read MaterialTheme; leadingIcon defaults
     * to label, so overriding only label also recolors the icon.
     */
    @Composable
    fun colors(
        label: Color = MaterialTheme.daldaroColors.onSurface,
        leadingIcon: Color = label,
        subtitle: Color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        trailingContent: Color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
    ): DaldaroListItemColors {
        return DaldaroListItemColors(
            label = label,
            leadingIcon = leadingIcon,
            subtitle = subtitle,
            trailingContent = trailingContent
        )
    }
}
