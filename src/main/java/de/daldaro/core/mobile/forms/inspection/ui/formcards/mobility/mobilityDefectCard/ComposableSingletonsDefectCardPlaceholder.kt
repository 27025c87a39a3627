/*
 * Holds two composable lambdas: one draws DefectCardPlaceholder with 12 dp padding on every side,
 * and the other wraps that same lambda in DaldaroSurface.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.components.DaldaroSurface

internal object ComposableSingletonsDefectCardPlaceholderKt {
  /**
   * As a val on an object this lambda is created once, and surfaceContent passes this same
   * instance along.
   */
  internal val placeholderContent: @Composable () -> Unit = {
    DefectCardPlaceholder(modifier =
        Modifier.padding(all = 12.dp))
  }

  // Shows the placeholder on a surface with default styling.
  internal val surfaceContent: @Composable () -> Unit = {
    DaldaroSurface(content = placeholderContent)
  }
}
