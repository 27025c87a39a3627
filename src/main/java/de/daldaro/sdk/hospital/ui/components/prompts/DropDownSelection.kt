/*
 * Renders a clickable text field that opens a dropdown of keyed options and shows the labels of
 * the current selection. Clicking the field sets a remembered boolean that expands the menu, and
 * dismissing the menu clears it. Each menu item only reports its key through onSelect, so the
 * caller owns the selection and must pass back the updated list.
 */
package de.daldaro.sdk.hospital.ui.components.prompts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.colors.daldaroColors

@Composable
fun DropDownSelection(
    options: Map<String, String>,
    selection: List<String>,
    editable: Boolean,
    onSelect: (option: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The menu's open state lives in this composition, so it survives recomposition but resets
    // when the component leaves the tree.
    val showMenu = remember { mutableStateOf(false) }

    val label = if (selection.isEmpty()) {
        "Option auswählen"
    } else {
        // getValue throws if a selected key is missing from options, so selection must only hold
        // keys of options; for example, selection ["a","c"] with labels Alpha and Gamma gives
        // "Alpha, Gamma".
        selection.joinToString(", ") { options.getValue(it) }
    }

    ClickableTextField(
        label,
        { openMenu(showMenu) },
        Icons.Default.MoreVert,
        editable,
        modifier,
        {},
        selection,
    )

    DropdownMenu(
        expanded = showMenu.value,
        onDismissRequest = { hideMenu(showMenu) },
        shape = MaterialTheme.shapes.medium
    ) {
        // The menu's ColumnScope is handed on explicitly because the item builder is a separate
        // function.
        buildMenuItems(options, selection, onSelect, editable, this)
    }
}

private fun hideMenu(showMenu: MutableState<Boolean>) {
    showMenu.value = false
}

private fun openMenu(showMenu: MutableState<Boolean>) {
    showMenu.value = true
}

@Composable
private fun buildMenuItems(
    options: Map<String, String>,
    selection: List<String>,
    onSelect: (option: String) -> Unit,
    editable: Boolean,
    scope: ColumnScope
) {
    with(scope) {
        // Items appear in the map's iteration order, and selected keys get the accent background
        // while the rest get the surface colour.
        options.forEach { (option, label) ->
            val color = if (selection.contains(option)) {
                MaterialTheme.daldaroColors.primaryAccent
            } else {
                MaterialTheme.daldaroColors.surface
            }
            // When editable is false the items are still listed, but clicking them is disabled.
            DropdownMenuItem(
                text = { buildOptionText(label) },
                onClick = { selectOption(option, onSelect) },
                modifier = Modifier.background(color),
                enabled = editable
            )
        }
    }
}

@Composable
private fun buildOptionText(label: String) {
    Text(text = label)
}

private fun selectOption(option: String, onSelect: (String) -> Unit) {
    onSelect(option)
}
