package de.daldaro.core.mobile.forms.inspection.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import compose.icons.Octicons
import compose.icons.octicons.Tools16

import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.BodySmall

internal object `ComposableSingletons$WasFixedPillKt` {
  /**
   * spacedBy keeps a fixed Space.S8 gap between icon and label, and vertical centering lines them
   * up.
   */
  internal val `lambda$638394985`: @Composable () -> Unit = {
      Row(
          modifier = Modifier.padding(horizontal = Space.S6, vertical = Space.S2),
          horizontalArrangement = Arrangement.spacedBy(Space.S8),
          verticalAlignment = Alignment.CenterVertically,
      ) {
          // A null contentDescription marks the icon as decorative; the label beside it carries
          // the meaning for accessibility.
          Icon(Octicons.Tools16, contentDescription = null)
          BodySmall("Sofort behoben")
      }
  }

  internal val `lambda$-1380334323`: @Composable () -> Unit = {
      WasFixedPill()
  }

  /**
   * Reuses the stored pill lambda as surface content.
   */
  internal val `lambda$-76498297`: @Composable () -> Unit = {
      DaldaroSurface(content = `lambda$-1380334323`)
  }
}
