/*
 * Renders a tappable key/value row for property lists. A single local expanded flag, flipped by
 * tapping the header, drives both the trailing indicator in the header and the animated detail
 * area below it. PropertyRow checks the PropertyRowData subtype twice, once for the header's
 * trailing content and once for the expanded body, so a new subtype must be handled in both when
 * blocks. String rows compare their length with the threshold constant at the end of the file to
 * decide whether to add a chevron. Boolean rows show only a status icon, and JSON, link and map
 * rows show a chevron and reveal their value when expanded.
 */
package de.daldaro.core.mobile.ui.components.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.typography.meaninglessTypography
import de.daldaro.core.mobile.ui.voizeicons.checkCircleSmall
import de.daldaro.core.mobile.ui.voizeicons.offSmall

/**
 * Property row component.
 *
 * Displays a key-value pair row with support for multiple property types.
 * Tapping the row toggles its expanded state; all property types except booleans
 * show additional details when expanded.
 *
 * Property types:
 * - [PropertyRowData.StringProperty]: Value shown in a single line, long strings are truncated and expandable
 * - [PropertyRowData.BooleanProperty]: Displays status icon (off/check)
 * - [PropertyRowData.JsonProperty]: Displays the JSON text when expanded
 * - [PropertyRowData.LinkProperty]: Displays the link when expanded
 * - [PropertyRowData.MapProperty]: Displays key-value pairs when expanded
 *
 * @param modifier Modifier for the whole row
 * @param data Property data to display
 */
@Composable
fun PropertyRow(
    data: PropertyRowData,
    modifier: Modifier = Modifier,
) {
    // The flag is remembered without keys, so it is not reset when a different data value is
    // passed in. It is lost when the row leaves composition, so every row starts collapsed.
    var isExpanded by remember { mutableStateOf(false) }
    
    // The caller's modifier applies to this outer Column, so outside padding wraps both the header
    // and the expanded area. The header's toggleable ignores the value it is handed and simply
    // inverts isExpanded, so each tap flips the state. This applies to every type, including
    // booleans and short strings.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header row with key and value
        Row(
            modifier = Modifier
                .toggleable(
                    value = isExpanded,
                    onValueChange = { isExpanded = !isExpanded },
                )
                .padding(Space.s16)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weights share only the width left after unweighted children. For a string row the
            // key gets 60% and the value 40% of what remains after the optional chevron. For the
            // other types the icon is unweighted, so the key alone fills the rest of the row.
            BodySmall(
                text = data.key,
                modifier = Modifier
                    .padding(end = 14.dp)
                    .weight(0.6f),
            )
            // Show value based on property type
            when (data) {
                is PropertyRowData.StringProperty -> StringPropertyContent(data, isExpanded)
                is PropertyRowData.BooleanProperty -> BooleanPropertyContent(data.value)
                // The remaining types show only the expand/collapse icon
                is PropertyRowData.JsonProperty -> ExpandIcon(isExpanded)
                is PropertyRowData.LinkProperty -> ExpandIcon(isExpanded)
                is PropertyRowData.MapProperty -> ExpandIcon(isExpanded)
            }
        }
        
        // Expanded content below the header row
        AnimatedVisibility(
            visible = isExpanded,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            // This second dispatch picks the body shown under the header. The boolean branch emits
            // nothing, so expanding a boolean row animates in empty content.
            when (data) {
                is PropertyRowData.StringProperty -> StringPropertyExpandedContent(data.value)
                is PropertyRowData.JsonProperty -> JsonPropertyContent(data.value)
                is PropertyRowData.MapProperty -> MapPropertyContent(data.value)
                is PropertyRowData.LinkProperty -> LinkPropertyContent(data.value)
                is PropertyRowData.BooleanProperty -> {} // Boolean doesn't need expansion
            }
        }
    }
}

/**
 * String property: Value shown in one line; long values also get an expand/collapse icon.
 */
