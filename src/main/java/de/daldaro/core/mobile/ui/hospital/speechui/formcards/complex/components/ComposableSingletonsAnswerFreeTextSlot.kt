package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.components.DaldaroSurface

/**
 * Previews come in pairs: one lambda renders the slot, and the next wraps that same lambda in
 * DaldaroSurface.
 */
internal object ComposableSingletonsAnswerFreeTextSlotKt {
  /**
   * An empty entered text shows the unfilled state. lambda3 shows the filled one.
   */
  internal val lambda1: @Composable () -> Unit = {
    AnswerFreeTextSlot(AnswerFreeTextSlotConfig("Freitext", "", {}))
  }

  internal val lambda2: @Composable () -> Unit = {
    DaldaroSurface(content = lambda1)
  }

  internal val lambda3: @Composable () -> Unit = {
    AnswerFreeTextSlot(AnswerFreeTextSlotConfig("Freitext", "Some entered text", {}))
  }

  internal val lambda4: @Composable () -> Unit = {
    DaldaroSurface(content = lambda3)
  }
}
