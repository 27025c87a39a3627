/*
 * Renders the positioning form card of the hospital speech UI: a strip with the patient's two most
 * recent positionings, a positioning picker, and a list of optional slots for tools, finger test,
 * body regions, comment and documentation time. PositioningFormCard loads the history through
 * hospitalSpeechUICallbacks and hands everything to PositioningFormCardInner.
 * PositioningFormCardInner decides for each slot whether to show it, using the form config, the
 * current form values and the slot disclosure config from the composition local. User edits never
 * change form directly. Each slot's onUpdate goes through a small update helper that wraps the one
 * changed value in a UserPositioningForm and passes it to onUpdateForm. The preview builds config,
 * form and validation from checkbox state so each optional slot can be toggled.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.hospital.speechui.DummyHospitalSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiCallbacks
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareDateTimeRange
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.previewutils.PreviewSlotDisclosureConfigControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiSlotDisclosureConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.showSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardMultiDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotValueButton
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotConfig
import de.daldaro.core.mobile.ui.typography.meaninglessTypography
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.util.formatBasedOnDistance
import de.daldaro.core.mobile.util.launchAsyncValue
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.hospital.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.hospital.datamodel.FakeHospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm.PositioningForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation.PositioningValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.Positioning
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserPositioningForm
import de.daldaro.core.shared.forms.hospital.datamodel.formTypeIdentifier

import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Public entry point: fetches the history for selectedPatientId and delegates all rendering to
 * PositioningFormCardInner, stretching the card to full width on top of the caller's modifier.
 */
@Composable
fun PositioningFormCard(
    hospitalSpeechUICallbacks: HospitalSpeechUiCallbacks,
    form: PositioningForm,
    config: HospitalFormConfig.Positioning,
    selectedPatientId: String?,
    currentTimeInPatientSelectedZone: LocalDateTime,
    validation: PositioningValidation,
    namingConfig: HospitalNamingConfig,
    isShowAllEnabled: Boolean,
    isLightColorSchemeEnabled: Boolean,
    onUpdateForm: (UserPositioningForm) -> Unit,
    onRestartForm: () -> Unit,
    isGenerateAnotherFormEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Loads the two most recent positionings of the selected patient
    val positioningHistory =
        launchAsyncValue(selectedPatientId, PositioningHistory()) {
            // With no patient selected there is nothing to query, so an empty history is produced
            // and PositioningHistoryUI draws nothing.
            if (selectedPatientId == null) {
                PositioningHistory()
            } else {
                // Sorting newest first and then taking two keeps only the latest pair, whatever
                // order the callback returns. For example, entries created at 08:00, 10:00 and
                // 09:00 give 10:00 and then 09:00.
                val positioningHistory =
                    hospitalSpeechUICallbacks
                        .getPositioningsForPatient(selectedPatientId)
                        .sortedByDescending { it.createdAt }
                        .take(2)
                // firstOrNull and getOrNull(1) cover short lists: one stored positioning gives
                // last set and secondLast null, and none gives both null.
                PositioningHistory(
                    last = positioningHistory.firstOrNull(),
                    secondLast = positioningHistory.getOrNull(1),
                )
            }
        }

    // Only the loaded history is added here; callbacks, config, validation and flags pass through
    // unchanged.
    PositioningFormCardInner(
        form = form,
        config = config,
        validation = validation,
        onUpdateForm = onUpdateForm,
        onRestartForm = onRestartForm,
        isGenerateAnotherFormEnabled = isGenerateAnotherFormEnabled,
        currentTimeInPatientSelectedZone = currentTimeInPatientSelectedZone,
        positioningHistory = positioningHistory,
        namingConfig = namingConfig,
        isShowAllEnabled = isShowAllEnabled,
        isLightColorSchemeEnabled = isLightColorSchemeEnabled,
        modifier = modifier.fillMaxWidth(),
    )
}

