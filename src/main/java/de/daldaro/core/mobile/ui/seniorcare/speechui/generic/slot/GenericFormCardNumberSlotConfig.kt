/*
 * Holds the label, value, change callback, range, validation and picker settings for a numeric
 * form slot, and derives its error flag from the validation.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot

import de.daldaro.core.shared.forms.seniorcare.datamodel.NumberSlotConfig
import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import de.daldaro.textprocessing.MeasurementUnit

data class GenericFormCardNumberSlotConfig(
    val label: String,
    val value: Double?,
    val onUpdate: (Double) -> Unit,
    val unit: MeasurementUnit?,
    val decimalPlaces: Int,
    val isFilling: Boolean = false,
    val range: NumberSlotConfig.Range,
    internal val validation: NumberValidation,
    val pickerConfig: PickerConfig = PickerConfig(),
    val interactive: Boolean = true,
) : GenericFormCardSlotConfig {
    /**
     * Read through a getter on each access rather than fixed at construction.
     */
    override val isErroneous: Boolean
        get() = !validation.isValid
    /**
     * Defaults give a step of 1, no offset and no preset starting value.
     */
    data class PickerConfig(
        val step: Int = 1,
        val stepOffset: Int = 0,
        val initialValue: Double? = null,
    )
}
