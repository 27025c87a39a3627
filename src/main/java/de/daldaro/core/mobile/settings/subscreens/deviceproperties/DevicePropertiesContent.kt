/*
 * Draws a read-only list of property rows as a full-size lazy column. Each row is drawn by
 * renderSettingsItem, which gets first and last flags worked out from the row's position in the
 * list.
 */
package de.daldaro.core.mobile.settings.subscreens.deviceproperties

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.settings.SettingsAction
import de.daldaro.core.mobile.settings.model.SettingsItem
import de.daldaro.core.mobile.settings.renderSettingsItem
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.settings.PropertyRowData
import de.daldaro.core.mobile.ui.utils.plus

@Composable
fun DevicePropertiesContent(
    list: List<SettingsItem.PropertyRow>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues()
) {
    // The caller's padding and a fixed Space.S16 inset are joined with the imported plus operator,
    // so both the outer padding and the list's own margin apply.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = contentPadding + PaddingValues(Space.S16)
    ) {
        // For three rows, index 0 gets isFirst true and index 2 gets isLast true. A single row
        // gets both flags, and an empty list draws nothing.
        list.forEachIndexed { index, row ->
            // Property rows are read-only, so actions are ignored.
            renderSettingsItem(row, { _: SettingsAction -> }, isFirst = index == 0, isLast = index == list.lastIndex)
        }
    }
}

/**
 * Previews the content with a single string row, without any scaffold or state handling.
 */
@Preview
@Composable
private fun DevicePropertiesContentPreview() = AppTheme {
    DevicePropertiesContent(
        listOf(
            SettingsItem.PropertyRow(
                id = "string",
                property = PropertyRowData.StringProperty(key = "String", value = "Sample text")
            )
        )
    )
}
