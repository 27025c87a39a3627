package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.DaldaroSurface

/** Composable lambdas used by the tire data placeholder preview. */
internal object ComposableSingletonsTireDataPlaceholderKt {
  /**
   * Padding is applied here rather than inside the placeholder, so the placeholder keeps its own
   * layout and the inset belongs to this preview only.
   */
  internal val placeholderContent: @Composable () -> Unit = {
    TireDataPlaceholder(Modifier.padding(Space.S16))
  }

  /**
   * Preview entry point: the padded placeholder drawn inside DaldaroSurface.
   */
  internal val placeholderPreview: @Composable () -> Unit = {
    DaldaroSurface(content = placeholderContent)
  }
}
