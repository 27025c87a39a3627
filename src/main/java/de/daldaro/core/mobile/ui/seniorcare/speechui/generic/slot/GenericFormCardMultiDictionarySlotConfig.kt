package de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot

/**
 * Slot for a list of user interface elements is displayed, which the user can select.
 */
data class GenericFormCardMultiDictionarySlotConfig<Value : Any>(
    val label: String,
    val values: Set<Value>,
    val onUpdate: (Set<Value>) -> Unit,
    val options: Map<Value, String>,
    val modalOptions: Map<Value, String>? = null,
    val isRequired: Boolean,
    override val isErroneous: Boolean,
    val isFilling: Boolean = false,
) : GenericFormCardSlotConfig
