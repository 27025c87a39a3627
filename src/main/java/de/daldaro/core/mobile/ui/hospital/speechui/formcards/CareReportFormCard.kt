/*
 * Renders an editable card for a care-report hospital form: a speech-driven text editor with
 * grammar-correction controls, an optional documented-at date pill, chips for the selected
 * categories, and buttons to pick categories or add a protocol. The card keeps no copy of the
 * form. Every edit goes up as an UpdateUserState.UserCareReportForm through onFormUpdate, so what
 * it shows changes only when a new form is passed in. Remembered local state only tracks whether
 * the category picker is open, whether the text was typed by hand, and the pre-correction text
 * kept for undo. The picker, the chips and removal each branch on whether config.categories is
 * single- or multi-select.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_care_report_add_assessment_label
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_care_report_input_placeholder
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_care_report_select_category
import de.daldaro.core.mobile.speech.editor.SpeechTextEditor
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorDefaults
import de.daldaro.core.mobile.speech.editor.LocalSpeechTextEditorContext
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.BorderRadius
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.pickers.MultiSelectPickerModal
import de.daldaro.core.mobile.ui.components.pickers.SingleSelectPickerModal
import de.daldaro.core.mobile.ui.components.switch_.DaldaroSwitch
import de.daldaro.core.mobile.ui.hospital.speechui.DummyHospitalSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.category.AddCategoryButton
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.category.CategoryItem
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.category.EditableCategoryItem
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.category.RemovableCategoryItem
import de.daldaro.core.mobile.ui.launchUserAction
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimePill
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.GrammarCorrectionButton
import de.daldaro.core.mobile.ui.typography.LabelMedium
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.hospital.datamodel.DateTimeSlotConfig
import de.daldaro.core.shared.forms.hospital.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.hospital.datamodel.FakeHospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormTypeIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.ui.tooling.preview.Preview
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * String resources are wrapped as UI texts once, at file load, and each is turned into a string
 * with resolve() inside composition; AddAssessmentButtonLabel is internal, so other files in the
 * module can read it too.
 */
private val SpeechEditorPlaceholder = Res.string.speech_ui_formcard_care_report_input_placeholder.toUiText()
internal val AddAssessmentButtonLabel = Res.string.speech_ui_formcard_care_report_add_assessment_label.toUiText()
private val CategoryModalTitle = Res.string.speech_ui_formcard_care_report_select_category.toUiText()

