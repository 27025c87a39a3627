/*
 * Holds one wheel state for hours 0 to 23 and one for minutes 0 to 59, both started from the given
 * time and sharing the reversed flag. The selected LocalTime is rebuilt from their current items
 * on each read.
 */
package de.daldaro.core.mobile.ui.components.pickers

import kotlinx.datetime.LocalTime

class TimePickerState(
    initialTime: LocalTime,
    val reversed: Boolean = false,
) {
    val hoursState = WheelPickerState(
        itemCount = 24,
        initialIndex = initialTime.hour,
        itemProducer = { it },
        reversed = reversed,
    )
    val minutesState = WheelPickerState(
        itemCount = 60,
        initialIndex = initialTime.minute,
        itemProducer = { it },
        reversed = reversed,
    )

    val selectedTime: LocalTime
        get() = LocalTime(
            hour = hoursState.selectedItem,
            minute = minutesState.selectedItem,
        )
}
