/*
 * Previews ToggleableRow in four variants. The first has no description and no extra action, the
 * second has a two-sentence description, and the last two carry a ToggleableRowButton extra action
 * with identical arguments. Each variant keeps its own remembered checked state and passes a
 * callback that flips it, so clicking in interactive mode toggles the switch. Four more previews
 * each call one variant inside AppTheme. In every variant checkIsLoading is false and
 * onCheckAction is 0.
 */
package de.daldaro.core.mobile.ui.components.profilescreen.rows

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.AppTheme

@Preview(name = "Light - Simple")
@Composable
private fun renderSimpleToggleableRow() {
    // Local to this preview; it starts unchecked and survives recompositions through remember.
    var turnOnState by remember { mutableStateOf(false) }
    val toggleableRow =
        ProfileScreenListItem.ToggleableRow(
            title = "Erhebung erlauben".toUiText(),
            description = null,
            checkIsLoading = false,
            onCheckAction = 0,
            isChecked = turnOnState,
            extraAction = null,
        )
    // The callback negates the stored flag instead of using onCheckAction, so clicks go false,
    // true, false. The row picks up the new isChecked when it is rebuilt on the next
    // recomposition.
    ToggleableRow(toggleableRow, { turnOnState = !turnOnState })
}

/**
 * This is the simple row plus a two-sentence description, to check wrapping
 * with longer text.
 */
@Preview(name = "Light - Text")
@Composable
private fun renderToggleableRowLongText() {
    var turnOnState by remember { mutableStateOf(false) }
    // Same as the simple row apart from the description, whose two string parts are joined before
    // toUiText, giving a single text.
    val toggleableRow =
        ProfileScreenListItem.ToggleableRow(
            title = "Erhebung erlauben".toUiText(),
            description = ("Lorem ipsum dolor sit amet, consectetur adipiscing elit. " +
                    "Sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.").toUiText(),
            isChecked = turnOnState,
            checkIsLoading = false,
            onCheckAction = 0,
            extraAction = null,
        )
    ToggleableRow(toggleableRow, { turnOnState = !turnOnState })
}

@Preview(name = "Light")
@Composable
private fun renderToggleableRowWithButton() {
    var turnOnState by remember { mutableStateOf(false) }
    // Named arguments allow extraAction to be listed first. Apart from the button with click
    // action 0, this is the simple row.
    val toggleableRow =
        ProfileScreenListItem.ToggleableRow(
            extraAction =
                ProfileScreenListItem.ToggleableRow.ToggleableRowButton(
                    title = "Details zur Zustimmung".toUiText(),
                    clickAction = 0,
                ),
            title = "Erhebung erlauben".toUiText(),
            description = null,
            checkIsLoading = false,
            onCheckAction = 0,
            isChecked = turnOnState,
        )
    ToggleableRow(toggleableRow, { turnOnState = !turnOnState })
}

@Preview(name = "Light - Button")
@Composable
private fun renderToggleableRowWithDetails() {
    var turnOnState by remember { mutableStateOf(false) }
    // Built with exactly the same arguments as renderToggleableRowWithButton.
    val toggleableRow =
        ProfileScreenListItem.ToggleableRow(
            extraAction =
                ProfileScreenListItem.ToggleableRow.ToggleableRowButton(
                    title = "Details zur Zustimmung".toUiText(),
                    clickAction = 0,
                ),
            title = "Erhebung erlauben".toUiText(),
            description = null,
            checkIsLoading = false,
            onCheckAction = 0,
            isChecked = turnOnState,
        )
    ToggleableRow(toggleableRow, { turnOnState = !turnOnState })
}

@Preview
@Composable
private fun ToggleableRowPreview() {
    // Renders the row with the extra button inside AppTheme.
    AppTheme {
        renderToggleableRowWithButton()
    }
}

@Preview
@Composable
private fun ToggleableRowPreviewDescription() {
    // Also renders a row with the extra button, built by the second button variant.
    AppTheme {
        renderToggleableRowWithDetails()
    }
}

@Preview
@Composable
private fun ToggleableRowPreviewLoading() {
    // Wraps the long-description row. Its checkIsLoading is false, so it shows no loading state.
    AppTheme {
        renderToggleableRowLongText()
    }
}

@Preview
@Composable
private fun ToggleableRowPreviewNoExtraAction() {
    // Wraps the simple row with no description and no extra action.
    AppTheme {
        renderSimpleToggleableRow()
    }
}
