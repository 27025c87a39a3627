/*
 * Shows a design-time preview of the Vivendi nutrition form card, filled with fixed sample data.
 * The value, config, validation and naming are built inside a DaldaroSurface and two dummy
 * composition-local providers. They are handed to VivendiNutritionFormCardContent with a no-op
 * change handler, so edits in the preview change nothing.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.NumberSlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

/**
 * The function is private and parameterless, so only the Compose preview tooling invokes it.
 */
@Preview(showBackground = true)
@Composable
private fun previewVivendiNutritionFormCard() {
    DaldaroSurface {
        DummySpeechTextEditorCompositionLocalProvider {
            DummySeniorCareSpeechUiContextCompositionLocalProvider {
                // amount 75.0 lies inside the 0.0 to 100.0 range configured below. unit and
                // nutritionType hold the only option key in their dictionaries, so both resolve to
                // a listed label.
                val value = SeniorCareForm.NutritionForm.Value.Vivendi(
                    amount = 75.0,
                    percentage = 100.0,
                    unit = "unit",
                    nutritionType = "nutritionType",
                    description = "description",
                    baseEnergyContent = 419.0,
                )
                // The required flag of NumberSlotConfig and the trailing false are passed by
                // position. They depend on the constructors' parameter order, so reordering
                // parameters of the same type would silently change this preview. Neither unit nor
                // nutritionType is required.
                val config = SeniorCareFormConfig.Nutrition.Config.VivendiNutrition(
                    amount = NumberSlotConfig(NumberSlotConfig.Range(from = 0.0, to = 100.0), true),
                    unit = DictionarySlotConfig.Single(
                        options = mapOf("unit" to "Unit"),
                        isRequired = false,
                    ),
                    nutritionType = DictionarySlotConfig.Single(
                        options = mapOf("nutritionType" to "Nutrition Type"),
                        isRequired = false,
                    ),
                    false,
                )
                // The config has no percentage slot, but the validation still carries a
                // NumberValidation for percentage. All checks are set to true by hand.
                val validation = SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.VivendiNutritionValidation(
                    amount = NumberValidation(isPresentIfRequired = true, isInRange = true),
                    percentage = NumberValidation(isPresentIfRequired = true, isInRange = true),
                    unit = true,
                    nutritionType = true,
                )
                // Every label is given explicitly; energy is spelled "Energie", while the other
                // labels are in English.
                val naming = SeniorCareNamingConfig.Forms.VivendiNutrition(
                    percentage = "Percentage",
                    amount = "Amount",
                    unit = "Unit",
                    nutritionType = "Nutrition Type",
                    description = "Description",
                    energy = "Energie",
                )

                // Unlike the Medifox card, this one takes value and config and uses isActive
                // instead of enabled. remember keeps the no-op handler stable across
                // recompositions.
                VivendiNutritionFormCardContent(
                    value = value,
                    config = config,
                    validation = validation,
                    naming = naming,
                    // Updates are ignored in the preview
                    onChange = remember { { _: UpdateUserState.UserNutritionForm.Value.Vivendi -> } },
                    isActive = true,
                )
            }
        }
    }
}
