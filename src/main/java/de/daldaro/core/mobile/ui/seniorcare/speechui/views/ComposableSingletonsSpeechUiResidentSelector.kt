/*
 * Holds fixed composable lambdas as vals of one object, so each is created once and passed by
 * reference instead of being rebuilt on every recomposition. They cover a shimmer loading row, an
 * empty lambda, a prompt row for picking a resident by voice, and a user icon. None of them takes
 * parameters or shares state; they read theme colours and typography only when composed.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import compose.icons.FeatherIcons
import compose.icons.feathericons.User

import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerBox
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerCircle
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainerScope

/**
 * Shared composable lambdas used by the resident selector.
 */
internal object `ComposableSingletons$SpeechUiResidentSelectorKt` {
  // Loading placeholder: avatar circle next to a name bar.
  internal val `lambda$1539861371`: @Composable ShimmerContainerScope.() -> Unit = {
    Row(
      horizontalArrangement = Arrangement.spacedBy(Space.S20),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The circle's diameter comes from residentImageSize rather than a literal, so the
      // placeholder follows any change to that value.
      ShimmerCircle(residentImageSize)
      // A fixed 120 by 30 dp bar that holds the place of the name text.
      ShimmerBox(Modifier.size(120.dp, 30.dp))
    }
  }

  /**
   * Renders nothing when invoked.
   */
  internal val `lambda$455322529`: @Composable () -> Unit = {}

  // Prompt shown while no resident is selected.
  internal val `lambda$1132594650`: @Composable () -> Unit = {
    Row(
      horizontalArrangement = Arrangement.spacedBy(Space.S16),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      EmptyResidentAvatar()
      Column {
        // The heading uses onSurfaceLowEmphasis, while the hint below uses onSurfaceLowerEmphasis
        // with labelSmall, giving two visual levels.
        Text(
          "Bewohner ausw\u00e4hlen",
          color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
        )
        Text(
          "Name oder Zimmer Nr. einsprechen",
          color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
          style = MaterialTheme.typography.labelSmall,
        )
      }
    }
  }

  /**
   * The null contentDescription makes the icon decorative, so accessibility services skip it.
   * requiredSize keeps it at Size.S20 even when the parent's constraints differ.
   */
  internal val `lambda$-924748845`: @Composable () -> Unit = {
    Icon(
      FeatherIcons.User,
      null,
      Modifier.requiredSize(Size.S20),
      MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
    )
  }
}
