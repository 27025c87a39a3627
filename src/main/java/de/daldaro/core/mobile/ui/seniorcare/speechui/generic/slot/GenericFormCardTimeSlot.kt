/*
 * Renders a time-of-day form slot as an outlined field that opens a modal time picker when
 * clicked, and shows an error message under the field when a value and a range are both set. The
 * composable keeps one remembered Boolean state for picker visibility, and small extension
 * functions on that state show the picker, hide it, and handle a selection by passing the new time
 * to config.onUpdate before hiding. The error text is rebuilt only when the config changes. A
 * preview drives the slot from remembered states that checkboxes toggle, so each flag, range and
 * value can be tried against a fixed now of 12:00.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.pickers.TimePickerModal
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.uitext.toUiText

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

@Composable
internal fun GenericFormCardTimeSlot(
    config: GenericFormCardTimeSlotConfig,
    modifier: Modifier = Modifier,
) {
    // Visibility starts hidden and lives only in this composition; plain remember means an open
    // picker does not survive a configuration change.
    val pickerVisible = remember { mutableStateOf(false) }

    // Keyed on config, so the message is recomputed only when config changes by equality. Without
    // a value or without a range there is no supporting text at all.
    val timeErrorMessage = remember(config) {
        if (config.value != null && config.range != null) {
            timeErrorMessage(config.label, config.value, config.now, config.range)
        } else {
            null
        }
    }

    // The modal is composed only while the state is true; hiding it removes it from the
    // composition.
    if (pickerVisible.isPickerVisible()) {
        // Opens on the current value, or on the time of now when the slot is empty. The reload
        // time is always now's time, whatever the range allows.
        TimePickerModal(
            initialTime = config.value ?: config.now.time,
            reloadTime = config.now.time,
            title = config.label,
            onDismiss = { pickerVisible.hidePicker() },
            onTimeSelected = { time -> pickerVisible.onTimeSelected(config, time) },
        )
    }

    // An empty value shows as empty text. The slot offers no way to set the value back to null.
    OutlinedSlot(
        text = config.value?.toUiText()?.resolve().orEmpty(),
        label = config.label,
        isError = config.isErroneous,
        supportingText = timeErrorMessage?.resolve(),
        isLoading = config.isFilling,
        onClick = { pickerVisible.showPicker() },
        modifier = modifier,
    )
}

/**
 * Named wrappers around the raw Boolean so call sites read as picker actions instead of value
 * assignments.
 */
private fun MutableState<Boolean>.isPickerVisible(): Boolean {
    return value
}

private fun MutableState<Boolean>.setPickerVisible(visible: Boolean) {
    value = visible
}

private fun MutableState<Boolean>.hidePicker() {
    setPickerVisible(false)
}

private fun MutableState<Boolean>.showPicker() {
    setPickerVisible(true)
}

/**
 * The slot never stores the chosen time itself. The field shows a new time only once the caller
 * passes back a config whose value holds it. Hiding comes after forwarding, so the picker closes
 * on every selection.
 */
private fun MutableState<Boolean>.onTimeSelected(
    config: GenericFormCardTimeSlotConfig,
    newTime: LocalTime,
) {
    config.onUpdate(newTime)
    hidePicker()
}

