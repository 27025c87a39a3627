/*
 * Renders an ADL-GG form as a card with a documented-at date/time pill in the header and a single
 * performance selection in the body, plus a preview that shows the card for each ADL-GG type. The
 * card holds no form state of its own. Each edit is reported through onFormChanged as an
 * UpdateUserState.AdlGGForm that carries the form's adlGGType and the one changed field, and the
 * caller must pass an updated form back in for the change to appear. Validation flags mark the
 * pill and the selection as erroneous, and the config supplies the allowed date range and the
 * performance options.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.adl

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardScaffold
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.adl.preview.AdlGGTypePreviewParameterProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimePill
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.adl.AdlGGType
import de.daldaro.core.shared.forms.seniorcare.datamodel.adl.getNamingConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.formTypeIdentifier
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.ui.tooling.preview.Preview
import org.jetbrains.compose.ui.tooling.preview.PreviewParameter

/**
 * ADL-GG form card: a documented-at pill in the label row and a single
 * performance selection as content.
 */
@Composable
fun AdlGGFormCard(
    form: SeniorCareForm.AdlGGForm,
    config: SeniorCareFormConfig.AdlGG,
    validation: SeniorCareFormValidation.AdlGGValidation,
    namingConfig: SeniorCareNamingConfig,
    isActive: Boolean,
    now: LocalDateTime,
    onFormChanged: (UpdateUserState.AdlGGForm) -> Unit,
    onDeleteClicked: () -> Unit,
    isFillingForm: Boolean,
    isOnline: Boolean,
    modifier: Modifier = Modifier,
) {
    // The !! makes composition throw a NullPointerException when the naming config has no entry
    // for this adlGGType, so every type shown here needs naming in namingConfig.
    val formNaming = form.adlGGType.getNamingConfig(namingConfig)!!
    val formTypeIdentifier = form.formTypeIdentifier

    // The scaffold's click is wired to the delete callback, its enabled flag follows isOnline, and
    // its expanded state follows isActive.
    FormCardScaffold(
        enabled = isOnline,
        onClick = onDeleteClicked,
        identifier = formTypeIdentifier,
        config = namingConfig,
        expanded = isActive,
        modifier = modifier,
        headerActions = {
            DateTimePill(
                value = form.documentedAt,
                now = now,
                isErroneous = !validation.documentedAt,
                pastRange = config.documentedAt.range.past,
                futureRange = config.documentedAt.range.future,
                label = formNaming.documentedAt,
                onUpdate = { newDocumentedAt ->
                    onFormChanged(
                        UpdateUserState.AdlGGForm(
                            adlGGType = form.adlGGType,
                            documentedAt = newDocumentedAt,
                        ),
                    )
                },
            )
        },
        verticalArrangement = Arrangement.spacedBy(Space.s16),
        bodyContent = {
            GenericFormCard(
                items =
                listOf(
                    GenericFormCardSingleDictionarySlotConfig(
                        label = formNaming.performance,
                        value = form.performanceId,
                        onUpdate = { newPerformanceId: String? ->
                            onFormChanged(
                                UpdateUserState.AdlGGForm(
                                    adlGGType = form.adlGGType,
                                    performanceId = newPerformanceId,
                                ),
                            )
                        },
                        options = config.performance.options,
                        // options are shown unfiltered
                        optionsListTransform = { it },
                        isRequired = config.performance.isRequired,
                        isFilling = isFillingForm,
                        isErroneous = !validation.performance,
                    ),
                ),
            )
        },
    )
}

/**
 * Composed once per AdlGGType that AdlGGTypePreviewParameterProvider supplies, so each type's
 * naming and config lookup is exercised.
 */
@Preview
@Composable
private fun AdlGGFormCardPreview(
    @PreviewParameter(AdlGGTypePreviewParameterProvider::class) adlGGType: AdlGGType,
) {
    // Remembered states back the two checkboxes below, so toggles survive recomposition in the
    // preview.
    val isActive = remember { mutableStateOf(false) }
    val isOnline = remember { mutableStateOf(true) }
    // A fixed timestamp serves as both now and documentedAt, so the pill shows the same value on
    // every render and validation compares the date against itself.
    val now = LocalDateTime(2025, 11, 17, 14, 30)
    // The form fills every field, including a comment that this card never displays, so the
    // preview shows a populated selection.
    val previewForm =
        SeniorCareForm.AdlGGForm(
            adlGGType = adlGGType,
            performanceId = "0",
            comment = "Test comment",
            documentedAt = now,
        )

    AppTheme {
        DaldaroSurface(
            color = MaterialTheme.daldaroColors.surfaceContainer,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // These controls sit above the card and change only preview state, never the form.
                PreviewControls {
                    // The checkbox labelled Filling toggles isActive, which reaches the scaffold
                    // as expanded; isFillingForm is passed as a constant true.
                    PreviewControlRow(text = "Filling") {
                        Checkbox(
                            checked = isActive.value,
                            onCheckedChange = { isActive.value = it },
                        )
                    }
                    // The Online checkbox only sets enabled on the dummy speech UI provider; the
                    // card itself receives the literal isOnline = false.
                    PreviewControlRow(text = "Online") {
                        Checkbox(
                            checked = isOnline.value,
                            onCheckedChange = { isOnline.value = it },
                        )
                    }
                }
                // The dummy composition-local providers supply the speech UI and text editor
                // context that the card's components read from the composition.
                DummySeniorCareSpeechUiContextCompositionLocalProvider(
                    enabled = isOnline.value,
                ) {
                    DummySpeechTextEditorCompositionLocalProvider {
                        // The card gets the ADL-GG slice of the fake config, while validate gets
                        // the full config together with a resident id and the same now.
                        val config = FakeSeniorCareFormConfig
                        // onFormChanged is a no-op here, so picking a date or a performance in the
                        // preview does not change the displayed form.
                        AdlGGFormCard(
                            form = previewForm,
                            config = config.adlGG,
                            validation =
                            previewForm.validate(
                                config = config.full,
                                selectedResidentId = "resident-1",
                                now = now,
                            ),
                            namingConfig = SeniorCareNamingConfig.default,
                            isActive = isActive.value,
                            now = now,
                            onFormChanged = {},
                            onDeleteClicked = {},
                            isFillingForm = true,
                            isOnline = false,
                            modifier = Modifier,
                        )
                    }
                }
            }
        }
    }
}
