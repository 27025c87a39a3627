/*
 * Composables for the care report form card. The body puts out, in order, the documented-at
 * validation message, the speech editor or the inclusive speech panel, the category slot or
 * category chips, the flag checkboxes and a row of add buttons. The caller creates every
 * MutableState these functions use (text panel shown, manual edit, focus, undo text, correction
 * metadata, category dialog shown) and passes it in, so the body and its helpers read and write
 * the same objects directly. Each user edit goes out through onChange as an
 * UpdateUserState.UserCareReportForm built with one named field. The preview composables at the
 * end build forms, configs and validations from switch states and render CareReportFormCard with
 * them.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_care_report_add_assessment_label
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_care_report_input_placeholder
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_care_report_select_category
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.LabelMedium
import de.daldaro.core.mobile.ui.uitext.Resource
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.add
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.LayoutDirection
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.AddCategoryButton
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardMultiDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimePill
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimeValidationMessage
import de.daldaro.core.mobile.ui.speechui.views.LabeledCheckBox
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.filling.CorrectionMetadata
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.LocalDateTime
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.components.switch_.DaldaroSwitch
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.shared.forms.seniorcare.datamodel.DateTimeSlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.CategoryItem
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.EditableCategoryItem
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.RemovableCategoryItem
import de.daldaro.core.mobile.speech.editor.SpeechTextEditor
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorDefaults
import de.daldaro.core.mobile.ui.BorderRadius
import de.daldaro.core.mobile.ui.launchUserAction
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.GrammarCorrectionButton
import de.daldaro.core.mobile.util.daldaroTestTag

private val SpeechEditorPlaceholder = Res.string.speech_ui_formcard_care_report_input_placeholder.toUiText()

/**
 * The resource is wrapped into a UiText once, when the file is loaded; AddProtocolButton calls
 * resolve() on it inside composition to get the text.
 */
private val AddAssessmentButtonLabel = Res.string.speech_ui_formcard_care_report_add_assessment_label.toUiText()

private val CategoryModalTitle = Res.string.speech_ui_formcard_care_report_select_category.toUiText()

@Composable
private fun AddProtocolButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Setting the minimum interactive size to Size.s40 lets the clickable surface's enforced touch
    // target match the row's 40 minimum height, instead of the Material 48dp default enlarging it.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Size.s40) {
        DaldaroSurface(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.daldaroColors.surface,
            contentColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
            border = BorderStroke(1.dp, MaterialTheme.daldaroColors.outline),
        ) {
            // The padded row sets the button's size: at least Size.s40 high, with Space.s4 between
            // the icon and the label.
            Row(
                modifier = Modifier
                    .heightIn(min = Size.s40)
                    .padding(horizontal = Space.s12, vertical = Space.s8),
                horizontalArrangement = Arrangement.spacedBy(Space.s4),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The add icon is only shown when enabled; the label is always shown
                if (enabled) {
                    Icon(
                        imageVector = DaldaroIcons.add,
                        contentDescription = null,
                        tint = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
                        modifier = Modifier.size(Size.s20),
                    )
                }
                // Both the icon and the label take the surface's contentColor unless they set
                // their own; the icon sets a lower-emphasis tint.
                LabelMedium(AddAssessmentButtonLabel.resolve())
            }
        }
    }
}

/**
 * Thin accessors over the caller-owned MutableState holders, so the composables below read and
 * write shared state through named calls; each write recomposes whatever reads that state.
 */
private fun textValue(state: MutableState<String>): String = state.value

private fun setTextValue(state: MutableState<String>, value: String) {
    state.value = value
}

private fun isTextInputShown(state: MutableState<Boolean>): Boolean = state.value

private fun setTextInputShown(state: MutableState<Boolean>, shown: Boolean) {
    state.value = shown
}

private fun correctionMetadata(state: MutableState<CorrectionMetadata?>): CorrectionMetadata? = state.value

private fun setCorrectionMetadata(state: MutableState<CorrectionMetadata?>, metadata: CorrectionMetadata?) {
    state.value = metadata
}

/**
 * The one writer of the category dialog flag: the add button and the chip edit clicks set it to
 * true, and the hide helpers set it to false.
 */
private fun setCategoryDialogShown(state: MutableState<Boolean>, shown: Boolean) {
    state.value = shown
}

/**
 * The single-choice and multi-choice dialogs both close by clearing the same flag.
 */
internal fun hideSingleCategoryDialog(state: MutableState<Boolean>) {
    setCategoryDialogShown(state, false)
}

/**
 * Wraps the pick as a Single slot value; a null category is passed through unchanged, and the
 * previews use Single(null) as the "nothing selected" value.
 */
