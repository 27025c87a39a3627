/*
 * Shows WoundParameters in a preview, filled with a wound record whose property answers refer to
 * two property definitions passed alongside it. The composable sits inside a surface, the dummy
 * speech UI context provider and the dummy speech text editor provider, so those composition
 * locals are set while it renders. Both callbacks ignore their argument, so interaction in the
 * preview changes nothing.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.WoundConfig
import kotlinx.datetime.LocalDateTime

/**
 * Renders the preview twice, once in the light theme and once in the dark theme.
 */
@PreviewLightDark
@Composable
private fun previewWoundParameters() {
    // A fixed time keeps the preview identical across renders.
    val currentTime = LocalDateTime(2025, 11, 17, 14, 30)
    // Uses surfaceContainer, unlike the surface colour of the other previews here.
    DaldaroSurface(
        color = MaterialTheme.daldaroColors.surfaceContainer,
    ) {
        DummySeniorCareSpeechUiContextCompositionLocalProvider(true) {
            DummySpeechTextEditorCompositionLocalProvider {
                // Each key in the Value map matches the Id of one listed WoundProperty, and each
                // answer is a key in that property's option map: property-1 holds
                // property-1-option-1 as a Single answer, whose label is Property 1 Option 1, and
                // property-2 holds property-2-option-2 inside a Multi list. The fourth argument is
                // false for the property answered with Single and true for the one answered with
                // Multi.
                WoundParameters(
                    SeniorCareForm.WoundDevelopmentForm.WoundDevelopmentData(
                        emptyList(),
                        10.0,
                        5.0,
                        2.0,
                        50.0,
                        "Test comment",
                        currentTime,
                        SeniorCareForm.WoundDevelopmentForm.Properties.Value(
                            mapOf(
                                WoundConfig.WoundProperty.Id("property-1") to DictionarySlotValue.Single("property-1-option-1"),
                                WoundConfig.WoundProperty.Id("property-2") to DictionarySlotValue.Multi(listOf("property-2-option-2")),
                            )
                        ),
                    ),
                    listOf(
                        WoundConfig.WoundProperty(
                            WoundConfig.WoundProperty.Id("property-1"),
                            "Wound Property 1",
                            mapOf("property-1-option-1" to "Property 1 Option 1", "property-1-option-2" to "Property 1 Option 2", "property-1-option-3" to "Property 1 Option 3"),
                            false,
                        ),
                        WoundConfig.WoundProperty(
                            WoundConfig.WoundProperty.Id("property-2"),
                            "Wound Property 2", mapOf(
                                "property-2-option-1" to "Property 2 Option 1",
                                "property-2-option-2" to "Property 2 Option 2",
                                "property-2-option-3" to "Property 2 Option 3",
                            ),
                            true,
                        ),
                    ),
                    false,
                    { _ -> }, // no-op for preview
                    { _ -> }, // no-op for preview
                    Modifier.padding(Space.s16),
                )
            }
        }
    }
}