/**
 * Lays out the card content inside FormCardScaffold and builds the slot list. It holds no state of
 * its own, so the preview can drive it with fixed data.
 */
@Composable
private fun PositioningFormCardInner(
    form: PositioningForm,
    config: HospitalFormConfig.Positioning,
    validation: PositioningValidation,
    onUpdateForm: (UserPositioningForm) -> Unit,
    onRestartForm: () -> Unit,
    isGenerateAnotherFormEnabled: Boolean,
    currentTimeInPatientSelectedZone: LocalDateTime,
    positioningHistory: PositioningHistory,
    namingConfig: HospitalNamingConfig,
    isShowAllEnabled: Boolean,
    isLightColorSchemeEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Read once here so every showSlot call below uses the same disclosure rules.
    val slotDisclosureConfig = LocalSeniorCareSpeechUiSlotDisclosureConfig.current
    FormCardScaffold(
        isGenerateAnotherFormEnabled,
        onRestartForm,
        form.formTypeIdentifier,
        namingConfig,
        isShowAllEnabled,
        modifier,
    ) {
        // Placed above the picker so the previous positionings are visible while the next one is
        // chosen.
        PositioningHistoryUI(positioningHistory, currentTimeInPatientSelectedZone)

        // Unlike the slots below, the positioning picker is added unconditionally, so it is shown
        // even when empty; a false validation.positioning marks it erroneous.
        GenericFormCardSingleDictionarySlotValueButton(
            config =
                GenericFormCardSingleDictionarySlotConfig(
                    label = namingConfig.forms.positioning.positioning,
                    value = form.positioning,
                    onUpdate = { updatePositioningSelection(it, onUpdateForm) },
                    options = config.positioning.options,
                    isRequired = config.positioning.isRequired,
                    isErroneous = !validation.positioning,
                ),
            modifier = Modifier.fillMaxWidth(),
            readOnly = false,
        )

        // Read outside buildList because the comment slot takes its runFinalResultPipeline as a
        // function reference.
        val context = LocalSeniorCareSpeechUiContext.current
        // Slots are added to the list in a fixed order: tools, finger test, body regions, comment,
        // then documentation time.
        GenericFormCard(
            buildList {
                // The kind of the current tools value picks the slot type. config.tools must exist
                // and be of the same kind; otherwise the !! throws a NullPointerException, or
                // require throws an IllegalArgumentException, during composition.
                when (val tools = form.tools) {
                    is DictionarySlotValue.Multi -> {
                        val positioningTools = config.tools!!
                        require(positioningTools is DictionarySlotConfig.Multi)
                        // A tools config without options adds no slot at all, even when isRequired
                        // is true; the tools slot is not passed through showSlot.
                        if (positioningTools.options.isNotEmpty()) {
                            add(
                                GenericFormCardMultiDictionarySlotConfig(
                                    label = namingConfig.forms.positioning.tools,
                                    values = tools.values.toSet(),
                                    onUpdate = { updateMultiToolSelection(onUpdateForm, it) },
                                    options = positioningTools.options,
                                    isRequired = positioningTools.isRequired,
                                    isErroneous = !validation.tools,
                                ),
                            )
                        }
                    }
                    is DictionarySlotValue.Single -> {
                        val positioningTools = config.tools!!
                        require(positioningTools is DictionarySlotConfig.Single)
                        // Same rule for the Single case: empty options mean no slot.
                        if (positioningTools.options.isNotEmpty()) {
                            add(
                                GenericFormCardSingleDictionarySlotConfig(
                                    label = namingConfig.forms.positioning.tools,
                                    value = tools.value,
                                    onUpdate = { updateSingleToolSelection(it, onUpdateForm) },
                                    options = positioningTools.options,
                                    isRequired = positioningTools.isRequired,
                                    isErroneous = !validation.tools,
                                ),
                            )
                        }
                    }
                    // A null tools value adds nothing, even if config.tools is set.
                    null -> Unit
                }

                // The finger test slot needs a fingerTest config and a yes from showSlot. Because
                // && short-circuits, the !! accesses inside the showSlot arguments only run after
                // the null check has passed.
                if (config.fingerTest != null &&
                    showSlot(
                        config = slotDisclosureConfig,
                        isRequired = config.fingerTest!!.fingerTest.isRequired,
                        isFilled = form.fingerTest != null,
                        matchesDefault =
                            form.fingerTest == config.fingerTest!!.fingerTest.defaultValue,
                    )
                ) {
                    // Options and the required flag come from the same nested config used for the
                    // visibility check, so hiding and rendering agree.
                    add(
                        GenericFormCardSingleDictionarySlotConfig(
                            label = namingConfig.forms.positioning.fingerTest,
                            value = form.fingerTest,
                            onUpdate = { updateFingerTestSelection(it, onUpdateForm) },
                            options = config.fingerTest!!.fingerTest.options,
                            isRequired = config.fingerTest!!.fingerTest.isRequired,
                            isErroneous = !validation.fingerTest,
                        ),
                    )
                }

                // Body regions are checked independently of the finger test slot above, so they
                // can show while the finger test itself is hidden. When the config defines body
                // regions, form.bodyRegions must be non-null or the !! throws. An empty list
                // counts as not filled: [] is unfilled, while ["body-region-1"] is filled.
                if (config.fingerTest != null &&
                    config.fingerTest!!.bodyRegions != null &&
                    showSlot(
                        config = slotDisclosureConfig,
                        isRequired = config.fingerTest!!.bodyRegions!!.isRequired,
                        isFilled = form.bodyRegions!!.isNotEmpty(),
                        matchesDefault =
                            form.bodyRegions!! == config.fingerTest!!.bodyRegions!!.defaultValue,
                    )
                ) {
                    // The form keeps body regions as a list. It is turned into a set for the slot,
                    // so duplicates collapse, and updateBodyRegionSelection turns the set back
                    // into a list.
                    add(
                        GenericFormCardMultiDictionarySlotConfig(
                            label = namingConfig.forms.positioning.bodyRegions,
                            values = form.bodyRegions!!.toSet(),
                            onUpdate = { updateBodyRegionSelection(onUpdateForm, it) },
                            options = config.fingerTest!!.bodyRegions!!.options,
                            isRequired = config.fingerTest!!.bodyRegions!!.isRequired,
                            isErroneous = !validation.bodyRegions,
                        ),
                    )
                }

                // A null or empty comment counts as the default value, and any text counts as
                // added by recording. The slot is never forced visible.
                if (config.isCommentEnabled &&
                    showSlot(
                        config = slotDisclosureConfig,
                        isRequired = false,
                        isFilled = !form.comment.isNullOrEmpty(),
                        matchesDefault = form.comment.isNullOrEmpty(),
                    )
                ) {
                    // slotCategory and slotName are passed through as given. The final transcript
                    // goes through the speech UI context's pipeline.
                    add(
                        GenericFormCardTextSlotConfig(
                            label = namingConfig.forms.positioning.comment,
                            value = form.comment.orEmpty(),
                            onUpdate = { updateComment(it, onUpdateForm) },
                            analyticsFormKey = "POSITIONING",
                            analyticsSlotKey = "POSITIONING_COMMENT",
                            isErroneous = !validation.comment,
                            runFinalResultPipeline = context::runFinalResultPipeline,
                        ),
                    )
                }

                // The documentation time slot is left out entirely while isShowAllEnabled is true.
                // Otherwise it counts as filled only when the stored time differs from
                // currentTimeInPatientSelectedZone, and matchesDefault is always false. A time
                // moved by one minute therefore counts as filled, while an untouched current time
                // does not.
                if (config.documentedAt != null &&
                    !isShowAllEnabled &&
                    showSlot(
                        config = slotDisclosureConfig,
                        isRequired = false,
                        isFilled = form.documentedAt != currentTimeInPatientSelectedZone,
                        matchesDefault = false,
                    )
                ) {
                    // The allowed range comes from config.documentedAt, converted with
                    // toSeniorCareDateTimeRange. The current time in the patient's zone is passed
                    // along as well.
                    add(
                        GenericFormCardDateTimeSlotConfig(
                            namingConfig.forms.fluidIntake.documentedAt,
                            form.documentedAt,
                            { updateDocumentedAt(onUpdateForm, it) },
                            config.documentedAt!!.range.toSeniorCareDateTimeRange(),
                            !validation.documentedAt,
                            isLightColorSchemeEnabled,
                            currentTimeInPatientSelectedZone,
                            true,
                        ),
                    )
                }
            },
        )
    }
}

