/*
 * Renders the header of a measure form card: a title row with an action-coloured icon and the
 * group title, then a row of chips for the time frame, the chosen action and an optional remark
 * toggle, and for an active measure a list of its sub-measures. MeasureFormCardHeader turns each
 * measure of the group, and the active measure, into a MeasureTimeFrameOption via
 * toTimeFrameOption. That function picks a label with toTypeOrTimeString and counts whole minutes
 * until a timed measure is due. Tapping a chip sets local state that shows an action or time-frame
 * modal, and a choice is handed to the caller's callback before the modal hides. getColors and
 * getIcon map each MeasureAction to the look of the title icon.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure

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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_ad_hoc
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_document_x_minutes_early
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_on_demand_medication
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_remark
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_timeframe_template_exact
import de.daldaro.core.mobile.generated.resources.speech_ui_hospital_formcard_measures_without_time
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.badge.DaldaroBadge
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardTitleIcon
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardTitleIconColors
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardTitleRow
import de.daldaro.core.mobile.ui.typography.BodySmallLowerEmphasis
import de.daldaro.core.mobile.ui.typography.LabelMedium
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toShortDayOfWeekText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.calendarToday
import de.daldaro.core.mobile.ui.voizeicons.checkBoxOutlineMinus
import de.daldaro.core.mobile.ui.voizeicons.checkBoxOutlineX
import de.daldaro.core.mobile.ui.voizeicons.chevronDown
import de.daldaro.core.mobile.ui.voizeicons.chevronUp
import de.daldaro.core.mobile.ui.voizeicons.clockFast
import de.daldaro.core.mobile.ui.voizeicons.measures
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.hospital.logic.MeasureAction
import de.daldaro.core.shared.forms.hospital.logic.MeasureLogic.ActiveMeasureGroup

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

import kotlin.math.roundToInt
import kotlin.time.DurationUnit

import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * The header keeps only the visibility of its two modals. The action, the group and the active
 * measure all come from the caller, so a selection reported through onActionSelected or
 * onTimeFrameSelected appears on screen only once the caller passes updated values back in.
 */
