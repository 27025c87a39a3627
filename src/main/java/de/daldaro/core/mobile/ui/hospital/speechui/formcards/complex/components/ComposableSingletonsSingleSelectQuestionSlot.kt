/*
 * Holds reusable composable lambdas that render SingleSelectQuestionSlot for a "Pain level"
 * question with three options, once with null in the selection position and once with "mild".
 * lambda1 and lambda2 wrap lambda3 and lambda5 in DaldaroSurface.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.components.DaldaroSurface

internal object ComposableSingletonsSingleSelectQuestionSlotKt {
  /**
   * lambda3 is declared below, but it is read only when this lambda runs, after the object has
   * been initialized.
   */
  internal val lambda1: @Composable () -> Unit = {
    DaldaroSurface(content = lambda3)
  }

  internal val lambda2: @Composable () -> Unit = {
    DaldaroSurface(content = lambda5)
  }

  internal val lambda3: @Composable () -> Unit = {
    SingleSelectQuestionSlot(
      SingleSelectQuestionSlotConfig(
        "Pain level",
        mapOf("none" to "None", "mild" to "Mild", "severe" to "Severe"),
        null,
        true,
        {},
      ),
      true,
      {},
    )
  }

  /**
   * Same as lambda3, but "mild", one of the map's keys, replaces null.
   */
  internal val lambda5: @Composable () -> Unit = {
    SingleSelectQuestionSlot(
      SingleSelectQuestionSlotConfig(
        "Pain level",
        mapOf("none" to "None", "mild" to "Mild", "severe" to "Severe"),
        "mild",
        true,
        {},
      ),
      true,
      {},
    )
  }
}
