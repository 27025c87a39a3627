package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.components.DaldaroSurface

/**
 * The selected list holds option keys ("headache", "cough"), not labels. lambda3 passes
 * emptyList() to show the no-selection state with the same options.
 */
internal object ComposableSingletonsMultiSelectQuestionSlotKt {
  internal val lambda1: @Composable () -> Unit = {
    MultiSelectQuestionSlot(
      MultiSelectQuestionSlotConfig(
        "Symptoms",
        mapOf("headache" to "Headache", "fever" to "Fever", "cough" to "Cough"),
        listOf("headache", "cough"),
        {},
        true,
      ),
      true,
      {},
    )
  }

  internal val lambda2: @Composable () -> Unit = {
    DaldaroSurface(content = lambda1)
  }

  internal val lambda3: @Composable () -> Unit = {
    MultiSelectQuestionSlot(
      MultiSelectQuestionSlotConfig(
        "Symptoms",
        mapOf("headache" to "Headache", "fever" to "Fever", "cough" to "Cough"),
        emptyList(),
        {},
        true,
      ),
      true,
      {},
    )
  }

  internal val lambda4: @Composable () -> Unit = {
    DaldaroSurface(content = lambda3)
  }
}
