package de.daldaro.core.mobile.ui.components.profilescreen.rows

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Autorenew
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem

@Preview(showSystemUi = false, showBackground = false, widthDp = 400)
@Composable
private fun ClickableRowPreview() {
    AppTheme {
        // With Action as Any, an empty lambda serves as clickAction and the no-op handler ignores
        // it. iconSize Size.S24 matches the fixed width, so the icon renders square.
        HighlightedClickableRow(
            row = ProfileScreenListItem.HighlightedClickableRow<Any>(
                title = VkDesc("anmerkungenSection.manageButton"),
                icon = Icons.Rounded.Autorenew,
                description = VkDesc("anmerkungenSection.description"),
                iconSize = Size.S24,
                clickAction = {},
                testTag = "test-tag",
            ),
            onProfileScreenAction = {},
            modifier = Modifier,
        )
    }
}
