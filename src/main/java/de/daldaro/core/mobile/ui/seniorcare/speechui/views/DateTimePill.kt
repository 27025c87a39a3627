package de.daldaro.core.mobile.ui.seniorcare.speechui.views

import de.daldaro.core.mobile.ui.uitext.toUiTextFormatBasedOnDistance
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import compose.icons.FeatherIcons
import compose.icons.feathericons.Clock
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.button.ButtonType
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.pickers.DatePickerRange
import de.daldaro.core.mobile.ui.components.pickers.DateTimePickerModal
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRadioGroup
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.speechui.views.ExtendingIconPill
import kotlin.time.Clock as KClock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.plus
import kotlinx.datetime.minus

/**
 * [DateTimePill] composable - Variant for the GenericFormCard Slot. 
 *  
 * It displays the current date and time as a pill and allows the user to update it with a date time picker, if [onUpdate] is provided.
 * When updating the date time with the picker, you will receive a new date time.
 */
@Composable
fun DateTimePill(
    config: GenericFormCardDateTimeSlotConfig,
    modifier: Modifier = Modifier,
) {
    // The range fields are passed through unchanged; null handling happens in the overload.
    DateTimePill(
        value = config.value,
        now = config.now,
        isErroneous = config.isErroneous,
        pastRange = config.range.past,
        futureRange = config.range.future,
        modifier = modifier,
        label = config.label,
        onUpdate = config.onUpdate,
    )
}

/**
 * The [DateTimePill] composable displays the current date and time as a pill.
 * 
 * It displays the current date and time as a pill and allows the user to update it with a date time picker, if [onUpdate] is provided.
 * When updating the date time with the picker, you will receive a new date time.
 * 
 * @param value the current date time to display. When null, an empty text is passed to the pill.
 * @param now the current date time (used to display relative time or date)
 * @param isErroneous whether the date time is erroneous (i.e. invalid), in which case the pill will be displayed in an error state;
 * if invalid date time are possible, consider creating additional UI to observe and handle errors.
 * @param pastRange the maximum duration in the past that can be selected in the date time picker; null is treated as 0.
 * @param futureRange the maximum duration in the future that can be selected in the date time picker; null is treated as 0.
 * @param modifier modifier to apply to the container
 * @param label the label passed to the date time picker
 * @param onUpdate callback that is invoked when the user selects a new date time in the date time picker; if null, the pill will be rendered as a static string (no opening of picker and no interaction possible)
 */
@Composable
fun DateTimePill(
    value: LocalDateTime?,
    now: LocalDateTime,
    isErroneous: Boolean,
    pastRange: Duration?,
    futureRange: Duration?,
    modifier: Modifier = Modifier,
    label: String = DefaultLabel,
    onUpdate: ((LocalDateTime) -> Unit)? = null,
) {
    // The picker's open state is local to this composition and resets to closed when the pill
    // leaves it.
    var openDatePicker by remember { mutableStateOf(false) }

    // The flag is only set through onClick, which exists only while onUpdate is non-null. If
    // onUpdate becomes null while the picker is open, the modal disappears but the flag stays
    // true, so the modal reopens once a callback returns.
    if (onUpdate != null && openDatePicker) {
        // With no value yet, the picker starts at now.
        val selectedDateTime = value ?: now

        // A null range becomes zero, which limits that side of the picker to now, as the KDoc
        // states.
        val pastLimit = pastRange ?: Duration.ZERO
        val futureLimit = futureRange ?: Duration.ZERO

        DateTimePickerModal(
            selectedDateTime,
            now,
            label,
            { openDatePicker = false },
            {
                // The callback runs before the modal closes. Dismissing only closes it and never
                // calls onUpdate.
                onUpdate(it)
                openDatePicker = false
            },
            dateRange = DatePickerRange(
                pastLimit,
                futureLimit,
                now,
            ),
        )
    }

    // A null value is shown as an empty string. The text is relative to now, not to the current
    // clock.
    val text = value?.let { it.toUiTextFormatBasedOnDistance(now).resolve() }.orEmpty()
    // Unselected when there is no value or when it equals now to the nanosecond, so a pick that
    // lands exactly on now also reads as unselected.
    val didSelect = value != null && value != now

    // onClick is null without onUpdate, which makes the pill static.
    ExtendingIconPill(
        didSelect,
        text,
        FeatherIcons.Clock,
        modifier,
        onClick = onUpdate?.let { { openDatePicker = true } },
        containerColor = if (isErroneous) MaterialTheme.daldaroColors.errorContainer else MaterialTheme.daldaroColors.surfaceContainer,
        contentColor = if (isErroneous) MaterialTheme.daldaroColors.onErrorContainer else MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
    )
}

private const val DefaultLabel = "Dokumentationszeitpunkt"

@Preview
@Composable
private fun TimePillPreview() {
    // Now is captured once, so every entry and the pill's reference point stay fixed across
    // recompositions.
    val now = remember { KClock.System.now() }
    val nowDateTime = remember(now) { now.toLocalDateTime(TimeZone.currentSystemDefault()) }
    // The day entries subtract fixed hours, not calendar days, so across a daylight-saving change
    // "yesterday" can land on a different wall-clock time. The year entries use a calendar period
    // in the system zone.
    val times = mapOf(
        "now" to now,
        "not now" to now - 1.hours,
        "yesterday" to now - 24.hours,
        "tomorrow" to now + 24.hours,
        "distant past" to now - 48.hours,
        "distant future" to now + 48.hours,
        "last year" to now.minus(DateTimePeriod(years = 1), TimeZone.currentSystemDefault()),
        "next year" to now.plus(DateTimePeriod(years = 1), TimeZone.currentSystemDefault()),
    )
    // This starts equal to nowDateTime, so the pill first renders as unselected.
    val selected = remember { mutableStateOf(now.toLocalDateTime(TimeZone.currentSystemDefault())) }
    val erroneous = remember { mutableStateOf(false) }

    AppTheme {
        DaldaroSurface {
            Column(verticalArrangement = Arrangement.Top) {
                PreviewControls {
                    PreviewControlRadioGroup("Display") {
                        times.forEach { (displayText, time) ->
                            Button(
                                text = displayText,
                                type = ButtonType.Default,
                                disabled = selected.value == time.toLocalDateTime(TimeZone.currentSystemDefault()),
                                onClick = {
                                    selected.value = time.toLocalDateTime(TimeZone.currentSystemDefault())
                                },
                                modifier = Modifier.padding(Space.S4),
                            )
                        }
                    }
                    PreviewControlRadioGroup("State") {
                        Button(
                            text = "Normal",
                            type = ButtonType.Default,
                            disabled = !erroneous.value,
                            onClick = {
                                erroneous.value = false
                            },
                            modifier = Modifier.padding(Space.S4),
                        )
                        Button(
                            text = "Erroneous",
                            type = ButtonType.Default,
                            disabled = erroneous.value,
                            onClick = {
                                erroneous.value = true
                            },
                            modifier = Modifier.padding(Space.S4),
                        )
                    }
                }

                Box(
                    Modifier.padding(Space.S16),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The picker allows three days back and nothing ahead, while the display
                    // buttons can still set values outside that range.
                    DateTimePill(
                        value = selected.value,
                        now = nowDateTime,
                        isErroneous = erroneous.value,
                        pastRange = 3.days,
                        futureRange = Duration.ZERO,
                        label = "Dokumentationszeitpunkt",
                        onUpdate = {},
                    )
                }
            }
        }
    }
}
