/*
 * Stores a lambda that renders WasFixedPill and a second that wraps it in DaldaroSurface; the
 * wrapped one must stay declared first.
 */
package de.daldaro.core.mobile.forms.inspection.ui

import androidx.compose.runtime.Composable

import de.daldaro.core.mobile.ui.components.DaldaroSurface

internal object `ComposableSingletons$WasFixedPillKt` {
  internal val `lambda$-1380334323`: @Composable () -> Unit = {
      WasFixedPill()
  }

  internal val `lambda$-76498297`: @Composable () -> Unit = {
      DaldaroSurface(content = `lambda$-1380334323`)
  }
}
