/*
 * Lower and upper bounds for a number picker's values.
 */
package de.daldaro.core.mobile.ui.components.pickers

data class NumberPickerRange(
    val min: Double,
    val max: Double,
)
