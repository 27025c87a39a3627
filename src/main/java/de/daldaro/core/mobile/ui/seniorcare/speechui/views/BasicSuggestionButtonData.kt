/*
 * Module-internal suggestion button data that pairs a vector icon with its UiText label.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.views

import androidx.compose.ui.graphics.vector.ImageVector
import de.daldaro.core.mobile.ui.uitext.UiText

internal data class BasicSuggestionButtonData(
    val icon: ImageVector,
    val text: UiText,
) : SuggestionButtonData