@Composable
fun MeasureFormCardHeader(
    now: LocalDateTime,
    group: ActiveMeasureGroup,
    // show sub measures
    active: Boolean,
    activeMeasure: MeasureConfig,
    onTapTitle: () -> Unit,
    onActionSelected: (MeasureAction) -> Unit,
    // measure id
    onTimeFrameSelected: (String) -> Unit,
    hasAccessory: Boolean,
    onTapRemark: (() -> Unit)?,
    remarkExpanded: Boolean,
    modifier: Modifier = Modifier,
) {
    // One option per measure in the group, rebuilt only when the measure list or now changes.
    // Minutes-in-future are measured against now, so the badge count moves only when the caller
    // supplies a new now.
    val timeFrameOptions =
        remember(group.measures, now) { group.measures.map { it.toTimeFrameOption(now) } }

    // Built from the activeMeasure parameter rather than looked up in timeFrameOptions. This
    // option alone decides the early-documentation badge and the text of the time chip.
    val activeTimeFrameOption = remember(activeMeasure, now) { activeMeasure.toTimeFrameOption(now) }

    // With a single option there is nothing to switch to, so the time chip gets no click handler
    // and therefore no chevron.
    val groupHasMultipleTimeFrames = timeFrameOptions.size > 1

    // When the action is preselected the action chip receives a null onClick, so the action modal
    // can never be opened from it.
    val actionPreselected = group.isActionPreselected

    // Both flags live in remember, so they survive recomposition but start false again if the
    // header leaves composition.
    var isActionModalVisible: Boolean by remember { mutableStateOf(false) }

    var isTimeframeModalVisible: Boolean by remember { mutableStateOf(false) }

    // The modal is composed only while the flag is set. Choosing an action reports it first and
    // then closes; dismissing only closes and reports nothing.
    if (isActionModalVisible) {
        // Keyed on group, so the set is rebuilt when a different group instance arrives. It reads
        // group.activeMeasure, not the activeMeasure parameter.
        val disabledActionsSet =
            remember(group) { group.activeMeasure.disabledActions.toSet() }

        MeasureActionModal(
            selectedAction = group.action,
            disabledActions = disabledActionsSet,
            onActionSelected = {
                onActionSelected(it)
                isActionModalVisible = false
            },
            onDismiss = { isActionModalVisible = false },
        )
    }

    // The preselected slot is the group's activeMeasureId. Each option id is the measure's
    // measureId (see toTimeFrameOption), so onSelect forwards a measure id to onTimeFrameSelected.
    if (isTimeframeModalVisible) {
        MeasureTimeFrameModal(
            selectedSlotId = group.activeMeasureId,
            options = timeFrameOptions,
            onSelect = {
                onTimeFrameSelected(it)
                isTimeframeModalVisible = false
            },
            onDismiss = { isTimeframeModalVisible = false },
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // The whole title row reacts to taps only when hasAccessory is true. The title is placed
        // in content while titleContent stays empty, so the icon and text share one Row.
        FormCardTitleRow(
            onClick = onTapTitle,
            enabled = hasAccessory,
            contentPadding = PaddingValues(
                start = Space.S16,
                top = Space.S12,
                end = Space.S6,
            ),
            titleContent = {},
            content = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Space.S8),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Icon and colours follow the group's current action, so changing the action
                    // recolours the title.
                    MeasureActionFormCardTitleIcon(group.action)
                    TitleSmallEmphasized(
                        text = group.groupTitle,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.daldaroTestTag("measure-form-card-title"),
                    )
                }
            },
        )

        Column(
            modifier = Modifier.padding(start = Space.S16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // If the option carries no minute count, the badge text falls back to 0 minutes.
            if (activeTimeFrameOption.isInFuture) {
                Spacer(Modifier.height(titleToFirstElementVerticalSpace))
                DaldaroBadge(
                    containerColor = MaterialTheme.daldaroColors.yellowContainer,
                    text = earlyDocumentationMinutesText(activeTimeFrameOption.minutesInFuture ?: 0).resolve(),
                    icon = DaldaroIcons.clockFast,
                )
            }

            // Each chip's layout box is additionalChipInteractiveSize taller above and below its
            // visible body because of ClickableChip's minimum interactive size. Subtracting that
            // amount here keeps the visible gap at the intended spacing. The base gap is
            // itemsBelowTitleVerticalSpacing after a badge and titleToFirstElementVerticalSpace
            // otherwise.
            Row(
                modifier =
                    Modifier.padding(
                        top =
                            if (activeTimeFrameOption.isInFuture) {
                                itemsBelowTitleVerticalSpacing - additionalChipInteractiveSize
                            } else {
                                titleToFirstElementVerticalSpace - additionalChipInteractiveSize
                            },
                    ),
                horizontalArrangement = Arrangement.spacedBy(Space.S8),
                verticalAlignment = Alignment.Top,
            ) {
                // A label that resolves to blank text drops the time chip entirely instead of
                // showing an empty pill.
                activeTimeFrameOption.shortLabel
                    .resolve()
                    .takeIf { it.isNotBlank() }
                    ?.let { timeLabel ->
                        ClickableChip(
                            text = timeLabel,
                            onClick =
                                if (groupHasMultipleTimeFrames) {
                                    { isTimeframeModalVisible = true }
                                } else {
                                    // A null handler makes ClickableChip non-clickable and hides
                                    // its trailing icon.
                                    null
                                },
                        )
                    }

                // The action chip is always shown. Only its clickability depends on whether the
                // action was preselected.
                ClickableChip(
                    text = group.action.shortTitleText.resolve(),
                    onClick = if (!actionPreselected) { { isActionModalVisible = true } } else { null },
                )

                // The remark chip exists only when the caller supplies onTapRemark. Its onClick is
                // never null, so the chevron is always drawn and flips with remarkExpanded.
                onTapRemark?.let { tap ->
                    val chevron = if (remarkExpanded) DaldaroIcons.chevronUp else DaldaroIcons.chevronDown

                    ClickableChip(
                        text = Res.string.speech_ui_formcard_measures_remark.toUiText().resolve(),
                        iconDown = chevron,
                        onClick = tap,
                    )
                }
            }

            // Sub-measures are listed only while the card is active and the active measure
            // actually has some.
            if (active && activeMeasure.subMeasures.isNotEmpty()) {
                // The same chip offset is subtracted because the chip row above ends with an extra
                // additionalChipInteractiveSize of layout space.
                Spacer(modifier = Modifier.height(itemsBelowTitleVerticalSpacing - additionalChipInteractiveSize))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    activeMeasure.subMeasures.forEach { subMeasure ->
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(Space.S12),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Bullet dots are drawn only when there are at least two sub-measures.
                            // A single sub-measure is shown as plain text.
                            if (activeMeasure.subMeasures.size > 1) {
                                DaldaroSurface(
                                    modifier = Modifier.size(Dp(6f)),
                                    shape = CircleShape,
                                    color = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
                                ) { }
                            }

                            BodySmallLowerEmphasis(subMeasure.title)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Single timed measure due exactly at now with a preselected action. Because dateTime is not after
 * now, minutesInFuture is null. The time chip has no chevron because there is one option, and the
 * action chip is locked.
 */
@Preview
@Composable
private fun MeasureFormCardHeaderPreview() {
    val now =
        LocalDateTime(
            year = 2026,
            month = 5,
            day = 1,
            hour = 12,
            minute = 30,
        )

    val singleMeasure =
        MeasureConfig(
            measureId = "measure-1",
            measureTitle = "Intervention title",
            measureDescription = "Measure description",
            semanticName = "Intervention semantic name",
            patientId = "patient-1",
            dateTime = now,
            hasTime = true,
            isAsNeeded = false,
            isAdHoc = false,
            isMedicationMeasure = false,
            disabledActions = emptyList(),
            subMeasures = emptyList(),
            forms = emptyList(),
            isSubMeasureExclusionAllowed = false,
            duration = null,
        )

    val group =
        ActiveMeasureGroup(
            groupId = "group-1",
            patientId = "patient-1",
            groupTitle = "Intervention Group title",
            semanticName = "Intervention Group semantic name",
            measures = listOf(singleMeasure),
            activeMeasureId = "measure-1",
            action = MeasureAction.DONE,
            isActionPreselected = true,
        )

    AppTheme {
        DaldaroSurface {
            MeasureFormCardHeader(
                now = now,
                group = group,
                active = true,
                activeMeasure = singleMeasure,
                onTapTitle = {},
                onActionSelected = {},
                onTimeFrameSelected = {},
                hasAccessory = true,
                onTapRemark = {},
                remarkExpanded = false,
            )
        }
    }
}

@Preview
@Composable
private fun MeasureFormCardHeaderWithDate2Preview() {
    val now =
        LocalDateTime(
            year = 2026,
            month = 5,
            day = 1,
            hour = 12,
            minute = 30,
        )

    val primaryMeasure =
        MeasureConfig(
            measureId = "intervention-1",
            measureTitle = "Intervention title",
            measureDescription = "Measure description",
            semanticName = "Measure semantic name",
            patientId = "patient-1",
            dateTime =
                LocalDateTime(
                    year = 2026,
                    month = 5,
                    day = 1,
                    hour = 8,
                    minute = 0,
                ),
            hasTime = true,
            isAsNeeded = false,
            isAdHoc = false,
            isMedicationMeasure = false,
            disabledActions = emptyList(),
            subMeasures =
                listOf(
                    MeasureConfig.SubMeasure(
                        id = "sub-1",
                        title = "Sub intervention 1",
                    ),
                    MeasureConfig.SubMeasure(
                        id = "sub-2",
                        title = "Sub intervention 2",
                    ),
                ),
            forms = emptyList(),
            isSubMeasureExclusionAllowed = false,
            duration = null,
        )

    // A copy differing only in id and time adds the second option without repeating the full
    // configuration.
    val secondaryMeasure = primaryMeasure.copy(measureId = "intervention-2", dateTime = LocalDateTime(2026, 5, 1, 12, 0))

    val group =
        ActiveMeasureGroup(
            groupId = "group-1",
            patientId = "patient-1",
            groupTitle = "Intervention Group title",
            semanticName = "Intervention semantic name",
            measures = listOf(primaryMeasure, secondaryMeasure),
            activeMeasureId = "intervention-1",
            action = MeasureAction.DONE,
            isActionPreselected = false,
        )

    AppTheme {
        DaldaroSurface {
            MeasureFormCardHeader(
                now = now,
                group = group,
                active = true,
                activeMeasure = primaryMeasure,
                onTapTitle = {},
                onActionSelected = {},
                onTimeFrameSelected = {},
                hasAccessory = true,
                onTapRemark = {},
                remarkExpanded = false,
            )
        }
    }
}

@Preview
@Composable
private fun MeasureFormCardHeaderInFuturePreview() {
    val now =
        LocalDateTime(
            year = 2026,
            month = 5,
            day = 1,
            hour = 12,
            minute = 30,
        )

    val activeMeasure =
        MeasureConfig(
            measureId = "measure-1",
            measureTitle = "Intervention title",
            measureDescription = "Measure description",
            semanticName = "Measure semantic name",
            patientId = "patient-1",
            dateTime =
                LocalDateTime(
                    year = 2026,
                    month = 5,
                    day = 1,
                    hour = 14,
                    minute = 0,
                ),
            hasTime = true,
            isAsNeeded = false,
            isAdHoc = false,
            isMedicationMeasure = false,
            disabledActions = emptyList(),
            subMeasures =
                listOf(
                    MeasureConfig.SubMeasure(
                        id = "sub-1",
                        title = "Sub intervention 1",
                    ),
                    MeasureConfig.SubMeasure(
                        id = "sub-2",
                        title = "Sub intervention 2",
                    ),
                ),
            forms = emptyList(),
            isSubMeasureExclusionAllowed = false,
            duration = null,
        )

    val group =
        ActiveMeasureGroup(
            groupId = "group-1",
            patientId = "patient-1",
            groupTitle = "Intervention Group title",
            semanticName = "Group semantic name",
            measures = listOf(activeMeasure),
            activeMeasureId = "measure-1",
            action = MeasureAction.DONE,
            isActionPreselected = false,
        )

    AppTheme {
        DaldaroSurface {
            MeasureFormCardHeader(
                now = now,
                group = group,
                active = true,
                activeMeasure = activeMeasure,
                onTapTitle = {},
                onActionSelected = {},
                onTimeFrameSelected = {},
                hasAccessory = true,
                onTapRemark = {},
                remarkExpanded = false,
            )
        }
    }
}

/**
 * Whether onClick is null decides two things together: whether the row reacts to taps and whether
 * the trailing icon appears.
 */
@Composable
private fun ClickableChip(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    iconDown: ImageVector = DaldaroIcons.chevronDown,
) {
    // The clickable modifier is applied to the inner Row, so taps are handled on the padded chip
    // content.
    val chipClickModifier =
        if (onClick != null) {
            Modifier.clickable(onClick = onClick)
        } else {
            Modifier
        }
    val withRightIcon = onClick != null
    // Visible chip height. It feeds both the minimum interactive size below and the heightIn
    // minimum of the surface.
    val chipHeight = 22.dp

    // Enlarges the minimum touch target by the extra space around the chip
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides (additionalChipInteractiveSize * 2) + chipHeight,
    ) {
        // With the provided minimum, the surface's layout box is at least chipHeight plus twice
        // additionalChipInteractiveSize tall, leaving extra room around the drawn chip. The
        // header's spacing calculations subtract this extra room again.
        DaldaroSurface(
            modifier = modifier.minimumInteractiveComponentSize().heightIn(min = 22.dp),
            shape = CircleShape,
            color = MaterialTheme.daldaroColors.surfaceContainer,
        ) {
            // The end padding shrinks to S4 when an icon follows, so the icon's own S20 box
            // supplies the trailing space.
            Row(
                modifier =
                    Modifier.then(chipClickModifier).padding(
                        start = Space.S8,
                        end = if (withRightIcon) Space.S4 else Space.S8,
                    ),
                horizontalArrangement = Arrangement.spacedBy(Space.S2),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                LabelMedium(text = text, color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis)
                // The icon has a null contentDescription, so only the label text describes the
                // chip.
                if (withRightIcon) {
                    Icon(
                        imageVector = iconDown,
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
 * DEVIATION and POSTPONEMENT share the orange pair, so only the icon tells them apart. The when
 * has no else branch, so each MeasureAction needs its own case here.
 */
@Composable
internal fun getColors(action: MeasureAction): FormCardTitleIconColors =
    when (action) {
        MeasureAction.DONE ->
            FormCardTitleIconColors(
                MaterialTheme.daldaroColors.greenContainer,
                MaterialTheme.daldaroColors.onGreenAccentContainer,
            )
        MeasureAction.DEVIATION, MeasureAction.POSTPONEMENT ->
            FormCardTitleIconColors(
                MaterialTheme.daldaroColors.orangeContainer,
                MaterialTheme.daldaroColors.onOrangeAccentContainer,
            )
        MeasureAction.NOT_DONE ->
            FormCardTitleIconColors(
                MaterialTheme.daldaroColors.redContainer,
                MaterialTheme.daldaroColors.onRedAccentContainer,
            )
    }

/**
 * Unlike the colours, each action maps to its own icon.
 */
fun MeasureAction.getIcon(): ImageVector =
    when (this) {
        MeasureAction.DONE -> DaldaroIcons.measures
        MeasureAction.DEVIATION -> DaldaroIcons.checkBoxOutlineMinus
        MeasureAction.NOT_DONE -> DaldaroIcons.checkBoxOutlineX
        MeasureAction.POSTPONEMENT -> DaldaroIcons.calendarToday
    }

/**
 * Pairs getIcon and getColors, so the title icon's shape and colour always come from the same
 * action.
 */
@Composable
fun MeasureActionFormCardTitleIcon(
    action: MeasureAction,
    modifier: Modifier = Modifier,
) {
    FormCardTitleIcon(
        vector = action.getIcon(),
        colors = getColors(action),
        modifier = modifier,
    )
}

/**
 * Label texts are built once at file level as UiText and resolved to strings only when composed.
 */
private val AdHocTimeLabel =
    Res.string.speech_ui_formcard_measures_ad_hoc.toUiText()

private val OnDemandMedicationTimeLabel =
    Res.string.speech_ui_formcard_measures_on_demand_medication.toUiText()

private val NoTimeLabel =
    Res.string.speech_ui_hospital_formcard_measures_without_time.toUiText()

private val EmptyTimeLabel = "".toUiText()

/**
 * Spacing constants. additionalChipInteractiveSize is used both in ClickableChip's minimum size
 * and in the header's offsets, so the two must stay in step.
 */
private val titleToFirstElementVerticalSpace = Space.S4
private val additionalChipInteractiveSize = Space.S4
private val itemsBelowTitleVerticalSpacing = Space.S8

/**
 * The minute count is passed as a format argument of the string resource.
 */
private fun earlyDocumentationMinutesText(minutesEarly: Int): UiText =
    Res.string.speech_ui_formcard_measures_document_x_minutes_early.toUiText(minutesEarly)

/**
 * The exact-time template receives the short weekday of the date and the time of day as its two
 * arguments.
 */
private fun timeFrameWithExactTimeText(dateTime: LocalDateTime): UiText =
    Res.string.speech_ui_formcard_measures_timeframe_template_exact.toUiText(
        dateTime.date.toShortDayOfWeekText(),
        dateTime.time.toUiText(),
    )

/**
 * Branches are checked in order, so hasTime wins over every other flag. An as-needed medication
 * measure gets the on-demand label, while an as-needed non-medication measure gets the no-time
 * label. A measure with none of these flags falls through to EmptyTimeLabel.
 */
private fun MeasureConfig.toTypeOrTimeString(): UiText =
    when {
        hasTime -> timeFrameWithExactTimeText(dateTime)
        isAdHoc -> AdHocTimeLabel
        isAsNeeded && isMedicationMeasure -> OnDemandMedicationTimeLabel
        isAsNeeded -> NoTimeLabel
        else -> EmptyTimeLabel
    }

/**
 * The full and short labels receive the same text.
 */
private fun MeasureConfig.toTimeFrameOption(now: LocalDateTime): MeasureTimeFrameOption {
    val text = toTypeOrTimeString()
    // Both instants use the same system default zone, so the difference matches the wall-clock gap
    // except across a clock shift inside that zone.
    val zone = TimeZone.currentSystemDefault()

    // Only timed measures strictly after now get a count. A measure due exactly at now, or
    // earlier, gets null.
    val minutesInFuture =
        if (hasTime && dateTime.toInstant(zone) > now.toInstant(zone)) {
            val exactDiff =
                dateTime
                    .toInstant(zone)
                    .minus(now.toInstant(zone))
            // Partial minutes round up. From 12:30 to 14:00 the gap is exactly 90.0 minutes,
            // giving 90, while a gap of 89.5 minutes also becomes 90.
            kotlin.math.ceil(exactDiff.toDouble(DurationUnit.MINUTES)).roundToInt()
        } else {
            null
        }

    // The id is the measure id, which is the value the time-frame modal hands back through
    // onTimeFrameSelected.
    return MeasureTimeFrameOption(
        id = measureId,
        fullLabel = text,
        shortLabel = text,
        minutesInFuture = minutesInFuture,
    )
}