/**
 * Each update helper below sends a UserPositioningForm that carries only the changed value, so
 * onUpdateForm gets one field per user action. This one wraps the chosen option key in a Single
 * value.
 */
private fun updatePositioningSelection(
    newValue: String,
    updateForm: (UserPositioningForm) -> Unit,
) {
    updateForm(UserPositioningForm(positioning = DictionarySlotValue.Single(value = newValue)))
}

/**
 * Used when the tools value is Single; it wraps the chosen key the same way as the positioning.
 */
private fun updateSingleToolSelection(
    newValue: String,
    updateForm: (UserPositioningForm) -> Unit,
) {
    updateForm(UserPositioningForm(tools = DictionarySlotValue.Single(value = newValue)))
}

/**
 * Used for Multi tools; the selected set becomes a list in the set's iteration order.
 */
private fun updateMultiToolSelection(
    updateForm: (UserPositioningForm) -> Unit,
    newValues: Set<String>,
) {
    updateForm(UserPositioningForm(tools = DictionarySlotValue.Multi(values = newValues.toList())))
}

/**
 * Body regions are stored as a plain list rather than a DictionarySlotValue, so the set is
 * converted directly.
 */
private fun updateBodyRegionSelection(
    updateForm: (UserPositioningForm) -> Unit,
    newValue: Set<String>,
) {
    updateForm(UserPositioningForm(bodyRegions = newValue.toList()))
}

