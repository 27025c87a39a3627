/*
 * Draws the header of a measure form card: a title row with a status icon, an optional date pill,
 * an optional early-documentation badge, two chips for time frame and action, and an optional list
 * of subtask titles. The main composable keeps two local flags that decide whether the action
 * picker or the time-frame picker is shown. A chip sets its flag to open a picker, and picking a
 * value or dismissing clears it again. Choices are passed up through callbacks, so the caller owns
 * the selected action, time frame and date. Extension functions map each MeasureAction to its icon
 * and colours, and these are shared with other callers through MeasureActionFormCardTitleIcon.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_document_x_minutes_early
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.badge.DaldaroBadge
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardTitleIcon
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardTitleIconColors
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardTitleRow
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimePill
import de.daldaro.core.mobile.ui.typography.BodySmallLowerEmphasis
import de.daldaro.core.mobile.ui.typography.LabelMedium
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.CalendarToday
import de.daldaro.core.mobile.ui.voizeicons.CheckBoxOutlineMinus
import de.daldaro.core.mobile.ui.voizeicons.CheckBoxOutlineX
import de.daldaro.core.mobile.ui.voizeicons.ChevronDown
import de.daldaro.core.mobile.ui.voizeicons.ClockFast
import de.daldaro.core.mobile.ui.voizeicons.EyeSlash
import de.daldaro.core.mobile.ui.voizeicons.Measures
import de.daldaro.core.mobile.ui.voizeicons.UserCheck
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.seniorcare.datamodel.DateTimeSlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.ui.tooling.preview.Preview

// Vertical space between the title (text) and the first element below it (chip or badge)
private val titleToFirstElementVerticalSpace = Space.S4

// Normal vertical spacing between items below the title
// Separation is actually Space.S8 + additionalChipInteractiveSize as first element of component defines spacing as well
private val itemsBelowTitleVerticalSpacing = Space.S8

// Makes the clickable chips larger, so touch area is larger.
private val additionalChipInteractiveSize = Space.S4

/**
 * Stateless apart from the two picker flags: all data comes from parameters and every user choice
 * leaves through a callback, so the caller must recompose with new values for the header to
 * change.
 */
