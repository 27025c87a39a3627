/*
 * Draws the care report form card in two variants, both built on a partial-update model: every
 * edit leaves as a UserCareReportForm holding only the changed fields, through the callback. Both
 * variants show the text slot's result value, or its fallback value after a retryable error. Both
 * read the slot's CorrectionMetadata to decide when an inclusive speech suggestion is shown, and
 * open a single or multi category picker according to the category config. The public variant
 * builds its state holders and hands them to a scaffold, a documented-at pill and a body
 * composable. The internal variant lays out the speech editor, grammar correction button,
 * inclusive speech view, category slot, importance checkboxes and category row itself. Online
 * status, the recognised speech text and analytics come from the speech UI context composition
 * local.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.pickers.MultiSelectPickerModal
import de.daldaro.core.mobile.ui.components.pickers.SingleSelectPickerModal
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.uitext.Resource
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.filling.CorrectionMetadata
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import kotlinx.datetime.LocalDateTime
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import de.daldaro.core.mobile.speech.editor.SpeechTextEditor
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorDefaults
import de.daldaro.core.mobile.ui.BorderRadius
import de.daldaro.core.mobile.ui.launchUserAction
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.GrammarCorrectionButton
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserCareReportForm
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_care_report_input_placeholder
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_care_report_select_category
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardMultiDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.uitext.toUiText

/**
 * Title shared by the single and multi category picker modals in both card variants; resolved at
 * each composition where a modal is open.
 */
private val CategoryModalTitle: Resource = Res.string.speech_ui_formcard_care_report_select_category.toUiText()

/**
 * Public card: derives ids, text and flags from formData, tracks the inclusive speech panel, and
 * passes both the derived values and the mutable state holders to the body, so the body can read
 * and change modal, focus, dialog and error state.
 */
