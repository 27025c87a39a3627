/*
 * Renders a multi-digit number as a row of wheel pickers, one per digit. Each wheel is driven by
 * the matching entry in the state's digitPickerStates. The state owns every selection. This
 * composable only lays the wheels out with equal weight and fixed spacing inside
 * WithFixedFontScale. The preview sets up the theme, background and padding around an empty
 * column.
 */
package de.daldaro.core.mobile.ui.components.pickers

import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.WithFixedFontScale

@Composable
fun DigitNumberPicker(
    state: DigitNumberPickerState,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle(fontSize = 36.sp),
) {
    WithFixedFontScale {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(Space.S8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each wheel gets weight 1f, so all digits share the row width equally. Wheels appear
            // in state-list order, most significant digit first.
            state.digitPickerStates.forEach {
                WheelPicker(it, Modifier.weight(1f), style)
            }
        }
    }
}

@Composable
private fun DigitNumberPickerPreview() {
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background)
                .padding(Space.S8),
            verticalArrangement = Arrangement.spacedBy(Space.S8),
        ) {
        }
    }
}
