/*
 * Renders the speech UI form card for a positioning entry in senior care and shows the resident's
 * two most recent earlier positionings above the input slots. PositioningFormCard fetches the
 * history through the callbacks, keyed on the selected resident, and passes it with all form state
 * to the stateless PositioningFormCardInner. Inner builds a header date pill, an optional date
 * validation message, the history box, the positioning slot and a list of optional slots (tools,
 * finger test, body regions, comment), each gated by the form config and the slot disclosure
 * config. Every edit goes back through updateFormState as a UserPositioningForm update that names
 * only the edited field, so the caller owns the form state and validation. The preview at the end
 * drives Inner with checkbox toggles and a fixed history.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_positioning_history_previous_label
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewSlotDisclosureConfigControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiSlotDisclosureConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.showSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardMultiDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotValueButton
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.seniorCareFormCardTextSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimePill
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimeValidationMessage
import de.daldaro.core.mobile.ui.typography.meaninglessTypography
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.uitext.toUiTextFormatBasedOnDistance
import de.daldaro.core.mobile.util.launchAsyncValue
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.Positioning
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.formTypeIdentifier
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours

/**
 * Built once at file level as a UiText and only resolved to a string during composition inside
 * PositioningHistoryUI.
 */
internal val HistoryLabel = Res.string.speech_ui_formcard_positioning_history_previous_label.toUiText()

/**
 * Holds at most two earlier positionings, newest first; the no-argument instance, with both
 * entries null, is the empty history that PositioningHistoryUI does not draw at all.
 */
private class PositioningHistory(
    val last: Positioning? = null,
    val secondLast: Positioning? = null,
)

/**
 * Entry point for the card: it owns the history loading and forwards everything else unchanged to
 * PositioningFormCardInner. Because the empty PositioningHistory is passed as initialValue, no
 * history box appears until the loader yields a history with at least one entry.
 */
@Composable
internal fun PositioningFormCard(
    callbacks: SeniorCareSpeechUiCallbacks,
    form: SeniorCareForm.PositioningForm,
    formConfig: SeniorCareFormConfig.Positioning,
    selectedResidentId: String?,
    sessionAt: LocalDateTime,
    validation: SeniorCareFormValidation.PositioningValidation,
    namingConfig: SeniorCareNamingConfig,
    showFormValidation: Boolean,
    isValidationReasonShownUnder: Boolean,
    updateFormState: (UpdateUserState.UserPositioningForm) -> Unit,
    removeCard: () -> Unit,
    showRemoveButton: Boolean,
    modifier: Modifier = Modifier,
) {
    // Loads the two most recent positionings of the selected resident.
    val positioningHistory =
        launchAsyncValue(
            key = selectedResidentId,
            initialValue = PositioningHistory(),
        ) {
            // Without a selected resident the callback is not called, and the card shows no
            // history.
            if (selectedResidentId == null) {
                PositioningHistory()
            } else {
                val allPositionings = callbacks.getPositioningsForResident(selectedResidentId)
                // Sorted newest first, then cut to two. For example, entries created at 08:00,
                // 12:00 and 10:00 give 12:00 as last and 10:00 as secondLast, and 08:00 is
                // dropped.
                val sortedPositioningHistory =
                    allPositionings
                        .sortedByDescending {
                            // createdAt is an instant, converted to local time only later in
                            // PositioningHistoryRow, so the ordering does not depend on the device
                            // time zone.
                            it.createdAt
                        }
                        .take(2)
                // getOrNull(1) leaves secondLast null when the resident has one positioning, and
                // firstOrNull leaves both null when the list is empty.
                PositioningHistory(
                    last = sortedPositioningHistory.firstOrNull(),
                    secondLast = sortedPositioningHistory.getOrNull(1),
                )
            }
        }

    // fillMaxWidth is appended to the caller's modifier, so the card always spans the available
    // width, whatever the caller passes.
    PositioningFormCardInner(
        form = form,
        formConfig = formConfig,
        validation = validation,
        updateFormState = updateFormState,
        removeCard = removeCard,
        showRemoveButton = showRemoveButton,
        sessionAt = sessionAt,
        positioningHistory = positioningHistory,
        namingConfig = namingConfig,
        showFormValidation = showFormValidation,
        isValidationReasonShownUnder = isValidationReasonShownUnder,
        modifier = modifier.fillMaxWidth(),
    )
}

