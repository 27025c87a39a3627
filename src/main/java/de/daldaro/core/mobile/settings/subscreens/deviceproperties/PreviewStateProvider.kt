/*
 * Supplies sample states for previewing the device-properties screen: loading, content and error,
 * in that order. The content state holds one row of each property kind used here (boolean, string,
 * JSON text, link and map), each with its own id.
 */
package de.daldaro.core.mobile.settings.subscreens.deviceproperties

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import de.daldaro.core.mobile.settings.SettingsState
import de.daldaro.core.mobile.settings.model.SettingsItem
import de.daldaro.core.mobile.ui.components.settings.PropertyRowData
import de.daldaro.core.mobile.ui.uitext.toUiText

import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

/**
 * The preview tooling reads values and draws the screen once for each element.
 */
class PreviewStateProvider : PreviewParameterProvider<SettingsState<List<SettingsItem.PropertyRow>>> {
    /**
     * The rows are built once per provider instance and wrapped in a Content state.
     */
    private val content = SettingsState.Content(
        data = listOf(
            SettingsItem.PropertyRow(
                id = "boolean",
                property = PropertyRowData.BooleanProperty(
                    key = "Boolean",
                    value = true
                )
            ),
            SettingsItem.PropertyRow(
                id = "string",
                property = PropertyRowData.StringProperty(key = "String", value = "Sample text")
            ),
            SettingsItem.PropertyRow(
                id = "json",
                property = PropertyRowData.JsonProperty(key = "JSON", value = "{\"key\": \"value\"}")
            ),
            SettingsItem.PropertyRow(
                id = "link",
                property = PropertyRowData.LinkProperty(key = "Link", value = "https://example.com")
            ),
            SettingsItem.PropertyRow(
                id = "map",
                property = PropertyRowData.MapProperty(
                    key = "Map",
                    value = mapOf("key1" to "value1", "key2" to "value2")
                )
            )
        )
    )

    /**
     * The fixed message is turned into UI text so it matches the type that the error state
     * expects.
     */
    private val error = SettingsState.Error(
        message = "An error occurred.".toUiText()
    )

    /**
     * The order of this sequence sets the order of the previews, so adding a state here adds one
     * more preview.
     */
    override val values: Sequence<SettingsState<List<SettingsItem.PropertyRow>>> = sequenceOf(
        SettingsState.Loading,
        content,
        error
    )
}