/**
 * Wraps the chosen finger test option key in a Single value.
 */
private fun updateFingerTestSelection(
    newValue: String,
    updateForm: (UserPositioningForm) -> Unit,
) {
    updateForm(UserPositioningForm(fingerTest = DictionarySlotValue.Single(value = newValue)))
}

/**
 * Passes the text as is. An empty string is sent rather than null, and the comment slot's
 * visibility check treats it the same as null.
 */
private fun updateComment(
    newValue: String,
    updateForm: (UserPositioningForm) -> Unit,
) {
    updateForm(UserPositioningForm(comment = newValue))
}

/**
 * Sends only the new documentation time; no range check happens here.
 */
private fun updateDocumentedAt(
    updateForm: (UserPositioningForm) -> Unit,
    newValue: LocalDateTime,
) {
    updateForm(
        UserPositioningForm(
            documentedAt = newValue,
        ),
    )
}

/**
 * Draws the history box only when at least one entry exists. The box is a small tab with rounded
 * top corners and a flat bottom, above a full-width panel whose top-start corner is square, so the
 * two join into one shape.
 */
@Composable
private fun PositioningHistoryUI(
    positioningHistory: PositioningHistory,
    currentDateTimeInPatientSelectedZone: LocalDateTime,
) {
    if (positioningHistory.last != null || positioningHistory.secondLast != null) {
        val last = positioningHistory.last
        val secondLast = positioningHistory.secondLast
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DaldaroSurface(
                shape =
                    MaterialTheme.shapes.small.copy(
                        bottomEnd = CornerSize(0),
                        bottomStart = CornerSize(0),
                    ),
                color = MaterialTheme.daldaroColors.surfaceContainer,
            ) {
                // The tab holds only a Space.S12 spacer, so it is a fixed-size colored shape
                // without content.
                Spacer(modifier = Modifier.size(Space.S12))
            }
            DaldaroSurface(
                modifier = Modifier.fillMaxWidth(),
                shape =
                    MaterialTheme.shapes.small.copy(
                        topStart = CornerSize(0),
                    ),
                color = MaterialTheme.daldaroColors.surfaceContainer,
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = Space.S12),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The older entry is drawn first and the newer one below it, so rows read
                    // oldest to newest from the top. The divider only follows the older entry, so
                    // a lone newest entry gets no divider.
                    if (secondLast != null) {
                        PositioningHistoryRow(
                            positioning = secondLast,
                            currentDateTimeInPatientSelectedZone = currentDateTimeInPatientSelectedZone,
                        )
                        HorizontalDivider(color = MaterialTheme.daldaroColors.outline)
                    }
                    if (last != null) {
                        PositioningHistoryRow(
                            positioning = last,
                            currentDateTimeInPatientSelectedZone = currentDateTimeInPatientSelectedZone,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview whose checkboxes rebuild config, form and validation on each recomposition, so each
 * optional slot can be switched on and off.
 */
@Preview(showBackground = true)
@Composable
private fun PositioningFormCardPreview() {
    // Remembered so the current time, and with it the history timestamps, stays fixed across the
    // recompositions the checkboxes trigger.
    val currentInstant = remember { Clock.System.now() }
    val currentDateTimeInPatientSelectedZone =
        remember(currentInstant) {
            currentInstant.toLocalDateTime(TimeZone.currentSystemDefault())
        }

    val hasSinglePositioning = remember { mutableStateOf(true) }
    val hasToolsValue = remember { mutableStateOf(true) }
    val hasCommentValue = remember { mutableStateOf(false) }
    val hasFingerTestValue = remember { mutableStateOf(false) }
    val hasDateTimeValue = remember { mutableStateOf(false) }
    // The config is rebuilt from the checkbox state. Each disabled option becomes null, which
    // leaves its slot out in PositioningFormCardInner.
    val positioning =
        HospitalFormConfig.Positioning(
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
                if (hasToolsValue.value) {
                    DictionarySlotConfig.Multi(
                        options =
                            mapOf(
                                "tool-1" to "Kissen",
                                "tool-2" to "Decke",
                            ),
                        defaultValue = emptyList(),
                        isRequired = false,
                    )
                } else {
                    null
                },
            fingerTest =
                if (hasFingerTestValue.value) {
                    HospitalFormConfig.Positioning.FingerTest(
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
                                defaultValue = emptyList(),
                                isRequired = false,
                            ),
                    )
                } else {
                    null
                },
            isCommentEnabled = hasCommentValue.value,
            documentedAt =
                if (hasDateTimeValue.value) {
                    FakeHospitalFormConfig.baseDateTimeSlotConfig
                } else {
                    null
                },
        )
    // Form values match the config kinds: Multi tools with a Multi tools config, and a non-null
    // body region list whenever the finger test config exists. This keeps the require and !!
    // checks in PositioningFormCardInner from throwing. documentedAt equals the current time, so
    // the slot counts as unfilled.
    val formState =
        PositioningForm(
            positioning = if (hasSinglePositioning.value) "positioning-1" else null,
            tools = if (hasToolsValue.value) DictionarySlotValue.Multi(values = emptyList()) else null,
            fingerTest = null,
            bodyRegions = if (hasFingerTestValue.value) emptyList() else null,
            comment = if (hasCommentValue.value) "" else null,
            documentedAt = if (hasDateTimeValue.value) currentDateTimeInPatientSelectedZone else null,
        )
    // Validation runs against a full fake config with only its positioning section replaced, for a
    // fixed patient id and the same current time the card receives.
    val validationState =
        formState.validate(
            FakeHospitalFormConfig.full.copy(positioning = positioning),
            "selected-patient-1",
            currentDateTimeInPatientSelectedZone,
        )

    AppTheme {
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                PreviewSlotDisclosureConfigControls {
                    PreviewControls {
                        PreviewControlRow("Has value") {
                            Checkbox(
                                checked = hasSinglePositioning.value,
                                onCheckedChange = { hasSinglePositioning.value = it },
                            )
                        }

                        PreviewControlRow("Tool enabled") {
                            Checkbox(
                                checked = hasToolsValue.value,
                                onCheckedChange = { hasToolsValue.value = it },
                            )
                        }

                        PreviewControlRow("Comment enabled") {
                            Checkbox(
                                checked = hasCommentValue.value,
                                onCheckedChange = { hasCommentValue.value = it },
                            )
                        }

                        PreviewControlRow("Fingertest enabled") {
                            Checkbox(
                                checked = hasFingerTestValue.value,
                                onCheckedChange = { hasFingerTestValue.value = it },
                            )
                        }

                        PreviewControlRow("Timestamp enabled") {
                            Checkbox(
                                checked = hasDateTimeValue.value,
                                onCheckedChange = { hasDateTimeValue.value = it },
                            )
                        }
                    }

                    // The card is rendered inside dummy composition local providers rather than a
                    // live speech context.
                    DummyHospitalSpeechUiContextCompositionLocalProvider {
                        DummySpeechTextEditorCompositionLocalProvider {
                            val namingConfig = HospitalNamingConfig.default

                            // History entries are placed one and two hours before the remembered
                            // instant, so both rows show distance-based times and the older one is
                            // drawn on top.
                            val positioningHistoryLast =
                                Positioning(
                                    createdAt = currentInstant.minus(1.hours),
                                    positioningName = "Seitenlagerung links 30°",
                                )
                            val positioningHistorySecondLast =
                                Positioning(
                                    createdAt = currentInstant.minus(2.hours),
                                    positioningName = "Seitenlagerung rechts 30°",
                                )

                            val positioningHistory =
                                PositioningHistory(
                                    last = positioningHistoryLast,
                                    secondLast = positioningHistorySecondLast,
                                )
                            // PositioningFormCardInner is called directly with the fixed history,
                            // which bypasses the asynchronous load in PositioningFormCard. Updates
                            // are ignored, so the form only changes through the checkboxes.
                            PositioningFormCardInner(
                                form = formState,
                                config = positioning,
                                validation = validationState,
                                onUpdateForm = {},
                                onRestartForm = {},
                                isGenerateAnotherFormEnabled = true,
                                positioningHistory = positioningHistory,
                                currentTimeInPatientSelectedZone = currentDateTimeInPatientSelectedZone,
                                namingConfig = namingConfig,
                                isShowAllEnabled = false,
                                isLightColorSchemeEnabled = false,
                                modifier = Modifier.padding(16.dp),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders one history row: the positioning name fills the free width, and a relative time label
 * sits at the end.
 */
@Composable
private fun PositioningHistoryRow(
    positioning: Positioning,
    currentDateTimeInPatientSelectedZone: LocalDateTime,
    modifier: Modifier = Modifier,
) {
    // createdAt is turned into a local time in the device's default zone, then formatted by its
    // distance to currentDateTimeInPatientSelectedZone.
    val timeAgo =
        positioning.createdAt
            .toLocalDateTime(TimeZone.currentSystemDefault())
            .formatBasedOnDistance(currentDateTimeInPatientSelectedZone)

    Row(
        modifier = modifier.padding(vertical = Space.S8),
        horizontalArrangement = Arrangement.spacedBy(Space.S12),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives long names the remaining width, so the time label keeps its place at the
        // end of the row.
        Text(
            text = positioning.positioningName,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.daldaroTypography.bodyMedium,
            color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
        )

        // The time label uses lower emphasis than the name.
        Text(
            text = timeAgo,
            color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
            style = MaterialTheme.meaninglessTypography.xxxSmallBoldWide,
        )
    }
}
