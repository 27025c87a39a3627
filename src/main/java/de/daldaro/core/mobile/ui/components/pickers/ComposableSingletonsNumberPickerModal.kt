/*
 * Holds one composable sample of NumberPickerModal with a 0.0 to 100.0 range, a MeasurementUnit,
 * no-op change and cancel callbacks, and a trailing lambda returning false.
 */
package de.daldaro.core.mobile.ui.components.pickers

import androidx.compose.runtime.Composable
import de.daldaro.textprocessing.MeasurementUnit

internal object `ComposableSingletons$NumberPickerModalKt` {
  internal val `lambda$1003371893`: @Composable () -> Unit = {
    NumberPickerModal(
      "Zahl auswählen",
      0.3,
      onValueChanged = {},
      onCancel = {},
      1,
      0,
      0,
      range = NumberPickerRange(0.0, 100.0),
      unit = MeasurementUnit("i.E."),
    ) { false }
  }
}
