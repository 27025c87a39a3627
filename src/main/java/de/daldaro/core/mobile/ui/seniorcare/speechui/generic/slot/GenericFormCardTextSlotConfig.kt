/*
 * Carries a free-text slot's label, current text, update callback and analytics keys.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot

/**
 * runFinalResultPipeline is a suspend function, so it can only be called from a coroutine.
 */
data class GenericFormCardTextSlotConfig(
    val label: String,
    val value: String,
    val onUpdate: (String) -> Unit,
    val analyticsFormKey: String,
    val analyticsSlotKey: String,
    override val isErroneous: Boolean,
    val isFilling: Boolean = false,
    val outlinedTextInputEnabled: Boolean = true,
    val runFinalResultPipeline: suspend (String) -> String,
) : GenericFormCardSlotConfig
