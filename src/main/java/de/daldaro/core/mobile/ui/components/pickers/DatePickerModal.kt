/*
 * Shows a modal calendar for picking a date, converting between LocalDate and the UTC-midnight
 * epoch milliseconds that the Material picker state holds. The picker first shows selectedDate,
 * and the reset button bumps a counter that rebuilds the state from displayedDate. On confirm, the
 * picked milliseconds are turned back into a UTC date. That date reaches onDateSelected only if it
 * differs from selectedDate or the injected setting asks for updates anyway. DaldaroDatePicker
 * supplies the themed Material calendar shown inside the modal.
 */
package de.daldaro.core.mobile.ui.components.pickers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.MediumIconButton
import de.daldaro.core.mobile.ui.button.DaldaroIconButtonDefaults
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.voizeicons.Undo
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.modal.ModalAction
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.shared.deviceproperties.GetPickerUpdateWhenUnchangedUseCase
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Instant
import org.koin.compose.koinInject

/** Shared date picker modal with a button that resets the picker to [displayedDate]. */
@Composable
fun DatePickerModal(
    selectedDate: LocalDate,
    displayedDate: LocalDate,
    title: String,
    onDismiss: () -> Unit,
    onDateSelected: (LocalDate) -> Unit,
    modifier: Modifier = Modifier,
    range: DatePickerRange? = null,
    isUpdateWhenUnchanged: () -> Boolean = koinInject<GetPickerUpdateWhenUnchangedUseCase>().let { useCase ->
        { useCase() }
    },
) {
    // Recomputed only when displayedDate changes; this is the starting point used after any reset.
    val initialMillis = remember(displayedDate) {
        displayedDate.atTime(0, 0).toInstant(TimeZone.UTC).toEpochMilliseconds()
    }
    // Using UTC here and in the confirm action keeps the round trip exact: selectedDate 2024-03-05
    // becomes 2024-03-05T00:00Z, which is 1709596800000 ms, and converts back to the same date.
    val nextMillis = remember(selectedDate) {
        selectedDate.atTime(0, 0).toInstant(TimeZone.UTC).toEpochMilliseconds()
    }
    // Starts at 0 and only ever grows; its value both chooses the initial date below and keys the
    // picker state.
    var pickerCounter by remember { mutableIntStateOf(0) }
    // Bumping the counter recreates the picker state, starting from displayedDate instead of selectedDate.
    val datePickerState = key(pickerCounter) {
        // Days outside range cannot be selected; without a range every date is allowed.
        rememberDatePickerState(
            initialSelectedDateMillis = if (pickerCounter == 0) nextMillis else initialMillis,
            selectableDates = range ?: DatePickerDefaults.AllDates,
        )
    }
    BaseModal(
        onClose = onDismiss,
        modifier = modifier,
        title = title,
        contentPadding = PaddingValues(0.dp),
        actions = listOf(
            ModalAction.Cancel(action = onDismiss),
            ModalAction.Primary(action = {
                datePickerState.selectedDateMillis?.let { selected ->
                    val pickedDate = Instant.fromEpochMilliseconds(selected)
                        .toLocalDateTime(TimeZone.UTC).date
                    // A null selection skips the callback entirely. The setting is read at confirm
                    // time, so with it false, confirming an unchanged 2024-03-05 calls nothing.
                    if (pickedDate != selectedDate || isUpdateWhenUnchanged()) {
                        onDateSelected(pickedDate)
                    }
                }
            }),
        ),
    ) {
        Box(modifier = Modifier.heightIn(min = DatePickerMinHeight)) {
            // Keying on both the counter and the state rebuilds the picker composition with the
            // fresh state after a reset.
            key(pickerCounter, datePickerState) {
                DaldaroDatePicker(
                    state = datePickerState,
                    modifier = Modifier.align(Alignment.TopCenter).padding(top = Space.S8),
                )
            }
            val colors = DaldaroIconButtonDefaults.mediumEmphasisButtonColors()
            // Sits over the calendar's bottom-end corner, and the icon has no content description.
            MediumIconButton(
                onClick = {
                    pickerCounter++
                },
                colors = colors,
                modifier = Modifier.align(Alignment.BottomEnd).padding(end = Space.S20, bottom = Space.S20),
            ) {
                Icon(
                    imageVector = DaldaroIcons.Undo,
                    contentDescription = null,
                )
            }
        }
    }
}

/** Preview of [DatePickerModal]. */
@Composable
private fun DatePickerModalPreview() {
    AppTheme {
        // Passing isUpdateWhenUnchanged explicitly means the Koin-based default is never
        // evaluated, so the preview needs no Koin setup.
        DatePickerModal(
            selectedDate = LocalDate(2024, 1, 1),
            displayedDate = LocalDate(2024, 1, 1),
            title = "Date",
            onDismiss = {},
            onDateSelected = {},
            isUpdateWhenUnchanged = { false },
        )
    }
}

/** Material [DatePicker] styled with the design system's colors and typography. */
@Composable
fun DaldaroDatePicker(
    state: DatePickerState,
    modifier: Modifier = Modifier,
) {
    val materialTypography = MaterialTheme.typography
    // The nested theme swaps two Material text styles for design-system ones, only for this
    // picker, and every other style stays inherited.
    MaterialTheme(
        typography = materialTypography.copy(
            labelLarge = MaterialTheme.daldaroTypography.labelMedium,
            bodyLarge = MaterialTheme.daldaroTypography.bodyMedium,
        ),
    ) {
        val colors = MaterialTheme.daldaroColors
        // With the title, headline and mode toggle removed, only the calendar body is shown.
        DatePicker(
            state = state,
            modifier = modifier,
            colors = DatePickerDefaults.colors(
                containerColor = colors.surface,
                selectedDayContainerColor = colors.primaryAccent,
                selectedDayContentColor = colors.onPrimaryAccent,
                selectedYearContainerColor = colors.primaryAccent,
                selectedYearContentColor = colors.onPrimaryAccent,
                navigationContentColor = colors.onSurfaceLowEmphasis,
                weekdayContentColor = colors.onSurface,
                dayContentColor = colors.onSurface,
                todayDateBorderColor = colors.primaryAccent,
                todayContentColor = colors.onSurface,
                currentYearContentColor = colors.onSurface,
                yearContentColor = colors.onSurface,
            ),
            title = null,
            headline = null,
            showModeToggle = false,
        )
    }
}

/**
 * Minimum height of the box that holds the calendar and the overlaid reset button.
 */
private val DatePickerMinHeight = 460.dp
