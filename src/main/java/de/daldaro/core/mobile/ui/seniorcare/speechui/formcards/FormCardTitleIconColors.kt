/*
 * Bundles a background color and an icon color into one value compared by content.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.ui.graphics.Color

data class FormCardTitleIconColors(
  val backgroundColor: Color,
  val iconColor: Color
)
