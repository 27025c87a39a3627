/*
 * Shows a modal where the user picks a date on one page and a time on another. A segmented control
 * in the header switches the pages, and the swap uses a horizontal slide. DateTimePickerModal
 * holds all the state: the current page, both picker states, and a counter that recreates both
 * picker states from the default value when raised. Dates go into and out of the date picker as
 * UTC-midnight epoch milliseconds, so the chosen calendar day does not shift with the device time
 * zone. On confirm, the picked day and time are joined and passed on, unless nothing changed and
 * the unchanged-update provider returns false.
 */
package de.daldaro.core.mobile.ui.components.pickers

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.date_time_picker_label_date
import de.daldaro.core.mobile.generated.resources.date_time_picker_label_time
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.MediumIconButton
import de.daldaro.core.mobile.ui.button.DaldaroIconButtonDefaults
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.modal.ModalAction
import de.daldaro.core.mobile.ui.typography.LabelMedium
import de.daldaro.core.mobile.ui.typography.TitleMediumEmphasized
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.deviceproperties.GetPickerUpdateWhenUnchangedUseCase
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import org.koin.compose.koinInject
import kotlin.time.Instant

/**
 * Minimum height kept while the date page is shown; the time page gets no minimum.
 */
private val DateTimePickerMinHeight = 460.dp
/**
 * Label wrappers for the two segments, created once at file level and turned into strings by
 * resolve() when ModeSwitcher composes.
 */
private val DateModeLabel = Res.string.date_time_picker_label_date.toUiText()
private val TimeModeLabel = Res.string.date_time_picker_label_time.toUiText()

/**
 * Modal for picking a date and a time, with a header switch between the date page and the time page.
 *
 * When [isUpdateWhenUnchanged] returns `true` the [onConfirm] callback fires even
 * when the user keeps the original value.
 *
 * @param initialDateTime The value used to seed the date/time pickers.
 * @param defaultDateTime The value the pickers are reset to; also seeds the date picker when
 * the year of [initialDateTime] lies outside 1900..2100.
 * @param title Title shown in the header.
 * @param onDismiss Called when the user dismisses the modal.
 * @param onConfirm Called with the chosen [LocalDateTime] on confirm.
 * @param dateRange Optional [DatePickerRange] to restrict selectable dates.
 * @param initialPickerMode Mode to start in (defaults to [DateTimePickerMode.Time]).
 * @param isUpdateWhenUnchanged Provider for calling [onConfirm] on unchanged selection.
 */