@Composable
private fun RowScope.StringPropertyContent(
    property: PropertyRowData.StringProperty,
    expanded: Boolean,
) {
    // The comparison is strict, with the threshold at 20 UTF-16 chars. A 20-char value is short
    // and a 21-char value is long. In the previews, "Max Mustermann" (14) gets no chevron, and the
    // long description gets one.
    val isLongText = property.value.length > ExpandableStringPropertyThreshold
    
    // Both branches render the same single-line, end-aligned text at weight 0.4, and only the
    // chevron differs. A short value can still be ellipsized on a narrow screen. Tapping a short
    // row still expands it and repeats the value in full below.
    if (isLongText) {
        // Long text: show truncated, can be expanded
        StringPropertyContent(property.value, modifier = Modifier.weight(0.4f))
        
        // Expand/collapse icon
        ExpandIcon(expanded)
    } else {
        // Short text: show in one line
        StringPropertyContent(property.value, modifier = Modifier.weight(0.4f))
    }
}

/**
 * String property display with custom modifier.
 */
@Composable
private fun StringPropertyContent(text: String, modifier: Modifier = Modifier) {
    // This overload takes a plain String and sits outside RowScope, so it cannot apply weight
    // itself, and the caller must pass the weighted modifier. End alignment keeps the value
    // against the right edge, next to the chevron when one is shown.
    BodyMedium(
        text = text,
        modifier = modifier,
        color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * String property expanded content: Full value displayed below key.
 */
@Composable
private fun StringPropertyExpandedContent(text: String) {
    // No maxLines is set, so the full value wraps over as many lines as it needs. This is where
    // text clipped in the header becomes readable.
    BodySmall(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Space.s20, vertical = Space.s8),
    )
}

/**
 * Boolean property: Shows status icon (off/check).
 */
@Composable
private fun BooleanPropertyContent(value: Boolean) {
    // The icon and its accessibility label are both chosen from the same boolean. The icon has a
    // fixed 24dp size and no weight, so it stays at the row's end.
    Icon(
        imageVector = if (value) DaldaroIcons.checkCircleSmall else DaldaroIcons.offSmall,
        contentDescription = if (value) "Aktiv" else "Nicht aktiv",
        modifier = Modifier.size(Size.s24),
        tint = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
    )
}

/**
 * Link property expanded content: Link text displayed below key, ellipsized on overflow.
 */
@Composable
private fun LinkPropertyContent(text: String) {
    // The link is laid out as plain text with no click handling here. No maxLines is given, so the
    // text wraps rather than being held to one line.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Space.s20, vertical = Space.s8),
        style = MaterialTheme.meaninglessTypography.xxxSmall,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * JSON property expanded content: JSON text displayed below key.
 */
@Composable
private fun JsonPropertyContent(text: String) {
    // The JSON string is shown as passed, with no parsing or reformatting. Line breaks inside the
    // value produce separate lines.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Space.s20, vertical = Space.s8),
        style = MaterialTheme.meaninglessTypography.xxxSmall,
        textAlign = TextAlign.Start,
    )
}

/**
 * Map property expanded content: Key-value pairs displayed below key.
 */
@Composable
private fun MapPropertyContent(map: Map<String, String>) {
    // The two padding calls stack, giving 8dp above and below plus a 16dp start inset. An empty
    // map still yields a Column that takes that vertical padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Space.s8)
            .padding(start = Space.s16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Entries appear in the map's own iteration order. For mapOf this is insertion order, so
        // the preview lists version before author.
        map.forEach { (key, value) ->
            LabelValueRow(key, value)
        }
    }
}

/**
 * Expand/collapse icon for closed/open states.
 */
@Composable
private fun ExpandIcon(isExpanded: Boolean, modifier: Modifier = Modifier) {
    // A null contentDescription marks the chevron as decorative for accessibility. The caller's
    // modifier comes before the fixed 20dp size.
    Icon(
        imageVector = if (isExpanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
        contentDescription = null,
        modifier = modifier.size(Size.s20),
        tint = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
    )
}

// Preview functions

@Composable
@Preview
fun StringPropertyRowPreview() {
    // Each preview wraps its rows in AppTheme so the theme colors and typography read through
    // MaterialTheme resolve to the app's values.
    AppTheme {
        // Rows are spaced 8dp apart. The two string samples sit on either side of the 20-char
        // threshold, so one shows a chevron and one does not.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Space.s8),
        ) {
            // Short text - one line
            PropertyRow(
                data = PropertyRowData.StringProperty(
                    key = "Name",
                    value = "Max Mustermann",
                ),
            )
            // Long text - truncated, expandable
            PropertyRow(
                data = PropertyRowData.StringProperty(
                    key = "Beschreibung",
                    value = "Dies ist eine sehr lange Beschreibung, die über mehrere Zeilen gehen wird.",
                ),
            )
        }
    }
}

/**
 * Previews are public composables annotated for the tooling and take no parameters.
 */
@Composable
@Preview
fun BooleanPropertyRowPreview() {
    AppTheme {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Space.s8),
        ) {
            // The two boolean rows cover both icon states, false and true.
            PropertyRow(
                data = PropertyRowData.BooleanProperty(
                    key = "Option on",
                    value = false,
                ),
            )
            PropertyRow(
                data = PropertyRowData.BooleanProperty(
                    key = "Option off",
                    value = true,
                ),
            )
        }
    }
}

