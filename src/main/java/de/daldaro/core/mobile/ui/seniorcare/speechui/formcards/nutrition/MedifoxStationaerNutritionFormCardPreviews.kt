/*
 * Shows a design-time preview of the Medifox stationaer nutrition form card, filled with fixed
 * sample data. The sample value, config, validation and naming are built inside a DaldaroSurface
 * and two dummy composition-local providers. They are then passed to
 * MedifoxStationaerNutritionFormCardContent together with a change handler that does nothing.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

/**
 * The function is private and takes no parameters, so only the Compose preview tooling calls it;
 * showBackground draws a background behind the card.
 */
@Preview(showBackground = true)
@Composable
private fun previewMedifoxStationaerNutritionFormCard() {
    DaldaroSurface {
        // The two dummy providers are nested, so the card content is composed inside the scope of
        // both.
        DummySpeechTextEditorCompositionLocalProvider {
            DummySeniorCareSpeechUiContextCompositionLocalProvider {
                // mealId "1" is a key in the meals options below, and consumedPortion "100" is a
                // key in consumedPortionOptions, so both sample selections point to listed
                // entries.
                val value = SeniorCareForm.NutritionForm.Value.MedifoxStationaer(
                    mealId = "1",
                    consumedPortion = "100",
                )
                // Portion keys are strings, not numbers, listed from 100 down to 0. The mealData
                // and mealStatusOptions collections are passed empty.
                val config = SeniorCareFormConfig.Nutrition.Config.MedifoxStationaerNutrition(
                    meals = DictionarySlotConfig.Single(
                        options = mapOf(
                            "1" to "Frühstück",
                            "2" to "Mittagessen",
                            "3" to "Abendessen",
                        ),
                        isRequired = true,
                    ),
                    consumedPortionOptions = mapOf(
                        "100" to "100%",
                        "75" to "75%",
                        "50" to "50%",
                        "25" to "25%",
                        "0" to "0%",
                    ),
                    mealData = mapOf(),
                    mealStatusOptions = listOf(),
                )
                // Both flags are set by hand to true rather than computed from the value and
                // config.
                val validation = SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.MedifoxStationaerNutritionValidation(
                    mealId = true,
                    consumedPortion = true,
                )
                // The labels come from the constructor defaults, while the Vivendi preview passes
                // every label explicitly.
                val naming = SeniorCareNamingConfig.Forms.MedifoxStationaerNutrition()

                // The value goes in as stationaer and the config as nutrition. remember keeps the
                // same no-op lambda instance across recompositions, and enabled is passed as true.
                MedifoxStationaerNutritionFormCardContent(
                    stationaer = value,
                    nutrition = config,
                    validation = validation,
                    naming = naming,
                    // Updates are ignored in the preview
                    onChange = remember { { _: UpdateUserState.UserNutritionForm.Value.MedifoxStationaer -> } },
                    enabled = true,
                )
            }
        }
    }
}
