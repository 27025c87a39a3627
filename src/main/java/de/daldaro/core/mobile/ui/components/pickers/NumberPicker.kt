/*
 * Draws a number picker with an integer wheel and, when the state has decimals, a separator and
 * one wheel per decimal digit, all driven by a NumberPickerState. The remember helpers create that
 * state and key it on their arguments, so changing any argument discards the old state and builds
 * a new one from the initial value. The preview shows an integer-only picker and a picker with one
 * decimal.
 */
package de.daldaro.core.mobile.ui.components.pickers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.number_decimal_separator
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.util.daldaroTestTag

import org.jetbrains.compose.resources.stringResource

/**
 * Numeric picker. Renders an integer wheel and, if [NumberPickerState.decimals] > 0,
 * a decimal separator [Text] followed by one wheel per decimal digit.
 */
@Composable
public fun NumberPicker(
    state: NumberPickerState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        WheelPicker(
            state = state.integerState,
            modifier = Modifier.daldaroTestTag("picker-integer"),
        )
        // With decimals at 0, as rememberIntPickerState always sets, only the integer wheel is
        // shown.
        if (state.decimals > 0) {
            // The separator comes from a string resource, so it follows the app's localized
            // resources.
            val separator = stringResource(Res.string.number_decimal_separator)
            Text(
                text = separator,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 36.sp,
                ),
                modifier = Modifier.padding(horizontal = Space.S8),
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(Space.S6),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The wheels follow the size of decimalStates, and each gets its position in its
                // tag: the first wheel after the separator is picker-decimal-0.
                for (i in state.decimalStates.indices)
                    WheelPicker(
                        state = state.decimalStates[i],
                        modifier = Modifier.daldaroTestTag("picker-decimal-$i"),
                    )
            }
        }
    }
}

@Preview
@Composable
private fun NumberPickerPreview() {
    AppTheme {
        // Integer-only picker starting at 87 within 4 to 120, with digits passed on as stepOffset.
        val seconds = rememberIntPickerState(
            initial = 87.0,
            range = NumberPickerRange(4.0, 120.0),
            digits = 2,
        )
        // Picker with one decimal wheel, starting at 120.5 within 40 to 240.
        val tempo = rememberDecimalPickerState(
            initial = 120.5,
            range = NumberPickerRange(40.0, 240.0),
            decimals = 1,
        )
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            NumberPicker(state = seconds)
            NumberPicker(state = tempo, modifier = Modifier.padding(top = Space.S8))
        }
    }
}

/**
 * Any change to initial, range, digits or step creates a new state; decimals is fixed at 0, so no
 * decimal wheels appear.
 */
@Composable
public fun rememberIntPickerState(
    initial: Double,
    range: NumberPickerRange,
    digits: Int = 0,
    step: Int = 1,
): NumberPickerState =
    remember(initial, range, digits, step) {
        NumberPickerState(initialValue = initial, decimals = 0, range = range, stepOffset = digits, step = step)
    }

/**
 * stepOffset is fixed at 0 and step at 1, so only initial, decimals and range serve as remember
 * keys.
 */
@Composable
public fun rememberDecimalPickerState(
    initial: Double,
    range: NumberPickerRange,
    decimals: Int = 1,
): NumberPickerState =
    remember(initial, decimals, range) {
        NumberPickerState(initialValue = initial, decimals = decimals, range = range, stepOffset = 0, step = 1)
    }

/**
 * Passes every parameter through, and all five are remember keys.
 */
@Composable
public fun rememberNumberPickerState(
    initial: Double,
    range: NumberPickerRange,
    decimals: Int = 0,
    stepOffset: Int = 0,
    step: Int = 1,
): NumberPickerState =
    remember(initial, decimals, range, stepOffset, step) {
        NumberPickerState(initialValue = initial, decimals = decimals, range = range, stepOffset = stepOffset, step = step)
    }
