/*
 * Shows a sample ClickableRow in the Compose preview with a copy icon and an Int click action.
 */
package de.daldaro.core.mobile.ui.components.profilescreen.rows

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.AppTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem
import de.daldaro.core.mobile.ui.uitext.toUiText

@Preview
@Composable
private fun ClickableRowPreview() {
    AppTheme {
    }
}

@Preview(name = "Light")
@Composable
private fun renderClickableRowPreview() {
    // clickAction = 0 makes the compiler infer Action as Int.
    val clickableRow =
        ProfileScreenListItem.ClickableRow(
            title = "ChatGPT please generate a random UUID".toUiText(),
            icon = Icons.Default.ContentCopy,
            clickAction = 0,
        )

    // The empty lambda accepts the Int action and ignores it, so clicks in the preview do nothing.
    ClickableRow(clickableRow, {})
}