/**
 * The JSON sample shows the collapsed chevron state; expanding it in the interactive preview shows
 * the body.
 */
@Composable
@Preview
fun JsonPropertyRowPreview() {
    AppTheme {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Space.s8),
        ) {
            // The escaped newlines in this value make the expanded JSON span several lines.
            PropertyRow(
                data = PropertyRowData.JsonProperty(
                    key = "JSON Data",
                    value = "{\n  \"name\": \"Max Mustermann\",\n  \"age\": 50\n}",
                ),
            )
        }
    }
}

/**
 * The link sample exercises the small-typography expanded body.
 */
@Composable
@Preview
fun LinkPropertyRowPreview() {
    AppTheme {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Space.s8),
        ) {
            // When expanded, the URL appears below the key in the small style, and the header
            // shows only the chevron.
            PropertyRow(
                data = PropertyRowData.LinkProperty(
                    key = "Website",
                    value = "https://example.com/path",
                ),
            )
        }
    }
}

/**
 * The map sample renders each entry through LabelValueRow when expanded.
 */
@Composable
@Preview
fun MapPropertyRowPreview() {
    AppTheme {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Space.s8),
        ) {
            // The two entries show how multiple pairs stack vertically in the expanded Column.
            PropertyRow(
                data = PropertyRowData.MapProperty(
                    key = "Metadata",
                    value = mapOf(
                        "version" to "1.0",
                        "author" to "Max Mustermann",
                    ),
                ),
            )
        }
    }
}

/**
 * This preview stacks one row of every type for side-by-side comparison.
 */
@Composable
@Preview
fun AllPropertyTypesPreview() {
    // Each PropertyRow here keeps its own remembered flag, so expanding one row leaves the others
    // collapsed.
    AppTheme {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Space.s8),
        ) {
            // The short string sits below the threshold and shows no chevron.
            PropertyRow(
                data = PropertyRowData.StringProperty(
                    key = "Name",
                    value = "Max Mustermann",
                ),
            )
            // The long string exceeds the threshold and gets a chevron.
            PropertyRow(
                data = PropertyRowData.StringProperty(
                    key = "Beschreibung",
                    value = "Dies ist eine sehr lange Beschreibung, die über mehrere Zeilen gehen wird.",
                ),
            )
            // This boolean sample shows the off icon.
            PropertyRow(
                data = PropertyRowData.BooleanProperty(
                    key = "Option on",
                    value = false,
                ),
            )
            // This boolean sample shows the check icon.
            PropertyRow(
                data = PropertyRowData.BooleanProperty(
                    key = "Option off",
                    value = true,
                ),
            )
            // Same multi-line JSON sample as the dedicated preview.
            PropertyRow(
                data = PropertyRowData.JsonProperty(
                    key = "JSON Data",
                    value = "{\n  \"name\": \"Max Mustermann\",\n  \"age\": 50\n}",
                ),
            )
            // Link row for comparison with the other chevron-only types.
            PropertyRow(
                data = PropertyRowData.LinkProperty(
                    key = "Website",
                    value = "https://example.com/path",
                ),
            )
            // Map row for comparison with the other chevron-only types.
            PropertyRow(
                data = PropertyRowData.MapProperty(
                    key = "Metadata",
                    value = mapOf(
                        "version" to "1.0",
                        "author" to "Max Mustermann",
                    ),
                ),
            )
        }
    }
}

// Threshold for string property expansion (characters)
private const val ExpandableStringPropertyThreshold = 20