@Composable
fun DateTimePickerModal(
    initialDateTime: LocalDateTime,
    defaultDateTime: LocalDateTime,
    title: String,
    onDismiss: () -> Unit,
    onConfirm: (LocalDateTime) -> Unit,
    modifier: Modifier = Modifier,
    dateRange: DatePickerRange? = null,
    initialPickerMode: DateTimePickerMode = DateTimePickerMode.Time,
    isUpdateWhenUnchanged: () -> Boolean = koinInject<GetPickerUpdateWhenUnchangedUseCase>()::invoke,
) {
    // Day of defaultDateTime as the epoch milliseconds of its UTC midnight, the form the date
    // picker state takes. For 2026-04-19T13:00 the time is dropped and 2026-04-19T00:00Z is used.
    // Keyed on defaultDateTime, so a new default recomputes it.
    val defaultDateMillis = remember(defaultDateTime) {
        defaultDateTime.date.atTime(0, 0).toInstant(TimeZone.UTC).toEpochMilliseconds()
    }
    // Same UTC-midnight conversion for initialDateTime, recomputed only when that value changes.
    val initialDateMillis = remember(initialDateTime) {
        // Years outside 1900..2100 fall back to the default date
        if (initialDateTime.date.year in 1900..2100) {
            initialDateTime.date.atTime(0, 0).toInstant(TimeZone.UTC).toEpochMilliseconds()
        } else {
            // For example, a year of 1850 opens the date page on the default day, while the time
            // page and the unchanged check still use initialDateTime.
            defaultDateMillis
        }
    }

    // Page currently shown. initialPickerMode only seeds it on first composition; later changes to
    // that parameter are ignored because remember has no key.
    var mode by remember { mutableStateOf(initialPickerMode) }
    // Incremented to recreate both picker states with the default value
    var selectedDate by remember { mutableIntStateOf(0) }

    // key(selectedDate) drops the remembered state and builds a new one whenever the counter
    // changes. A count of 0 seeds from initialDateTime, and any higher count reseeds from
    // defaultDateTime and discards the user's edits.
    val timePickerState = key(selectedDate) {
        rememberTimePickerState(
            (if (selectedDate == 0) initialDateTime else defaultDateTime).time,
        )
    }

    // Recreated under the same key as the time state, so one reset affects both pages together.
    // When dateRange is given it limits which days can be selected; otherwise all days are
    // allowed.
    val datePickerState = key(selectedDate) {
        rememberDatePickerState(
            initialSelectedDateMillis = if (selectedDate == 0) initialDateMillis else defaultDateMillis,
            selectableDates = dateRange ?: DatePickerDefaults.AllDates,
        )
    }

    // Cancel only forwards onDismiss; no picker values are read.
    val onCancel = ModalAction.Cancel(action = onDismiss)
    // Reads both picker states at the moment of the click, so the result reflects the latest edit
    // or reset.
    val onConfirmClick = {
        val selectedMillis = datePickerState.selectedDateMillis
        val pickedDate = if (selectedMillis != null) {
            // Reverses the UTC-midnight conversion. Reading the millis in UTC returns the stored
            // calendar day, e.g. 2026-04-19T00:00Z gives 2026-04-19 in any device zone.
            Instant.fromEpochMilliseconds(selectedMillis).toLocalDateTime(TimeZone.UTC).date
        } else {
            // With no day selected in the picker, the original day is kept while the picked time
            // is still used.
            initialDateTime.date
        }

        val updatedDateTime = pickedDate.atTime(timePickerState.selectedTime)

        if (updatedDateTime != initialDateTime || isUpdateWhenUnchanged()) {
            // Reached when the combined value differs from initialDateTime, or when it is equal
            // and the provider returns true. Because || short-circuits, the provider is only
            // queried for an unchanged value. An unchanged value with a false provider skips
            // onConfirm entirely.
            onConfirm(updatedDateTime)
        }
    }

    // Zero content padding for the modal body; the header adds its own horizontal padding. Cancel
    // and the primary confirm action are passed in that order.
    BaseModal(
        modifier = modifier,
        contentPadding = PaddingValues(0.dp),
        actions = listOf(
            onCancel,
            ModalAction.Primary(action = onConfirmClick),
        ),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            // The header writes the tapped segment straight into mode, which drives both the
            // segment highlight and the AnimatedContent target.
            DateTimeSwitchHeader(
                title = title,
                mode = mode,
                onModeChange = { mode = it },
                modifier = Modifier.fillMaxWidth(),
            )

            HorizontalDivider(
                color = MaterialTheme.daldaroColors.outlineVariant,
            )

            // Horizontal distance of the page slide animation
            val slideDistance = with(LocalDensity.current) { 56.dp.roundToPx() }

            // The Box layers the reset button over the lower end corner of whichever page is
            // shown.
            Box {
                // Keyed on mode; each switch runs the transition below while the old and new pages
                // are briefly composed together.
                AnimatedContent(
                    targetState = mode,
                    transitionSpec = {
                        if (DateTimePickerMode.Time isTransitioningTo DateTimePickerMode.Date) {
                            // Time to Date: the date page enters from the right (a positive pixel
                            // offset, hence roundToPx above) and the time page leaves to the left,
                            // both fading.
                            slideInHorizontally(
                                initialOffsetX = { slideDistance },
                            ) + fadeIn() togetherWith slideOutHorizontally(
                                targetOffsetX = { -slideDistance },
                            ) + fadeOut()
                        } else {
                            // Every other change, i.e. Date to Time, uses the mirrored offsets:
                            // the time page enters from the left and the date page exits to the
                            // right.
                            slideInHorizontally(
                                initialOffsetX = { -slideDistance },
                            ) + fadeIn() togetherWith slideOutHorizontally(
                                targetOffsetX = { slideDistance },
                            ) + fadeOut()
                        }
                    },
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(
                            min = if (mode == DateTimePickerMode.Date) {
                                // Reads the outer mode rather than the animated page, so the
                                // minimum height changes as soon as a segment is tapped.
                                DateTimePickerMinHeight
                            } else {
                                0.dp
                            },
                        ),
                ) {
                    // `it` is the page rendered in this animation slot, which can be the outgoing
                    // page during a transition.
                    when (it) {
                        DateTimePickerMode.Date -> {
                            DaldaroDatePicker(
                                state = datePickerState,
                                modifier = Modifier.padding(top = Space.S8),
                            )
                        }

                        DateTimePickerMode.Time -> {
                            // 44 dp above and below the time picker; the time page has no minimum
                            // height of its own.
                            DaldaroTimePicker(
                                state = timePickerState,
                                modifier = Modifier.padding(vertical = 44.dp),
                            )
                        }
                    }
                }

                // Raising the counter recreates both picker states from defaultDateTime. Repeated
                // taps give 2, 3 and so on, and each one reseeds again, since key only compares
                // the value. The count never returns to 0, so initialDateTime is not restored.
                MediumIconButton(
                    onClick = { selectedDate++ },
                    colors = DaldaroIconButtonDefaults.mediumEmphasisButtonColors(),
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = Space.S20, bottom = Space.S20),
                ) { }
            }
        }
    }
}

/**
 * Title on the start side, pushed apart from the segment control at the end by a weighted spacer.
 */
