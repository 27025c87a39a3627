package de.daldaro.sdk.hospital.ui.components.forms

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.Size

/**
 * Shared composable lambdas of the section UI.
 */
internal object ComposableSingletonsSection {
  /**
   * Shows a small progress indicator while loading, nothing otherwise.
   */
  internal val loadingIndicatorContent: @Composable AnimatedContentScope.(Boolean) -> Unit = { isLoading ->
      if (isLoading) {
          // requiredSize keeps the indicator at Size.s24 whatever the parent's constraints, so its
          // footprint stays fixed while loading.
          CircularProgressIndicator(
              modifier = Modifier.requiredSize(Size.s24),
              strokeWidth = 2.dp,
          )
      }
  }
}