/**
 * Shows one care-report form. validation only drives the date pill's error state, isLoading hides
 * the grammar button, and isSubform combines with config to decide whether the date pill appears.
 * shapePadding pads the chip row and the action row so they line up with the caller's card shape.
 * A null onCommandExecuted hides the add-protocol button. areCategoriesRemovable switches the
 * chips to their editable or removable form.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CareReportFormCard(
    form: HospitalForm.CareReportForm,
    nowLocalDateTime: LocalDateTime,
    config: HospitalFormConfig.CareReport,
    onFormUpdate: (UpdateUserState.UserCareReportForm) -> Unit,
    onRemove: () -> Unit,
    isRemovable: Boolean,
    namingConfig: HospitalNamingConfig,
    validation: HospitalFormValidation.CareReportValidation,
    isLoading: Boolean,
    isSubform: Boolean,
    modifier: Modifier = Modifier,
    draggingHandle: String? = null,
    shapePadding: PaddingValues = PaddingValues(0.dp),
    onCommandExecuted: (() -> Unit)? = null,
    areCategoriesRemovable: Boolean = false
) {
    // Opened by a chip click or the add-category button, and closed only through the picker's
    // dismiss callback.
    var isCategoryModalVisible by remember { mutableStateOf(false) }
    // Starts as false until the editor context emits; while recording, the grammar button is
    // hidden.
    val isRecording by LocalSpeechTextEditorContext.current.isRecording.collectAsState(false)
    // Set on any change coming from the editor; nothing in this file sets it back to false, so
    // once set, the grammar button stays hidden while this card stays in composition.
    var wasEditedManually by remember { mutableStateOf(false) }
    val context = LocalSeniorCareSpeechUiContext.current
    // Assumed online until the context emits; only passed through to the grammar button.
    val isOnline by context.isOnline.collectAsState(initial = true)
    // Scope for the analytics actions launched from the grammar button callbacks.
    val scope = rememberCoroutineScope()
    // Flattens both slot shapes into a plain id list, so Single("category-1") gives ["category-1"]
    // and Single(null) gives an empty list.
    val selectedCategoryIds = when (val categories = form.categories.value) {
        is DictionarySlotValue.Single -> listOf(categories.value)
        is DictionarySlotValue.Multi -> categories.values
    }.filterNotNull()
    // Every selected id must be a key in config.categories.options; on an unknown id the card
    // stops here and renders nothing for this composition.
    val selectedCategoryLabels = selectedCategoryIds.map { optionId ->
        config.categories.options[optionId] ?: return
    }
    // On a retryable error the editor still shows the slot's fallback text, so the user's text
    // stays visible.
    val input = when (val text = form.text) {
        is HospitalForm.CareReportForm.TextSlot.Result -> text.value
        is HospitalForm.CareReportForm.TextSlot.RetryableError -> text.fallbackValue
    }
    // Text before the last grammar correction, so the correction can be undone
    var retryValue by remember { mutableStateOf<String?>(null) }
    // True only for a RetryableError text slot; it both shows the service hint and can make the
    // grammar button visible on its own.
    val shouldDisplayServiceNotAvailableHint = when (form.text) {
        is HospitalForm.CareReportForm.TextSlot.Result -> false
        is HospitalForm.CareReportForm.TextSlot.RetryableError -> true
    }
    // One trigger for the grammar button; the button's apply action writes context.speechText into
    // the form, after which the two match again.
    val speechTextDiffers = context.speechText != input

    // Drawn outside the scaffold whenever the flag is set; the kind of picker follows the config,
    // not the current slot value.
    if (isCategoryModalVisible) {
        when (config.categories) {
            is DictionarySlotConfig.Single -> {
                // Single mode preselects the first selected id, or null when none is selected, and
                // reports the choice as a Single value.
                SingleSelectPickerModal(
                    CategoryModalTitle.resolve(),
                    { isCategoryModalVisible = false },
                    config.categories.options,
                    selectedCategoryIds.firstOrNull(),
                    { newCategory ->
                        onFormUpdate(
                            UpdateUserState.UserCareReportForm(
                                categories = DictionarySlotValue.Single(newCategory)
                            )
                        )
                    }
                )
            }
            is DictionarySlotConfig.Multi -> {
                // Multi mode preselects all selected ids as a set and sends the result back as a
                // list in the set's iteration order.
                MultiSelectPickerModal(
                    CategoryModalTitle.resolve(),
                    { isCategoryModalVisible = false },
                    config.categories.options,
                    selectedCategoryIds.toSet(),
                    { newCategories ->
                        onFormUpdate(
                            UpdateUserState.UserCareReportForm(
                                categories = DictionarySlotValue.Multi(newCategories.toList())
                            )
                        )
                    }
                )
            }
        }
    }

    // Positional arguments: the lambda after the modifier fills the header slot with the date
    // pill, and the trailing lambda is the card body, spaced 12 apart.
    FormCardScaffold(
        isRemovable,
        onRemove,
        HospitalFormTypeIdentifier.CARE_REPORT,
        namingConfig,
        isSubform,
        modifier,
        {
            // Example: with isSubform = true and isDocumentedAtInSubFormEnabled = false, the pill
            // is hidden even though isDocumentedAtEnabled is true; top-level forms need only the
            // first flag.
            if (config.isDocumentedAtEnabled && (isSubform.not() || config.isDocumentedAtInSubFormEnabled)) {
                // The validation flag is true when the value is valid, so it is negated for
                // isErroneous. The allowed past and future range comes from config and is measured
                // from nowLocalDateTime.
                DateTimePill(
                    value = form.documentedAt,
                    isErroneous = validation.documentedAt.not(),
                    pastRange = config.documentedAt.range.past,
                    futureRange = config.documentedAt.range.future,
                    now = nowLocalDateTime,
                    label = namingConfig.forms.careReport.documentedAt,
                    onUpdate = { date ->
                        onFormUpdate(
                            UpdateUserState.UserCareReportForm(
                                documentedAt = date
                            )
                        )
                    }
                )
            }
        },
        draggingHandle,
        Arrangement.spacedBy(Space.s12),
    ) {
        val placeholder = SpeechEditorPlaceholder.resolve()
        val layout = SpeechTextEditorDefaults.separatedLayout(40.dp)
        // Typed edits are forwarded as text updates. Final speech results are first passed through
        // the context's grammar correction pipeline before they reach the editor.
        SpeechTextEditor(
            input,
            { text ->
                onFormUpdate(
                    UpdateUserState.UserCareReportForm(
                        text = text
                    )
                )
                // Set after forwarding, so that a manual edit hides the grammar button from the
                // next recomposition on.
                wasEditedManually = true
            },
            "careReport",
            "text",
            editorLayout = layout,
            onEditorHeightChange = {},
            onFocusChange = {},
            finalResultTextPipeline = { context.runGrammarCorrectionPipeline(it) },
        ) {
            // Written fully qualified, although the same function is imported. The button shows
            // only when correction is enabled, nothing is recording or loading, and the text was
            // not edited by hand, and only then if the speech text differs, an undo is pending, or
            // the service failed.
            androidx.compose.animation.AnimatedVisibility(
                visible = config.isGrammarCorrectionEnabled
                    && isRecording.not()
                    && isLoading.not()
                    && wasEditedManually.not()
                    && (speechTextDiffers
                    || retryValue != null
                    || shouldDisplayServiceNotAvailableHint),
                modifier = Modifier.align(Alignment.BottomEnd),
            ) {
                // The three callbacks are, in order, apply, undo and retry. They are followed by
                // whether undo is available, whether to show the service hint, and the online
                // state.
                GrammarCorrectionButton(
                    {
                        // Saved before the form text is overwritten, so the undo callback can
                        // restore exactly what was shown; a non-null value also keeps the button
                        // visible.
                        retryValue = input
                        onFormUpdate(
                            UpdateUserState.UserCareReportForm(
                                text = context.speechText
                            )
                        )
                        // Logging runs after the form update has already been sent; the label
                        // names the action for launchUserAction.
                        scope.launchUserAction("log-user-analytics") { context.reapplyGrammarCorrection() }
                    },
                    {
                        // Restores the saved text. Clearing retryValue afterwards turns off the
                        // undo state passed to the button below.
                        onFormUpdate(
                            UpdateUserState.UserCareReportForm(
                                text = retryValue
                            )
                        )
                        retryValue = null
                        scope.launchUserAction("log-user-analytics") { context.discardGrammarCorrection() }
                    },
                    {
                        // Retry reruns the form AI through the context first, then logs the manual
                        // retry.
                        context.manuallyRerunFormAI()
                        scope.launchUserAction("log-user-analytics") { context.retryGrammarCorrectionManually() }
                    },
                    retryValue != null,
                    shouldDisplayServiceNotAvailableHint,
                    isOnline,
                    Modifier.clip(RoundedCornerShape(BorderRadius.m, 0.dp, 0.dp, 0.dp)),
                )
            }
        }

        // && binds tighter than ||, so this reads (removable and Multi) or nothing selected.
        // Example: Single with one selected and removable gives false, since the editable chip
        // opens the picker instead; Multi, removable, with two selected gives true.
        val showAddCategoryButton =
            areCategoriesRemovable && config.categories is DictionarySlotConfig.Multi || selectedCategoryLabels.isEmpty()
        // The row is kept whenever either button could appear, and its presence decides where the
        // bottom shape padding goes.
        val showActionRow = showAddCategoryButton || onCommandExecuted != null

        // Padding is computed with a fixed LTR direction. Bottom padding goes here only when no
        // action row follows, so it is applied once, to whichever row is last.
        if (selectedCategoryLabels.isNotEmpty()) {
            FlowRow(
                modifier = Modifier.padding(
                    start = shapePadding.calculateStartPadding(LayoutDirection.Ltr),
                    end = shapePadding.calculateEndPadding(LayoutDirection.Ltr),
                    bottom = if (!showActionRow) shapePadding.calculateBottomPadding() else 0.dp,
                ),
                horizontalArrangement = Arrangement.spacedBy(Space.s8),
                verticalArrangement = Arrangement.spacedBy(Space.s8),
            ) {
                // selectedCategoryIds[index] lines up with each label, because the labels were
                // mapped one-to-one from the ids, and the early return rules out any gap.
                selectedCategoryLabels.forEachIndexed { index, label ->
                    CategoryItemByMode(
                        label = label,
                        optionId = selectedCategoryIds[index],
                        editable = areCategoriesRemovable,
                        cfg = config.categories,
                        selectedIds = selectedCategoryIds,
                        onFormUpdate = onFormUpdate,
                        onCategoryClick = { isCategoryModalVisible = true },
                    )
                }
            }
        }

        // Bottom shape padding always applies here, because this row is the last element whenever
        // it is shown.
        if (showActionRow) {
            Row(
                modifier = Modifier.padding(
                    start = shapePadding.calculateStartPadding(LayoutDirection.Ltr),
                    end = shapePadding.calculateEndPadding(LayoutDirection.Ltr),
                    bottom = shapePadding.calculateBottomPadding(),
                ),
                horizontalArrangement = Arrangement.spacedBy(Space.s8),
            ) {
                if (showAddCategoryButton) {
                    AddCategoryButton({ isCategoryModalVisible = true })
                }
                if (onCommandExecuted != null) {
                    AddProtocolButton(onCommandExecuted)
                }
            }
        }
    }
}

/**
 * Picks the chip type. Editable Single opens the picker, and editable Multi removes its id. A
 * non-editable chip opens the picker in either mode. Example: with ids [c1, c2], removing c1 sends
 * Multi([c2]), and filterNot would drop every duplicate of c1 as well.
 */
