/*
 * Renders an editable focused-charting form card with a date/time pill in the header, a required
 * target-type picker, an optional picker of open focus notes, an important flag, and three
 * sections that each pair a text field with categories. The category and open-note lookups are all
 * keyed by form.targetType, so choosing a target changes the options shown below it. The card
 * keeps no form state of its own: each control sends a UserFocusedChartingForm through onUpdate,
 * and the parent passes back the new form and validation. A LaunchedEffect brings the stored note
 * selection back in line with the open notes, and a private preview renders the card from seeded
 * data.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.messagebox.InfoBox
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSection
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardMultiDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.seniorCareFormCardTextSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimePill
import de.daldaro.core.mobile.ui.voizeicons.info
import de.daldaro.core.shared.forms.seniorcare.datamodel.DateTimeSlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserFocusedChartingForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.formTypeIdentifier
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

import kotlin.time.Clock

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Stateless card whose every edit goes out through onUpdate with a single named field set, so the
 * parent must apply the update and recompose with the new form for changes to show; validation
 * only drives the error flags on the date/time and target-type controls.
 */
@Composable
fun FocusedChartingFormCard(
    form: SeniorCareForm.FocusedChartingForm,
    validation: SeniorCareFormValidation.FocusedChartingValidation,
    formConfig: SeniorCareFormConfig.FocusedCharting,
    existingFocusNotes: Map<String, List<SeniorCareFormConfig.FocusedCharting.ExistingFocusNote>>,
    onUpdate: (UpdateUserState.UserFocusedChartingForm) -> Unit,
    onDismiss: () -> Unit,
    enabled: Boolean,
    now: LocalDateTime,
    namingConfig: SeniorCareNamingConfig,
    isReadOnly: Boolean,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
) {
    val focusedChartingTexts = namingConfig.forms.focusedCharting
    // Category maps come from the config entry for the current target type and fall back to an
    // empty map when no type is chosen or the type has no entry, so the sections below then offer
    // no categories.
    val dataCategories = form.targetType?.let { formConfig.dataCategories[it] } ?: emptyMap()
    val actionCategories = form.targetType?.let { formConfig.actionCategories[it] } ?: emptyMap()
    val resultCategories = form.targetType?.let { formConfig.resultCategories[it] } ?: emptyMap()
    // Open notes for the chosen type; an empty list both hides the note picker and makes the
    // effect below pick New or nothing.
    val openNotes = form.targetType?.let { existingFocusNotes[it] } ?: emptyList()
    // Human-readable label of the chosen target, null when no type is chosen or the id is not
    // among the options; the banner prints it with orEmpty.
    val selectedTypeLabel = form.targetType?.let { formConfig.targetTypes.options[it] }
    // The first note in the list is treated as the newest and is the one the effect preselects, so
    // the order of existingFocusNotes decides the default.
    val newestOpenNoteId = openNotes.firstOrNull()?.id
    // A Set is used as the effect key, so a recomposition with a new list holding the same ids
    // does not relaunch the effect, while adding or closing a note does.
    val openNoteIds = openNotes.map { it.id }.toSet()

    // Latest callback for the effect below, so a new lambda from the parent
    // does not restart it.
    val currentOnUpdate by rememberUpdatedState(onUpdate)

    // Runs when the target type or the set of open ids changes, and not when only the selection
    // changes. The form it reads is the one from the composition that launched it.
    LaunchedEffect(form.targetType, openNoteIds) {
        // Three cases: New is left alone, an Existing id is checked against the current open
        // notes, and null is filled with the first open note if there is one.
        when (val preop = form.selectedExistingFocusNoteIdOrNew) {
            // A choice is already resolved.
            is UpdateUserState.UserFocusedChartingForm.SelectedExistingFocusNoteIdOrNew.New -> Unit
            is UpdateUserState.UserFocusedChartingForm.SelectedExistingFocusNoteIdOrNew.Existing -> {
                val isStillOpen = preop.id in openNoteIds
                val isJustSelectedById = preop.id == newestOpenNoteId
                // When the stored id is no longer among the open notes, it is replaced by the
                // first open note, or by New when there are none. Example: stored "n9", open ids
                // {"n1","n2"} with "n1" first, so the effect sends Existing("n1").
                if (!isStillOpen && !isJustSelectedById) {
                    currentOnUpdate(UserFocusedChartingForm(selectedExistingFocusNoteIdOrNew = newestOpenNoteId?.let {
                        UpdateUserState.UserFocusedChartingForm.SelectedExistingFocusNoteIdOrNew.Existing(it)
                    } ?: UpdateUserState.UserFocusedChartingForm.SelectedExistingFocusNoteIdOrNew.New))
                }
            }

            // Preselect the first open note when nothing is selected yet.
            null -> {
                // With no open notes the selection stays null rather than being set to New.
                if (newestOpenNoteId != null) {
                    currentOnUpdate(
                        UserFocusedChartingForm(
                            selectedExistingFocusNoteIdOrNew = UpdateUserState.UserFocusedChartingForm.SelectedExistingFocusNoteIdOrNew.Existing(
                                newestOpenNoteId
                            )
                        )
                    )
                }
            }
        }
    }

    // The header pill edits form.dateTime within the past and future ranges from
    // formConfig.documentedAt; clicking the scaffold calls onDismiss, and isSelected controls
    // whether it is expanded.
    FormCardScaffold(
        enabled = enabled,
        onClick = onDismiss,
        identifier = form.formTypeIdentifier,
        config = namingConfig,
        expanded = isSelected,
        modifier = modifier,
        headerActions = {
            DateTimePill(
                value = form.dateTime,
                now = now,
                isErroneous = !validation.isDateTimeValid,
                pastRange = formConfig.documentedAt.range.past,
                futureRange = formConfig.documentedAt.range.future,
                label = focusedChartingTexts.dateTime,
                onUpdate = { onUpdate(UpdateUserState.UserFocusedChartingForm(dateTime = it)) },
            )
        },
    ) {
        // Stacks the sections with 16-unit spacing, in the order target, note picker, important
        // flag, data, action, result.
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Space.S16),
            horizontalAlignment = Alignment.Start,
        ) {
            // Picking a target sends only targetType; the categories already stored in the form
            // are not cleared here, but are filtered against the new type's options further down.
            GenericFormCard(
                listOf(
                    GenericFormCardSingleDictionarySlotConfig(
                        label = focusedChartingTexts.target,
                        value = form.targetType,
                        onUpdate = { onUpdate(UserFocusedChartingForm(targetType = it)) },
                        onReset = { onUpdate(UserFocusedChartingForm(targetType = null)) },
                        options = formConfig.targetTypes.options,
                        isRequired = true,
                        isErroneous = !validation.isTargetTypeValid,
                        isFilling = isReadOnly,
                    ),
                ),
                modifier = Modifier.fillMaxWidth(),
            )

            // Existing-note picker only once a target type is selected; an info
            // box instead when there are no open Focus Notes for that type.
            if (form.targetType != null) {
                // With no open notes for the chosen type an info box is shown; a stored Existing
                // selection is then set to New by the effect.
                if (openNotes.isEmpty()) {
                    InfoBox(
                        text = focusedChartingTexts.noOpenFocusNotesForTargetType,
                        modifier = Modifier.fillMaxWidth(),
                        icon = DaldaroIcons.info,
                    )
                } else {
                    // The blank id stands for "Create a new Focus Note".
                    val existingNoteOptions =
                        mapOf("" to focusedChartingTexts.createNewFocusNoteOption) +
                            openNotes.associate { it.id to it.name }
                    // Subtitles are keyed by note id, so the blank create-new option has no
                    // subtitle.
                    val existingNoteDescriptions = openNotes.associate { it.id to it.subtitle }
                    val storedExisting =
                        (form.selectedExistingFocusNoteIdOrNew as? UpdateUserState.UserFocusedChartingForm.SelectedExistingFocusNoteIdOrNew.Existing)?.id
                    // Map stale stored ids (note closed since the form was opened) to the
                    // blank create-note sentinel so the picker doesn't render an unlistable id.
                    val selectedExistingId = storedExisting?.takeIf { it in openNoteIds } ?: ""
                    // The picker value is always a key of existingNoteOptions, either an open note
                    // id or the blank create-new key.
                    GenericFormCard(
                        listOf(
                            GenericFormCardSingleDictionarySlotConfig(
                                label = focusedChartingTexts.existingFocusNote,
                                value = selectedExistingId,
                                onUpdate = { id ->
                                    onUpdate(
                                        UserFocusedChartingForm(
                                            selectedExistingFocusNoteIdOrNew = if (id != null && id != "") {
                                                // Any non-blank id becomes Existing, while the blank
                                                // key or a null id becomes New, so choosing
                                                // create-new stores an explicit New rather than
                                                // clearing the selection.
                                                UpdateUserState.UserFocusedChartingForm.SelectedExistingFocusNoteIdOrNew.Existing(id)
                                            } else {
                                                // Resetting, by contrast, sends null, and the effect
                                                // then preselects the first open note again the next
                                                // time the target type or the set of open ids
                                                // changes.
                                                UpdateUserState.UserFocusedChartingForm.SelectedExistingFocusNoteIdOrNew.New
                                            },
                                        )
                                    )
                                },
                                onReset = {
                                    onUpdate(UserFocusedChartingForm(selectedExistingFocusNoteIdOrNew = null))
                                },
                                options = existingNoteOptions,
                                // Keeps the create-new option at the top.
                                optionsListTransform = { options: List<Pair<String, String>> ->
                                    val (newOption, rest) = options.partition { it.first == "" }
                                    newOption + rest
                                },
                                subtitles = existingNoteDescriptions,
                                isRequired = false,
                                isErroneous = false,
                                isFilling = isReadOnly,
                            ),
                        ),
                        modifier = Modifier.fillMaxWidth(),
                    )
                    // Banner under the picker.
                    InfoBox(
                        text = "${focusedChartingTexts.openFocusNotesBanner}: ${selectedTypeLabel.orEmpty()} (${openNotes.size})",
                        modifier = Modifier.fillMaxWidth(),
                        icon = DaldaroIcons.info,
                    )
                }
            }

            // Important flag in its own card.
            GenericFormCard(
                listOf(
                    GenericFormCardBooleanSlotConfig(
                        label = focusedChartingTexts.important,
                        value = form.important,
                        onUpdate = {
                            onUpdate(UserFocusedChartingForm(important = it))
                        },
                        isErroneous = false,
                        isFilling = isReadOnly,
                    ),
                ),
                modifier = Modifier.fillMaxWidth(),
            )

            // The data, action and result sections share one pattern: a free-text slot plus a
            // multi-select of categories that belong to the current target type.
            GenericFormCardSection(
                sectionTitle = focusedChartingTexts.data,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The analytics keys name the form and the slot; the action and result sections
                // pass their own slot keys.
                val leaf = seniorCareFormCardTextSlotConfig(
                    label = focusedChartingTexts.data,
                    value = form.dataText,
                    onUpdate = { onUpdate(UserFocusedChartingForm(dataText = it)) },
                    analyticsFormKey = "FOCUSED_CHARTING",
                    analyticsSlotKey = "dataText",
                    isErroneous = false,
                    isFilling = isReadOnly,
                )
                // Only stored ids found in this target's options are passed as values. Example:
                // target "target-1" offers {"data-1","data-2"}, and stored ["data-1","data-3"]
                // shows as {"data-1"}. Ids from another target stay in the form but are not shown.
                // A change sends the slot's full id set as a list.
                val categorySlot = GenericFormCardMultiDictionarySlotConfig(
                    label = focusedChartingTexts.categories,
                    values = form.dataCategories.filter { it in dataCategories }.toSet(),
                    onUpdate = { ids -> onUpdate(UserFocusedChartingForm(dataCategories = ids.toList())) },
                    options = dataCategories,
                    isRequired = false,
                    isErroneous = false,
                    isFilling = isReadOnly,
                )

                // Text and categories share one card, so they render as a single grouped block
                // under the section title.
                GenericFormCard(
                    listOf(
                        leaf,
                        categorySlot,
                    ),
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            // Action section, built the same way as the data section but reading and writing the
            // action fields.
            GenericFormCardSection(
                sectionTitle = focusedChartingTexts.action,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The slot key "actionText" keeps analytics for this field apart from the data and
                // result text slots.
                val leaf = seniorCareFormCardTextSlotConfig(
                    label = focusedChartingTexts.action,
                    value = form.actionText,
                    onUpdate = { onUpdate(UserFocusedChartingForm(actionText = it)) },
                    analyticsFormKey = "FOCUSED_CHARTING",
                    analyticsSlotKey = "actionText",
                    isErroneous = false,
                    isFilling = isReadOnly,
                )

                // Stored action categories not in the current target's options are hidden, just as
                // in the data section.
                val categorySlot = GenericFormCardMultiDictionarySlotConfig(
                    label = focusedChartingTexts.categories,
                    values = form.actionCategories.filter { it in actionCategories }.toSet(),
                    onUpdate = { ids -> onUpdate(UserFocusedChartingForm(actionCategories = ids.toList())) },
                    options = actionCategories,
                    isRequired = false,
                    isErroneous = false,
                    isFilling = isReadOnly,
                )

                // The action card holds the text and category slots in that order.
                GenericFormCard(
                    listOf(leaf, categorySlot),
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            // Result section, built the same way but reading and writing the result fields.
            GenericFormCardSection(
                sectionTitle = focusedChartingTexts.result,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The slot key "resultText" keeps analytics for this field apart from the other
                // two text slots.
                val leaf = seniorCareFormCardTextSlotConfig(
                    label = focusedChartingTexts.result,
                    value = form.resultText,
                    onUpdate = { onUpdate(UserFocusedChartingForm(resultText = it)) },
                    analyticsFormKey = "FOCUSED_CHARTING",
                    analyticsSlotKey = "resultText",
                    isErroneous = false,
                    isFilling = isReadOnly,
                )

                // Stored result categories are filtered the same way against the result options
                // for the current target type.
                val categorySlot = GenericFormCardMultiDictionarySlotConfig(
                    label = focusedChartingTexts.categories,
                    values = form.resultCategories.filter { it in resultCategories }.toSet(),
                    onUpdate = { ids -> onUpdate(UserFocusedChartingForm(resultCategories = ids.toList())) },
                    options = resultCategories,
                    isRequired = false,
                    isErroneous = false,
                    isFilling = isReadOnly,
                )

                // Text first, categories second, matching the other two sections.
                GenericFormCard(
                    listOf(
                        leaf,
                        categorySlot,
                    ),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Preview with target "target-1" chosen, two open notes and no note selection. The effect would
 * then send Existing("focus-note-1"), but onUpdate does nothing, so the picker shows the
 * create-new option. The banner reads the banner text, then "Risk", then "(2)".
 */
@Composable
private fun FocusedChartingFormCardPreview() {
    // Remembered so the preview keeps one timestamp across recompositions.
    val now = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
    // Two target types, so the target picker has two options.
    val seededTargetTypes = DictionarySlotConfig.Single(
        options = mapOf(
            "target-1" to "Risk",
            "target-2" to "Pain",
        ),
        isRequired = true,
    )
    // Each target type gets its own disjoint category ids, which makes it visible in the preview
    // that the categories change with the target.
    val seededDataCategories = mapOf(
        "target-1" to mapOf("data-1" to "Clinical Signs", "data-2" to "Behavior"),
        "target-2" to mapOf("data-3" to "Intensity", "data-4" to "Location"),
    )
    val seededActionCategories = mapOf(
        "target-1" to mapOf("action-1" to "Monitoring", "action-2" to "Care"),
        "target-2" to mapOf("action-3" to "Analgesia", "action-4" to "Positioning"),
    )
    val seededResultCategories = mapOf(
        "target-1" to mapOf("result-1" to "Stable", "result-2" to "Improved"),
        "target-2" to mapOf("result-3" to "Decreased", "result-4" to "Unchanged"),
    )

    // The documentedAt range is built with both bounds null, and model filling is off.
    val seededFormConfig = SeniorCareFormConfig.FocusedCharting(
        targetTypes = seededTargetTypes,
        dataCategories = seededDataCategories,
        actionCategories = seededActionCategories,
        resultCategories = seededResultCategories,
        documentedAt = DateTimeSlotConfig(
            range = DateTimeSlotConfig.Range(null, null),
            isModelFillingEnabled = false,
        ),
    )
    // The form has data text and one valid data category, empty action and result fields, and no
    // note selection, so the effect's null branch applies.
    val seededForm = SeniorCareForm.FocusedChartingForm(
        targetType = "target-1",
        dateTime = now,
        important = false,
        dataText = "Resident is agitated",
        dataCategories = listOf("data-1"),
        actionText = "",
        actionCategories = emptyList(),
        resultText = "",
        resultCategories = emptyList(),
        selectedExistingFocusNoteIdOrNew = null,
    )
    // Validation runs against the full fake config with only its focused-charting entry replaced
    // by the seeded one, so the error flags match the options shown.
    val seededValidation = seededForm.validate(
        config = FakeSeniorCareFormConfig.full.copy(
            focusedCharting = seededFormConfig,
        ),
        selectedResidentId = "resident-1",
        now = now,
    )

    // The theme and surface wrap the card so that it renders as it does in the app.
    AppTheme {
        // The surface gives the card its background inside the theme.
        DaldaroSurface {
            // Both dummy providers supply the composition locals that the speech UI and the text
            // editor slots read; the card's slots expect these locals to be present.
            DummySeniorCareSpeechUiContextCompositionLocalProvider {
                // The inner provider is the one the text editor slots rely on.
                DummySpeechTextEditorCompositionLocalProvider {
                    // The notes are keyed by "target-1", matching the form's target type, so the
                    // picker and the banner both appear, and "focus-note-1" comes first, which
                    // makes it the note the effect would preselect.
                    FocusedChartingFormCard(
                        form = seededForm,
                        validation = seededValidation,
                        namingConfig = SeniorCareNamingConfig.default,
                        formConfig = seededFormConfig,
                        existingFocusNotes = mapOf(
                            "target-1" to listOf(
                                SeniorCareFormConfig.FocusedCharting.ExistingFocusNote(
                                    id = "focus-note-1",
                                    name = "Risk",
                                    subtitle = "23/06 14:30 - ouverte depuis 1 jour",
                                ),
                                SeniorCareFormConfig.FocusedCharting.ExistingFocusNote(
                                    id = "focus-note-2",
                                    name = "Risk",
                                    subtitle = "20/06 09:15 - ouverte depuis 4 jours",
                                ),
                            ),
                        ),
                        onUpdate = {},
                        onDismiss = {},
                        enabled = true,
                        now = now,
                        isReadOnly = false,
                        isSelected = false,
                    )
                }
            }
        }
    }
}
