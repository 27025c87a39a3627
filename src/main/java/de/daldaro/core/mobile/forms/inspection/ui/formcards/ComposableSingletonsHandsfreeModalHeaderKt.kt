package de.daldaro.core.mobile.forms.inspection.ui.formcards

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.components.DaldaroSurface

internal object ComposableSingletonsHandsfreeModalHeaderKt {
  @Composable
  internal fun HandsfreeModalHeaderPreview() {
    HandsfreeModalHeader()
  }

  @Composable
  internal fun HandsfreeModalHeaderPreviewSurface() {
    // Same header as the plain preview, but hosted inside DaldaroSurface.
    DaldaroSurface {
      HandsfreeModalHeaderPreview()
    }
  }
}
