package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.switch_.DaldaroSwitch
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import kotlinx.datetime.LocalDateTime

// Interactive preview of the care report form card: each switch row toggles one preview option.
@Preview
@Composable
private fun CareReportFormCardPreview() {
    DaldaroElevatedCard {
        // These are remembered so the toggles survive recomposition. Each switch below writes
        // exactly one of them, and the form, validation and time derived from them are rebuilt on
        // the next recomposition.
        var availableCategories by remember { mutableStateOf(true) }
        var manyCategoriesAvailable by remember { mutableStateOf(false) }
        var canSelectImportant by remember { mutableStateOf(true) }
        var disableImportant by remember { mutableStateOf(false) }
        var canSelectImportantForEmergency by remember { mutableStateOf(true) }
        var disableImportantForEmergency by remember { mutableStateOf(false) }
        var canSelectTwentyFourHourReport by remember { mutableStateOf(true) }
        var disableTwentyFourHourReport by remember { mutableStateOf(false) }
        var timeSet by remember { mutableStateOf(false) }

        // Null when "Categories" is off, so the card renders without any category validation.
        // "Many Categories" only takes effect while "Categories" is on. The same object is passed
        // both into the form and as the separate validation argument, so the two always agree.
        val formValidation: SeniorCareFormValidation.CareReportValidation? =
            if (availableCategories && manyCategoriesAvailable) {
                // Seven categories, each with its own explicit id from 1 to 7, to show how the
                // card lays out a long category list.
                buildSeniorCareFormValidation(
                    categories =
                        listOf(
                            previewCareTemplateCategory(id = 1, name = "Allgemeinzustand"),
                            previewCareTemplateCategory(id = 2, name = "Stimmung"),
                            previewCareTemplateCategory(id = 3, name = "Pflege"),
                            previewCareTemplateCategory(id = 4, name = "Medikamente"),
                            previewCareTemplateCategory(id = 5, name = "Beobachtungen"),
                            previewCareTemplateCategory(id = 6, name = "Tagesverlauf"),
                            previewCareTemplateCategory(id = 7, name = "Essen & Trinken"),
                        )
                )
                    .carereport
            } else if (availableCategories) {
                // A short list of three categories, relying on the default id of
                // previewCareTemplateCategory.
                buildSeniorCareFormValidation(
                    categories =
                        listOf(
                            previewCareTemplateCategory(name = "Allgemeinzustand"),
                            previewCareTemplateCategory(name = "Stimmung"),
                            previewCareTemplateCategory(name = "Pflege"),
                        )
                )
                    .carereport
            } else {
                null
            }

        // The form is rebuilt from the current switch states on every recomposition. Each
        // can-select and disable pair comes from two independent toggles, so every combination of
        // the two can be previewed.
        val form =
            SeniorCareForm.CareReportForm(
                formValidation = formValidation,
                canSelectImportant = canSelectImportant,
                disableImportant = disableImportant,
                canSelectImportantForEmergency = canSelectImportantForEmergency,
                disableImportantForEmergency = disableImportantForEmergency,
                canSelectTwentyFourHourReport = canSelectTwentyFourHourReport,
                disableTwentyFourHourReport = disableTwentyFourHourReport,
            )

        // The default care report config is used for every preview variant.
        val config = SeniorCareFormConfig.CareReport()

        // A fixed value keeps the preview identical across renders. Null shows the card with no
        // time.
        val time: LocalDateTime? = if (timeSet) LocalDateTime(2024, 1, 1, 8, 0) else null

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The controls sit above the card in the column, so toggling them never overlaps the
            // rendered card.
            PreviewControls {
                PreviewControlRow(header = "Categories") {
                    DaldaroSwitch(
                        checked = availableCategories,
                        onCheckedChange = { availableCategories = it },
                    )
                }
                PreviewControlRow(header = "Many Categories") {
                    DaldaroSwitch(
                        checked = manyCategoriesAvailable,
                        onCheckedChange = { manyCategoriesAvailable = it },
                    )
                }
                PreviewControlRow(header = "Important") {
                    DaldaroSwitch(
                        checked = canSelectImportant,
                        onCheckedChange = { canSelectImportant = it },
                    )
                }
                PreviewControlRow(header = "Important Enabled") {
                    DaldaroSwitch(
                        checked = disableImportant,
                        onCheckedChange = { disableImportant = it },
                    )
                }
                PreviewControlRow(header = "Important For Emergency") {
                    DaldaroSwitch(
                        checked = canSelectImportantForEmergency,
                        onCheckedChange = { canSelectImportantForEmergency = it },
                    )
                }
                PreviewControlRow(header = "Important For Emergency Enabled") {
                    DaldaroSwitch(
                        checked = disableImportantForEmergency,
                        onCheckedChange = { disableImportantForEmergency = it },
                    )
                }
                PreviewControlRow(header = "24 Hour Report") {
                    DaldaroSwitch(
                        checked = canSelectTwentyFourHourReport,
                        onCheckedChange = { canSelectTwentyFourHourReport = it },
                    )
                }
                PreviewControlRow(header = "24 Hour Report Enabled") {
                    DaldaroSwitch(
                        checked = disableTwentyFourHourReport,
                        onCheckedChange = { disableTwentyFourHourReport = it },
                    )
                }
                PreviewControlRow(header = "Time set") {
                    DaldaroSwitch(
                        checked = timeSet,
                        onCheckedChange = { timeSet = it },
                    )
                }
            }

            // Padding comes before clip, so the large rounded shape is cut on the inset area and
            // the corners sit inside the padding.
            Box(
                modifier =
                    Modifier.padding(Space.S20)
                        .clip(MaterialTheme.shapes.large),
                contentAlignment = Alignment.TopStart,
            ) {
                // The card is composed inside the dummy speech text editor provider rather than a
                // real editor.
                DummySpeechTextEditorCompositionLocalProvider {
                    CareReportFormCard(
                        form = form,
                        time = time,
                        config = config,
                        validation = formValidation,
                    )
                }
            }
        }
    }
}