@Composable
private fun CategoryItemByMode(
    label: String,
    optionId: String,
    editable: Boolean,
    cfg: DictionarySlotConfig,
    selectedIds: List<String>,
    onFormUpdate: (UpdateUserState.UserCareReportForm) -> Unit,
    onCategoryClick: () -> Unit,
) {
    if (editable) {
        when (cfg) {
            is DictionarySlotConfig.Single -> {
                EditableCategoryItem(label, onCategoryClick)
            }

            is DictionarySlotConfig.Multi -> {
                RemovableCategoryItem(
                    label,
                    {
                        onFormUpdate(
                            UpdateUserState.UserCareReportForm(
                                categories = DictionarySlotValue.Multi(selectedIds.filterNot { it == optionId })
                            )
                        )
                    },
                )
            }
        }
    } else {
        CategoryItem(label, onCategoryClick)
    }
}

/**
 * Draws an outlined surface labelled with the add-assessment text; the click simply invokes the
 * caller's command callback.
 */
@Composable
private fun AddProtocolButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Sets the minimum interactive size to Size.s40 for the content inside, so components that
    // honour it size their touch target from it.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Size.s40) {
        DaldaroSurface(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.daldaroColors.surface,
            contentColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
            border = BorderStroke(1.dp, MaterialTheme.daldaroColors.outline),
        ) {
            Box(Modifier.padding(horizontal = Space.s12, vertical = Space.s8)) {
                LabelMedium(AddAssessmentButtonLabel.resolve())
            }
        }
    }
}

