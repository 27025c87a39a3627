/*
 * Shows a numeric form slot as an outlined button that opens a number picker and reports values
 * outside the configured range. The button keeps only a local open/closed flag for the picker; the
 * value, range, validation and update callback all come in through
 * GenericFormCardNumberSlotConfig, and a saved picker value goes back through onUpdate. The error
 * text is built only when the slot is not filling, has a value and fails the range check. It is
 * shown either under the button or on its own through GenericFormCardNumberSlotValidationMessage.
 * The Double.toString extension formats the range bounds to the slot's decimal places.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_generic_date_number_slot_error_above_valid_range
import de.daldaro.core.mobile.generated.resources.speech_ui_generic_date_number_slot_error_below_valid_range
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.pickers.NumberPickerModal
import de.daldaro.core.mobile.ui.components.pickers.NumberPickerRange
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.chevronDown
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.seniorcare.datamodel.NumberSlotConfig
import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import de.daldaro.textprocessing.MeasurementUnit
import kotlin.math.pow
import kotlin.math.roundToLong

@Composable
fun GenericFormCardNumberSlot(
    config: GenericFormCardNumberSlotConfig,
    modifier: Modifier = Modifier,
) {
    // Turns on showError, which the button leaves off by default, so this variant shows the range
    // message as supporting text under the field.
    GenericFormCardNumberSlotValueButton(
        config = config,
        modifier = modifier,
        showError = true,
        highlighted = false,
    )
}

@Preview
@Composable
private fun GenericFormCardNumberSlotPreview() {
    // Each flag drives one preview checkbox, so every visual state can be toggled live without
    // real form logic.
    var isFilling by remember { mutableStateOf(false) }
    var isValid by remember { mutableStateOf(true) }
    var withUnit by remember { mutableStateOf(true) }
    var decimalPlaces by remember { mutableStateOf(false) }
    var required by remember { mutableStateOf(false) }
    var value by remember { mutableStateOf<Double?>(null) }

    // With bounds 15 and 100, the "Empty" toggle's fallback of 10.0 sits below the range. The
    // error styling still follows only the "Out of range" checkbox, because isInRange is set
    // directly from isValid.
    val range =
        NumberSlotConfig.Range(from = 15.0, to = 100.0)
    val decimalPlacesValue = if (decimalPlaces) 2 else 0
    val pickerConfig =
        GenericFormCardNumberSlotConfig.PickerConfig(
            step = 1,
            stepOffset = 0,
            initialValue = 0.0,
        )

    val config =
        GenericFormCardNumberSlotConfig(
            label = "Test",
            value = value,
            decimalPlaces = decimalPlacesValue,
            unit = if (withUnit) MeasurementUnit("") else null,
            isFilling = isFilling,
            range = range,
            validation =
                NumberValidation(
                    isInRange = isValid,
                    isPresentIfRequired = !required || value != null,
                ),
            pickerConfig = pickerConfig,
            onUpdate = { newValue -> value = newValue },
        )

    AppTheme {
        DaldaroSurface(
            color = MaterialTheme.daldaroColors.surfaceContainer,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                PreviewControls {
                    PreviewControlRow(text = "Filling") {
                        Checkbox(
                            checked = isFilling,
                            onCheckedChange = { isFilling = it },
                        )
                    }
                    PreviewControlRow(text = "With unit") {
                        Checkbox(
                            checked = withUnit,
                            onCheckedChange = { withUnit = it },
                        )
                    }
                    PreviewControlRow(text = "Required") {
                        Checkbox(
                            checked = required,
                            onCheckedChange = { required = it },
                        )
                    }
                    PreviewControlRow(text = "Empty") {
                        Checkbox(
                            checked = value == null,
                            onCheckedChange = { empty -> value = if (empty) null else 10.0 },
                        )
                    }
                    PreviewControlRow(text = "Decimal places") {
                        Checkbox(
                            checked = decimalPlaces,
                            onCheckedChange = { decimalPlaces = it },
                        )
                    }
                    PreviewControlRow(text = "Out of range") {
                        Checkbox(
                            checked = !isValid,
                            onCheckedChange = { isValid = !it },
                        )
                    }
                }
                DaldaroSurface {
                    Column(
                        modifier = Modifier.padding(Space.s20),
                        verticalArrangement = Arrangement.spacedBy(Space.s8),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        GenericFormCardNumberSlot(
                            config = config,
                            modifier = Modifier.fillMaxWidth(),
                        )
                        // Draws the default variant with no error text beside the full slot, so
                        // the two can be compared.
                        GenericFormCardNumberSlotValueButton(config = config)
                    }
                }
            }
        }
    }
}

@Composable
fun GenericFormCardNumberSlotValidationMessage(
    config: GenericFormCardNumberSlotConfig,
    modifier: Modifier = Modifier,
) {
    // Draws nothing when getErrorMessage returns null, so the composable takes no space unless the
    // value is filled, not loading and out of range.
    getErrorMessage(config)?.let {
        BodySmall(
            it.resolve(),
            modifier = modifier,
            color = MaterialTheme.daldaroColors.error,
        )
    }
}

@Composable
fun GenericFormCardNumberSlotValueButton(
    config: GenericFormCardNumberSlotConfig,
    modifier: Modifier = Modifier,
    showUnit: Boolean = true,
    showChevron: Boolean = true,
    showLabel: Boolean = true,
    enabled: Boolean = true,
    showError: Boolean = false,
    highlighted: Boolean = false,
) {
    // Remembered per call site, so each slot opens and closes its own picker. A save or cancel
    // resets it to false.
    var isPickerOpen by remember { mutableStateOf(false) }
    val isValid = config.validation.isValid

    // Also gated on interactive. If the slot stops being interactive while the flag is true, the
    // modal disappears but the flag stays set and the modal reappears once the slot is interactive
    // again.
    if (isPickerOpen && config.interactive) {
        // An empty slot opens the picker at pickerConfig.initialValue instead of a blank. The
        // preview uses 0.0 here, even though its range starts at 15.
        val currentValue = config.value ?: config.pickerConfig.initialValue
        NumberPickerModal(
            title = config.label,
            initialValue = currentValue,
            onSaveClicked = { newValue ->
                config.onUpdate(newValue)
                isPickerOpen = false
            },
            onCancel = { isPickerOpen = false },
            step = config.pickerConfig.step,
            stepOffset = config.pickerConfig.stepOffset,
            decimals = config.decimalPlaces,
            range = NumberPickerRange(min = config.range.from, max = config.range.to),
            subtitle = config.unit,
        )
    }

    // A null value shows an empty string. The error style uses validation.isValid, while the
    // message needs a present, out-of-range value. A required but empty slot is therefore styled
    // as an error with no supporting text. The test tag embeds the label, so two slots with the
    // same label share a tag.
    OutlinedSlot(
        text = config.value?.toUiText(config.decimalPlaces)?.resolve() ?: "",
        label = if (showLabel) config.label else null,
        isError = !isValid,
        isLoading = config.isFilling,
        onClick = { if (config.interactive) isPickerOpen = true },
        modifier = modifier.daldaroTestTag("slot-value-button-${config.label}"),
        icon = if (showChevron && config.interactive) DaldaroIcons.chevronDown else null,
        enabled = enabled,
        unit = if (showUnit) config.unit else null,
        supportingText = if (showError) getErrorMessage(config)?.resolve() else null,
    )
}

/**
 * Builds a text like "15 - 100" for range 15 to 100 with zero decimal places, adding a space and
 * the unit's value when a unit is set. With 2 decimal places it becomes "15.00 - 100.00".
 */
