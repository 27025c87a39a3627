package de.daldaro.core.mobile.ui.components.syncingicon

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface

internal object ComposableSingletonsAnimatedSyncingIconKt {
  /**
   * Kept as one shared lambda instance, which the preview below passes to DaldaroSurface as its
   * content.
   */
  val animatedSyncingIconContent: @Composable () -> Unit = {
      AnimatedSyncingIcon()
  }

  // Preview: the animated icon on a surface in the on-surface color
  val animatedSyncingIconPreview: @Composable () -> Unit = {
      DaldaroSurface(
          color = MaterialTheme.daldaroColors.onSurface,
          content = animatedSyncingIconContent,
      )
  }
}