@Composable
private fun DateTimeSwitchHeader(
    title: String,
    mode: DateTimePickerMode,
    onModeChange: (DateTimePickerMode) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Space.S20, vertical = Space.S8),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        TitleMediumEmphasized(title)

        Spacer(modifier = Modifier.weight(1f))

        ModeSwitcher(
            mode = mode,
            onModeChange = onModeChange,
        )
    }
}

/**
 * Two segments, Time first and then Date, each reporting its own mode on click.
 */
@Composable
private fun ModeSwitcher(
    mode: DateTimePickerMode,
    onModeChange: (DateTimePickerMode) -> Unit,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Min sizes the row to its content, and weight(1f) on both segments then gives
    // them equal widths. The -1 dp spacing overlaps the two 1 dp borders, so the shared edge draws
    // as one line.
    Row(
        modifier = modifier.width(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy((-1).dp),
        verticalAlignment = Alignment.Top,
    ) {
        SegmentedButton(
            selected = mode == DateTimePickerMode.Time,
            leftEdge = true,
            rightEdge = false,
            modifier = Modifier.weight(1f),
            onClick = {
                onModeChange(DateTimePickerMode.Time)
            },
            label = TimeModeLabel.resolve(),
        )
        SegmentedButton(
            selected = mode == DateTimePickerMode.Date,
            leftEdge = false,
            rightEdge = true,
            modifier = Modifier.weight(1f),
            onClick = {
                onModeChange(DateTimePickerMode.Date)
            },
            label = DateModeLabel.resolve(),
        )
    }
}

@Composable
private fun SegmentedButton(
    onClick: () -> Unit,
    label: String,
    selected: Boolean,
    leftEdge: Boolean,
    rightEdge: Boolean,
    modifier: Modifier = Modifier,
) {
    // Both colours animate between the selected and unselected scheme values when selected flips,
    // so a switch cross-fades instead of jumping.
    val containerColor by animateColorAsState(
        if (selected) {
            MaterialTheme.daldaroColors.secondaryAccentContainer
        } else {
            MaterialTheme.daldaroColors.surface
        },
    )
    val contentColor by animateColorAsState(
        if (selected) {
            MaterialTheme.daldaroColors.onSecondaryAccentContainer
        } else {
            MaterialTheme.daldaroColors.onSurface
        },
    )
    // Only outer corners are rounded: leftEdge rounds both start corners and rightEdge both end
    // corners. The Time segment is therefore rounded on its start side and the Date segment on its
    // end side, and a segment with both flags set would be rounded all round at 12 dp.
    DaldaroSurface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(
            topStart = if (leftEdge) 12.dp else 0.dp,
            topEnd = if (rightEdge) 12.dp else 0.dp,
            bottomEnd = if (rightEdge) 12.dp else 0.dp,
            bottomStart = if (leftEdge) 12.dp else 0.dp,
        ),
        color = containerColor,
        border = BorderStroke(
            width = 1.dp,
            color = MaterialTheme.daldaroColors.outline,
        ),
        contentColor = contentColor,
    ) {
        // Keeps each segment at least 36 dp tall whatever the label length, with the label
        // centred.
        Box(
            modifier = Modifier
                .heightIn(min = 36.dp)
                .padding(horizontal = Space.S12, vertical = Space.S8),
            contentAlignment = Alignment.Center,
        ) {
            LabelMedium(label)
        }
    }
}

/**
 * Preview on the date page, with the same value for initial and default and unchanged confirms
 * suppressed.
 */
@Preview
@Composable
private fun DateTimePickerDatePreview() {
    AppTheme {
        DateTimePickerModal(
            initialDateTime = LocalDateTime(2026, 4, 19, 0, 0),
            defaultDateTime = LocalDateTime(2026, 4, 19, 0, 0),
            title = "Capture date of document",
            onDismiss = {},
            onConfirm = {},
            initialPickerMode = DateTimePickerMode.Date,
            isUpdateWhenUnchanged = { false },
        )
    }
}

/**
 * Preview on the time page at 13:00, with unchanged confirms suppressed.
 */
@Preview
@Composable
private fun DateTimePickerTimePreview() {
    AppTheme {
        DateTimePickerModal(
            initialDateTime = LocalDateTime(2026, 4, 19, 13, 0),
            defaultDateTime = LocalDateTime(2026, 4, 19, 13, 0),
            title = "Capture date of document",
            onDismiss = {},
            onConfirm = {},
            initialPickerMode = DateTimePickerMode.Time,
            isUpdateWhenUnchanged = { false },
        )
    }
}

/**
 * Preview of the segment control alone, with Time selected.
 */
@Preview
@Composable
private fun ModeSwitcherPreview() {
    AppTheme {
        ModeSwitcher(
            mode = DateTimePickerMode.Time,
            onModeChange = {},
        )
    }
}
