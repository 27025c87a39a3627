/*
 * Renders a preview of a multi-choice dictionary slot inside DaldaroSurface, with an empty
 * selection and one sample entry; the config's first three arguments are passed by position.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.components.DaldaroSurface

@Composable
private fun renderColumnPreview() = Column {
  GenericFormCardMultiDictionarySlot(
    GenericFormCardMultiDictionarySlotConfig(
      "Label",
      emptySet(),
      {},
      mapOf("key" to "value"),
      isErroneous = false,
      isFilling = false,
    ),
  )
}

@PreviewLarge
@Composable
private fun renderSurfacePreview() {
  DaldaroSurface {
    renderColumnPreview()
  }
}
