/*
 * Renders a preview of a single-choice dictionary slot inside DaldaroSurface, with no value chosen
 * yet, one sample entry and both the error and filling flags off.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.components.DaldaroSurface

@Composable
private fun renderSingleDictionarySlot() = GenericFormCardSingleDictionarySlot(
  GenericFormCardSingleDictionarySlotConfig(
    label = "Label",
    value = null,
    onUpdate = {},
    values = mapOf("key" to "value"),
    isErroneous = false,
    isFilling = false,
  ),
)

@PreviewLarge
@Composable
private fun renderSurfacePreview() {
  DaldaroSurface {
    renderSingleDictionarySlot()
  }
}
