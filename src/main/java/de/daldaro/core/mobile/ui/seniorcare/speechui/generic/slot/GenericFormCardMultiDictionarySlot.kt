/*
 * Renders a form slot for choosing several values from a map of value to display label, showing
 * the chosen labels in an outlined field that opens a multi-select picker modal when tapped. The
 * selection lives in the config: the modal reads config.values and sends every change through
 * onUpdate, while this composable only remembers whether the modal is open.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.components.pickers.MultiSelectPickerModal
import de.daldaro.core.mobile.ui.voizeicons.ChevronDown
import de.daldaro.core.mobile.util.daldaroTestTag

@Composable
fun <Value : Any> GenericFormCardMultiDictionarySlot(
    config: GenericFormCardMultiDictionarySlotConfig<Value>,
    modifier: Modifier = Modifier,
) {
    // Modal labels may differ from the field labels, but both key sets must match so that any
    // value picked in the modal can be labelled below. A mismatch throws IllegalArgumentException
    // during composition.
    config.modalOptions?.let { modalOptions ->
        require(config.options.keys == modalOptions.keys) {
            "Options keys and modal options keys must be the same"
        }
    }

    var isModalShown by remember { mutableStateOf(false) }
    if (isModalShown) {
        MultiSelectPickerModal(
            title = config.label,
            onDismiss = { isModalShown = false },
            options = config.modalOptions ?: config.options,
            selection = config.values,
            onSelectionChanged = { config.onUpdate(it) },
        )
    }

    // Labels follow the set's iteration order. For example, values {1, 2} with the preview options
    // give "Option 1, Option 2", and a value missing from options throws IllegalStateException.
    val selectedValuesString = config.values.joinToString(", ") {
        config.options[it] ?: error("Option with ID $it not found")
    }

    OutlinedSlot(
        text = selectedValuesString,
        label = config.label,
        isError = config.isErroneous,
        isLoading = config.isFilling,
        onClick = { isModalShown = true },
        modifier = modifier.daldaroTestTag("slot-value-button-${config.label}"),
        icon = DaldaroIcons.ChevronDown,
    )
}

@Preview
@Composable
private fun GenericFormCardMultiDictionarySlotPreview() =
    AppTheme {
        GenericFormCardMultiDictionarySlot(
            @Suppress("MagicNumbers")
            GenericFormCardMultiDictionarySlotConfig(
                label = "Label",
                options = listOf(1 to "Option 1", 2 to "Option 2", 3 to "Option 3").toMap(),
                values = setOf(1, 2),
                onUpdate = {},
                isRequired = false,
                isErroneous = true,
                isFilling = false,
            ),
            modifier = Modifier.padding(16.dp),
        )
    }
