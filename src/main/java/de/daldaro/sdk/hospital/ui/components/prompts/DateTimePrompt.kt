/*
 * Shows a date field and a time field side by side for one date-time answer. When the user picks
 * either part, it is merged with the other part already stored, and the combined LocalDateTime is
 * reported through onChanged. The composable keeps no state of its own and shows only what
 * time.value holds, so the caller must store the reported value and pass it back before a pick
 * appears.
 */
package de.daldaro.sdk.hospital.ui.components.prompts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.Space
import de.daldaro.sdk.hospital.datamodel.HospitalForm

import kotlin.time.Clock

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

@Composable
fun DateTimePrompt(
    time: HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.DateTime,
    enabled: Boolean,
    onChanged: (LocalDateTime) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Space.S8),
        verticalAlignment = Alignment.Top,
    ) {
        // Picking a date keeps the stored time of day: with 14:30 stored, choosing a new day
        // reports that day at 14:30.
        DatePickerFieldToModal(time.value?.date, enabled, { date: LocalDate ->
            val tempTime = time.value?.time
            if (tempTime != null) {
                onChanged(LocalDateTime(date, tempTime))
            } else {
                // No time chosen yet: start at midnight
                onChanged(LocalDateTime(date, LocalTime(0, 0)))
            }
        })
        // Picking a time replaces only the time of day and keeps the stored date unchanged.
        TimePickerFieldToModal(time.value?.time, enabled, { timeOfDay: LocalTime ->
            val tempDate = time.value?.date
            if (tempDate != null) {
                onChanged(LocalDateTime(tempDate, timeOfDay))
            } else {
                // No date chosen yet: use today in the system time zone
                val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                onChanged(LocalDateTime(now.date, timeOfDay))
            }
        })
    }
}
