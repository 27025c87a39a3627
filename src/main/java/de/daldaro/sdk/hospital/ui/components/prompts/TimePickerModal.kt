package de.daldaro.sdk.hospital.ui.components.prompts

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.components.pickers.TimePickerModal
import de.daldaro.sdk.hospital.formatTime
import kotlin.time.Clock
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * The time counterpart of DatePickerFieldToModal: a read-only field showing the time that opens the
 * core time picker; the picker starts on the given time, or the current time when there is none.
 */
@Composable
internal fun TimePickerFieldToModal(
    time: LocalTime?,
    enabled: Boolean,
    onTimeSelected: (LocalTime) -> Unit,
    modifier: Modifier = Modifier,
    formatter: (LocalTime?) -> String = { formatTime(it) },
) {
    var showTimePicker by remember { mutableStateOf(false) }

    ClickableTextField(
        text = formatter(time),
        onClick = { showTimePicker = true },
        icon = Icons.Filled.Schedule,
        enabled = enabled,
        modifier = modifier,
        {},
        time,
        true,
    )

    if (showTimePicker && enabled) {
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).time
        TimePickerModal(
            initialTime = time ?: now,
            reloadTime = now,
            title = "Uhrzeit auswählen",
            onDismiss = { showTimePicker = false },
            onTimeSelected = onTimeSelected,
        )
    }
}