/**
 * Stateless body of the card: it only renders the given form, config and validation, and reports
 * edits through updateFormState. It is separate from PositioningFormCard so it can be driven with
 * a fixed history, as the preview does. Each validation field is a Boolean that is true when
 * valid, so every slot's isErroneous is its negation.
 */
@Composable
private fun PositioningFormCardInner(
    form: SeniorCareForm.PositioningForm,
    formConfig: SeniorCareFormConfig.Positioning,
    validation: SeniorCareFormValidation.PositioningValidation,
    updateFormState: (UpdateUserState.UserPositioningForm) -> Unit,
    removeCard: () -> Unit,
    showRemoveButton: Boolean,
    sessionAt: LocalDateTime,
    positioningHistory: PositioningHistory,
    namingConfig: SeniorCareNamingConfig,
    showFormValidation: Boolean,
    isValidationReasonShownUnder: Boolean,
    modifier: Modifier = Modifier,
) {
    // Read here, in composable scope, because the buildList lambda further down is not a
    // composable context and could not read a CompositionLocal itself.
    val slotDisclosureConfig = LocalSeniorCareSpeechUiSlotDisclosureConfig.current
    // removeCard is passed as onClick and showRemoveButton as enabled, while showFormValidation
    // sets expanded and also hides the date pill and message below.
    FormCardScaffold(
        identifier = form.formTypeIdentifier,
        config = namingConfig,
        onClick = removeCard,
        enabled = showRemoveButton,
        expanded = showFormValidation,
        modifier = modifier,
        headerActions = {
            if (formConfig.documentedAt != null && !showFormValidation) {
                // Shown only when the config defines a documentedAt slot and the validation view
                // is off. The !! on formConfig.documentedAt cannot throw here, since the enclosing
                // if has just checked it for null; the compiler just does not smart-cast that
                // property. Past and future limits come from the configured range around
                // sessionAt.
                DateTimePill(
                    value = form.documentedAt,
                    isErroneous = !validation.documentedAt,
                    now = sessionAt,
                    pastRange = formConfig.documentedAt!!.range.past,
                    futureRange = formConfig.documentedAt!!.range.future,
                    label = namingConfig.forms.positioning.documentedAt,
                    onUpdate = {
                        updateFormState(UpdateUserState.UserPositioningForm(documentedAt = it))
                    },
                )
            }
        },
        bodyContent = {
            if (formConfig.documentedAt != null && !showFormValidation) {
                // Uses the same condition as the header pill, so the message appears exactly when
                // the pill does and checks form.documentedAt against the configured range relative
                // to sessionAt.
                DateTimeValidationMessage(
                    dateTime = form.documentedAt,
                    referenceDateTime = sessionAt,
                    range = formConfig.documentedAt?.range,
                    label = namingConfig.forms.positioning.documentedAt,
                )
            }

            PositioningHistoryUI(positioningHistory = positioningHistory, sessionAt = sessionAt)

            GenericFormCardSingleDictionarySlotValueButton(
                GenericFormCardSingleDictionarySlotConfig(
                    label = namingConfig.forms.positioning.positioning,
                    value = form.positioning,
                    onUpdate = {
                        updateFormState(
                            UpdateUserState.UserPositioningForm(positioning = DictionarySlotValue.Single(it)),
                        )
                    },
                    options = formConfig.positioning.options,
                    isRequired = formConfig.positioning.isRequired,
                    isErroneous = !validation.positioning,
                ),
                Modifier.fillMaxWidth(),
            )

            GenericFormCard(
                buildList {
                    // The shape of the form's tools value picks the slot widget: Multi gives a
                    // multi-select, Single a single-select, and null adds no tools slot even when
                    // the config defines one. In both non-null branches formConfig.tools must be
                    // present and of the matching kind; a missing config makes the !! throw, and a
                    // mismatched kind makes require throw IllegalArgumentException.
                    when (val formTools = form.tools) {
                        is DictionarySlotValue.Multi -> {
                            val toolConfig = formConfig.tools!!
                            require(toolConfig is DictionarySlotConfig.Multi)
                            // Default matching compares sets, so order and duplicates are ignored:
                            // values [tool-2, tool-1] match a default of [tool-1, tool-2], and an
                            // empty selection matches an empty default.
                            if (slotDisclosureConfig.showSlot(
                                    isRequired = toolConfig.isRequired,
                                    isFilled = formTools.values.isNotEmpty(),
                                    matchesDefault =
                                        formTools.values.toSet() ==
                                            toolConfig.defaultValue.toSet(),
                                )
                            ) {
                                // The multi-select slot works with a set and hands a set back, so
                                // onUpdate turns it into a list again before wrapping it as
                                // DictionarySlotValue.Multi.
                                add(
                                    GenericFormCardMultiDictionarySlotConfig(
                                        label = namingConfig.forms.positioning.tools,
                                        values = formTools.values.toSet(),
                                        onUpdate = {
                                            updateFormState(
                                                UpdateUserState.UserPositioningForm(
                                                    tools = DictionarySlotValue.Multi(it.toList()),
                                                ),
                                            )
                                        },
                                        options = toolConfig.options,
                                        isRequired = toolConfig.isRequired,
                                        isErroneous = !validation.tools,
                                    ),
                                )
                            }
                        }

                        is DictionarySlotValue.Single -> {
                            val toolConfig = formConfig.tools!!
                            require(toolConfig is DictionarySlotConfig.Single)
                            // A single tools value counts as filled when it is non-null. With a
                            // null defaultValue, as in the preview, an unset value also matches
                            // the default.
                            if (slotDisclosureConfig.showSlot(
                                    isRequired = toolConfig.isRequired,
                                    isFilled = formTools.value != null,
                                    matchesDefault = formTools.value == toolConfig.defaultValue,
                                )
                            ) {
                                add(
                                    GenericFormCardSingleDictionarySlotConfig(
                                        label = namingConfig.forms.positioning.tools,
                                        value = formTools.value,
                                        onUpdate = {
                                            updateFormState(
                                                UpdateUserState.UserPositioningForm(
                                                    tools = DictionarySlotValue.Single(it),
                                                ),
                                            )
                                        },
                                        options = toolConfig.options,
                                        isRequired = toolConfig.isRequired,
                                        isErroneous = !validation.tools,
                                    ),
                                )
                            }
                        }

                        // No tools value in the form means the tools slot is left out of the list.
                        null -> {}
                    }

                    // The finger test slot exists only when the config has a fingerTest group. Its
                    // edits are wrapped as DictionarySlotValue.Single, unlike body regions, which
                    // are sent as a plain list.
                    formConfig.fingerTest?.let {
                        if (slotDisclosureConfig.showSlot(
                                isRequired = it.fingerTest.isRequired,
                                isFilled = form.fingerTest != null,
                                matchesDefault = form.fingerTest == it.fingerTest.defaultValue,
                            )
                        ) {
                            add(
                                GenericFormCardSingleDictionarySlotConfig(
                                    label = namingConfig.forms.positioning.fingerTest,
                                    value = form.fingerTest,
                                    onUpdate = { value ->
                                        updateFormState(
                                            UpdateUserState.UserPositioningForm(
                                                fingerTest = DictionarySlotValue.Single(value),
                                            ),
                                        )
                                    },
                                    options = it.fingerTest.options,
                                    isRequired = it.fingerTest.isRequired,
                                    isErroneous = !validation.fingerTest,
                                ),
                            )
                        }
                    }

                    // Body regions hang off the finger test config, so they can appear only when
                    // that group exists and defines bodyRegions. In that case form.bodyRegions
                    // must be non-null, or the !! throws; the default comparison here is list
                    // equality, so order matters.
                    formConfig.fingerTest?.bodyRegions?.let {
                        if (slotDisclosureConfig.showSlot(
                                isRequired = it.isRequired,
                                isFilled = form.bodyRegions!!.isNotEmpty(),
                                matchesDefault = form.bodyRegions!! == it.defaultValue,
                            )
                        ) {
                            add(
                                GenericFormCardMultiDictionarySlotConfig(
                                    label = namingConfig.forms.positioning.bodyRegions,
                                    values = form.bodyRegions!!.toSet(),
                                    onUpdate = { values ->
                                        updateFormState(
                                            UpdateUserState.UserPositioningForm(bodyRegions = values.toList()),
                                        )
                                    },
                                    options = it.options,
                                    isRequired = it.isRequired,
                                    isErroneous = !validation.bodyRegions,
                                ),
                            )
                        }
                    }

                    // The comment slot is never required. It needs form.comment to be non-null
                    // whenever isCommentEnabled is true, because every access uses !!. Since the
                    // default is empty text, a comment counts as filled exactly when it does not
                    // match the default.
                    if (formConfig.isCommentEnabled) {
                        if (slotDisclosureConfig.showSlot(
                                isRequired = false,
                                isFilled = form.comment!!.isNotEmpty(),
                                matchesDefault = form.comment!! == "",
                            )
                        ) {
                            // The text slot receives fixed analytics keys for the form and the
                            // slot, and its onUpdate sends the whole new comment text.
                            add(
                                seniorCareFormCardTextSlotConfig(
                                    label = namingConfig.forms.positioning.comment,
                                    value = form.comment!!,
                                    onUpdate = {
                                        updateFormState(UpdateUserState.UserPositioningForm(comment = it))
                                    },
                                    analyticsFormKey = "POSITIONING",
                                    analyticsSlotKey = "POSITIONING_COMMENT",
                                    isErroneous = !validation.comment,
                                ),
                            )
                        }
                    }
                },
            )
        },
    )
}

