/*
 * Preview composables for EditableFormValueField that render it with fixed sample arguments and a
 * no-op action, either bare or wrapped in DaldaroSurface.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface

@Suppress("EmptyFunctionBlock")
internal object ComposableSingletonsEditableFormValueFieldKt {
  /**
   * Passed by reference as the field's action, so interactions in the preview have no effect.
   */
  private fun emptyAction() {}

  @Composable
  internal fun EditableFormValueFieldPreview() {
    val colors = MaterialTheme.daldaroColors
    // The value 110, the S16 padding and the theme's error colour are fixed sample inputs.
    EditableFormValueField(
      110,
      ::emptyAction,
      Modifier.padding(Space.S16),
      colors.error
    )
  }

  @Composable
  internal fun EditableFormValueFieldPreviewSurface() {
    DaldaroSurface {
      EditableFormValueFieldPreview()
    }
  }
}
