/*
 * Draws a small rounded badge with a tools icon and the fixed German label "Sofort behoben", in a
 * green content color on the surface-container background, plus a themed preview.
 */
package de.daldaro.core.mobile.forms.inspection.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import compose.icons.Octicons
import compose.icons.octicons.Tools16
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.typography.BodySmall
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.util.daldaroTestTag

@Composable
public fun WasFixedPill(modifier: Modifier = Modifier) {
  DaldaroSurface(
    modifier = modifier.daldaroTestTag(tag = "was-fixed-immediately-pill"),
    shape = MaterialTheme.shapes.large,
    color = MaterialTheme.colorScheme.surfaceContainer,
    contentColor = MaterialTheme.daldaroMeaninglessColors.darkGreen,
  ) {
    Row(
      modifier = Modifier.padding(horizontal = Space.S6, vertical = Space.S2),
      horizontalArrangement = Arrangement.spacedBy(Space.S8),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // A null description marks the icon as decorative, so screen readers announce only the text
      // label beside it.
      Icon(Octicons.Tools16, contentDescription = null)
      BodySmall("Sofort behoben")
    }
  }
}

@Preview
@Composable
private fun WasFixedPillPreview() {
  // The preview needs the app theme because the pill reads its shapes, colors and custom colors
  // from MaterialTheme.
  AppTheme {
    WasFixedPill()
  }
}
