/*
 * Pairs the background color with the icon color for a form card's title icon.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import androidx.compose.ui.graphics.Color

internal data class FormCardTitleIconColors(
    val backgroundColor: Color,
    val iconColor: Color,
)