internal fun selectSingleCategory(onChange: (UpdateUserState.UserCareReportForm) -> Unit, category: String?) {
    onChange(UpdateUserState.UserCareReportForm(categories = DictionarySlotValue.Single(category)))
}

internal fun hideMultiCategoryDialog(state: MutableState<Boolean>) {
    setCategoryDialogShown(state, false)
}

/**
 * The set becomes a list in the set's iteration order, so the stored order depends on how the
 * caller built the set.
 */
internal fun selectMultiCategories(onChange: (UpdateUserState.UserCareReportForm) -> Unit, categories: Set<String>) {
    onChange(UpdateUserState.UserCareReportForm(categories = DictionarySlotValue.Multi(categories.toList())))
}

/**
 * Must be called inside a Row. It shows the date-time pill only when documented-at is enabled and
 * the card is either a top-level form or a sub-form with documented-at allowed. For example,
 * isSubForm = true with isDocumentedAtInSubFormEnabled = false hides the pill. The third argument
 * is the negation of validation.documentedAt. The update lambda is remembered per onChange, so it
 * keeps its identity across recompositions until the caller passes a new callback.
 */
@Composable
internal fun RowScope.DocumentedAtPill(
    report: SeniorCareFormConfig.CareReport,
    isSubForm: Boolean,
    form: SeniorCareForm.CareReportForm,
    naming: SeniorCareNamingConfig,
    validation: SeniorCareFormValidation.CareReportValidation,
    time: LocalDateTime,
    onChange: (UpdateUserState.UserCareReportForm) -> Unit,
) {
    // This gate must match the one on the validation message in CareReportFormCardBody, or a
    // message could appear for a pill that is not shown.
    if (report.isDocumentedAtEnabled && (!isSubForm || report.isDocumentedAtInSubFormEnabled)) {
        DateTimePill(
            form.documentedAt,
            time,
            !validation.documentedAt,
            report.documentedAt.range.past,
            report.documentedAt.range.future,
            label = naming.forms.careReport.documentedAt,
            onUpdate = remember(onChange) {
                { documentedAt: LocalDateTime -> updateDocumentedAt(onChange, documentedAt) }
            },
        )
    }
}

/**
 * Sends only the new documented-at value; no other field is set on the update.
 */
private fun updateDocumentedAt(onChange: (UpdateUserState.UserCareReportForm) -> Unit, documentedAt: LocalDateTime) {
    onChange(UpdateUserState.UserCareReportForm(documentedAt = documentedAt))
}

/**
 * Lays out the card body top to bottom: the documented-at message, the swap between speech editor
 * and text panel, the dropdown category slot, the checkbox row, the category chips and the add
 * button row. It keeps no state of its own; all toggles live in the MutableState parameters the
 * caller owns. selectedCategories holds category ids and categoryItems the labels shown for them.
 * onAddProtocol being null removes the protocol button.
 */
