/*
 * Holds a boolean slot's label, value, update callback, and error and filling flags.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot

data class GenericFormCardBooleanSlotConfig(
    val label: String,
    val value: Boolean,
    val onUpdate: (Boolean) -> Unit,
    override val isErroneous: Boolean,
    val isFilling: Boolean = false
) : GenericFormCardSlotConfig
