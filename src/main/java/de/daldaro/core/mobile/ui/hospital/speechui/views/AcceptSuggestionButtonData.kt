/*
 * Holds the icon, label and click action for an accept-suggestion button.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.views

import androidx.compose.ui.graphics.vector.ImageVector

data class AcceptSuggestionButtonData(
    val icon: ImageVector,
    val text: String,
    val onClick: () -> Unit,
)
