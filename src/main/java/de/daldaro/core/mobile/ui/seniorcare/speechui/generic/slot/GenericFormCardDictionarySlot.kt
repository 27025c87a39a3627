/*
 * Renders a single-choice dictionary slot as an outlined field that shows the option text for the
 * current value and opens a picker modal when clicked. The public slot delegates to the value
 * button with the chevron shown and enabled and readOnly set to false. The value button keeps
 * whether the picker is open in remembered local state: a click sets it and dismissal clears it.
 * The picker reports choices through the config's onUpdate and onReset callbacks.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.components.pickers.SingleSelectPickerModal
import de.daldaro.core.mobile.ui.voizeicons.ChevronDown
import de.daldaro.core.mobile.util.daldaroTestTag

import java.util.Locale

@Composable
fun <Value : Any> GenericFormCardSingleDictionarySlot(
    config: GenericFormCardSingleDictionarySlotConfig<Value>,
    modifier: Modifier = Modifier,
) {
    GenericFormCardSingleDictionarySlotValueButton(
        config = config,
        modifier = modifier,
        showChevron = true,
        enabled = false,
        readOnly = false,
    )
}

@Composable
@Preview
private fun GenericFormCardSingleDictionarySlotPreview() {
    AppTheme {
        // With value 1, the field shows "Option 1".
        GenericFormCardSingleDictionarySlot(
            config = GenericFormCardSingleDictionarySlotConfig(
                label = "Label",
                value = 1,
                onUpdate = {},
                options = mapOf(1 to "Option 1", 2 to "Option 2"),
                isRequired = false,
                isErroneous = false,
            ),
        )
    }
}

@Composable
fun <Value : Any> GenericFormCardSingleDictionarySlotValueButton(
    config: GenericFormCardSingleDictionarySlotConfig<Value>,
    modifier: Modifier = Modifier,
    showChevron: Boolean = true,
    enabled: Boolean = true,
    readOnly: Boolean = true,
) {
    // Kept with remember, so it survives recomposition but resets when the composable leaves the
    // composition.
    var isPickerVisible by remember { mutableStateOf(false) }

    if (isPickerVisible) {
        // Selecting an option only reports it through onUpdate, and deselecting through onReset;
        // the modal stays open until onDismiss clears isPickerVisible.
        SingleSelectPickerModal(
            title = config.label,
            options = config.options,
            selectedOption = config.value,
            onDismiss = { isPickerVisible = false },
            onOptionSelected = { if (it != null) config.onUpdate(it) else config.onReset?.invoke() },
            subtitles = config.subtitles,
            sorter = config.optionsListTransform,
        )
    }

    val label = config.label
    val isErroneous = config.isErroneous
    val isFilling = config.isFilling

    // The slot's test tag embeds the label, so two slots with the same label share a tag.
    OutlinedSlot(
        text = config.value?.let {
            // A null value shows an empty text. A value missing from options throws
            // IllegalStateException. For example, value 3 with options for 1 and 2 fails instead
            // of rendering.
            config.options.getOrElse(it) {
                error("Option with id $it not found")
            }
        } ?: "",
        label = label,
        isError = isErroneous,
        isLoading = isFilling,
        onClick = {
            isPickerVisible = true
        },
        modifier = modifier.daldaroTestTag("slot-value-button-${label}"),
        icon = if (showChevron) DaldaroIcons.ChevronDown else null,
        enabled = enabled,
        subtitle = config.value?.let { config.subtitles[it] },
    )
}

// Case-insensitive ordering by the option label.
internal fun <Value> List<Pair<Value, String>>.sortedByLabel(): List<Pair<Value, String>> =
    sortedBy { it.second.lowercase(Locale.ROOT) }
