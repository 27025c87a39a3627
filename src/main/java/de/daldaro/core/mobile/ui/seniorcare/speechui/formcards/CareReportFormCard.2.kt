package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.Space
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

private fun setCategoryDialogShown(state: MutableState<Boolean>, shown: Boolean) {
    state.value = shown
}

/**
 * The single and multi dialogs share one flag, so hiding either closes the category dialog.
 */
private fun hideSingleCategoryDialog(state: MutableState<Boolean>) {
    setCategoryDialogShown(state, false)
}

/**
 * The dropdown's value is passed on as is, including null.
 */
private fun selectSingleCategory(onChange: (UpdateUserState) -> Unit, category: String?) {
    onChange(UpdateUserState.UserCareReportForm(category = DictionarySlotValue.Single(category)))
}

private fun hideMultiCategoryDialog(state: MutableState<Boolean>) {
    setCategoryDialogShown(state, false)
}

/**
 * The list follows the set's iteration order.
 */
private fun selectMultiCategories(onChange: (UpdateUserState) -> Unit, categories: Set<String>) {
    onChange(UpdateUserState.UserCareReportForm(category = DictionarySlotValue.Multi(categories.toList())))
}

@Composable
private fun RowScope.DocumentedAtPill(
    report: SeniorCareFormConfig.CareReport,
    isSubForm: Boolean,
    form: SeniorCareForm.CareReportForm,
    naming: SeniorCareNamingConfig,
    validation: SeniorCareFormValidation.CareReportValidation,
    time: LocalDateTime,
    onChange: (UpdateUserState) -> Unit,
) {
    // The date pill appears only when documented-at is enabled, and inside a sub-form only if the
    // sub-form flag is also set. The validation message in the card body uses the same condition,
    // so both must be changed together.
    if (report.isDocumentedAtEnabled && (!isSubForm || report.isDocumentedAtInSubFormEnabled)) {
        // validation.documentedAt is true when the value is valid, so it is inverted to get the
        // error flag.
        DateTimePill(
            form.documentedAt,
            time,
            !validation.documentedAt,
            report.documentedAt.range.past,
            report.documentedAt.range.future,
            label = naming.forms.careReport.documentedAt,
            onChange = remember(onChange) {
                { documentedAt: LocalDateTime -> updateDocumentedAt(onChange, documentedAt) }
            },
        )
    }
}

private fun updateDocumentedAt(onChange: (UpdateUserState) -> Unit, documentedAt: LocalDateTime) {
    onChange(UpdateUserState.UserCareReportForm(documentedAt = documentedAt))
}

@Composable
private fun ColumnScope.CareReportFormCardBody(
    report: SeniorCareFormConfig.CareReport,
    isSubForm: Boolean,
    form: SeniorCareForm.CareReportForm,
    time: LocalDateTime,
    naming: SeniorCareNamingConfig,
    selectedCategories: List<String>,
    onChange: (UpdateUserState) -> Unit,
    enabled: Boolean,
    isMultiCategoryAddEnabled: Boolean,
    categoryItems: List<String>,
    onAddProtocol: (() -> Unit)?,
    contentPadding: PaddingValues,
    showTextInput: MutableState<Boolean>,
    text: String,
    speechContext: SeniorCareSpeechUiContext,
    noteTextState: MutableState<String>,
    correctionState: MutableState<CorrectionMetadata?>,
    speechInputEnabled: Boolean,
    speechInputActive: Boolean,
    speechState: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    recognitionState: State<Boolean>,
    editState: MutableState<Boolean>,
    showCategoryDialog: MutableState<Boolean>,
) {
    // This must match the condition in DocumentedAtPill. Otherwise a validation message could show
    // without its pill, or the reverse.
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
    // Its visibility is the negation of the speech input's above, so toggling showTextInput swaps
    // the two. Both may still be composed while one animates out.
    androidx.compose.animation.AnimatedVisibility(visible = isTextInputShown(showTextInput)) {
        CareReportTextInput(text, coroutineScope, speechContext, onChange, editState, showTextInput, noteTextState)
    }

    // The dropdown and the chip row below are alternative ways to show categories. Each later
    // block checks showCategoriesAsDropdown so that only one of them is shown.
    if (report.showCategoriesAsDropdown) {
        // For a Single slot only the first selected category is shown, and an empty selection
        // gives null. Either kind is marked as an error only when it is required and nothing is
        // selected.
        val slotConfig = when (val categories = report.categories) {
            is DictionarySlotConfig.Single -> GenericFormCardSingleDictionarySlotConfig(
                naming.forms.careReport.category,
                selectedCategories.firstOrNull(),
                remember(onChange) { { category: String? -> selectSingleCategory(onChange, category) } },
                options = categories.options,
                optionLabel = remember { { option: String -> option } },
                isRequired = categories.isRequired,
                enabled = enabled,
                isError = selectedCategories.isEmpty() && categories.isRequired,
            )
            is DictionarySlotConfig.Multi -> GenericFormCardMultiDictionarySlotConfig(
                naming.forms.careReport.category,
                selectedCategories.toSet(),
                remember(onChange) { { categories: Set<String> -> selectMultiCategories(onChange, categories) } },
                categories.options,
                isRequired = categories.isRequired,
                isError = selectedCategories.isEmpty() && categories.isRequired,
                enabled = enabled,
            )
        }
        GenericFormCard(listOf(slotConfig))
    }

    // The row is added only when at least one checkbox is enabled, so an all-disabled config
    // leaves no empty row.
    if (report.isImportantForEmergencyEnabled || report.isImportantForShiftTransitionEnabled || report.is24HourReportEnabled) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Space.s4),
        ) {
            if (report.isImportantForShiftTransitionEnabled) {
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
    // The button row also appears for the protocol button alone, even when no add-category button
    // is needed.
    val showButtonRow = showAddCategoryButton || onAddProtocol != null

    if (categoryItems.isNotEmpty() && !report.showCategoriesAsDropdown) {
        // The chip row takes the bottom padding only when no button row follows. This keeps the
        // bottom padding on the lower of the two rows.
        FlowRow(
            modifier = Modifier.padding(
                start = contentPadding.calculateStartPadding(LayoutDirection.Ltr),
                end = contentPadding.calculateEndPadding(LayoutDirection.Ltr),
                bottom = if (!showButtonRow) contentPadding.calculateBottomPadding() else 0.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(Space.s8),
            verticalArrangement = Arrangement.spacedBy(Space.s8),
        ) {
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
                AddCategoryButton(remember { { setCategoryDialogShown(showCategoryDialog, true) } })
            }
            if (onAddProtocol != null) {
                AddProtocolButton(
                    onAddProtocol,
                    isNotEnglish = naming != SeniorCareNamingConfig.English,
                )
            }
        }
    }
}