/**
 * Lays out one history entry: the positioning name takes all the width left over through
 * weight(1f), and the relative time sits at its natural width on the right.
 */
@Composable
private fun PositioningHistoryRow(
    positioning: Positioning,
    sessionAt: LocalDateTime,
    modifier: Modifier = Modifier,
) {
    // createdAt is converted to a local date time in the device's current time zone and then
    // formatted relative to sessionAt, so both times should be in the same zone for the distance
    // to be correct; the preview builds sessionAt from the same system zone.
    val daysAgo =
        positioning
            .createdAt
            .toLocalDateTime(TimeZone.currentSystemDefault())
            .toUiTextFormatBasedOnDistance(sessionAt)

    Row(
        modifier = modifier.padding(vertical = Space.S8),
        horizontalArrangement = Arrangement.spacedBy(Space.S12),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = positioning.positioningName,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.daldaroTypography.bodyMedium,
            color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
        )

        // The relative-time text uses a lower-emphasis color than the name, so the positioning
        // stays the primary information in the row.
        Text(
            text = daysAgo.resolve(),
            style = MaterialTheme.meaninglessTypography.xxxSmallBoldWide,
            color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        )
    }
}

/**
 * Draws nothing unless at least one history entry is present. Two surfaces in the same container
 * color form a tab: a label surface sized to its text with square bottom corners, directly above a
 * full-width body surface whose top-start corner is square, so the tab blends into the body.
 */
