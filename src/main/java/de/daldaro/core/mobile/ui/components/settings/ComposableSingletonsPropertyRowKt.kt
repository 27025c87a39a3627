/*
 * Previews of PropertyRow for the five PropertyRowData kinds used here: boolean, string, JSON,
 * link and map. One combined preview builds two entries per kind and renders each through forEach,
 * one PropertyRow per item. Separate previews then show each kind on its own with a few realistic
 * values. Every row takes a single PropertyRowData instance and nothing else.
 */
package de.daldaro.core.mobile.ui.components.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.colors.daldaroColors

@Preview
@Composable
fun AllPropertyTypesPreview() {
    // The background is set on the Column because this preview is not wrapped in DaldaroSurface.
    Column(modifier = Modifier.background(MaterialTheme.daldaroColors.surface)) {
        // Ten entries, two per kind. The first of each pair has a one-word label and the second
        // repeats that word many times to produce a long label. The map entries use the same
        // two-key map in both rows, so only the label differs.
        listOf(
            PropertyRowData.BooleanProperty("Boolean", true),
            PropertyRowData.BooleanProperty("Boolean Boolean Boolean Boolean Boolean Boolean", false),
            PropertyRowData.StringProperty("String", "Sample text"),
            PropertyRowData.StringProperty(
                "String String String String String String String",
                "Sample text Sample text Sample text Sample text",
            ),
            PropertyRowData.JsonProperty("JSON", """{"key": "value"}"""),
            PropertyRowData.JsonProperty("JSON JSON JSON JSON JSON JSON JSON JSON JSON JSON ", """{"key": "value"}"""),
            PropertyRowData.LinkProperty("Link", "https://example.com"),
            PropertyRowData.LinkProperty("Link Link Link Link Link Link Link Link Link Link ", "https://example.com"),
            PropertyRowData.MapProperty("Map", mapOf("key1" to "value1", "key2" to "value2")),
            PropertyRowData.MapProperty(
                "Map Map Map Map Map Map Map Map Map Map Map Map Map ",
                mapOf("key1" to "value1", "key2" to "value2"),
            ),
        ).forEach { PropertyRow(it) }
    }
}

@Preview
@Composable
fun BooleanPropertyRowsPreview() {
    Column {
        // One true and one false value with short labels, so both boolean states can be seen side
        // by side.
        PropertyRow(PropertyRowData.BooleanProperty("Is Active", true))
        PropertyRow(PropertyRowData.BooleanProperty("Is Enabled", false))
        // The same false value again, but with the label repeated eight times, so the long-label
        // case sits below the two short ones.
        PropertyRow(
            PropertyRowData.BooleanProperty(
                "Is Enabled Is Enabled Is Enabled Is Enabled Is Enabled Is Enabled Is Enabled Is Enabled",
                false,
            ),
        )
    }
}

@Preview
@Composable
fun StringPropertyRowsPreview() {
    Column {
        // The three values grow from two words, to one sentence, to a long text joined from two
        // literals, giving short, medium and long strings in one column.
        PropertyRow(PropertyRowData.StringProperty("User Name", "John Doe"))
        PropertyRow(PropertyRowData.StringProperty("Short Value", "This is a short string that should fit in one line"))
        PropertyRow(
            PropertyRowData.StringProperty(
                "Long Value",
                "This is a very long string value that should be expandable because it exceeds the threshold " +
                    "and will show an expand icon to reveal the full content when clicked",
            ),
        )
    }
}

@Preview
@Composable
fun JsonPropertyRowsPreview() {
    Column {
        // The label joins five copies of the same word with spaces and sits above a flat JSON
        // object with a string, a number and a boolean.
        PropertyRow(
            PropertyRowData.JsonProperty(
                "Configuration " +
                    "Configuration " +
                    "Configuration " +
                    "Configuration " +
                    "Configuration",
                """{"name": "test", "value": 123, "enabled": true}""",
            ),
        )
        // A short label above JSON nested three levels deep: the top object holds user, which
        // holds settings.
        PropertyRow(
            PropertyRowData.JsonProperty(
                "Complex JSON",
                """{"user": {"id": 1, "name": "John", "settings": {"theme": "dark", "notifications": true}}}""",
            ),
        )
    }
}

@Preview
@Composable
fun LinkPropertyRowsPreview() {
    Column {
        // A bare domain and then a longer URL with a path, to show links of two lengths.
        PropertyRow(PropertyRowData.LinkProperty("Website", "https://www.example.com"))
        PropertyRow(
            PropertyRowData.LinkProperty(
                "API Endpoint",
                "https://api.example.com/v1/users/12345/profile",
            ),
        )
    }
}

@Preview
@Composable
fun MapPropertyRowsPreview() {
    Column {
        // Two header entries. mapOf keeps insertion order, so Content-Type is iterated before
        // Authorization.
        PropertyRow(
            PropertyRowData.MapProperty(
                "Headers",
                mapOf(
                    "Content-Type" to "application/json",
                    "Authorization" to "Bearer token123",
                ),
            ),
        )

        // Four entries, twice as many as the Headers row, showing a larger map.
        PropertyRow(
            PropertyRowData.MapProperty(
                "Metadata",
                mapOf(
                    "version" to "1.0.0",
                    "environment" to "production",
                    "region" to "us-east-1",
                    "instance" to "web-server-01",
                ),
            ),
        )
    }
}
