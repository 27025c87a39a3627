/*
 * Turns one profile screen list item into LazyColumn entries by dispatching on its subtype. Most
 * subtypes add a single lazy item that calls the matching row composable, passing the action
 * callback to all rows except the description row. Sections are handed to
 * renderProfileScreenSection, which receives the same callbacks. The two overloads differ only in
 * how Custom items are treated.
 */
package de.daldaro.core.mobile.ui.components.profilescreen.rows

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem

/**
 * This overload has no renderer for Custom items, so one reaching it throws IllegalStateException
 * via error(). Lists that contain custom items must use the overload that takes renderCustomItem.
 */
fun <Action : Any> LazyListScope.renderProfileScreenRow(
    item: ProfileScreenListItem<Action>, onAction: (Action) -> Unit
) {
    when (item) {
        is ProfileScreenListItem.ProfileDescriptionRow -> item { ProfileDescription(item) }
        is ProfileScreenListItem.ToggleableRow -> item { ToggleableRow(item, onAction) }
        is ProfileScreenListItem.ClickableRow -> item { ClickableRow(item, onAction) }
        is ProfileScreenListItem.HighlightedClickableRow -> item { HighlightedClickableRow(item, onAction) }
        is ProfileScreenListItem.SliderRow -> item { SliderRow(item, onAction) }

        is ProfileScreenListItem.Section -> renderProfileScreenSection(item, onAction)

        is ProfileScreenListItem.Custom<*, *> -> error("Use the renderProfileScreenRow with renderCustomItem parameter for custom items")

        is ProfileScreenListItem.SelectableButtonGroup -> item { SelectableButtonGroup(item, { onAction(it) }) }
        is ProfileScreenListItem.SelectableRowGroup -> item { SelectableRowGroup(item, { onAction(it) }) }
    }
}

/**
 * CustomData is chosen by the caller. renderCustomItem is also passed to
 * renderProfileScreenSection, so a section's contents can use it.
 */
fun <Action : Any, CustomData> LazyListScope.renderProfileScreenRow(
    item: ProfileScreenListItem<Action>,
    onAction: (Action) -> Unit,
    renderCustomItem: @Composable (CustomData) -> Unit,
) {
    when (item) {
        is ProfileScreenListItem.ProfileDescriptionRow -> item { ProfileDescription(item) }
        is ProfileScreenListItem.ToggleableRow -> item { ToggleableRow(item, onAction) }
        is ProfileScreenListItem.ClickableRow -> item { ClickableRow(item, onAction) }
        is ProfileScreenListItem.HighlightedClickableRow -> item { HighlightedClickableRow(item, onAction) }
        is ProfileScreenListItem.SliderRow -> item { SliderRow(item, onAction) }
        is ProfileScreenListItem.Section -> renderProfileScreenSection(item, onAction, renderCustomItem)

        is ProfileScreenListItem.Custom<*, *> -> {
            // Custom items without data are skipped
            if ((item.data as CustomData?) != null) {
                // A Custom item whose data is null adds no lazy item, so it takes up no slot in
                // the list. The null check runs when the list is built, while this cast runs when
                // the item is composed.
                item { renderCustomItem(item.data as CustomData) }
            }
        }

        is ProfileScreenListItem.SelectableButtonGroup -> item { SelectableButtonGroup(item, { onAction(it) }) }
        is ProfileScreenListItem.SelectableRowGroup -> item { SelectableRowGroup(item, { onAction(it) }) }
    }
}
