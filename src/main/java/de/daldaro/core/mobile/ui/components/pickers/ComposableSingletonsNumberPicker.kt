/*
 * Provides two composable samples of NumberPicker, one placing the picker in a top-start Column
 * and the other drawing that same lambda inside DaldaroSurface.
 */
package de.daldaro.core.mobile.ui.components.pickers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.components.DaldaroSurface

internal object `ComposableSingletons$NumberPickerKt` {
  internal val `lambda$-206787697`: @Composable () -> Unit = {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
      // remember keeps one NumberPickerState, with range 0.0 to 100.0, across recompositions
      // instead of building a new state on each pass.
      val numberPickerState = remember {
        NumberPickerState(2.0, 2, NumberPickerRange(0.0, 100.0), 1, 1)
      }
      NumberPicker(numberPickerState)
    }
  }

  /**
   * Shows the same picker column, drawn on a DaldaroSurface.
   */
  internal val `lambda$-1350817143`: @Composable () -> Unit = {
    DaldaroSurface { `lambda$-206787697`() }
  }
}