@Composable
internal fun MeasureFormCardHeader(
    title: String,
    actionType: MeasureAction,
    initialDate: LocalDateTime?,
    endOfSensibleTimeWindow: LocalDateTime,
    nonDocumentedActions: Set<MeasureAction>,
    documentedActions: Set<MeasureAction>,
    hasCustomContentSection: Boolean,
    availableMeasureTimeFrames: List<MeasureTimeFrameOption>,
    selectedMeasureTimeFramesOption: MeasureTimeFrameOption,
    showSubtasks: Boolean,
    orderedMeasureTitles: List<String>,
    onMeasureDone: () -> Unit,
    onDateChange: (LocalDateTime) -> Unit,
    onActionChanged: (MeasureAction) -> Unit,
    onTimeFrameChanged: (String) -> Unit,
    isDocumentable: Boolean,
    measureRestrictionConfig: DateTimeSlotConfig?,
    isStreamEditActive: Boolean,
    namingConfig: SeniorCareNamingConfig,
    modifier: Modifier = Modifier,
) {
    // Held with remember so a picker stays open across recompositions until it is closed; the
    // flags are local and reset if this composable leaves the composition.
    var displayActionFrame by remember { mutableStateOf(false) }
    var displayMeasureTimeFrame by remember { mutableStateOf(false) }

    // The time-frame chip only opens a picker when there is a real choice, so one option (or none)
    // gives a plain chip without a chevron.
    val showTimeFrameModal = availableMeasureTimeFrames.count() > 1

    // Picking an action both reports it and closes the picker; closing without a pick only clears
    // the flag and leaves the action unchanged.
    if (displayActionFrame) {
        MeasureActionModal(
            action = actionType,
            disabledActions = nonDocumentedActions,
            visibleActions = documentedActions,
            onSelect = {
                onActionChanged(it)
                displayActionFrame = false
            },
            onClose = { displayActionFrame = false },
        )
    }

    // The picker reports the option id string rather than the option itself, so the caller must
    // map the id back to one of availableMeasureTimeFrames.
    if (displayMeasureTimeFrame) {
        MeasureTimeFrameModal(
            selectedId = selectedMeasureTimeFramesOption.id,
            options = availableMeasureTimeFrames,
            onSelect = {
                onTimeFrameChanged(it)
                displayMeasureTimeFrame = false
            },
            onDismiss = { displayMeasureTimeFrame = false },
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The whole title row calls onMeasureDone when clicked, and isDocumentable is passed on as
        // its removable flag.
        FormCardTitleRow(
            onClick = onMeasureDone,
            removable = isDocumentable,
            actions = {
                measureRestrictionConfig?.let { timeSlotConfig ->
                    DateTimePill(
                        value = initialDate,
                        now = endOfSensibleTimeWindow,
                        isErroneous = false,
                        pastRange = timeSlotConfig.range.past,
                        futureRange = timeSlotConfig.range.future,
                        label = namingConfig.forms.measure.documentedAt,
                        onUpdate = if (isStreamEditActive) {
                            {
                                // The pill receives an update callback only while stream edit is
                                // active; otherwise it gets null and date changes are not reported
                                // from here.
                                onDateChange(it)
                            }
                        } else {
                            null
                        },
                    )
                }
            },
            contentPadding = PaddingValues(start = Space.S16, top = Space.S12, end = Space.S6),
            content = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(Space.S8),
                ) {
                    // The icon follows the current actionType, so picking another action in the
                    // picker changes both the icon and its colours.
                    MeasureActionFormCardTitleIcon(action = actionType)
                    TitleSmallEmphasized(
                        text = title,
                        modifier = Modifier.daldaroTestTag("measure-form-card-title"),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            },
        )

        // Everything below the title is indented by Space.S16, the same as the title row's start
        // padding, so badge, chips and subtasks line up with the title.
        Column(
            modifier = Modifier.padding(start = Space.S16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The badge is the first element under the title only for a future time frame, and it
            // then gets the title-to-first-element gap itself.
            if (selectedMeasureTimeFramesOption.isInFuture) {
                Spacer(Modifier.height(titleToFirstElementVerticalSpace))

                // A null minutesInFuture falls back to 0, so the badge still renders and shows
                // zero minutes rather than failing.
                DaldaroBadge(
                    containerColor = MaterialTheme.daldaroColors.yellowContainer,
                    text = earlyDocumentationMinutesText(
                        selectedMeasureTimeFramesOption.minutesInFuture ?: 0,
                    ).resolve(),
                    icon = DaldaroIcons.ClockFast,
                )
            }

            // Each chip carries an invisible margin of additionalChipInteractiveSize above and
            // below (see ClickableChip), so this padding subtracts it. Without the badge:
            // titleToFirstElementVerticalSpace minus the margin is zero padding, and the chip's
            // own margin gives the Space.S4 gap. With the badge: Space.S8 minus Space.S4 plus the
            // margin gives a visible Space.S8 gap.
            Row(
                modifier = Modifier.padding(
                    top = if (selectedMeasureTimeFramesOption.isInFuture) {
                        itemsBelowTitleVerticalSpacing - additionalChipInteractiveSize
                    } else {
                        titleToFirstElementVerticalSpace - additionalChipInteractiveSize
                    },
                ),
                horizontalArrangement = Arrangement.spacedBy(Space.S8),
                verticalAlignment = Alignment.Top,
            ) {
                // The selected option's short label is shown here, while the picker gets the full
                // list of options to choose from.
                ClickableChip(
                    text = selectedMeasureTimeFramesOption.shortLabel.resolve(),
                    onClick = if (showTimeFrameModal) {
                        { displayMeasureTimeFrame = true }
                    } else {
                        null
                    },
                )
                // The action chip is only clickable when the card has a custom content section;
                // otherwise it just shows the current action's short title.
                ClickableChip(
                    text = actionType.shortTitleText.resolve(),
                    onClick = if (hasCustomContentSection) {
                        { displayActionFrame = true }
                    } else {
                        null
                    },
                )
            }

            // Subtasks need both the flag and at least one title, so an empty list adds no spacer
            // or column even when showSubtasks is true.
            if (showSubtasks && orderedMeasureTitles.isNotEmpty()) {
                // As with the chip row, the margin is subtracted because the chips' bottom margin
                // already adds additionalChipInteractiveSize. The visible gap is therefore
                // Space.S8.
                Spacer(Modifier.height(itemsBelowTitleVerticalSpacing - additionalChipInteractiveSize))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Titles are drawn in the given order, one row each; the lambda's title
                    // shadows the card title parameter inside this loop.
                    orderedMeasureTitles.forEach { title ->
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(Space.S12),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A single subtask is shown as plain text, and bullet dots appear only
                            // when there are two or more, e.g. both rows in the second and third
                            // previews.
                            if (orderedMeasureTitles.size > 1) {
                                DaldaroSurface(
                                    modifier = Modifier.size(6.dp),
                                    shape = CircleShape,
                                    color = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
                                ) {}
                            }

                            BodySmallLowerEmphasis(
                                text = title,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Public so other screens can show the same status badge; it only combines getIcon and getColors
 * for the action and forwards the modifier.
 */
@Composable
fun MeasureActionFormCardTitleIcon(action: MeasureAction, modifier: Modifier = Modifier) {
    FormCardTitleIcon(
        vector = action.getIcon(),
        colors = action.getColors(),
        modifier = modifier,
    )
}

/**
 * Composable because the colours are read from MaterialTheme. The when has no else branch, so
 * adding a MeasureAction value fails compilation here until it gets colours.
 */
@Composable
fun MeasureAction.getColors(): FormCardTitleIconColors =
    when (this) {
        MeasureAction.DONE ->
            FormCardTitleIconColors(
                backgroundColor = MaterialTheme.daldaroColors.greenContainer,
                iconColor = MaterialTheme.daldaroColors.onGreenAccentContainer,
            )
        // Deviation and postponement share the orange pair, so these two actions differ only by
        // their icon.
        MeasureAction.DEVIATION, MeasureAction.POSTPONEMENT ->
            FormCardTitleIconColors(
                backgroundColor = MaterialTheme.daldaroColors.orangeContainer,
                iconColor = MaterialTheme.daldaroColors.onOrangeAccentContainer,
            )
        // Not done, resident absent and refused all use the same red pair, written out once per
        // action.
        MeasureAction.NOT_DONE ->
            FormCardTitleIconColors(
                backgroundColor = MaterialTheme.daldaroColors.redContainer,
                iconColor = MaterialTheme.daldaroColors.onRedAccentContainer,
            )
        MeasureAction.RESIDENT_ABSENT ->
            FormCardTitleIconColors(
                backgroundColor = MaterialTheme.daldaroColors.redContainer,
                iconColor = MaterialTheme.daldaroColors.onRedAccentContainer,
            )
        MeasureAction.REFUSED ->
            FormCardTitleIconColors(
                backgroundColor = MaterialTheme.daldaroColors.redContainer,
                iconColor = MaterialTheme.daldaroColors.onRedAccentContainer,
            )
        MeasureAction.NOT_NEEDED ->
            FormCardTitleIconColors(
                backgroundColor = MaterialTheme.daldaroColors.yellowContainer,
                iconColor = MaterialTheme.daldaroColors.onYellowAccentContainer,
            )
    }

/**
 * Not composable, unlike getColors, so it can be called outside composition. Like getColors it
 * must list every action, because there is no else branch.
 */
fun MeasureAction.getIcon(): ImageVector =
    when (this) {
        MeasureAction.DONE -> DaldaroIcons.Measures
        MeasureAction.DEVIATION -> DaldaroIcons.CheckBoxOutlineMinus
        MeasureAction.NOT_DONE -> DaldaroIcons.CheckBoxOutlineX
        MeasureAction.POSTPONEMENT -> DaldaroIcons.CalendarToday
        MeasureAction.RESIDENT_ABSENT -> DaldaroIcons.EyeSlash
        // Refused reuses the not-done icon, and both also use red, so these two actions look the
        // same in the title icon.
        MeasureAction.REFUSED -> DaldaroIcons.CheckBoxOutlineX
        MeasureAction.NOT_NEEDED -> DaldaroIcons.UserCheck
    }

/**
 * Puts the minute count into the string resource as its argument. For example, the future
 * preview's minutesInFuture of 90 becomes the resource text with 90 in it.
 */
private fun earlyDocumentationMinutesText(minutesEarly: Int): UiText =
    Res.string.speech_ui_formcard_measures_document_x_minutes_early.toUiText(minutesEarly)

/**
 * With onClick null the chip is only a label: no click modifier, no chevron and even padding. With
 * a handler it becomes a dropdown-style trigger.
 */
@Composable
private fun ClickableChip(text: String, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) {
    // The click handler goes on the surface, outside the minimum-size margin, so the clickable
    // area includes that margin as well as the padded content.
    val clickModifier = if (onClick != null) {
        Modifier.clickable(onClick = onClick)
    } else {
        Modifier
    }
    // Raises the minimum interactive size to the 22.dp chip height plus
    // additionalChipInteractiveSize on each side. minimumInteractiveComponentSize then centres the
    // 22.dp chip in that box, which leaves the margin above and below that the header's spacing
    // subtracts.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides (additionalChipInteractiveSize * 2 + 22.dp)) {
        // Modifier order matters here: the click is applied before the minimum-size padding, so
        // taps on the invisible margin count. heightIn keeps the drawn chip at least 22.dp tall
        // inside that box.
        DaldaroSurface(
            modifier = modifier.then(clickModifier).minimumInteractiveComponentSize().heightIn(min = 22.dp),
            shape = CircleShape,
            color = MaterialTheme.daldaroColors.surfaceContainer,
        ) {
            // The end padding shrinks from Space.S8 to Space.S4 when the chevron is shown, so the
            // chevron's own space sits closer to the chip edge.
            Row(
                modifier = Modifier.padding(
                    start = Space.S8,
                    end = if (onClick != null) Space.S4 else Space.S8,
                ),
                horizontalArrangement = Arrangement.spacedBy(Space.S2),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                LabelMedium(text, color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis)
                // The chevron only marks the chip as opening a picker; it has no content
                // description of its own.
                if (onClick != null) {
                    Icon(
                        imageVector = DaldaroIcons.ChevronDown,
                        contentDescription = null,
                        modifier = Modifier.size(Space.S20),
                        tint = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                    )
                }
            }
        }
    }
}

/**
 * Baseline preview: a single time frame and no restriction config, so there is no date pill,
 * neither chip is clickable, and subtasks are off.
 */
@Preview
@Composable
private fun MeasureFormCardHeaderPreview() {
    // With minutesInFuture null, this option's badge text would fall back to zero minutes if the
    // option reported being in the future.
    val activeTimeFrameSection = MeasureTimeFrameOption(
        id = "measure-1",
        shortLabel = "12:30".toUiText(),
        fullLabel = "12:30".toUiText(),
        minutesInFuture = null,
    )
    // A fixed end of the time window keeps the preview output the same on every render, whatever
    // the current clock says.
    val endOfSensibleTimeWindow = LocalDateTime(2023, 1, 1, 12, 30)
    AppTheme {
        DaldaroSurface {
            MeasureFormCardHeader(
                title = "Measure title",
                actionType = MeasureAction.DONE,
                initialDate = null,
                nonDocumentedActions = setOf(),
                hasCustomContentSection = false,
                onMeasureDone = {},
                onDateChange = {},
                onActionChanged = {},
                documentedActions = setOf(),
                availableMeasureTimeFrames = listOf(activeTimeFrameSection),
                selectedMeasureTimeFramesOption = activeTimeFrameSection,
                onTimeFrameChanged = { },
                showSubtasks = false,
                orderedMeasureTitles = listOf(),
                isDocumentable = true,
                endOfSensibleTimeWindow = endOfSensibleTimeWindow,
                namingConfig = SeniorCareNamingConfig.default,
                measureRestrictionConfig = null,
                isStreamEditActive = false,
            )
        }
    }
}

/**
 * Adds a restriction config with both range bounds null, so the date pill is shown with no
 * initialDate, and shows two subtasks with bullet dots.
 */
@Preview
@Composable
private fun MeasureFormCardHeaderWithDate2Preview() {
    // One time-frame option again, so the time-frame chip stays non-clickable in this preview too.
    val activeTimeFrameSection = MeasureTimeFrameOption(
        id = "measure-1",
        shortLabel = "12:30".toUiText(),
        fullLabel = "12:30".toUiText(),
        minutesInFuture = null,
    )
    // Same fixed reference time as the first preview, so only the restriction config and the
    // subtasks differ between them.
    val endOfSensibleTimeWindow = LocalDateTime(2023, 1, 1, 12, 30)
    AppTheme {
        DaldaroSurface {
            MeasureFormCardHeader(
                title = "Measure title",
                actionType = MeasureAction.DONE,
                initialDate = null,
                documentedActions = setOf(),
                availableMeasureTimeFrames = listOf(activeTimeFrameSection),
                selectedMeasureTimeFramesOption = activeTimeFrameSection,
                onTimeFrameChanged = { },
                nonDocumentedActions = setOf(),
                hasCustomContentSection = false,
                onMeasureDone = {},
                onDateChange = {},
                onActionChanged = {},
                showSubtasks = true,
                orderedMeasureTitles = listOf("Sub measure 1", "Sub measure 2"),
                isDocumentable = true,
                endOfSensibleTimeWindow = endOfSensibleTimeWindow,
                namingConfig = SeniorCareNamingConfig.default,
                measureRestrictionConfig = DateTimeSlotConfig(DateTimeSlotConfig.Range(null, null), true),
                isStreamEditActive = false,
            )
        }
    }
}

/**
 * Covers the early-documentation case with two subtasks but without a restriction config, so no
 * date pill appears.
 */
@Preview
@Composable
private fun MeasureFormCardHeaderInFuturePreview() {
    // minutesInFuture of 90 is the number passed to the early-documentation text when the badge is
    // shown.
    val activeTimeFrameSection = MeasureTimeFrameOption(
        id = "measure-1",
        shortLabel = "14:00".toUiText(),
        fullLabel = "14:00".toUiText(),
        minutesInFuture = 90,
    )
    // Set to 12:30 while the option is labelled 14:00, which is 90 minutes later and matches
    // minutesInFuture.
    val endOfSensibleTimeWindow = LocalDateTime(2023, 1, 1, 12, 30)
    AppTheme {
        DaldaroSurface {
            MeasureFormCardHeader(
                title = "Measure title",
                actionType = MeasureAction.DONE,
                initialDate = null,
                documentedActions = setOf(),
                nonDocumentedActions = setOf(),
                hasCustomContentSection = false,
                availableMeasureTimeFrames = listOf(activeTimeFrameSection),
                selectedMeasureTimeFramesOption = activeTimeFrameSection,
                onTimeFrameChanged = { },
                onMeasureDone = {},
                onDateChange = {},
                onActionChanged = {},
                showSubtasks = true,
                orderedMeasureTitles = listOf("Sub measure 1", "Sub measure 2"),
                isDocumentable = true,
                endOfSensibleTimeWindow = endOfSensibleTimeWindow,
                namingConfig = SeniorCareNamingConfig.default,
                measureRestrictionConfig = null,
                isStreamEditActive = false,
            )
        }
    }
}
