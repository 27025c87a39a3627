package de.daldaro.core.mobile.ui.components.profilescreen.rows

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.LocalizableText
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem

/**
 * Shows the same two-option group twice, first without and then with descriptions, so row heights
 * and layouts can be compared.
 */
@Preview
@Composable
private fun SelectableRowGroupPreview() = AppTheme {
    // fillMaxWidth lets each group span the full preview width.
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // clickAction values are Strings, so Action is inferred as String. onPress does nothing,
        // so tapping a row leaves the shown selection fixed.
        SelectableRowGroup(
            ProfileScreenListItem.SelectableRowGroup(
                id = "preview_row_group",
                title = LocalizableText.Literal("Status"),
                options = listOf(
                    ProfileScreenListItem.SelectableRowGroup.SelectableOption(
                        id = "active",
                        title = LocalizableText.Literal("Active"),
                        clickAction = "active",
                        isSelected = true,
                    ),
                    ProfileScreenListItem.SelectableRowGroup.SelectableOption(
                        id = "disabled",
                        title = LocalizableText.Literal("Disabled"),
                        clickAction = "disabled",
                        isSelected = false,
                    ),
                ),
            ),
            onPress = {},
        )
        // Descriptions add a second text line under each title. Ids differ from the first group's
        // while the clickAction values are shared.
        SelectableRowGroup(
            ProfileScreenListItem.SelectableRowGroup(
                id = "preview_row_group_description",
                title = LocalizableText.Literal("Status"),
                options = listOf(
                    ProfileScreenListItem.SelectableRowGroup.SelectableOption(
                        id = "active_description",
                        title = LocalizableText.Literal("Active"),
                        description = LocalizableText.Literal("Ready to serve patients"),
                        clickAction = "active",
                        isSelected = true,
                    ),
                    ProfileScreenListItem.SelectableRowGroup.SelectableOption(
                        id = "disabled_description",
                        title = LocalizableText.Literal("Disabled"),
                        description = LocalizableText.Literal("Not available for patients"),
                        clickAction = "disabled",
                        isSelected = false,
                    ),
                ),
            ),
            onPress = {},
        )
    }
}
