/*
 * Preview composables for AddFormButton: the content composable holds a boolean in state, passes
 * it in and writes back whatever the first callback reports, and the preview hosts it in a
 * full-size DaldaroSurface.
 */
package de.daldaro.core.mobile.forms.inspection.ui.addForm

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.components.DaldaroSurface

internal object ComposableSingletonsAddFormButtonKt {
  @Composable
  internal fun AddFormButtonContent() {
    // remember keeps the flag across recompositions; without it each recomposition would reset it
    // to false.
    val state = remember { mutableStateOf(false) }
    AddFormButton(state.value,
      {
        state.value = it
      },
      {
      })
  }

  @Composable
  internal fun AddFormButtonPreview() {
    DaldaroSurface(modifier = Modifier.fillMaxSize()) {
      AddFormButtonContent()
    }
  }
}