@Composable
internal fun ColumnScope.CareReportFormCardBody(
    report: SeniorCareFormConfig.CareReport,
    isSubForm: Boolean,
    form: SeniorCareForm.CareReportForm,
    time: LocalDateTime,
    naming: SeniorCareNamingConfig,
    selectedCategories: List<String>,
    onChange: (UpdateUserState.UserCareReportForm) -> Unit,
    enabled: Boolean,
    isMultiCategoryAddEnabled: Boolean,
    categoryItems: List<String>,
    onAddProtocol: (() -> Unit)?,
    contentPadding: PaddingValues,
    showTextInput: MutableState<Boolean>,
    text: String,
    speechContext: SeniorCareSpeechUiContext,
    noteTextState: MutableState<Boolean>,
    correctionState: MutableState<Boolean>,
    speechInputEnabled: Boolean,
    speechInputActive: Boolean,
    speechState: MutableState<String?>,
    coroutineScope: CoroutineScope,
    recognitionState: State<Boolean>,
    editState: MutableState<CorrectionMetadata?>,
    showCategoryDialog: MutableState<Boolean>,
) {
    // Uses the same gate as DocumentedAtPill, so the message only appears next to a pill the user
    // can see.
    if (report.isDocumentedAtEnabled && (!isSubForm || report.isDocumentedAtInSubFormEnabled)) {
        DateTimeValidationMessage(
            form.documentedAt,
            time,
            report.documentedAt.range,
            naming.forms.careReport.documentedAt,
        )
    }

    // The non-scoped overload is used on purpose, not the ColumnScope one.
    androidx.compose.animation.AnimatedVisibility(visible = !isTextInputShown(showTextInput)) {
        // The speech editor shows while the text panel is hidden, and the text panel while it is
        // shown. The same flag drives both, with opposite conditions, so once animations settle
        // exactly one of them is on screen. During a switch the leaving one may still be animating
        // out.
        CareReportSpeechInput(
            enabled,
            text,
            onChange,
            speechContext,
            showTextInput,
            noteTextState,
            correctionState,
            report,
            speechInputEnabled,
            speechInputActive,
            speechState,
            coroutineScope,
            recognitionState,
        )
    }
    // CareReportTextInput closes itself by writing false to showTextInput, which brings the speech
    // editor back through the block above.
    androidx.compose.animation.AnimatedVisibility(visible = isTextInputShown(showTextInput)) {
        CareReportTextInput(text, coroutineScope, speechContext, onChange, editState, showTextInput, noteTextState)
    }

    // In dropdown mode the categories are edited through a generic form card slot, and the chip
    // row and add-category button below are skipped.
    if (report.showCategoriesAsDropdown) {
        // The when is an expression, so it must cover every slot config subtype. Single takes the
        // first selected id, or null when none is selected; Multi takes the selection as a set, so
        // duplicate ids collapse. In both, isErroneous is true only when the slot is required and
        // nothing is selected. For example, isRequired = true and selectedCategories = [] gives
        // isErroneous = true.
        val slotConfig = when (val categories = report.categories) {
            is DictionarySlotConfig.Single -> GenericFormCardSingleDictionarySlotConfig(
                naming.forms.careReport.category,
                selectedCategories.firstOrNull(),
                remember(onChange) { { category: String? -> selectSingleCategory(onChange, category) } },
                options = categories.options,
                isRequired = categories.isRequired,
                isErroneous = selectedCategories.isEmpty() && categories.isRequired,
            )
            is DictionarySlotConfig.Multi -> GenericFormCardMultiDictionarySlotConfig(
                naming.forms.careReport.category,
                selectedCategories.toSet(),
                remember(onChange) { { categories: Set<String> -> selectMultiCategories(onChange, categories) } },
                categories.options,
                isRequired = categories.isRequired,
                isErroneous = selectedCategories.isEmpty() && categories.isRequired,
            )
        }
        // A single-slot list, so the generic card renders one category field.
        GenericFormCard(listOf(slotConfig))
    }

    // The row is only laid out when at least one of the three flags is enabled; inside it, each
    // checkbox has its own gate.
    if (report.isImportantForEmergencyEnabled || report.isImportantForShiftTransitionEnabled || report.is24HourReportEnabled) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Space.s4),
        ) {
            if (report.isImportantForShiftTransitionEnabled) {
                // Each checkbox sends only its own flag. Its lambda is remembered per onChange, so
                // the checkbox does not get a new callback on every recomposition.
                LabeledCheckBox(
                    form.isImportantForShiftTransition,
                    remember(onChange) {
                        { checked: Boolean ->
                            onChange(UpdateUserState.UserCareReportForm(isImportantForShiftTransition = checked))
                        }
                    },
                    naming.forms.careReport.isImportantForShiftTransition,
                )
            }
            if (report.isImportantForEmergencyEnabled) {
                LabeledCheckBox(
                    form.isImportantForEmergency,
                    remember(onChange) {
                        { checked: Boolean ->
                            onChange(UpdateUserState.UserCareReportForm(isImportantForEmergency = checked))
                        }
                    },
                    naming.forms.careReport.isImportantForEmergency,
                )
            }
            // The 24-hour checkbox reads importantFor24HourReport from the form but is enabled by
            // is24HourReportEnabled in the config.
            if (report.is24HourReportEnabled) {
                LabeledCheckBox(
                    form.importantFor24HourReport,
                    remember(onChange) {
                        { checked: Boolean ->
                            onChange(UpdateUserState.UserCareReportForm(importantFor24HourReport = checked))
                        }
                    },
                    naming.forms.careReport.is24HourReport,
                )
            }
        }
    }

    // The add button shows when categories are not a dropdown and either none are listed
    // or more can be added to a multi-choice slot.
    val showAddCategoryButton = !report.showCategoriesAsDropdown &&
        ((isMultiCategoryAddEnabled && report.categories is DictionarySlotConfig.Multi) || categoryItems.isEmpty())
    // The button row exists if either button is shown. For example, a Single config with one chip
    // and no onAddProtocol gives false for both, so the chip row becomes the last element.
    val showButtonRow = showAddCategoryButton || onAddProtocol != null

    // Chips only show outside dropdown mode and when there is at least one label. The chip row
    // takes the content's bottom padding only when no button row follows it. Start and end padding
    // are resolved for a left-to-right layout.
    if (categoryItems.isNotEmpty() && !report.showCategoriesAsDropdown) {
        FlowRow(
            modifier = Modifier.padding(
                start = contentPadding.calculateStartPadding(LayoutDirection.Ltr),
                end = contentPadding.calculateEndPadding(LayoutDirection.Ltr),
                bottom = if (!showButtonRow) contentPadding.calculateBottomPadding() else 0.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(Space.s8),
            verticalArrangement = Arrangement.spacedBy(Space.s8),
        ) {
            // isMultiCategoryAddEnabled is passed on as the chips' editable flag, which picks
            // between plain, editable and removable chip styles in CategoryItemByMode.
            CategoryChips(
                categoryItems,
                selectedCategories,
                isMultiCategoryAddEnabled,
                report,
                onChange,
                showCategoryDialog,
            )
        }
    }

    if (showButtonRow) {
        Row(
            modifier = Modifier.padding(
                start = contentPadding.calculateStartPadding(LayoutDirection.Ltr),
                end = contentPadding.calculateEndPadding(LayoutDirection.Ltr),
            ),
            horizontalArrangement = Arrangement.spacedBy(Space.s8),
        ) {
            if (showAddCategoryButton) {
                // Clicking add only raises the dialog flag; the dialog itself reads that flag
                // elsewhere.
                AddCategoryButton(remember { { setCategoryDialogShown(showCategoryDialog, true) } })
            }
            if (onAddProtocol != null) {
                // The protocol button is shown whenever a callback is given, and is always passed
                // enabled = true.
                AddProtocolButton(
                    onAddProtocol,
                    enabled = true,
                )
            }
        }
    }
}

