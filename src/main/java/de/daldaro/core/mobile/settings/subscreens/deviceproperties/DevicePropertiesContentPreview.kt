/*
 * Renders a Compose preview of the device-properties list inside a DaldaroSurface tinted with the
 * theme's surfaceContainer color. It feeds the list one sample row for each property kind:
 * boolean, string, JSON, link and map.
 */
package de.daldaro.core.mobile.settings.subscreens.deviceproperties

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.settings.model.SettingsItem
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.settings.PropertyRowData

/**
 * The function is private and takes no parameters, so nothing outside this file can call it and
 * preview tooling can render it without supplied arguments.
 */
@Preview
@Composable
private fun previewSurface() {
    // Each of the five sample rows uses a different first string and a different PropertyRowData
    // kind, so one preview shows five renderings together.
    DaldaroSurface(
        color = MaterialTheme.colorScheme.surfaceContainer,
        content = {
            DevicePropertiesContent(
                list = listOf(
                    SettingsItem.PropertyRow(
                        "boolean",
                        PropertyRowData.BooleanProperty("Boolean", true)
                    ),
                    SettingsItem.PropertyRow(
                        "string",
                        PropertyRowData.StringProperty("String", "Sample text")
                    ),
                    SettingsItem.PropertyRow(
                        "json",
                        PropertyRowData.JsonProperty("JSON", "{\"key\": \"value\"}")
                    ),
                    SettingsItem.PropertyRow(
                        "link",
                        PropertyRowData.LinkProperty("Link", "https://example.com")
                    ),
                    SettingsItem.PropertyRow(
                        "map",
                        PropertyRowData.MapProperty("Map", mapOf("key1" to "value1", "key2" to "value2"))
                    ),
                ),
            )
        }
    )
}