@Composable
fun CareReportFormCard(
    formData: SeniorCareForm.CareReportForm,
    currentLocalDate: LocalDateTime,
    sharedConfig: SeniorCareFormConfig.CareReport,
    onUpdate: (UpdateUserState.UserCareReportForm) -> Unit,
    onClose: () -> Unit,
    showClosePopUp: Boolean,
    namingConfig: SeniorCareNamingConfig,
    formValidation: SeniorCareFormValidation.CareReportValidation,
    readOnly: Boolean,
    isSaved: Boolean,
    modifier: Modifier = Modifier,
    title: String? = null,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onDismiss: (() -> Unit)? = null,
    disabled: Boolean = false
) {
    val showCategoryModal = remember { mutableStateOf(false) }
    val isInputFieldFocused = remember { mutableStateOf(false) }
    val showEditTextDialog = remember { mutableStateOf(false) }
    val speechUiContext = LocalSeniorCareSpeechUiContext.current
    // Reads as online until the flow emits its first value.
    val isOnline = speechUiContext.isOnline.collectAsState(initial = true)
    val coroutineScope = rememberCoroutineScope()
    // A Single slot with no value becomes an empty list after filterNotNull; a Multi slot keeps
    // its ids in order.
    val modalIds = when (val value = formData.categories.value) {
        is DictionarySlotValue.Single -> listOf(value.value)
        is DictionarySlotValue.Multi -> value.values
    }.filterNotNull()
    // The return inside the inline map leaves the whole composable: if any selected id is not a
    // key of the config's options, the card draws nothing for this composition, not even the modal
    // or scaffold.
    val selectedCategories = modalIds.map { id ->
        sharedConfig.categories.options[id] ?: run {
            return
        }
    }
    // Holds the same category ids as modalIds; the pickers below receive these ids as the current
    // selection.
    val selectedCategoryTexts = modalIds
    val formValue = when (val value = formData.text) {
        is SeniorCareForm.CareReportForm.TextSlot.Result -> value.value
        is SeniorCareForm.CareReportForm.TextSlot.RetryableError -> value.fallbackValue
    }
    val errorMessageState = remember {
        mutableStateOf<String?>(null)
    }
    // Loading view is shown exactly when the text slot is a retryable error, while the fallback
    // text is still displayed.
    val showLoadingView = when (formData.text) {
        is SeniorCareForm.CareReportForm.TextSlot.Result -> false
        is SeniorCareForm.CareReportForm.TextSlot.RetryableError -> true
    }
    // Null unless the slot is a Result whose metadata is a CorrectionMetadata, so error states
    // never show the inclusive speech panel.
    val correctionMetadata =
        (formData.text as? SeniorCareForm.CareReportForm.TextSlot.Result)?.metadata as? CorrectionMetadata
    val showInclusiveSpeechPanel = remember { mutableStateOf(false) }
    val capturedInclusiveSpeechMetadata = remember { mutableStateOf<CorrectionMetadata?>(null) }
    // Keyed on both values, so the check reruns when new metadata arrives and also when the user
    // edits the text, for example hiding the panel once the text is changed back to the original.
    LaunchedEffect(correctionMetadata, formValue) {
        // Show the panel only when inclusive speech was actually applied, the current text is
        // non-empty, and the text differs from the original.
        if (correctionMetadata != null &&
            correctionMetadata.inclusiveSpeechCorrected &&
            formValue.isNotBlank() &&
            formValue != correctionMetadata.originalText
        ) {
            // Track that the inclusive speech suggestion panel was shown
            if (capturedInclusiveSpeechMetadata.value != correctionMetadata) {
                // Storing the metadata first means reruns caused only by text edits log the
                // analytics event once per metadata value, not once per rerun.
                capturedInclusiveSpeechMetadata.value = correctionMetadata
                speechUiContext.logUserAnalytics("INCLUSIVE_SPEECH_SUGGESTION_SHOWN")
            }
            showInclusiveSpeechPanel.value = true
        } else {
            showInclusiveSpeechPanel.value = false
        }
    }
    // True whenever the recognised speech text and the form text differ, for example after a
    // manual edit or a grammar correction.
    val showErrorViewContainer = speechUiContext.speechText != formValue
    // Only the picker matching the config kind is composed: a Single config gets the first id or
    // null, a Multi config gets the ids as a set.
    if (showCategoryModal.value) {
        // Matching on the property smart-casts it, which gives each branch access to the options
        // map of its own config kind.
        when (sharedConfig.categories) {
            is DictionarySlotConfig.Single ->
                SingleSelectPickerModal(
                    CategoryModalTitle.resolve(),
                    { hideSingleCategoryDialog(showCategoryModal) },
                    sharedConfig.categories.options,
                    selectedCategoryTexts.firstOrNull(),
                    { selectSingleCategory(onUpdate, it) }
                )

            is DictionarySlotConfig.Multi ->
                MultiSelectPickerModal(
                    CategoryModalTitle.resolve(),
                    { hideMultiCategoryDialog(showCategoryModal) },
                    sharedConfig.categories.options,
                    selectedCategoryTexts.toSet(),
                    { selectMultiCategories(onUpdate, it) }
                )
        }
    }
    // The trailing lambdas supply the header pill and the body; the scaffold receives the close
    // pop-up flag, the close callback, the form type, saved state and a 12-step vertical spacing.
    FormCardScaffold(
        showClosePopUp,
        onClose,
        SeniorCareFormTypeIdentifier.CARE_REPORT,
        namingConfig,
        isSaved,
        modifier,
        {
            DocumentedAtPill(
                sharedConfig,
                isSaved,
                formData,
                namingConfig,
                formValidation,
                currentLocalDate,
                onUpdate,
            )
        },
        title,
        Arrangement.spacedBy(Space.s12),
        {
            // Receives both plain values and state holders, in this fixed positional order; any
            // change to the body's parameter list must keep this order.
            CareReportFormCardBody(
                sharedConfig,
                isSaved,
                formData,
                currentLocalDate,
                namingConfig,
                selectedCategoryTexts,
                onUpdate,
                readOnly,
                disabled,
                selectedCategories,
                onDismiss,
                contentPadding,
                showInclusiveSpeechPanel,
                formValue,
                speechUiContext,
                showEditTextDialog,
                isInputFieldFocused,
                showErrorViewContainer,
                showLoadingView,
                errorMessageState,
                coroutineScope,
                isOnline,
                capturedInclusiveSpeechMetadata,
                showCategoryModal,
            )
        },
    )
}

