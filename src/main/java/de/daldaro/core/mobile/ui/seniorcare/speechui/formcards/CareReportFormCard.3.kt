package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.switch_.DaldaroSwitch
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.typography.LabelMedium
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.DateTimeSlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

@Preview
@Composable
private fun CareReportFormCardCategoryPreview() {
    // Only "Multi" and "Single" are ever assigned. Every `when` treats anything but "Multi" as
    // Single.
    var selectionMode by remember { mutableStateOf("Multi") }
    // This feeds only the card's categoriesRemovable argument. The category slot and its config
    // stay non-removable.
    var isRemovableCategories by remember { mutableStateOf(true) }
    var hasCategories by remember { mutableStateOf(true) }
    // This is read only through the config's showCategoriesAsDropdown, which changes the card's
    // layout but not the form.
    var showDropdownCategories by remember { mutableStateOf(false) }
    // Remembered so the time stays fixed across recompositions. The same instant is the form's
    // selected time and the validation's current time.
    val selectedTime = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }

    // The keys are what the form values hold. Preselected ids must appear here to match an option.
    val categories = mapOf(
        "category-1" to "Verhaltensbeschreibung",
        "category-2" to "Kontakt Angehörige",
        "category-3" to "Kontakt Arzt",
        "category-4" to "Sturz"
    )

    val previewForm = SeniorCareForm.CareReportForm(
        text = SeniorCareForm.CareReportForm.TextSlot.Result(
            value = "Sample care report text",
            removable = false
        ),
        showRawText = false,
        showUserId = false,
        category = SeniorCareForm.CareReportForm.CategorySlot(
            value = if (hasCategories) {
                // Form value and config both branch on selectionMode, so they are always the same
                // kind. With categories present, Multi preselects two of the four keys and Single
                // preselects one.
                when (selectionMode) {
                    "Multi" -> DictionarySlotValue.Multi(listOf("category-1", "category-2"))
                    else -> DictionarySlotValue.Single("category-1")
                }
            } else {
                // An empty selection is an empty list for Multi and null for Single.
                when (selectionMode) {
                    "Multi" -> DictionarySlotValue.Multi(emptyList<String>())
                    else -> DictionarySlotValue.Single(null)
                }
            },
            removable = false
        ),
        selectedTime = selectedTime,
        showSelectedTime = false
    )

    // Any selectionMode other than "Multi" falls through to Single here, matching the form value
    // branches above.
    val previewCategoryConfig = when (selectionMode) {
        "Multi" -> DictionarySlotConfig.Multi(
            options = categories,
            recommendedForSelection = emptyList<String>(),
            removable = false
        )
        else -> DictionarySlotConfig.Single(
            options = categories,
            recommendedForSelection = null,
            removable = false
        )
    }

    val previewCareReportConfig = SeniorCareFormConfig.CareReport(
        categories = previewCategoryConfig,
        showTitle = false,
        showRawText = false,
        showUserId = true,
        showSelectedTime = false,
        selectedTime = DateTimeSlotConfig(
            range = DateTimeSlotConfig.Range(
                min = null,
                max = null,
                defaultOffsetOfCurrentMinutes = null
            ),
            removable = false
        ),
        showCategoriesAsDropdown = showDropdownCategories
    )

    // Only the careReport part of the full fake config is replaced. Validation reruns on each
    // recomposition, so the switches are reflected in it.
    val previewValidation = previewForm.validate(
        form = FakeSeniorCareFormConfig.full.copy(
            careReport = previewCareReportConfig
        ),
        userId = "resident-1",
        currentTime = selectedTime
    )

    AppTheme {
        DaldaroSurface(
            color = MaterialTheme.daldaroColors.surfaceContainer
        ) {
            Column {
                PreviewControls {
                    PreviewControlRow(
                        label = "Selection Mode"
                    ) {
                        Row(horizontalArrangement = Arrangement.spacedBy(Space.s8)) {
                            // Switching rebuilds both the form value and the config with the other
                            // selection kind.
                            DaldaroSwitch(
                                checked = selectionMode == "Multi",
                                onCheckedChange = { selectionMode = if (it) "Multi" else "Single" }
                            )
                            // The switch alone shows only on or off, so this label names the
                            // current mode.
                            LabelMedium(if (selectionMode == "Multi") "Multi" else "Single")
                        }
                    }
                    PreviewControlRow(
                        label = "Removable Categories"
                    ) {
                        DaldaroSwitch(
                            checked = isRemovableCategories,
                            onCheckedChange = { isRemovableCategories = it }
                        )
                    }
                    PreviewControlRow(
                        label = "Has Categories"
                    ) {
                        DaldaroSwitch(
                            checked = hasCategories,
                            onCheckedChange = { hasCategories = it }
                        )
                    }
                    PreviewControlRow(
                        label = "Show categories as dropdown"
                    ) {
                        DaldaroSwitch(
                            checked = showDropdownCategories,
                            onCheckedChange = { showDropdownCategories = it }
                        )
                    }
                }
                // Padding comes before clip, so the large rounded shape cuts the card inside the
                // 20-unit margin rather than at the outer edge.
                Box(
                    modifier = Modifier
                        .padding(Space.s20)
                        .clip(MaterialTheme.shapes.large)
                ) {
                    DummySpeechTextEditorCompositionLocalProvider {
                        CareReportCard(
                            form = previewForm,
                            previousForm = null,
                            config = previewCareReportConfig,
                            validation = previewValidation,
                            currentTime = selectedTime,
                            isLoading = false,
                            fixedStructuredCareReportFieldHeight = false,
                            careReportPrefillLoading = false,
                            onFormUpdated = {},
                            onRegenerateRequested = null,
                            onDeleteRequested = { },
                            careReportGenerationConsentConfig = null,
                            careReportGenerationConsentResult = null,
                            organizationDataConfig = null,
                            attachmentViewerState = null,
                            onAttachmentTap = { },
                            textSlotPreviewTitle = "Lorem Ipsum Dolor Sid Amet Consecteur Ultrices Laurem Fusce Amet Tristique Lorem",
                            textSlotPreviewIsGeneratedSummary = false,
                            onEnterEditHoverableText = { },
                            onExitEditHoverableText = { },
                            mode = CareReportEditingMode.Free,
                            categoriesRemovable = isRemovableCategories
                        )
                    }
                }
            }
        }
    }
}
