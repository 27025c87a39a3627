package de.daldaro.core.mobile.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.daldaro.core.mobile.ui.colors.getDaldaroColors

object DaldaroListItemDefaults {
    /**
     * leadingIcon defaults to whatever label resolves to, so overriding only label recolors the
     * icon too; subtitle and trailing content share the lower-emphasis color.
     */
    @Composable
    fun colors(
        label: Color = MaterialTheme.getDaldaroColors().onSurface,
        leadingIcon: Color = label,
        subtitle: Color = MaterialTheme.getDaldaroColors().onSurfaceLowerEmphasis,
        trailingContent: Color = MaterialTheme.getDaldaroColors().onSurfaceLowerEmphasis
    ): DaldaroListItemColors {
        return DaldaroListItemColors(
            label = label,
            leadingIcon = leadingIcon,
            subtitle = subtitle,
            trailingContent = trailingContent
        )
    }
}
