/*
 * Supplies a fixed sequence of nine vehicle make names to Compose previews, which render one
 * variant per value.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class PreviewMakeProvider : PreviewParameterProvider<String> {
  override val values: Sequence<String> = sequenceOf(
    "Audi",
    "Citroën",
    "Ferrari",
    "Ford",
    "Mercedes-Benz",
    "Nissan",
    "Peugeot",
    "Volkswagen",
    "Volvo",
  )
}
