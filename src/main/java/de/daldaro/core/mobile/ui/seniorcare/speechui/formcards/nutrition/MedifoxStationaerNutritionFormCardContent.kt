/*
 * Builds a nutrition form card from two single-choice dictionary slots, one for the meal and one
 * for the consumed portion, and passes them to GenericFormCard to render. Each slot takes its
 * current value from the form value, its options from the config, its label from the naming
 * config, and its error flag from the matching validation boolean. Edits leave through onChange as
 * a MedifoxStationaer update holding only the slot that changed, wrapped in
 * DictionarySlotValue.Single.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

/**
 * Both slots are required and show as filling while enabled is set. Their values come from
 * stationaer and their choices from nutrition.
 */
@Composable
fun MedifoxStationaerNutritionFormCardContent(
    stationaer: SeniorCareForm.NutritionForm.Value.MedifoxStationaer,
    nutrition: SeniorCareFormConfig.Nutrition.Config.MedifoxStationaerNutrition,
    validation: SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.MedifoxStationaerNutritionValidation,
    naming: SeniorCareNamingConfig.Forms.MedifoxStationaerNutrition,
    onChange: (UpdateUserState.UserNutritionForm.Value.MedifoxStationaer) -> Unit,
    enabled: Boolean,
) {
    // Each onUpdate sets only the edited field on the update object, so a meal change never names
    // consumedPortion and the reverse. isErroneous is the negated validation flag: if
    // validation.mealId is false, the meal slot is marked as erroneous. The portion slot passes an
    // identity optionsListTransform, so its options list is used as given.
    val fieldStates =
        listOf(
            GenericFormCardSingleDictionarySlotConfig(
                label = naming.meal,
                value = stationaer.mealId,
                onUpdate = {
                    onChange(
                        UpdateUserState.UserNutritionForm.Value.MedifoxStationaer(
                            mealId = DictionarySlotValue.Single(it),
                        ),
                    )
                },
                options = nutrition.meals.options,
                isRequired = true,
                isErroneous = !validation.mealId,
                isFilling = enabled,
            ),
            GenericFormCardSingleDictionarySlotConfig(
                label = naming.consumedPortion,
                value = stationaer.consumedPortion,
                onUpdate = {
                    onChange(
                        UpdateUserState.UserNutritionForm.Value.MedifoxStationaer(
                            consumedPortion = DictionarySlotValue.Single(it),
                        ),
                    )
                },
                options = nutrition.consumedPortionOptions,
                optionsListTransform = { it },
                isRequired = true,
                isErroneous = !validation.consumedPortion,
                isFilling = enabled,
            ),
        )

    // The meal slot comes before the consumed-portion slot in the list that the card receives.
    GenericFormCard(fieldStates)
}

@Preview(showBackground = true)
@Composable
private fun MedifoxStationaerNutritionFormCardContentPreview() {
    AppTheme { }
}
