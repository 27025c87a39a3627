/*
 * Builds a form card with four numeric slots for a wound's length, width, depth and area. Each
 * slot takes its label, current value, unit, decimal places, range and validation from the naming
 * config, the form data, the development config and the validation result. Editing a slot calls
 * onUpdateForm with a UserWoundDevelopmentFormData that names only that one field, so combining it
 * with the other fields is left to the caller. A private preview renders the card with sample
 * values.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig.PickerConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserWoundDevelopmentForm.UserWoundDevelopmentFormData
import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import de.daldaro.textprocessing.de.UnitDE
import kotlinx.datetime.LocalDateTime

// region Wound Dimensions (Length x Width x Depth, Area)

@Composable
fun WoundDimensionsCard(
    data: SeniorCareForm.WoundDevelopmentForm.WoundDevelopmentData,
    config: SeniorCareNamingConfig,
    development: SeniorCareFormConfig.WoundDevelopment,
    validation: SeniorCareFormValidation.WoundDevelopmentValidation,
    enabled: Boolean,
    onUpdateForm: (UserWoundDevelopmentFormData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The list holds the slots in the order length, width, depth, area. Length and width share
    // development.widthLengthUnit, depth is fixed to UnitDE.Distance.mm instead of coming from the
    // config, and area uses development.areaUnit. Every picker steps by 1 with offset 0; the
    // starting values are 12.5 for length and width and 100.0 for depth.
    GenericFormCard(
        items = listOf(
            GenericFormCardNumberSlotConfig(
                label = config.forms.woundDevelopment.length,
                value = data.length,
                onUpdate = { onUpdateForm(UserWoundDevelopmentFormData(length = it)) },
                unit = development.widthLengthUnit,
                decimalPlaces = development.length.decimalPlaces,
                range = development.length.range,
                validation = validation.length,
                pickerConfig = PickerConfig(
                    step = 1, stepOffset = 0,
                    initialValue = 12.5,
                ),
            ),
            GenericFormCardNumberSlotConfig(
                label = config.forms.woundDevelopment.width,
                value = data.width,
                onUpdate = { onUpdateForm(UserWoundDevelopmentFormData(width = it)) },
                unit = development.widthLengthUnit,
                decimalPlaces = development.width.decimalPlaces,
                range = development.width.range,
                validation = validation.width,
                pickerConfig = PickerConfig(
                    step = 1, stepOffset = 0,
                    initialValue = 12.5,
                ),
            ),
            GenericFormCardNumberSlotConfig(
                label = config.forms.woundDevelopment.depth,
                value = data.depth,
                onUpdate = { onUpdateForm(UserWoundDevelopmentFormData(depth = it)) },
                unit = UnitDE.Distance.mm,
                decimalPlaces = development.depth.decimalPlaces,
                range = development.depth.range,
                validation = validation.depth,
                pickerConfig = PickerConfig(
                    step = 1, stepOffset = 0,
                    initialValue = 100.0,
                ),
            ),
            GenericFormCardNumberSlotConfig(
                label = config.forms.woundDevelopment.area,
                value = data.area,
                onUpdate = { onUpdateForm(UserWoundDevelopmentFormData(area = it)) },
                unit = development.areaUnit,
                decimalPlaces = development.area.decimalPlaces,
                range = development.area.range,
                validation = validation.area,
                pickerConfig = PickerConfig(
                    step = 1, stepOffset = 0,
                    initialValue = run {
                        // Copying the nullable fields into local vals lets the null checks below
                        // smart-cast them to Double for the multiplication.
                        val length = data.length
                        val width = data.width
                        // The area picker starts at length times width when both are entered,
                        // otherwise at 20.0. The block runs again each time this function runs, so
                        // the start value follows the latest length and width.
                        if (length != null && width != null) length * width else 20.0
                    },
                ),
            ),
        ),
        modifier = modifier,
    )
}

/**
 * Sample rendering with all four fields filled and every validation passing, using
 * SeniorCareNamingConfig.default and FakeSeniorCareFormConfig.woundDevelopment; onUpdateForm
 * ignores edits, so the values stay fixed.
 */
@Composable
private fun WoundDimensionsCardPreview() {
    AppTheme {
        // The sample area of 125.0 equals length 12.5 times width 10.0, the same value the area
        // picker would compute as its starting point.
        WoundDimensionsCard(
            data = SeniorCareForm.WoundDevelopmentForm.WoundDevelopmentData(
                length = 12.5,
                width = 10.0,
                depth = 50.0,
                area = 125.0,
                photos = emptyList(),
                comment = "",
                documentedAt = LocalDateTime(2025, 1, 1, 12, 0),
                properties = SeniorCareForm.WoundDevelopmentForm.Properties.Value(emptyMap()),
            ),
            config = SeniorCareNamingConfig.default,
            development = FakeSeniorCareFormConfig.woundDevelopment,
            validation = SeniorCareFormValidation.WoundDevelopmentValidation(
                isResidentSelected = true,
                length = NumberValidation(isInRange = true, isPresentIfRequired = true),
                width = NumberValidation(isInRange = true, isPresentIfRequired = true),
                depth = NumberValidation(isInRange = true, isPresentIfRequired = true),
                area = NumberValidation(isInRange = true, isPresentIfRequired = true),
                properties = true,
                comment = true,
                documentedAt = true,
            ),
            onUpdateForm = {},
            enabled = true,
        )
    }
}
