package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.switch_.DaldaroSwitch
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.DateTimeSlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import kotlin.time.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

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
        CareReportFormCard(
            form = careReportForm,
            currentDateTime = currentDateTime,
            careReport = careReport,
            onFlagOneChange = remember { { _: UpdateUserState.UserCareReportForm -> } },
            onValidate = remember { {} },
            isContentNote = false,
            seniorCareNamingConfig = SeniorCareNamingConfig.default,
            careReportValidation = careReportValidation,
            forceAlwaysShowFields = false,
            isCommentNoteOrCareReport = false,
            isSpeechInputOn = categorySelected.value,
        )
    }
}

@Suppress("LongMethod")
@Preview()
@Composable
private fun CareReportFormCardPreview() {
    // Each flag lives in remembered state, so flipping a switch recomposes the preview and
    // rebuilds the form, config and validation from the new values.
    var isSingleCategorySelected by remember { mutableStateOf(true) }
    var isMultiCategorySelected by remember { mutableStateOf(true) }
    var isPreviewFlagTwo by remember { mutableStateOf(false) }
    var isPreviewFlagThree by remember { mutableStateOf(false) }
    var isPreviewFlagFour by remember { mutableStateOf(false) }
    var isPreviewFlagFive by remember { mutableStateOf(true) }
    var isPreviewFlagSix by remember { mutableStateOf(true) }
    var isPreviewFlagSeven by remember { mutableStateOf(false) }
    var isPreviewTimeOverride by remember { mutableStateOf(false) }
    // Remembered once, so recompositions from toggling keep the same instant; the date slot and
    // validation compare against one fixed value instead of a moving clock.
    val currentDateTime = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }

    val careReportForm = SeniorCareForm.CareReportForm(
        textSlot = SeniorCareForm.CareReportForm.TextSlot.Result(
            value = "",
            isPartialResult = false,
        ),
        isCategorySelected = isPreviewFlagTwo,
        isCategoryEnabled = isPreviewFlagThree,
        categorySlot = SeniorCareForm.CareReportForm.CategorySlot(
            data = when {
                // The multi branch is checked first, so while both category toggles are on (the
                // default) the form holds all four keys and the single toggle changes nothing
                // here. With both off, the slot is Single(null), the empty-selection case.
                isMultiCategorySelected -> DictionarySlotValue.Multi(
                    listOf("category-1", "category-2", "category-3", "category-4")
                )

                isSingleCategorySelected -> DictionarySlotValue.Single(
                    value = "category-1"
                )

                else -> DictionarySlotValue.Single(null)
            },
            isPartialResult = false,
        ),
        dateTimeSlot = if (isPreviewTimeOverride) {
            // A fixed date is used when the override toggle is on, 2022-01-01 12:31, instead of
            // the remembered current time.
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
        isPartialResult = isPreviewFlagFour,
    )
    // The dictionary keys match the values placed in categorySlot, so every selected key resolves
    // to a display label.
    val careReport = SeniorCareFormConfig.CareReport(
        categorySlotConfig = DictionarySlotConfig.Single(
            dictionary = mapOf(
                "category-1" to "Verhaltensbeschreibung",
                "category-2" to "Kontakt Angehörige",
                "category-3" to "Kontakt Arzt",
                "category-4" to "Sturz",
            ),
            display = null,
            isEditable = false,
        ),
        isCategorySelectionEnabled = isPreviewFlagSix,
        isCategoryVisible = isPreviewFlagFive,
        isContentVisible = true,
        isContentEditable = true,
        dateTimeSlot = DateTimeSlotConfig(
            dateTimeSlotRange = DateTimeSlotConfig.Range(
                minDateTime = null,
                maxDateTime = null,
                defaultDateTime = null,
            ),
            isEditable = false,
        ),
        isRegenerateButtonVisible = isPreviewFlagSeven,
    )
    // Runs on every recomposition, so each toggle change re-validates the rebuilt form against the
    // full fake config with only careReport swapped in.
    val careReportValidation = careReportForm.validate(
        formConfig = FakeSeniorCareFormConfig.full.copy(careReport = careReport),
        selectedSeniorId = "resident-1",
        currentDateTime = currentDateTime,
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
                // One toggle can drive several inputs here. isSpeechInputOn follows the
                // single-category toggle, and forceAlwaysShowFields follows isPreviewFlagTwo,
                // which also sets isCategorySelected on the form.
                CareReportFormCard(
                    form = careReportForm,
                    currentDateTime = currentDateTime,
                    careReport = careReport,
                    careReportValidation = careReportValidation,
                    isSpeechInputOn = isSingleCategorySelected,
                    onFlagOneChange = {},
                    onValidate = {},
                    isContentNote = false,
                    forceAlwaysShowFields = isPreviewFlagTwo,
                    seniorCareNamingConfig = SeniorCareNamingConfig.default,
                    isCommentNoteOrCareReport = true,
                )
            }
        }
    }
}