/**
 * The care report text as a speech editor. The grammar correction button sits in its bottom end
 * corner: discarding the correction puts the raw speech text back and keeps the corrected text in
 * [undoText], so it can be applied again. A manual edit hides the button for good.
 */
@Composable
private fun CareReportSpeechInput(
    readOnly: Boolean,
    text: String,
    onChange: (UpdateUserState.UserCareReportForm) -> Unit,
    speechContext: SeniorCareSpeechUiContext,
    showTextInput: MutableState<Boolean>,
    editedManually: MutableState<Boolean>,
    focused: MutableState<Boolean>,
    report: SeniorCareFormConfig.CareReport,
    speechTextDiffers: Boolean,
    failed: Boolean,
    undoText: MutableState<String?>,
    coroutineScope: CoroutineScope,
    isOnline: State<Boolean>,
) {
    // Each keystroke is sent to the form as new text and marks the editor as edited by hand. The
    // editor is read-only when the readOnly flag is set or while the inclusive text panel is open.
    // Focus changes are stored in focused, and that value is read by the grammar button's
    // visibility condition below. Final speech results go through the context's pipeline before
    // they reach the text.
    SpeechTextEditor(
        text,
        { value ->
            onChange(UpdateUserState.UserCareReportForm(text = value))
            // This function only ever sets the flag to true, so after the first typed change the
            // grammar button's condition stays false.
            editedManually.value = true
        },
        "careReport",
        "text",
        modifier = Modifier.daldaroTestTag("care-report-text-editor-input"),
        readOnly = readOnly || isTextInputShown(showTextInput),
        editorLayout = SpeechTextEditorDefaults.separatedLayout(40.dp),
        onFocusChange = { focused.value = it },
        finalResultTextPipeline = { value -> speechContext.runFinalResultPipeline(value) },
    ) {
        // Visible only when grammar correction is enabled, the text was never typed into, the
        // editor is not focused, and there is something to act on: the speech text differs, an
        // undo is pending, or correction failed. For example, after a discard undoText is set, so
        // the button stays visible even though the text now equals the speech text.
        androidx.compose.animation.AnimatedVisibility(
            visible = report.isGrammarCorrectionEnabled && !editedManually.value && !focused.value &&
                (speechTextDiffers || undoText.value != null || failed),
            modifier = Modifier.align(Alignment.BottomEnd),
        ) {
            // The three callbacks are, in order, retry, reapply and discard. Each one also logs an
            // analytics event in a launched user action, so the log call does not block the click.
            GrammarCorrectionButton(
                {
                    // Retrying starts the form AI again on the context; the button then follows
                    // whatever speechTextDiffers and failed become.
                    speechContext.manuallyRerunFormAI()
                    coroutineScope.launchUserAction("log-user-analytics") { logGrammarManualRetry(speechContext) }
                },
                {
                    // Reapply writes the stored corrected text back first and only then clears it.
                    // Clearing first would send null as the text.
                    onChange(UpdateUserState.UserCareReportForm(text = undoText.value))
                    undoText.value = null
                    coroutineScope.launchUserAction("log-user-analytics") { logGrammarReapply(speechContext) }
                },
                {
                    // Discard keeps the current corrected text in undoText, then writes the raw
                    // speech text, so a later reapply can restore the correction.
                    undoText.value = text
                    onChange(UpdateUserState.UserCareReportForm(text = speechContext.speechText))
                    coroutineScope.launchUserAction("log-user-analytics") { logGrammarDiscard(speechContext) }
                },
                undoText.value != null,
                failed,
                isOnline.value,
                Modifier.clip(RoundedCornerShape(topStart = BorderRadius.m)),
            )
        }
    }
}

