/*
 * Previews SpeechTextView with a fixed sample string, either bare or hosted inside DaldaroSurface.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.components.DaldaroSurface

internal object ComposableSingletonsSpeechTextViewKt {
  @Composable
  internal fun SpeechTextViewPreview() {
    SpeechTextView("Motor ölfeucht")
  }

  @Composable
  internal fun SpeechTextViewPreviewSurface() {
    // Reuses the bare preview, so both variants show identical content.
    DaldaroSurface {
      SpeechTextViewPreview()
    }
  }
}
