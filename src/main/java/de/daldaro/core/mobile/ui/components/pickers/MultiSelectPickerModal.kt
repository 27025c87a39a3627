package de.daldaro.core.mobile.ui.components.pickers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.modal.ModalAction
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.deviceproperties.GetPickerUpdateWhenUnchangedUseCase
import org.koin.compose.koinInject
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.picker_search_no_results
import de.daldaro.core.mobile.ui.uitext.toUiText

private val NoMatchingItemAndAddedIndicator = Res.string.picker_search_no_results.toUiText()

/**
 * A modal with a list picker. The items of the list are multi-selectable, so that multiple options can be selected.
 *
 * Includes the search functionality for the list (if the threshold is reached).
 *
 * @param O the options
 *
 * @param options all possible options
 * @param selection the selected options
 * @param onSelectionChanged the callback will be triggered after the selection has successfully changed
 * @param emptyStateText set to null to display the [UiText.NoResultsFoundInListSearch] text, set a text to display nothing
 * @param sortItems provide a custom function to sort the items, by default sort by the label
 * @param itemContent the content for a single list item, defaults to a list item with a checkbox and the option as text
 * @param emptyContent the content that will be displayed if the list is empty, defaults to a generic error message
 * @param updateWhenUnchanged See [GetPickerUpdateWhenUnchangedUseCase]
 */
@Composable
public fun <O : Any> MultiSelectPickerModal(
    title: String,
    onDismiss: () -> Unit,
    options: Map<O, String>,
    selection: Set<O>,
    onSelectionChanged: (newSelection: Set<O>) -> Unit,
    modifier: Modifier = Modifier,
    searchThreshold: Int? = 7,
    emptyStateText: UiText? = null,
    sortItems: (List<Pair<O, String>>) -> List<Pair<O, String>> = remember { { list -> list.sortedBy { it.second.lowercase() } } },
    itemContent: @Composable (text: String, checked: Boolean, onClick: () -> Unit) -> Unit = { text, checked, onClick ->
        DefaultMultiSelectPickerItemContent(text, checked, onClick)
    },
    emptyContent: @Composable () -> Unit = {
        Text(
            text = NoMatchingItemAndAddedIndicator.resolve(),
            modifier = Modifier.padding(Space.S20),
        )
    },
    updateWhenUnchanged: () -> Boolean = koinInject<GetPickerUpdateWhenUnchangedUseCase>()::invoke,
) {
    // Seeded from selection only on first composition and not keyed on it, so toggles stay a local
    // draft until Save, and a later change to selection does not reset them. Cancel and dismiss
    // drop the draft.
    var selectionState: Set<O> by remember { mutableStateOf(selection) }
    // Re-sorted only when options or sortItems change. The default sortItems is remembered so its
    // identity stays stable. It compares labels in lower case, so "apple" comes before "Banana".
    val sortedOptions: List<Pair<O, String>> = remember(options, sortItems) { sortItems(options.toList()) }

    BaseModal(
        onClose = onDismiss,
        dismissable = true,
        modifier = modifier,
        title = title,
        contentPadding = PaddingValues(0.dp),
        actions = listOf(
            ModalAction.Cancel(
                action = onDismiss,
            ),
            ModalAction.Primary(
                testTag = "picker-modal-save-button",
                action = {
                    if (selectionState != selection || updateWhenUnchanged()) {
                        // Runs only when the draft differs from the incoming selection, or when
                        // updateWhenUnchanged() returns true. The modal is dismissed after Save
                        // either way.
                        onSelectionChanged(selectionState)
                    }
                    onDismiss()
                },
            ),
        ),
    ) {
        SearchablePickerList(
            list = sortedOptions,
            threshold = searchThreshold,
            footer = { if (sortedOptions.isEmpty()) emptyContent() },
        ) { option, text ->
            itemContent(
                text,
                selectionState.contains(option)
            ) {
                // Toggles membership. Since selectionState is a Set, adding an option never
                // creates a duplicate.
                selectionState = if (selectionState.contains(option)) selectionState - option else selectionState + option
            }
        }
    }
}

@Composable
internal fun DefaultMultiSelectPickerItemContent(
    text: String,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable is applied before padding, so the padded area is part of the tap target.
    Row(
        modifier = modifier
            .daldaroTestTag("dictionary-multi-picker-item")
            .clickable(onClick = onClick)
            .padding(horizontal = Space.S20, vertical = Space.S16)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Space.S20),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Dp.Unspecified drops the checkbox's minimum touch-target padding, so it sizes to its
        // visual. The row's clickable handles taps instead.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            // A null onCheckedChange leaves the checkbox display-only, so a tap anywhere in the
            // row toggles the item once through onClick.
            Checkbox(
                checked = checked,
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.daldaroColors.primaryAccent,
                    uncheckedColor = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
                ),
                onCheckedChange = null,
            )
        }
        Text(
            text = text,
        )
    }
}

/**
 * Six options with searchThreshold 99 stay below the threshold.
 */
@PreviewLightDark
@Composable
private fun MultiSelectPickerModalPreview() = AppTheme {
    MultiSelectPickerModal(
        title = "Pick body parts",
        onDismiss = { },
        options = listOf(
            "Intestine",
            "Liver",
            "Heart",
            "Right lung",
            "Left lung",
            "Stomach",
        ).associateBy { it },
        selection = setOf("Liver"),
        searchThreshold = 99,
        onSelectionChanged = { },
    )
}

/**
 * Thirty entries exceed searchThreshold 10.
 */
@PreviewLightDark
@Composable
private fun MultiSelectPickerModalWithSearchPreview() = AppTheme {
    MultiSelectPickerModal(
        title = "Pick one",
        onDismiss = { },
        options = List(30) { index -> "Entry $index" }.associateBy { it },
        selection = setOf("Entry 1", "Entry 2"),
        searchThreshold = 10,
        onSelectionChanged = { },
    )
}