/**
 * The inclusive speech panel: accepting keeps the corrected text, keeping the original writes the
 * original text of [correction] back. Either choice closes the panel.
 */
@Composable
private fun CareReportTextInput(
    text: String,
    coroutineScope: CoroutineScope,
    speechContext: SeniorCareSpeechUiContext,
    onChange: (UpdateUserState.UserCareReportForm) -> Unit,
    correction: MutableState<CorrectionMetadata?>,
    showTextInput: MutableState<Boolean>,
    editedManually: MutableState<Boolean>,
) {
    // With no correction metadata, the panel gets an empty string as the original text.
    InclusiveSpeechView(
        correction.value?.originalText ?: "",
        text,
        {
            // Accept only closes the panel; the corrected text already in the form stays.
            setTextInputShown(showTextInput, false)
            coroutineScope.launchUserAction("log-user-analytics") { logInclusiveAccept(speechContext) }
        },
        {
            // Keep-original also marks the text as edited by hand, which keeps the grammar button
            // in the speech editor hidden from then on.
            setTextInputShown(showTextInput, false)
            editedManually.value = true
            onChange(UpdateUserState.UserCareReportForm(text = correction.value?.originalText))
            coroutineScope.launchUserAction("log-user-analytics") { logInclusiveKeepOriginal(speechContext) }
        },
        Modifier.fillMaxWidth(),
    )
}

/**
 * One chip per selected category; [labels] and [ids] are in the same order.
 */
@Composable
private fun CategoryChips(
    labels: List<String>,
    ids: List<String>,
    editable: Boolean,
    report: SeniorCareFormConfig.CareReport,
    onChange: (UpdateUserState.UserCareReportForm) -> Unit,
    showCategoryDialog: MutableState<Boolean>,
) {
    // ids[index] requires ids to be at least as long as labels; a shorter list throws
    // IndexOutOfBoundsException. Each chip also gets the whole ids list, so a removable chip can
    // send the selection without its own id.
    labels.forEachIndexed { index, label ->
        CategoryItemByMode(label, ids[index], editable, report.categories, ids, onChange) {
            setCategoryDialogShown(showCategoryDialog, true)
        }
    }
}

/**
 * An interactive preview: four switches drive the selection mode, the disabled flag, whether
 * categories are selected and dropdown mode, and each change rebuilds the form, config and
 * validation below.
 */
