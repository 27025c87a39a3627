/*
 * Shows a date as a clickable field that opens a Material 3 date picker dialog and reports the
 * chosen day as a LocalDate. DatePickerFieldToModal keeps a remembered open flag: a click on the
 * field sets it, and while it is set and the field is enabled, DatePickerModal is composed. The
 * modal converts between LocalDate and epoch milliseconds with the package helpers, and every way
 * of closing it clears the flag through onDismiss.
 */
package de.daldaro.sdk.hospital.ui.components.prompts

import de.daldaro.sdk.hospital.localDateToMillis
import de.daldaro.sdk.hospital.millisToLocalDate
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import de.daldaro.sdk.hospital.formatDate
import de.daldaro.sdk.hospital.localDateToMillis
import de.daldaro.sdk.hospital.millisToLocalDate
import kotlin.time.Clock
import kotlinx.datetime.LocalDate

@Composable
internal fun DatePickerFieldToModal(
    date: LocalDate?,
    enabled: Boolean,
    onDateSelected: (LocalDate) -> Unit,
    modifier: Modifier = Modifier,
    formatter: (LocalDate?) -> String = { formatDate(it) },
) {
    var showDatePicker by remember { mutableStateOf(false) }
    // The formatter receives null when no date is set.
    val text = formatter(date)

    ClickableTextField(
        text = text,
        onClick = { showDatePicker = true },
        icon = Icons.Filled.DateRange,
        enabled = enabled,
        modifier = modifier,
        {},
        date,
        true,
    )

    // Turning enabled off hides the dialog without clearing the flag, so the dialog reappears when
    // the field is enabled again.
    if (showDatePicker && enabled) {
        DatePickerModal(
            date = date,
            onDateSelected = onDateSelected,
            onDismiss = { showDatePicker = false },
        )
    }
}

@Composable
private fun DatePickerModal(
    date: LocalDate?,
    onDateSelected: (LocalDate) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Start on the given date, or today when there is none
    val initialMillis =
        date.localDateToMillis() ?: Clock.System.now().toEpochMilliseconds()
    // The state lives only while the dialog is composed, so each opening starts again from the
    // current date.
    val state = rememberDatePickerState(initialSelectedDateMillis = initialMillis)

    // Confirm passes the day on only when the picker holds a selection that converts to a date;
    // otherwise the dialog closes without calling onDateSelected.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        confirmButton = {
            TextButton(
                onClick = {
                    state.selectedDateMillis.millisToLocalDate()?.let(onDateSelected)
                    onDismiss()
                },
            ) {
                Text(HospitalSdkUiStringsDefaults.OK)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(HospitalSdkUiStringsDefaults.CANCEL)
            }
        },
    ) {
        DatePicker(
            state = state,
        )
    }
}

/**
 * The button labels of the hospital date picker dialog.
 */
private object HospitalSdkUiStringsDefaults {
    const val OK = "OK"
    const val CANCEL = "Abbrechen"
}
