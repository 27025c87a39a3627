/*
 * Pairs a sort key of any type with its display label and an optional icon.
 */
package de.daldaro.core.mobile.ui.components.sort

import androidx.compose.ui.graphics.vector.ImageVector
import de.daldaro.core.mobile.ui.uitext.UiText

data class SortOption<T>(
    val key: T,
    val label: UiText,
    val icon: ImageVector? = null
)
