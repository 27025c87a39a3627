/*
 * Renders a tappable date field for a form card that opens a date picker modal and passes the
 * chosen date back through config.onUpdate. The field shows config.value formatted relative to
 * config.now. A validation message is computed from the value and range and shown as supporting
 * text. The preview wires the slot to local state, with checkboxes that set dates and ranges to
 * exercise the empty, filling, erroneous and out-of-range cases.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.pickers.DatePickerModal
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.uitext.toUiTextFormatBasedOnDistance
import de.daldaro.core.mobile.util.daldaroTestTag
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

/**
 * A date slot that is adjustable by the user via a date picker dialog
 */
@Composable
fun GenericFormCardDateSlot(
    config: GenericFormCardDateSlotConfig,
    modifier: Modifier = Modifier,
) {
    // Dialog visibility is local state that survives recompositions through remember; clicking the
    // slot sets it true and both picker callbacks set it false.
    val isDatePickerOpen = remember { mutableStateOf(false) }
    // Keyed on config, so the message is recomputed whenever a config that differs by equals
    // arrives; with a null value or null range no message is produced, so an empty slot never
    // shows a range error.
    val error = remember(config) {
        if(config.value != null && config.range != null)
            dateErrorMessage(config.label, value = config.value, now = config.now, range = config.range)
        else null
    }

    // Open a Date picker Dialog to update the value
    if (isDatePickerOpen.value) {
        // An empty slot opens the picker on the date part of config.now rather than on some fixed
        // default.
        val initialDate = config.value ?: config.now.date

        // Arguments are positional (initial date, now's date, label, dismiss callback, confirm
        // callback), so their order must match DatePickerModal's parameter list.
        DatePickerModal(
            initialDate,
            config.now.date,
            config.label,
            { isDatePickerOpen.value = false },
            { localDate: LocalDate ->
                config.onUpdate(localDate)

                // The slot never stores the picked date itself; the shown text changes only once
                // the caller passes a config with the new value.
                isDatePickerOpen.value = false
            },
        )
    }

    // A null value yields an empty string through orEmpty; error styling comes from
    // config.isErroneous alone, independent of the computed range message, so either can appear
    // without the other.
    OutlinedSlot(
        text = (config.value?.toUiTextFormatBasedOnDistance(config.now))
            ?.resolve()
            .orEmpty(),
        label = config.label,
        isError = config.isErroneous,
        onClick = { isDatePickerOpen.value = true },
        modifier = modifier
            .daldaroTestTag("date-selector-value-input-${config.label}"),
        supportingText = error?.resolve(),
        isLoading = config.isFilling,
        animateSize = false,
    )
}

/**
 * Preview rendering the slot inside the app theme with live controls.
 */
@Preview
@Composable
private fun GenericFormCardTimeSlotPreview() {
    var isFilling by remember { mutableStateOf(false) }
    var isErroneous by remember { mutableStateOf(false) }
    var previewDate by remember { mutableStateOf<LocalDate?>(null) }
    // Infinite past and future bounds serve as the unrestricted baseline; the checkboxes below
    // count a side as active whenever it is not INFINITE.
    var range by remember {
        mutableStateOf(GenericFormCardDateSlotConfig.Range(Duration.INFINITE, Duration.INFINITE))
    }
    // Remembering the instant keeps now fixed across recompositions, so relative labels and range
    // checks stay stable while toggling controls.
    val instant = remember { Clock.System.now() }
    val now = remember(instant) { instant.toLocalDateTime(TimeZone.currentSystemDefault()) }

    AppTheme {
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            Column {
                PreviewControls {
                    PreviewControlRow(text = "Filling") {
                        Checkbox(
                            checked = isFilling,
                            onCheckedChange = { isFilling = it },
                        )
                    }

                    PreviewControlRow(text = "Erroneous") {
                        Checkbox(
                            checked = isErroneous,
                            onCheckedChange = { isErroneous = it },
                        )
                    }

                    // Yesterday with zero allowed past puts the value just outside the range; this
                    // box and the next read the same condition, so checking one shows both
                    // checked, and unchecking resets only the range, not the date.
                    PreviewControlRow(text = "Invalid in past") {
                        Checkbox(
                            checked = range.past != Duration.INFINITE,
                            onCheckedChange = {
                                if (it) {
                                    previewDate = now.date.minus(DatePeriod(days = 1))
                                    range = range.copy(past = Duration.ZERO)
                                } else {
                                    range = range.copy(past = Duration.INFINITE)
                                }
                            },
                        )
                    }

                    // Two days back with a 24-hour allowance exceeds the window by about a day,
                    // exercising a non-zero limit.
                    PreviewControlRow(text = "Invalid in past (specific)") {
                        Checkbox(
                            checked = range.past != Duration.INFINITE,
                            onCheckedChange = {
                                if (it) {
                                    previewDate = now.date.minus(DatePeriod(days = 2))
                                    range = range.copy(past = 24.hours)
                                } else {
                                    range = range.copy(past = Duration.INFINITE)
                                }
                            },
                        )
                    }

                    // Mirrors the past case: tomorrow with zero allowed future; shares its checked
                    // state with the next box.
                    PreviewControlRow(text = "Invalid in future") {
                        Checkbox(
                            checked = range.future != Duration.INFINITE,
                            onCheckedChange = {
                                if (it) {
                                    previewDate = now.date.plus(DatePeriod(days = 1))
                                    range = range.copy(future = Duration.ZERO)
                                } else {
                                    range = range.copy(future = Duration.INFINITE)
                                }
                            },
                        )
                    }

                    // Two days ahead with a 24-hour allowance lands beyond the future window.
                    PreviewControlRow(text = "Invalid in future (specific)") {
                        Checkbox(
                            checked = range.future != Duration.INFINITE,
                            onCheckedChange = {
                                if (it) {
                                    previewDate = now.date.plus(DatePeriod(days = 2))
                                    range = range.copy(future = 24.hours)
                                } else {
                                    range = range.copy(future = Duration.INFINITE)
                                }
                            },
                        )
                    }

                    // Unchecking fills in today's date, so the slot shows a value without any
                    // range violation unless a range box is active.
                    PreviewControlRow(text = "Empty") {
                        Checkbox(
                            checked = previewDate == null,
                            onCheckedChange = {
                                if (it) {
                                    previewDate = null
                                } else {
                                    previewDate = now.date
                                }
                            },
                        )
                    }
                }

                DaldaroSurface {
                    // onUpdate writes back into previewDate, so a date picked in the dialog flows
                    // into the next config's value.
                    GenericFormCardDateSlot(
                        GenericFormCardDateSlotConfig(
                            label = "Datum",
                            value = previewDate,
                            onUpdate = { previewDate = it },
                            isErroneous = isErroneous,
                            range = range,
                            isFilling = isFilling,
                            now = now,
                        ),
                        modifier = Modifier.padding(Space.S16),
                    )
                }
            }
        }
    }
}
