/*
 * Groups the colors for a list item's four visual parts.
 */
package de.daldaro.core.mobile.ui.components

import androidx.compose.ui.graphics.Color

data class DaldaroListItemColors(
    val label: Color,
    val leadingIcon: Color,
    val subtitle: Color,
    val trailingContent: Color
)
