/*
 * Builds the card for one Vivendi nutrition entry and previews it with sample data. The card turns
 * each field of the current value into a slot config. It takes ranges, options and required flags
 * from config, error state from validation and labels from naming, then hands the list to
 * GenericFormCard. User edits leave only through onChange as partial updates; value is never
 * changed here, so the card shows new data only once the caller passes a new value. The energy
 * slot is derived from other fields and ignores edits.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.seniorCareFormCardTextSlotConfig
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.NumberSlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import de.daldaro.textprocessing.MeasurementUnit

/**
 * Renders one Vivendi nutrition entry as a generic form card. Every callback sends an update with
 * exactly one field set. Percentage is clamped to 0–100 in whole steps of 5, and amount takes its
 * range and decimals from config. Choosing "didn't find" on unit or nutritionType sends that field
 * as null. A false validation flag on those two slots marks them as errors. All slots show as
 * filling while isActive is set.
 */
@Composable
fun VivendiNutritionFormCardContent(
    value: SeniorCareForm.NutritionForm.Value.Vivendi,
    config: SeniorCareFormConfig.Nutrition.Config.VivendiNutrition,
    validation: SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.VivendiNutritionValidation,
    naming: SeniorCareNamingConfig.Forms.VivendiNutrition,
    onChange: (UpdateUserState.UserNutritionForm.Value.Vivendi) -> Unit,
    isActive: Boolean,
) {
    // The order of this list is the order of the slots on the card: percentage, energy, amount,
    // unit, nutritionType, description. listOfNotNull drops the energy slot when baseEnergyContent
    // is null, which leaves five slots. Energy is the percentage share of the base energy, with a
    // missing percentage counted as 100, then cut toward zero by toLong. For example, 42 % of 270
    // is 113.4, shown as 113, and no percentage with a base of 270 gives 270. That slot ignores
    // updates, always passes validation and allows any value from zero up. Amount has no unit and
    // a picker step of 1.
    GenericFormCard(
        items = listOfNotNull(
            GenericFormCardNumberSlotConfig(
                label = naming.percentage,
                value = value.percentage,
                onUpdate = { onChange(UpdateUserState.UserNutritionForm.Value.Vivendi(percentage = it)) },
                unit = MeasurementUnit("%"),
                decimalPlaces = 0,
                isFilling = isActive,
                range = NumberSlotConfig.Range(0.0, 100.0),
                validation = validation.percentage,
                pickerConfig = GenericFormCardNumberSlotConfig.PickerConfig(
                    step = 5,
                ),
            ),
            value.baseEnergyContent?.let { energy ->
                GenericFormCardNumberSlotConfig(
                    label = naming.energy,
                    value = ((value.percentage ?: 100.0) * energy.toDouble() / 100.0)
                        .toLong()
                        .toDouble(),
                    onUpdate = {},
                    unit = MeasurementUnit("kcal"),
                    decimalPlaces = 0,
                    isFilling = isActive,
                    validation = NumberValidation(
                        isInRange = true,
                        isPresentIfRequired = true,
                    ),
                    range = NumberSlotConfig.Range(0.0, Double.MAX_VALUE),
                )
            },
            GenericFormCardNumberSlotConfig(
                label = naming.amount,
                value = value.amount,
                onUpdate = { onChange(UpdateUserState.UserNutritionForm.Value.Vivendi(amount = it)) },
                unit = null,
                decimalPlaces = config.amount.decimalPlaces,
                isFilling = isActive,
                range = config.amount.range,
                validation = validation.amount,
                pickerConfig = GenericFormCardNumberSlotConfig.PickerConfig(
                    step = 1,
                ),
            ),
            GenericFormCardSingleDictionarySlotConfig(
                label = naming.unit,
                value = value.unit,
                onUpdate = { onChange(UpdateUserState.UserNutritionForm.Value.Vivendi(unit = DictionarySlotValue.Single(it))) },
                onReset = { onChange(UpdateUserState.UserNutritionForm.Value.Vivendi(unit = null)) },
                options = config.unit.options,
                isRequired = config.unit.isRequired,
                isErroneous = !validation.unit,
                isFilling = isActive,
            ),
            GenericFormCardSingleDictionarySlotConfig(
                label = naming.nutritionType,
                value = value.nutritionType,
                onUpdate = { onChange(UpdateUserState.UserNutritionForm.Value.Vivendi(nutritionType = DictionarySlotValue.Single(it))) },
                onReset = { onChange(UpdateUserState.UserNutritionForm.Value.Vivendi(nutritionType = null)) },
                options = config.nutritionType.options,
                isRequired = config.nutritionType.isRequired,
                isErroneous = !validation.nutritionType,
                isFilling = isActive,
            ),
            seniorCareFormCardTextSlotConfig(
                label = naming.description,
                value = value.description,
                onUpdate = { onChange(UpdateUserState.UserNutritionForm.Value.Vivendi(description = it)) },
                analyticsFormKey = "NUTRITION",
                analyticsSlotKey = "NUTRITION_DESCRIPTION",
                false,
                isFilling = isActive,
            ),
        ),
    )
}

/**
 * The preview sets baseEnergyContent so the energy slot appears. Percentage and amount validations
 * fail while unit and nutritionType pass. The amount of 22 lies outside the configured 1 to 10
 * range, in line with its failing isInRange flag. onChange does nothing, so picks made in an
 * interactive preview leave the shown values unchanged.
 */
@Preview
@Composable
private fun VivendiNutritionFormCardContentPreview() {
    // Wraps the card in AppTheme so the preview renders with the app's theme instead of defaults.
    AppTheme {
        // Options are built with associateWith, so each key maps to itself, and the sample unit
        // and nutritionType strings are among those keys. isActive is true, so every slot renders
        // as filling.
        VivendiNutritionFormCardContent(
            value = SeniorCareForm.NutritionForm.Value.Vivendi(
                percentage = 42.0,
                amount = 22.0,
                unit = "Partially completed",
                description = "qwertyuio...",
                nutritionType = "Morning meal",
                baseEnergyContent = 270.0,
            ),
            config = SeniorCareFormConfig.Nutrition.Config.VivendiNutrition(
                nutritionType = DictionarySlotConfig.Single(
                    options = listOf("Morning meal", "Lunch", "Evening meal", "Night meal").associateWith { it },
                    isRequired = true,
                ),
                unit = DictionarySlotConfig.Single(
                    options = listOf("Partially completed", "Not done", "Done", "Refused").associateWith { it },
                    isRequired = true,
                ),
                amount = NumberSlotConfig(
                    decimalPlaces = 0,
                    range = NumberSlotConfig.Range(1.0, 10.0),
                    isRequired = false,
                ),
                isDescriptionFullText = false,
            ),
            validation = SeniorCareFormValidation.NutritionValidation.InnerNutritionValidation.VivendiNutritionValidation(
                percentage = NumberValidation(
                    isInRange = false,
                    isPresentIfRequired = false,
                ),
                amount = NumberValidation(
                    isInRange = false,
                    isPresentIfRequired = false,
                ),
                unit = true,
                nutritionType = true,
            ),
            naming = SeniorCareNamingConfig.Forms.VivendiNutrition(
                percentage = "Prozent",
                energy = "Energie",
                amount = "Menge",
                unit = "Einheit",
                nutritionType = "Mahlzeit",
                description = "Beschreibung",
            ),
            onChange = {},
            isActive = true,
        )
    }
}