/**
 * Preview with three toggles. "Many Categories" takes priority over "Categories", so with both on
 * (the default) the form holds a Multi value of four ids while the config stays Single.
 */
@OptIn(ExperimentalTime::class)
@Preview
@Composable
private fun CareReportFormCardPreview() {
    var hasCategories by remember { mutableStateOf(true) }
    var hasManyCategories by remember { mutableStateOf(true) }
    var isTimeSet by remember { mutableStateOf(false) }
    // Remembered so the reference time does not shift on every recomposition caused by a toggle.
    val now = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }

    val form = HospitalForm.CareReportForm(
        HospitalForm.CareReportForm.TextSlot.Result("", false),
        false,
        false,
        HospitalForm.CareReportForm.CategorySlot(
            if (hasManyCategories) {
                DictionarySlotValue.Multi(listOf("category-1", "category-2", "category-3", "category-4"))
            } else if (hasCategories) {
                DictionarySlotValue.Single("category-1")
            } else {
                DictionarySlotValue.Single(null)
            },
            false,
        ),
        if (isTimeSet) LocalDateTime(2022, 1, 1, 12, 31) else now,
    )
    val config = HospitalFormConfig.CareReport(
        DictionarySlotConfig.Single(
            mapOf(
                "category-1" to "Verhaltensbeschreibung",
                "category-2" to "Kontakt Angehörige",
                "category-3" to "Kontakt Arzt",
                "category-4" to "Sturz",
            ),
            null,
            false,
        ),
        true,
        true,
        true,
        true,
        DateTimeSlotConfig(DateTimeSlotConfig.Range(null, null), false),
    )
    // Validation is recomputed from the form on every recomposition, so toggles immediately change
    // the date pill's error state.
    val validation = form.validate(FakeHospitalFormConfig.full.copy(config), "patient-1", now)

    AppTheme {
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            Column {
                PreviewControls {
                    PreviewControlRow("Categories") {
                        DaldaroSwitch(hasCategories, { hasCategories = it })
                    }
                    PreviewControlRow("Many Categories") {
                        DaldaroSwitch(hasManyCategories, { hasManyCategories = it })
                    }
                    PreviewControlRow("Time set") {
                        DaldaroSwitch(isTimeSet, { isTimeSet = it })
                    }
                }
                Box(modifier = Modifier.padding(Space.s20).clip(MaterialTheme.shapes.large)) {
                    DummySpeechTextEditorCompositionLocalProvider {
                        DummyHospitalSpeechUiContextCompositionLocalProvider {
                            // Only the required arguments are passed, so the protocol button is
                            // hidden and the chips stay non-editable.
                            CareReportFormCard(
                                form = form,
                                nowLocalDateTime = now,
                                config = config,
                                onFormUpdate = {},
                                onRemove = {},
                                isRemovable = true,
                                namingConfig = HospitalNamingConfig.default,
                                validation = validation,
                                isLoading = false,
                                isSubform = false,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Preview for the category area. One "Multi"/"Single" string switches both the form value and the
 * config kind, so they always match. With "Has Categories" off, the slot is Multi(empty) or
 * Single(null), which leaves no labels and shows the add button.
 */
@OptIn(ExperimentalTime::class)
@Preview
@Composable
private fun CareReportFormCardCategoryPreview() {
    var selectionMode by remember { mutableStateOf("Multi") }
    var areCategoriesRemovable by remember { mutableStateOf(true) }
    var hasCategories by remember { mutableStateOf(true) }
    val now = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }

    val categories = mapOf(
        "category-1" to "Verhaltensbeschreibung",
        "category-2" to "Kontakt Angehörige",
        "category-3" to "Kontakt Arzt",
        "category-4" to "Sturz",
    )
    val form = HospitalForm.CareReportForm(
        HospitalForm.CareReportForm.TextSlot.Result("Sample care report text", false),
        false,
        false,
        HospitalForm.CareReportForm.CategorySlot(
            if (hasCategories) {
                if (selectionMode == "Multi") {
                    DictionarySlotValue.Multi(listOf("category-1", "category-2"))
                } else {
                    DictionarySlotValue.Single("category-1")
                }
            } else {
                if (selectionMode == "Multi") {
                    DictionarySlotValue.Multi(emptyList())
                } else {
                    DictionarySlotValue.Single(null)
                }
            },
            false,
        ),
        now,
    )
    val config = HospitalFormConfig.CareReport(
        if (selectionMode == "Multi") {
            DictionarySlotConfig.Multi(categories, emptyList(), false)
        } else {
            DictionarySlotConfig.Single(categories, null, false)
        },
        false,
        false,
        true,
        false,
        DateTimeSlotConfig(DateTimeSlotConfig.Range(null, null), false),
    )
    val validation = form.validate(FakeHospitalFormConfig.full.copy(config), "patient-1", now)

    AppTheme {
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            Column {
                PreviewControls {
                    PreviewControlRow("Selection Mode") {
                        Row(horizontalArrangement = Arrangement.spacedBy(Space.s8)) {
                            // Switch on means "Multi" and off means "Single"; the label beside it
                            // echoes the current mode.
                            DaldaroSwitch(selectionMode == "Multi", { selectionMode = if (it) "Multi" else "Single" })
                            LabelMedium(if (selectionMode == "Multi") "Multi" else "Single")
                        }
                    }
                    PreviewControlRow("Removable Categories") {
                        DaldaroSwitch(areCategoriesRemovable, { areCategoriesRemovable = it })
                    }
                    PreviewControlRow("Has Categories") {
                        DaldaroSwitch(hasCategories, { hasCategories = it })
                    }
                }
                Box(modifier = Modifier.padding(Space.s20).clip(MaterialTheme.shapes.large)) {
                    DummySpeechTextEditorCompositionLocalProvider {
                        DummyHospitalSpeechUiContextCompositionLocalProvider {
                            // isRemovable is false and no command callback is given, so only the
                            // category chips and the add-category button vary with the toggles.
                            CareReportFormCard(
                                form = form,
                                nowLocalDateTime = now,
                                config = config,
                                onFormUpdate = {},
                                onRemove = {},
                                isRemovable = false,
                                namingConfig = HospitalNamingConfig.default,
                                validation = validation,
                                isLoading = false,
                                isSubform = false,
                                areCategoriesRemovable = areCategoriesRemovable,
                            )
                        }
                    }
                }
            }
        }
    }
}