@Preview
@Composable
private fun CareReportFormCardCategoryPreview() {
    var selectionMode by remember { mutableStateOf("Multi") }
    var isRemovableCategories by remember { mutableStateOf(true) }
    var hasCategories by remember { mutableStateOf(true) }
    var showDropdownCategories by remember { mutableStateOf(false) }
    val selectedTime = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }

    // Maps category ids to display labels; the form stores ids and the config uses this map as
    // options.
    val categories = mapOf(
        "category-1" to "Verhaltensbeschreibung",
        "category-2" to "Kontakt Angehörige",
        "category-3" to "Kontakt Arzt",
        "category-4" to "Sturz"
    )

    // The form is rebuilt on every recomposition, so flipping a switch gives the card a new form
    // value.
    val previewForm = SeniorCareForm.CareReportForm(
        text = SeniorCareForm.CareReportForm.TextSlot.Result(
            value = "Sample care report text",
            isFilling = false
        ),
        isImportantForShiftTransition = false,
        isImportantForEmergency = false,
        importantFor24HourReport = false,
        categories = SeniorCareForm.CareReportForm.CategorySlot(
            value = if (hasCategories) {
                // With categories selected, Multi mode selects the first two ids and Single mode
                // the first one.
                when (selectionMode) {
                    "Multi" -> DictionarySlotValue.Multi(listOf("category-1", "category-2"))
                    else -> DictionarySlotValue.Single("category-1")
                }
            } else {
                // Without categories, the empty forms are an empty Multi list or Single(null).
                when (selectionMode) {
                    "Multi" -> DictionarySlotValue.Multi(emptyList<String>())
                    else -> DictionarySlotValue.Single(null)
                }
            },
            isFilling = false
        ),
        documentedAt = selectedTime,
    )

    // The config kind follows the same mode string as the form value, so a Multi value is never
    // paired with a Single config here.
    val previewCategoryConfig = when (selectionMode) {
        "Multi" -> DictionarySlotConfig.Multi(
            options = categories,
            defaultValue = emptyList<String>(),
            isRequired = false
        )
        else -> DictionarySlotConfig.Single(
            options = categories,
            defaultValue = null,
            isRequired = false
        )
    }

    // Documented-at is switched off, so neither the pill nor its validation message shows in this
    // preview.
    val previewCareReportConfig = SeniorCareFormConfig.CareReport(
        categories = previewCategoryConfig,
        isImportantForShiftTransitionEnabled = false,
        isImportantForEmergencyEnabled = false,
        isDocumentedAtEnabled = false,
        isDocumentedAtInSubFormEnabled = false,
        documentedAt = DateTimeSlotConfig(
            range = DateTimeSlotConfig.Range(
                past = null,
                future = null
            ),
            isModelFillingEnabled = false
        ),
        showCategoriesAsDropdown = showDropdownCategories
    )

    // Validation runs against the full fake config with only the care report part replaced, using
    // the same time as the form.
    val previewValidation = previewForm.validate(
        config = FakeSeniorCareFormConfig.full.copy(
            careReport = previewCareReportConfig
        ),
        selectedResidentId = "resident-1",
        now = selectedTime
    )

    AppTheme {
        DaldaroSurface(
            color = MaterialTheme.daldaroColors.surfaceContainer
        ) {
            Column {
                PreviewControls {
                    PreviewControlRow(
                        text = "Selection Mode"
                    ) {
                        Row(horizontalArrangement = Arrangement.spacedBy(Space.s8)) {
                            DaldaroSwitch(
                                checked = selectionMode == "Multi",
                                onCheckedChange = { selectionMode = if (it) "Multi" else "Single" }
                            )
                            LabelMedium(if (selectionMode == "Multi") "Multi" else "Single")
                        }
                    }
                    PreviewControlRow(
                        text = "Removable Categories"
                    ) {
                        DaldaroSwitch(
                            checked = isRemovableCategories,
                            onCheckedChange = { isRemovableCategories = it }
                        )
                    }
                    PreviewControlRow(
                        text = "Has Categories"
                    ) {
                        DaldaroSwitch(
                            checked = hasCategories,
                            onCheckedChange = { hasCategories = it }
                        )
                    }
                    PreviewControlRow(
                        text = "Show categories as dropdown"
                    ) {
                        DaldaroSwitch(
                            checked = showDropdownCategories,
                            onCheckedChange = { showDropdownCategories = it }
                        )
                    }
                }
                Box(
                    modifier = Modifier
                        .padding(Space.s20)
                        .clip(MaterialTheme.shapes.large)
                ) {
                    DummySpeechTextEditorCompositionLocalProvider {
                        // The "Removable Categories" switch is passed as the card's disabled
                        // argument.
                        CareReportFormCard(
                            formData = previewForm,
                            currentLocalDate = selectedTime,
                            sharedConfig = previewCareReportConfig,
                            onUpdate = {},
                            onClose = { },
                            showClosePopUp = false,
                            namingConfig = SeniorCareNamingConfig.default,
                            formValidation = previewValidation,
                            readOnly = false,
                            isSaved = false,
                            disabled = isRemovableCategories
                        )
                    }
                }
            }
        }
    }
}

/**
 * The switch writes straight into the caller's MutableState; the lambda is remembered without
 * keys, so it stays bound to the state object from the first composition.
 */
@Composable
private fun CategoryPreviewSwitch(categorySelected: MutableState<Boolean>) {
    DaldaroSwitch(
        checked = categorySelected.value,
        onCheckedChange = remember { { categorySelected.value = it } },
    )
}

@Composable
private fun CategoryPreviewForm(
    careReportForm: SeniorCareForm.CareReportForm,
    currentDateTime: LocalDateTime,
    careReport: SeniorCareFormConfig.CareReport,
    careReportValidation: SeniorCareFormValidation.CareReportValidation,
    categorySelected: MutableState<Boolean>,
) {
    DummySeniorCareSpeechUiContextCompositionLocalProvider {
        // The remembered no-op callbacks keep the same identity across recompositions.
        // categorySelected drives the card's disabled argument.
        CareReportFormCard(
            formData = careReportForm,
            currentLocalDate = currentDateTime,
            sharedConfig = careReport,
            onUpdate = remember { { _: UpdateUserState.UserCareReportForm -> } },
            onClose = remember { {} },
            showClosePopUp = false,
            namingConfig = SeniorCareNamingConfig.default,
            formValidation = careReportValidation,
            readOnly = false,
            isSaved = false,
            disabled = categorySelected.value,
        )
    }
}

/**
 * A preview with nine switches that drive the category selection, the three flags in form and
 * config, read-only, saved state and a fixed documented-at time.
 */