private val SpeechEditorPlaceholder: Resource = Resource(Res.string.speech_ui_formcard_care_report_input_placeholder)

/**
 * Internal variant with its own JVM method name; unlike the public one it keeps all UI state
 * inside and talks to its caller only through formUpdater, onManualChange and toggleOriginalText.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
@JvmName("CareReportFormCardWithOriginalText")
internal fun CareReportFormCard(
    form: SeniorCareForm.CareReportForm,
    currentTime: LocalDateTime,
    config: SeniorCareFormConfig.CareReport,
    formUpdater: (UpdateUserState.UserCareReportForm) -> Unit,
    onManualChange: () -> Unit,
    isRecordingActive: Boolean,
    namingConfig: SeniorCareNamingConfig,
    formValidation: SeniorCareFormValidation.CareReportValidation,
    fillInProgress: Boolean,
    showOriginalText: Boolean,
    modifier: Modifier = Modifier,
    careReportFormId: String?,
    originalTextContainerPadding: PaddingValues,
    toggleOriginalText: () -> Unit,
    isSpeechFormVisible: Boolean = true,
) {
    val speechUiContext = LocalSeniorCareSpeechUiContext.current
    val scope = rememberCoroutineScope()

    // Drives the category picker; set by the category row items and the add button, cleared by
    // either modal's dismiss.
    var showCategoryDialog by remember { mutableStateOf(false) }
    var isEditing by remember { mutableStateOf(false) }
    // Set by manual typing or by keeping the original text and never cleared here, so from then on
    // the grammar correction button stays hidden.
    var isTextEdited by remember { mutableStateOf(false) }
    // Treated as online until the flow emits, so a rerun can be offered before the status is
    // known.
    val canRerunFormAI by speechUiContext.isOnline.collectAsState(true)
    val formCorrectionMetadata = (form.text as? SeniorCareForm.CareReportForm.TextSlot.Result)?.metadata as? CorrectionMetadata
    // Text as it was before the grammar correction was applied, so the correction can be undone
    var textBeforeCorrection by remember { mutableStateOf<String?>(null) }
    // Keyed on the correction metadata, so each new metadata value with inclusive speech changes
    // shows the inclusive speech view again. It starts hidden otherwise.
    var showInclusiveSpeechView by remember(formCorrectionMetadata) {
        mutableStateOf(formCorrectionMetadata?.inclusiveSpeechCorrected == true)
    }
    // Follows formCorrectionMetadata, being recreated whenever it changes; nothing in this
    // function writes to it.
    val correctionMetadata by remember(formCorrectionMetadata) { mutableStateOf(formCorrectionMetadata) }

    val text = when (val slot = form.text) {
        is SeniorCareForm.CareReportForm.TextSlot.Result -> slot.value
        is SeniorCareForm.CareReportForm.TextSlot.RetryableError -> slot.fallbackValue
    }
    val hasCorrectionMetadata = correctionMetadata != null
    // Keys and labels come from the same options map, and the category row pairs them by index.
    val categoryValues: List<String> = config.categories.options.keys.toList()
    val categoryLabels: List<String> = config.categories.options.values.toList()

    if (showCategoryDialog) {
        // listOfNotNull gives an empty selection for an unset Single slot, the same shape as an
        // empty Multi slot.
        val selectedIds = when (val value = form.categories.value) {
            is DictionarySlotValue.Single -> listOfNotNull(value.value)
            is DictionarySlotValue.Multi -> value.values
        }
        when (config.categories) {
            is DictionarySlotConfig.Single ->
                SingleSelectPickerModal(
                    CategoryModalTitle.resolve(),
                    { showCategoryDialog = false },
                    config.categories.options,
                    selectedIds.firstOrNull(),
                    { selectSingleCategory(formUpdater, it) }
                )

            is DictionarySlotConfig.Multi ->
                MultiSelectPickerModal(
                    CategoryModalTitle.resolve(),
                    { showCategoryDialog = false },
                    config.categories.options,
                    selectedIds.toSet(),
                    { selectMultiCategories(formUpdater, it) }
                )
        }
    }

    Column(modifier = modifier) {
        AnimatedVisibility(visible = isSpeechFormVisible) {
            val placeholder = SpeechEditorPlaceholder.resolve()
            val layout = SpeechTextEditorDefaults.separatedLayout(40.dp)
            // Each keystroke sends the new text as a partial update, tells the caller about the
            // manual change and marks the text as edited. Editing is blocked while recording or
            // while the inclusive speech view waits for an answer.
            SpeechTextEditor(
                text,
                { value ->
                    formUpdater(UserCareReportForm(text = value))
                    onManualChange()
                    isTextEdited = true
                },
                "careReport",
                "text",
                readOnly = isRecordingActive || showInclusiveSpeechView,
                modifier = Modifier.daldaroTestTag("care-report-text-editor-input"),
                editorLayout = layout,
                onEditorHeightChange = { },
                onFocusChange = { editing -> isEditing = editing },
            ) {
                // Visible only if grammar correction is enabled, the editor is not focused, no
                // recording runs and the user has not edited, and additionally metadata exists, an
                // undo text is held or a fill is running. Example: metadata present but the editor
                // focused keeps it hidden.
                androidx.compose.animation.AnimatedVisibility(
                    visible = config.isGrammarCorrectionEnabled && !isEditing && !isRecordingActive && !isTextEdited &&
                        (hasCorrectionMetadata || textBeforeCorrection != null || fillInProgress),
                    modifier = Modifier.align(Alignment.BottomEnd),
                ) {
                    // The three callbacks apply, undo and rerun the correction; the flags that
                    // follow say whether an undo text is held, whether a fill is running and
                    // whether a rerun is possible online.
                    GrammarCorrectionButton(
                        {
                            // Saved before the update, so undo can restore exactly the text shown
                            // before the speech text replaced it.
                            textBeforeCorrection = text
                            formUpdater(UserCareReportForm(text = speechUiContext.speechText))
                            // Analytics run in a launched user action, so logging does not delay
                            // the text update above.
                            scope.launchUserAction("log-user-analytics") {
                                logGrammarReapply(speechUiContext)
                            }
                        },
                        {
                            // Restores the saved text before clearing it; clearing first would
                            // send null as the text.
                            formUpdater(UserCareReportForm(text = textBeforeCorrection))
                            textBeforeCorrection = null
                            scope.launchUserAction("log-user-analytics") {
                                logGrammarDiscard(speechUiContext)
                            }
                        },
                        {
                            // Rerun is delegated to the speech UI context; the local state here
                            // changes only through the resulting form updates.
                            speechUiContext.manuallyRerunFormAI()
                            scope.launchUserAction("log-user-analytics") {
                                logGrammarManualRetry(speechUiContext)
                            }
                        },
                        textBeforeCorrection != null,
                        fillInProgress,
                        canRerunFormAI,
                        Modifier.clip(RoundedCornerShape(topStart = BorderRadius.m)),
                    )
                }
            }
        }
        // Shown while the metadata reports an inclusive speech correction and the user has not
        // answered yet; the editor above stays read-only meanwhile.
        AnimatedVisibility(visible = showInclusiveSpeechView) {
            val originalText = correctionMetadata?.originalText ?: ""
            InclusiveSpeechView(
                originalText,
                text,
                {
                    // Accepting keeps the corrected text and only hides the view.
                    showInclusiveSpeechView = false
                    scope.launchUserAction("log-user-analytics") {
                        logInclusiveAccept(speechUiContext)
                    }
                },
                {
                    // Keeping the original hides the view, marks the text as edited, which also
                    // hides the grammar button, and writes the pre-correction text back into the
                    // form.
                    showInclusiveSpeechView = false
                    isTextEdited = true
                    formUpdater(UserCareReportForm(text = correctionMetadata?.originalText))
                    scope.launchUserAction("log-user-analytics") {
                        logInclusiveKeepOriginal(speechUiContext)
                    }
                },
                Modifier.fillMaxWidth(),
            )
        }
        // Single selections are written as a Single value, where null clears the slot; Multi
        // selections are written as a list in the set's iteration order.
        MultiChoiceInputView(
            label = namingConfig.forms.careReport.category,
            dictionarySlot = form.categories,
            config = config.categories,
            onSelectedItem = { value ->
                formUpdater(UserCareReportForm(categories = DictionarySlotValue.Single(value)))
            },
            valuesProvider = { values -> values },
            onMultiValueSelected = { selected ->
                formUpdater(UserCareReportForm(categories = DictionarySlotValue.Multi(selected.toList())))
            },
        )
        // Each checkbox writes only its own flag, so toggling one leaves the others and the text
        // unchanged.
        Column {
            Checkbox(
                checked = form.isImportantForShiftTransition,
                onCheckedChange = { checked -> formUpdater(UserCareReportForm(isImportantForShiftTransition = checked)) },
            )
            Checkbox(
                checked = form.isImportantForEmergency,
                onCheckedChange = { checked -> formUpdater(UserCareReportForm(isImportantForEmergency = checked)) },
            )
            Checkbox(
                checked = form.importantFor24HourReport,
                onCheckedChange = { checked -> formUpdater(UserCareReportForm(importantFor24HourReport = checked)) },
            )
        }
        // One item per configured option, in map order; each item gets the full label list and the
        // updater, and its trailing callback opens the category picker.
        FlowRow {
            categoryValues.forEachIndexed { index, value ->
                val label = categoryLabels[index]
                CategoryItemByMode(
                    value,
                    label,
                    isRecordingActive,
                    config.categories,
                    categoryLabels,
                    formUpdater,
                ) { showCategoryDialog = true }
            }
        }
        Row {
            // A second way to open the category picker, independent of the category items.
            IconButton(onClick = { showCategoryDialog = true }) {
                Icon(Icons.Filled.Add, contentDescription = null)
            }
        }
    }
}

/**
 * The category slot of the care report as a picker of the config's kind: a Single config reports
 * the picked id, a Multi config the picked set. [valuesProvider] orders the ids of a Multi value.
 */