@Preview
@Composable
private fun GenericFormCardTimeSlotPreview() {
    // Each control is its own remembered state, and a fresh config is built from them on every
    // recomposition.
    val filling = remember { mutableStateOf(false) }
    val erroneous = remember { mutableStateOf(false) }
    val time = remember { mutableStateOf<LocalTime?>(null) }
    // Both bounds start at INFINITE. The checkbox rows below treat an INFINITE bound as switched
    // off.
    val range = remember { mutableStateOf(GenericFormCardTimeSlotConfig.Range(past = Duration.INFINITE, future = Duration.INFINITE)) }
    // Fixed reference time: 12:00, which the preset values of 11:00 and 13:00 sit an hour before
    // and after.
    val now = LocalDateTime(2023, 10, 1, 12, 0, 0)

    AppTheme {
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            Column {
                PreviewControls {
                    PreviewControlRow("Filling") {
                        Checkbox(checked = filling.isFilling(), onCheckedChange = { filling.setFilling(it) })
                    }
                    PreviewControlRow("Erroneous") {
                        Checkbox(checked = erroneous.isErroneous(), onCheckedChange = { erroneous.setErroneous(it) })
                    }
                    // Checking sets the value to 11:00, an hour before now, with a zero past
                    // bound. Unchecking restores INFINITE but leaves the time as it is.
                    PreviewControlRow("Invalid in past") {
                        Checkbox(checked = range.currentRange().past != Duration.INFINITE, onCheckedChange = {
                            if (it) {
                                time.setTime(LocalTime(11, 0))
                                range.setRange(range.currentRange().copy(past = Duration.ZERO))
                            } else {
                                range.setRange(range.currentRange().copy(past = Duration.INFINITE))
                            }
                        })
                    }
                    // Same check condition as the row above, so both past rows tick together. Here
                    // 11:00 lies 60 minutes before now, past a 30-minute bound.
                    PreviewControlRow("Invalid in past (specific)") {
                        Checkbox(checked = range.currentRange().past != Duration.INFINITE, onCheckedChange = {
                            if (it) {
                                time.setTime(LocalTime(11, 0))
                                range.setRange(range.currentRange().copy(past = 30.minutes))
                            } else {
                                range.setRange(range.currentRange().copy(past = Duration.INFINITE))
                            }
                        })
                    }
                    // Mirrors the past case: 13:00 is an hour after now, checked against a zero
                    // future bound.
                    PreviewControlRow("Invalid in future") {
                        Checkbox(checked = range.currentRange().future != Duration.INFINITE, onCheckedChange = {
                            if (it) {
                                time.setTime(LocalTime(13, 0))
                                range.setRange(range.currentRange().copy(future = Duration.ZERO))
                            } else {
                                range.setRange(range.currentRange().copy(future = Duration.INFINITE))
                            }
                        })
                    }
                    // Shares its check condition with the row above. 13:00 is 60 minutes ahead,
                    // beyond a 30-minute future bound.
                    PreviewControlRow("Invalid in future (specific)") {
                        Checkbox(checked = range.currentRange().future != Duration.INFINITE, onCheckedChange = {
                            if (it) {
                                time.setTime(LocalTime(13, 0))
                                range.setRange(range.currentRange().copy(future = 30.minutes))
                            } else {
                                range.setRange(range.currentRange().copy(future = Duration.INFINITE))
                            }
                        })
                    }
                    // Unchecking fills in 12:00, the same as now's time, instead of restoring the
                    // earlier value.
                    PreviewControlRow("Empty") {
                        Checkbox(checked = time.currentTime() == null, onCheckedChange = {
                            if (it) {
                                time.setTime(null)
                            } else {
                                time.setTime(LocalTime(12, 0))
                            }
                        })
                    }
                }

                DaldaroSurface {
                    // onUpdate does nothing here, so a time picked in the preview is never shown;
                    // only the checkboxes change the value.
                    GenericFormCardTimeSlot(
                        config = GenericFormCardTimeSlotConfig(
                            label = "Uhrzeit",
                            value = time.currentTime(),
                            onUpdate = {},
                            now = now,
                            range = range.currentRange(),
                            isFilling = filling.isFilling(),
                            isErroneous = erroneous.isErroneous(),
                        ),
                        modifier = Modifier.padding(Space.S16),
                    )
                }
            }
        }
    }
}

/**
 * Preview-only accessors in the same style as the picker helpers, one pair per state type.
 */
private fun MutableState<Boolean>.isFilling(): Boolean = value
private fun MutableState<Boolean>.setFilling(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.isErroneous(): Boolean = value
private fun MutableState<Boolean>.setErroneous(value: Boolean) {
    this.value = value
}

/**
 * Reads and writes the whole Range. Callers change one bound through copy and set the result back.
 */
private fun MutableState<GenericFormCardTimeSlotConfig.Range>.currentRange(): GenericFormCardTimeSlotConfig.Range = value
private fun MutableState<GenericFormCardTimeSlotConfig.Range>.setRange(value: GenericFormCardTimeSlotConfig.Range) {
    this.value = value
}

/**
 * Null means an empty slot, which the field shows as empty text.
 */
private fun MutableState<LocalTime?>.currentTime(): LocalTime? = value
private fun MutableState<LocalTime?>.setTime(value: LocalTime?) {
    this.value = value
}