private fun getErrorMessage(config: GenericFormCardNumberSlotConfig): UiText? {
    val value = config.value
    if (!shouldShowValidationMessage(config) || value == null) {
        return null
    }
    val format: (Double) -> String = { it.toString(config.decimalPlaces) }
    val formattedFrom = format(config.range.from)
    val formattedTo = format(config.range.to)
    val validNumberRange =
        "$formattedFrom - $formattedTo${config.unit?.let { " ${it.value}" } ?: ""}"
    // Only a value below range.from selects the "below" text. Any other out-of-range value falls
    // to the "above" text, since the caller has already ruled out an in-range value.
    return if (value < config.range.from) {
        Res.string.speech_ui_generic_date_number_slot_error_below_valid_range
            .toUiText(config.label, validNumberRange)
    } else {
        Res.string.speech_ui_generic_date_number_slot_error_above_valid_range
            .toUiText(config.label, validNumberRange)
    }
}

/**
 * The message is held back while the slot is filling, so a value that is still loading never shows
 * an error.
 */
private fun shouldShowValidationMessage(config: GenericFormCardNumberSlotConfig): Boolean {
    val validation = config.validation
    return !config.isFilling &&
        config.value != null &&
        !validation.isInRange
}

/**
 * For 3.14159 with 2 places: multiplier 100, 314.159 rounds to 314, divided back gives 3.14, which
 * splits into "3" and "14". Negative decimalPlaces fail the require check with
 * IllegalArgumentException.
 */
fun Double.toString(
    decimalPlaces: Int,
    trimTrailingZeros: Boolean = false,
): String {
    require(decimalPlaces >= 0) { "Decimal places must be non-negative" }

    // Round to the requested number of decimal places before formatting
    val multiplier = 10.0.pow(decimalPlaces)
    val roundedValue = (this * multiplier).roundToLong() / multiplier
    // Relies on the text form of Double containing a '.' to split integer and fraction digits.
    val parts = roundedValue.toString().split('.')
    val intPart = parts[0]
    // With zero places the multiplier is 1, so 7.6 rounds to 8.0, whose text "8.0" yields just
    // "8".
    if (decimalPlaces == 0) return intPart

    var fracPart = if (parts.size > 1) parts[1] else ""
    // Restores zeros the Double text drops: 2.5 with 2 places has fraction "5", which is padded to
    // "50" to give "2.50".
    fracPart = fracPart.padEnd(decimalPlaces, '0')

    val result = "$intPart.$fracPart"
    return if (trimTrailingZeros) {
        result.trimTrailingZeros()
    } else {
        result
    }
}

/**
 * Strips zeros and then a dangling point, so "2.50" becomes "2.5" and "3.00" becomes "3".
 */
private fun String.trimTrailingZeros(): String = trimEnd('0').trimEnd('.')
