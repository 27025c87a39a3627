/*
 * Configures a form slot for picking one value from a map of values to display labels.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot

/**
 * Because Value is bound to Any, option keys are non-null, so a null value can never match an
 * option; by default optionsListTransform sorts the pairs with sortedByLabel.
 */
data class GenericFormCardSingleDictionarySlotConfig<Value : Any>(
    val label: String,
    val value: Value?,
    val onUpdate: (Value) -> Unit,
    val onReset: (() -> Unit)? = null,
    val options: Map<Value, String>,
    val optionsListTransform: (List<Pair<Value, String>>) -> List<Pair<Value, String>> =
        { list -> list.sortedByLabel() },
    val subtitles: Map<Value, String> = emptyMap(),
    val isRequired: Boolean,
    val isFilling: Boolean = false,
    override val isErroneous: Boolean,
) : GenericFormCardSlotConfig
