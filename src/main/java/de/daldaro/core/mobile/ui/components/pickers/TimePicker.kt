/*
 * Shows a time as two scroll wheels, hours and minutes, centered in a row with a colon between
 * them. Both wheels take their state from one TimePickerState through its hoursState and
 * minutesState. rememberTimePickerState keeps that state across recompositions. All digits and the
 * colon use the same text style.
 */
package de.daldaro.core.mobile.ui.components.pickers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import kotlinx.datetime.LocalTime

@Composable
fun DaldaroTimePicker(
    state: TimePickerState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Row height of the wheel items follows the 56sp text size
        val itemHeight = with(LocalDensity.current) { 56.sp.toDp() }
        // Both wheels share this modifier, so neither column is narrower than 68dp.
        val columnModifier = Modifier.widthIn(min = 68.dp)

        // The hour wheel reads state.hoursState. Each value is zero-padded to two digits, so 9
        // shows as "09" and 14 stays "14".
        WheelPicker(
            state = state.hoursState,
            modifier = columnModifier,
            itemHeight = itemHeight,
            pickerItem = { hour ->
                Text(
                    text = hour.toString().padStart(2, '0'),
                    style = ItemTextStyle,
                )
            },
        )
        // Only the separator sets its color explicitly, to onSurface. Space.S8 padding on each
        // side keeps it apart from the wheels.
        Text(
            text = ":",
            modifier = Modifier.padding(horizontal = Space.S8),
            color = MaterialTheme.daldaroColors.onSurface,
            style = ItemTextStyle,
        )
        // The minute wheel works like the hour wheel but reads minutesState, so 5 shows as "05".
        WheelPicker(
            state = state.minutesState,
            modifier = columnModifier,
            itemHeight = itemHeight,
            pickerItem = { minute ->
                Text(
                    text = minute.toString().padStart(2, '0'),
                    style = ItemTextStyle,
                )
            },
        )
    }
}

@Composable
@Suppress("UnusedPrivateMember")
private fun DaldaroTimePickerPreview() {
    AppTheme {
        // Starts at 9:30, which the wheels display as "09" and "30".
        DaldaroTimePicker(
            state = rememberTimePickerState(LocalTime(hour = 9, minute = 30)),
        )
    }
}

/**
 * The getter is composable because it reads the theme's typography from the current composition.
 * It copies bodyLarge with the size set to 36sp, and it does this again on every access.
 */
private val ItemTextStyle: TextStyle
    @Composable
    get() = MaterialTheme.daldaroTypography.bodyLarge.copy(
        fontSize = 36.sp,
    )

@Composable
fun rememberTimePickerState(
    time: LocalTime,
    reversed: Boolean = false,
): TimePickerState {
    // Keyed on both arguments, so passing a different time or toggling reversed builds a fresh
    // state and drops whatever the wheels were scrolled to. An unchanged pair keeps the same state
    // across recompositions.
    return remember(time, reversed) { TimePickerState(time, reversed) }
}