@Composable
private fun PositioningHistoryUI(
    positioningHistory: PositioningHistory,
    sessionAt: LocalDateTime,
) {
    if (positioningHistory.last != null || positioningHistory.secondLast != null) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // No fillMaxWidth here, so the label tab is only as wide as its padded text, while the
            // body surface below fills the width.
            DaldaroSurface(
                color = MaterialTheme.daldaroColors.surfaceContainer,
                shape =
                    MaterialTheme.shapes.small.copy(
                        bottomEnd = CornerSize(0),
                        bottomStart = CornerSize(0),
                    ),
            ) {
                Text(
                    text = HistoryLabel.resolve(),
                    modifier = Modifier.padding(horizontal = Space.S12, vertical = Space.S8),
                )
            }

            // Only topStart is squared; the other three corners keep the small theme shape, so the
            // body's top-right corner stays rounded where it sticks out past the narrower tab.
            DaldaroSurface(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.daldaroColors.surfaceContainer,
                shape =
                    MaterialTheme.shapes.small.copy(
                        topStart = CornerSize(0),
                    ),
            ) {
                Column(
                    modifier =
                        Modifier
                            .padding(horizontal = Space.S12),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Inside this check the compiler smart-casts last to non-null, since it is a
                    // val of a private class. The divider follows the newest row, so when both
                    // entries exist it separates them.
                    if (positioningHistory.last != null) {
                        PositioningHistoryRow(
                            positioning = positioningHistory.last,
                            sessionAt = sessionAt,
                        )

                        HorizontalDivider(
                            color = MaterialTheme.daldaroColors.outline,
                        )
                    }

                    // secondLast is checked separately, so it is still shown when last is null,
                    // which can only happen if a caller builds such a PositioningHistory by hand.
                    if (positioningHistory.secondLast != null) {
                        PositioningHistoryRow(
                            positioning = positioningHistory.secondLast,
                            sessionAt = sessionAt,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Interactive preview: checkbox states rebuild the config, the form and its validation on every
 * recomposition, and PositioningFormCardInner is called directly with a fixed history, so no
 * callbacks or async loading are involved. Edits inside the card are ignored because
 * updateFormState is a no-op.
 */
@Composable
private fun PositioningFormCardPreview() {
    // Remembered so the clock is read once; otherwise each toggle would take a new time, and the
    // history rows, which are one and two hours before this instant, would move with it.
    val now = remember { Clock.System.now() }
    // Derived from the remembered instant in the same system zone that PositioningHistoryRow uses,
    // so the relative times come out as one and two hours.
    val sessionAt = remember(now) { now.toLocalDateTime(TimeZone.currentSystemDefault()) }
    // Each flag switches one part of both config and form at once; tools start enabled, and the
    // comment, finger test and timestamp slots start disabled.
    var hasValue by remember { mutableStateOf(true) }
    var hasToolsEnabled by remember { mutableStateOf(true) }
    var hasCommentEnabled by remember { mutableStateOf(false) }
    var hasFingerTestEnabled by remember { mutableStateOf(false) }
    var hasTimeStampEnabled by remember { mutableStateOf(false) }

    // Rebuilt on each recomposition from the flags, so disabling a flag sets that part of the
    // config to null (or the comment flag to false) and removes its slot from the card.
    val positioningFormConfig =
        SeniorCareFormConfig.Positioning(
            positioning =
                DictionarySlotConfig.Single(
                    options =
                        mapOf(
                            "positioning-1" to "Seitenlagerung links 30°",
                            "positioning-2" to "Seitenlagerung rechts 30°",
                        ),
                    defaultValue = null,
                    isRequired = true,
                ),
            tools =
                if (hasToolsEnabled) {
                    // An empty default with isRequired false means that, with an empty selection,
                    // the slot is both unfilled and at its default.
                    DictionarySlotConfig.Multi(
                        options =
                            mapOf(
                                "tool-1" to "Kissen",
                                "tool-2" to "Decke",
                            ),
                        defaultValue = listOf(),
                        isRequired = false,
                    )
                } else {
                    null
                },
            fingerTest =
                if (hasFingerTestEnabled) {
                    // Enabling the finger test turns on both the finger test and the body regions
                    // slot, because body regions live inside this group.
                    SeniorCareFormConfig.Positioning.FingerTest(
                        fingerTest =
                            DictionarySlotConfig.Single(
                                options =
                                    mapOf(
                                        "finger-test-1" to "Finger-Test 1",
                                        "finger-test-2" to "Finger-Test 2",
                                    ),
                                defaultValue = null,
                                isRequired = false,
                            ),
                        bodyRegions =
                            DictionarySlotConfig.Multi(
                                options =
                                    mapOf(
                                        "body-region-1" to "Kopf",
                                        "body-region-2" to "Rumpf",
                                    ),
                                defaultValue = listOf(),
                                isRequired = false,
                            ),
                    )
                } else {
                    null
                },
            isCommentEnabled = hasCommentEnabled,
            documentedAt = if (hasTimeStampEnabled) FakeSeniorCareFormConfig.baseDateTimeSlotConfig else null,
        )

    // The form follows the same flags as the config, so it meets the non-null expectations of
    // PositioningFormCardInner: Multi tools with tools on, a body regions list with the finger
    // test on, and a comment string with comments on.
    val form =
        SeniorCareForm.PositioningForm(
            positioning = if (hasValue) "positioning-1" else null,
            tools = if (hasToolsEnabled) DictionarySlotValue.Multi(emptyList()) else null,
            fingerTest = null,
            bodyRegions = if (hasFingerTestEnabled) listOf() else null,
            comment = if (hasCommentEnabled) "" else null,
            documentedAt = if (hasTimeStampEnabled) sessionAt else null,
        )
    // Validates against the full fake config with only its positioning part swapped for the
    // toggled one, using sessionAt as the current time, so the error flags follow the checkboxes.
    val validation =
        form.validate(
            config =
                FakeSeniorCareFormConfig.full.copy(
                    positioning = positioningFormConfig,
                ),
            selectedResidentId = "selected-resident-1",
            now = sessionAt,
        )

    // The whole preview is wrapped in the app theme, because the card and rows read their colors
    // and typography from MaterialTheme.
    AppTheme {
        DaldaroSurface(
            color = MaterialTheme.daldaroColors.surfaceContainer,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The preview controls and the card are placed inside the slot disclosure controls
                // block.
                PreviewSlotDisclosureConfigControls {
                    PreviewControls {
                        PreviewControlRow(
                            text = "Has value",
                        ) {
                            // Each checkbox writes one remembered flag, which causes recomposition
                            // and rebuilds the config, the form and the validation above.
                            Checkbox(
                                checked = hasValue,
                                onCheckedChange = { hasValue = it },
                            )
                        }

                        PreviewControlRow(
                            text = "Tool enabled",
                        ) {
                            Checkbox(
                                checked = hasToolsEnabled,
                                onCheckedChange = { hasToolsEnabled = it },
                            )
                        }

                        PreviewControlRow(
                            text = "Comment enabled",
                        ) {
                            Checkbox(
                                checked = hasCommentEnabled,
                                onCheckedChange = { hasCommentEnabled = it },
                            )
                        }

                        PreviewControlRow(
                            text = "Fingertest enabled",
                        ) {
                            Checkbox(
                                checked = hasFingerTestEnabled,
                                onCheckedChange = { hasFingerTestEnabled = it },
                            )
                        }

                        PreviewControlRow(
                            text = "Timestamp enabled",
                        ) {
                            Checkbox(
                                checked = hasTimeStampEnabled,
                                onCheckedChange = { hasTimeStampEnabled = it },
                            )
                        }
                    }

                    // The card is composed inside the dummy speech UI context and speech text
                    // editor providers.
                    DummySeniorCareSpeechUiContextCompositionLocalProvider {
                        DummySpeechTextEditorCompositionLocalProvider {
                            // isValidationReasonShownUnder and showFormValidation are both false,
                            // so the header date pill and its message appear whenever the
                            // timestamp flag is on, and the history always shows both rows.
                            PositioningFormCardInner(
                                form = form,
                                formConfig = positioningFormConfig,
                                namingConfig = SeniorCareNamingConfig.default,
                                validation = validation,
                                updateFormState = { },
                                removeCard = { },
                                showRemoveButton = true,
                                sessionAt = sessionAt,
                                isValidationReasonShownUnder = false,
                                showFormValidation = false,
                                positioningHistory =
                                    PositioningHistory(
                                        last =
                                            Positioning(
                                                createdAt = now.minus(1.hours),
                                                positioningName = "Seitenlagerung links 30°",
                                            ),
                                        secondLast =
                                            Positioning(
                                                createdAt = now.minus(2.hours),
                                                positioningName = "Seitenlagerung rechts 30°",
                                            ),
                                    ),
                                modifier = Modifier.padding(16.dp),
                            )
                        }
                    }
                }
            }
        }
    }
}