@Suppress("LongMethod")
@Preview()
@Composable
private fun CareReportFormCardPreview() {
    var isSingleCategorySelected by remember { mutableStateOf(true) }
    var isMultiCategorySelected by remember { mutableStateOf(true) }
    var isPreviewFlagTwo by remember { mutableStateOf(false) }
    var isPreviewFlagThree by remember { mutableStateOf(false) }
    var isPreviewFlagFour by remember { mutableStateOf(false) }
    var isPreviewFlagFive by remember { mutableStateOf(true) }
    var isPreviewFlagSix by remember { mutableStateOf(true) }
    var isPreviewFlagSeven by remember { mutableStateOf(false) }
    var isPreviewTimeOverride by remember { mutableStateOf(false) }
    val currentDateTime = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }

    val careReportForm = SeniorCareForm.CareReportForm(
        text = SeniorCareForm.CareReportForm.TextSlot.Result(
            value = "",
            isFilling = false,
        ),
        isImportantForShiftTransition = isPreviewFlagTwo,
        isImportantForEmergency = isPreviewFlagThree,
        importantFor24HourReport = isPreviewFlagFour,
        categories = SeniorCareForm.CareReportForm.CategorySlot(
            value = when {
                // The when checks Multi before Single, so with both switches on, all four
                // categories are selected as a Multi value.
                isMultiCategorySelected -> DictionarySlotValue.Multi(
                    listOf("category-1", "category-2", "category-3", "category-4")
                )

                isSingleCategorySelected -> DictionarySlotValue.Single(
                    value = "category-1"
                )

                else -> DictionarySlotValue.Single(null)
            },
            isFilling = false,
        ),
        documentedAt = if (isPreviewTimeOverride) {
            // The override gives a fixed past date, to show how the pill and validation handle a
            // time far from now.
            LocalDateTime(
                year = 2022,
                month = 1,
                day = 1,
                hour = 12,
                minute = 31,
            )
        } else {
            currentDateTime
        },
    )
    // The category config here is always Single, whichever value kind the form holds, and
    // documented-at is enabled for both forms and sub-forms.
    val careReport = SeniorCareFormConfig.CareReport(
        categories = DictionarySlotConfig.Single(
            options = mapOf(
                "category-1" to "Verhaltensbeschreibung",
                "category-2" to "Kontakt Angehörige",
                "category-3" to "Kontakt Arzt",
                "category-4" to "Sturz",
            ),
            defaultValue = null,
            isRequired = false,
        ),
        isImportantForShiftTransitionEnabled = isPreviewFlagSix,
        isImportantForEmergencyEnabled = isPreviewFlagFive,
        isDocumentedAtEnabled = true,
        isDocumentedAtInSubFormEnabled = true,
        documentedAt = DateTimeSlotConfig(
            range = DateTimeSlotConfig.Range(
                past = null,
                future = null,
            ),
            isModelFillingEnabled = false,
        ),
        is24HourReportEnabled = isPreviewFlagSeven,
    )
    val careReportValidation = careReportForm.validate(
        config = FakeSeniorCareFormConfig.full.copy(careReport = careReport),
        selectedResidentId = "resident-1",
        now = currentDateTime,
    )

    AppTheme {
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            Column {
                // Toggles for the preview states
                DaldaroSwitch(checked = isSingleCategorySelected, onCheckedChange = { isSingleCategorySelected = it })
                DaldaroSwitch(checked = isMultiCategorySelected, onCheckedChange = { isMultiCategorySelected = it })
                DaldaroSwitch(checked = isPreviewFlagTwo, onCheckedChange = { isPreviewFlagTwo = it })
                DaldaroSwitch(checked = isPreviewFlagThree, onCheckedChange = { isPreviewFlagThree = it })
                DaldaroSwitch(checked = isPreviewFlagFour, onCheckedChange = { isPreviewFlagFour = it })
                DaldaroSwitch(checked = isPreviewFlagFive, onCheckedChange = { isPreviewFlagFive = it })
                DaldaroSwitch(checked = isPreviewFlagSix, onCheckedChange = { isPreviewFlagSix = it })
                DaldaroSwitch(checked = isPreviewFlagSeven, onCheckedChange = { isPreviewFlagSeven = it })
                DaldaroSwitch(checked = isPreviewTimeOverride, onCheckedChange = { isPreviewTimeOverride = it })
                // The first switch also drives readOnly, and the second flag switch drives both
                // isImportantForShiftTransition and isSaved.
                CareReportFormCard(
                    formData = careReportForm,
                    currentLocalDate = currentDateTime,
                    sharedConfig = careReport,
                    formValidation = careReportValidation,
                    readOnly = isSingleCategorySelected,
                    onUpdate = {},
                    onClose = {},
                    showClosePopUp = false,
                    isSaved = isPreviewFlagTwo,
                    namingConfig = SeniorCareNamingConfig.default,
                    disabled = true,
                )
            }
        }
    }
}

