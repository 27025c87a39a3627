/*
 * Shows a date-time form slot that opens a modal picker when tapped, plus an interactive preview.
 * The caller's config supplies the value, label, reference time (now), range and flags. A tap sets
 * local picker state, and confirming the picker hands the chosen date-time to config.onUpdate. The
 * slot keeps no copy of the value, so new text and error messages appear only once the caller
 * passes in a config holding the new value. The preview keeps that value in local state to close
 * this loop.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.pickers.DatePickerRange
import de.daldaro.core.mobile.ui.components.pickers.DateTimePickerModal
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiTextFormatBasedOnDistance
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.seniorcare.datamodel.DateTimeSlotConfig
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

@Composable
fun GenericFormCardDateTimeSlot(
    config: GenericFormCardDateTimeSlotConfig,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
) {
    // This is the only local state. A click sets it, and dismissing or confirming clears it. It
    // has no key, so it survives config changes.
    var showPicker by remember { mutableStateOf(false) }
    // This is recomputed only when a config that is not equal to the previous one arrives. A null
    // value yields null, so no supporting text is shown.
    val errorMessage = remember(config) {
        config.value?.let { dateTimeErrorMessage(config.label, it, config.now, config.range) }
    }

    if (showPicker) {
        // When the slot is empty, the picker opens at config.now. The allowed dates are derived
        // from the same config.
        DateTimePickerModal(
            initialDateTime = config.value ?: config.now,
            defaultDateTime = config.now,
            title = config.label,
            onDismiss = { showPicker = false },
            onConfirm = { dateTime ->
                config.onUpdate(dateTime)
                showPicker = false
            },
            dateRange = DatePickerRange.fromConfig(config),
        )
    }

    // isError comes from the config flag alone, separate from errorMessage. The test tag embeds
    // the label, so slots that share a label also share a tag.
    OutlinedSlot(
        text = formatValue(config).resolve(),
        label = config.label,
        isError = config.isErroneous,
        isLoading = config.isFilling,
        onClick = { showPicker = true },
        modifier = modifier.daldaroTestTag("date-time-selector-value-input-${config.label}"),
        supportingText = errorMessage?.resolve(),
        enabled = enabled,
    )
}

@Preview
@Composable
private fun GenericFormCardDateTimeSlotPreview() {
    // Each flag below is toggled by one checkbox and fed straight into the config, so the slot can
    // be checked in every combination.
    val filling = remember { mutableStateOf(false) }
    val erroneous = remember { mutableStateOf(false) }
    val showAsNow = remember { mutableStateOf(false) }
    val range = remember { mutableStateOf(DateTimeSlotConfig.Range(null, null)) }
    // The clock is read once. That instant, in the system zone, serves both as now and as the
    // value that Empty restores.
    val instant: Instant = remember { Clock.System.now() }
    val time = remember(instant) { instant.toLocalDateTime(TimeZone.currentSystemDefault()) }
    // This is nullable so the empty case can be shown. onUpdate writes back into it, so a
    // confirmed picker choice appears in the slot.
    val timeState = remember { mutableStateOf<LocalDateTime?>(time) }

    AppTheme {
        DaldaroSurface(
            color = MaterialTheme.daldaroColors.surfaceContainer,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                PreviewControls {
                    PreviewControlRow(text = "Filling") {
                        Checkbox(
                            checked = filling.value,
                            onCheckedChange = { filling.value = it },
                        )
                    }
                    PreviewControlRow(text = "Erroneous") {
                        Checkbox(
                            checked = erroneous.value,
                            onCheckedChange = { erroneous.value = it },
                        )
                    }
                    PreviewControlRow(text = "Show as now") {
                        Checkbox(
                            checked = showAsNow.value,
                            onCheckedChange = { showAsNow.value = it },
                        )
                    }
                    // Checking this clears the value. Unchecking it restores the captured time and
                    // discards any picker choice.
                    PreviewControlRow(text = "Empty") {
                        Checkbox(
                            checked = timeState.value == null,
                            onCheckedChange = { timeState.value = if (it) null else time },
                        )
                    }
                }
                DaldaroSurface {
                    GenericFormCardDateTimeSlot(
                        modifier = Modifier.padding(Space.S16),
                        config = GenericFormCardDateTimeSlotConfig(
                            label = "Zeitpunkt",
                            value = timeState.value,
                            onUpdate = { timeState.value = it },
                            range = range.value,
                            isErroneous = erroneous.value,
                            isFilling = filling.value,
                            now = time,
                            showAsNow = showAsNow.value,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * An empty value renders as empty text. Otherwise the text is formatted relative to config.now
 * rather than the live clock, so the caller's reference time drives the wording.
 */
private fun formatValue(config: GenericFormCardDateTimeSlotConfig): UiText =
    config.value?.toUiTextFormatBasedOnDistance(config.now) ?: "".toUiText()