@Composable
private fun MultiChoiceInputView(
    label: String,
    dictionarySlot: SeniorCareForm.CareReportForm.CategorySlot,
    config: DictionarySlotConfig,
    onSelectedItem: (String?) -> Unit,
    valuesProvider: (List<String>) -> List<String>,
    onMultiValueSelected: (Set<String>) -> Unit,
) {
    // An unset Single becomes an empty list, so an empty list covers no selection for both kinds.
    val selected = when (val value = dictionarySlot.value) {
        is DictionarySlotValue.Single -> listOfNotNull(value.value)
        is DictionarySlotValue.Multi -> valuesProvider(value.values)
    }
    // Maps the slot to a generic slot config of the same kind. Example: a required Multi config
    // with no values is marked erroneous, while an optional one with no values is not.
    val slotConfig = when (config) {
        is DictionarySlotConfig.Single -> GenericFormCardSingleDictionarySlotConfig(
            label = label,
            value = selected.firstOrNull(),
            onUpdate = { id: String -> onSelectedItem(id) },
            onReset = { onSelectedItem(null) },
            options = config.options,
            isRequired = config.isRequired,
            isFilling = dictionarySlot.isFilling,
            isErroneous = selected.isEmpty() && config.isRequired,
        )
        is DictionarySlotConfig.Multi -> GenericFormCardMultiDictionarySlotConfig(
            label = label,
            values = selected.toSet(),
            onUpdate = onMultiValueSelected,
            options = config.options,
            isRequired = config.isRequired,
            isErroneous = selected.isEmpty() && config.isRequired,
            isFilling = dictionarySlot.isFilling,
        )
    }
    // The generic card gets exactly one slot, the category slot built above.
    GenericFormCard(listOf(slotConfig))
}