/**
 * Wraps the body in the dummy speech context provider, so the card can be composed without a real
 * speech context.
 */
@Composable
private fun previewFormCardContent(
    form: SeniorCareForm.CareReportForm,
    time: LocalDateTime,
    report: SeniorCareFormConfig.CareReport,
    validation: SeniorCareFormValidation.CareReportValidation
) {
    DummySeniorCareSpeechUiContextCompositionLocalProvider {
        previewFormCardBody(form, time, report, validation)
    }
}

@Composable
private fun previewFormCardBody(
    form: SeniorCareForm.CareReportForm,
    time: LocalDateTime,
    report: SeniorCareFormConfig.CareReport,
    validation: SeniorCareFormValidation.CareReportValidation
) {
    val config = SeniorCareNamingConfig.default
    // Arguments are positional. The two callbacks are remembered no-ops.
    CareReportFormCard(
        form,
        time,
        report,
        remember { { _: UpdateUserState.UserCareReportForm -> } },
        remember { { Unit } },
        true,
        config,
        validation,
        false,
        false,
    )
}

// Accessors for the preview's boolean states
private fun isPreviewFlagSet(state: MutableState<Boolean>): Boolean {
    // Returns the current value of the preview flag state.
    val result = state.value
    return result
}

/**
 * Writes a preview flag; anything composed from this state recomposes.
 */
private fun setPreviewFlagSet(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Behaves the same as isPreviewFlagSet, over a separate state.
 */
private fun isPreviewCheckSet(state: MutableState<Boolean>): Boolean {
    val result = state.value
    return result
}

private fun setPreviewCheckSet(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

// In category mode a single slot shows an editable item and a multi slot a removable one;
// otherwise a plain clickable item is shown.
@Composable
internal fun CategoryItemByMode(
    category: String,
    slot: String,
    categoryMode: Boolean,
    slotConfig: DictionarySlotConfig,
    selectedCategories: List<String>,
    onFormChanged: (UpdateUserState.UserCareReportForm) -> Unit,
    onCareReportSlotEditClicked: () -> Unit,
) {
    // categoryMode is the chips' editable flag; when it is off, every slot kind gets the plain
    // item whose click opens the category dialog.
    if (categoryMode) {
        when (slotConfig) {
            is DictionarySlotConfig.Single -> {
                // A single-choice chip is edited through the dialog instead of being removed, so
                // the slot never loses its only value from a chip.
                EditableCategoryItem(category, onCareReportSlotEditClicked)
            }
            is DictionarySlotConfig.Multi -> {
                // Keyed on the id, the selection and the callback, so the removal lambda always
                // sees the current list. Removal drops every entry equal to the id. For example,
                // selection [c1, c2, c3] with slot c2 sends Multi([c1, c3]).
                val onRemoved = remember(slot, selectedCategories, onFormChanged) {
                    {
                        val slotNewValue = selectedCategories
                            .filterNot { it == slot }
                        onFormChanged(
                            UpdateUserState.UserCareReportForm(categories = DictionarySlotValue.Multi(slotNewValue))
                        )
                    }
                }
                RemovableCategoryItem(category, onRemoved)
            }
        }
    } else {
        // The plain item uses the same edit callback, which in CategoryChips raises the category
        // dialog flag.
        CategoryItem(category, onCareReportSlotEditClicked)
    }
}

@Composable
private fun LabeledCheckBoxPreview() {
    @Composable
    fun LabeledCheckBoxPreviewContent() {
        val checked = remember { mutableStateOf(true) }
        LabeledCheckBox(
            checked = checked.value,
            onCheckedChange = { checked.value = it },
            label = "Einzelne Option"
        )
    }
    AppTheme { LabeledCheckBoxPreviewContent() }
}

@Composable
private fun LabeledCheckBoxRowPreview() {
    @Composable
    fun LabeledCheckBoxRowPreviewContent() {
        val first = remember { mutableStateOf(false) }
        val second = remember { mutableStateOf(true) }
        val third = remember { mutableStateOf(false) }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            LabeledCheckBox(
                checked = first.value,
                onCheckedChange = { first.value = it },
                label = "Option A"
            )
            LabeledCheckBox(
                checked = second.value,
                onCheckedChange = { second.value = it },
                label = "Option B"
            )
            LabeledCheckBox(
                checked = third.value,
                onCheckedChange = { third.value = it },
                label = "Option C"
            )
        }
    }
    AppTheme { LabeledCheckBoxRowPreviewContent() }
}
