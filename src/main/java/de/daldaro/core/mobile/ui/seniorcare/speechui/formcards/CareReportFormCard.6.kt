package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.CategoryItem
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.EditableCategoryItem
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.RemovableCategoryItem
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import kotlinx.datetime.LocalDateTime

@Composable
private fun previewFormCardContent(
    form: SeniorCareForm.CareReportForm,
    time: LocalDateTime,
    report: SeniorCareFormConfig.CareReport,
    validation: SeniorCareFormValidation.CareReportValidation
) {
    // The card body runs inside the dummy speech UI context provider, so previews do not need a
    // real context.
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
    val config = SeniorCareNamingConfig.Default
    // Arguments are positional, so their order, including the unnamed Boolean flags, must follow
    // CareReportFormCard's parameter list.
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
    val result = state.value
    return result
}

private fun setPreviewFlagSet(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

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
private fun CategoryItemByMode(
    category: String,
    slot: String,
    categoryMode: Boolean,
    slotConfig: DictionarySlotConfig,
    selectedCategories: List<String>,
    onFormChanged: (UpdateUserState.UserCareReportForm) -> Unit,
    onCareReportSlotEditClicked: () -> Unit,
) {
    if (categoryMode) {
        when (slotConfig) {
            is DictionarySlotConfig.Single -> {
                EditableCategoryItem(category, onCareReportSlotEditClicked)
            }
            is DictionarySlotConfig.Multi -> {
                // Keyed on slot, selectedCategories and onFormChanged, so the removal lambda is
                // rebuilt when any of them changes and never sends a stale list. Every entry equal
                // to slot is dropped, duplicates included, and the rest goes out as a Multi value
                // for slot4User. If slot was the only entry, the list sent is empty.
                val onRemoved = remember(slot, selectedCategories, onFormChanged) {
                    {
                        val slotNewValue = selectedCategories
                            .filterNot { it == slot }
                        onFormChanged(
                            UpdateUserState.UserCareReportForm(slot4User = DictionarySlotValue.Multi(slotNewValue))
                        )
                    }
                }
                RemovableCategoryItem(category, onRemoved)
            }
        }
    } else {
        CategoryItem(category, onCareReportSlotEditClicked)
    }
}

@Composable
private fun LabeledCheckBoxPreview() {
    @Composable
    fun LabeledCheckBoxPreviewContent() {
        // remember keeps the checked state across recompositions, and onCheckedChange writes back
        // into it, so toggling in the preview shows at once.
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
        // Each checkbox has its own state, so toggling one leaves the others unchanged.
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
