package de.daldaro.core.mobile.ui.colors

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.SettingsSuggest
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.Space

@Composable
fun renderTextFieldsIconPreviewTextFieldsIcon() {
    // A null contentDescription marks the icon as decorative, so accessibility services skip it.
    Icon(imageVector = Icons.Default.TextFields, contentDescription = null)
}

@Composable
fun renderColorShowcase() {
    // The modifier order matters: background comes before padding, so the grey also fills the
    // padded edge. The fixed 500.dp height gives the columns a bounded height, and the weighted
    // Spacer in the first column needs that bound.
    Row(
        modifier = Modifier
            .height(500.dp)
            .background(MaterialTheme.daldaroMeaninglessColors.grey85)
            .padding(Space.s16),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(Space.s4),
    ) {
        // Only this column has a fixed width. The long hint strings then wrap inside COLUMN_WIDTH,
        // while the other columns size to their swatches.
        Column(
            modifier = Modifier.width(COLUMN_WIDTH),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.primaryAccent,
                colorName = "Primary Accent",
            )
            // Each On entry gets the surface color, not the on-color. It is laid out right under
            // its matching surface entry so the two read as a pair.
            OnSurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.primaryAccent,
                colorName = "On Primary Accent",
            )
            // Spacers of Space.s4 separate each surface and on-color pair from the next group. The
            // same rhythm repeats in every column.
            Spacer(Modifier.size(Space.s4))
            SurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.primaryAccentContainer,
                colorName = "Primary Accent Container",
            )
            OnSurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.primaryAccentContainer,
                colorName = "On Primary Accent Container",
            )
            // This weighted Spacer takes all height left in the first column, so the two hints sit
            // at its bottom instead of under the color swatches. It needs the Row's fixed height
            // to have anything to fill.
            Spacer(Modifier.weight(1f))
            Hint(
                icon = Icons.Default.AutoAwesome,
                hint = """Material3 automagic resolves onXyz color via MaterialTheme.colorScheme.contentColorFor()""",
            )
            Spacer(Modifier.size(Space.s4))
            Hint(
                icon = Icons.Default.SettingsSuggest,
                hint = """you retrieve the onXyz color with MaterialTheme.daldaroColors.contentColorFor() (or just use MaterialTheme.daldaroColors.onXyz)""",
            )
            // This keeps the last hint a little above the Row's bottom padding rather than flush
            // against it.
            Spacer(Modifier.size(Space.s16))
        }
        // The status colors go in their own column. Success is shown without a container variant.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.error,
                colorName = "Error",
            )
            OnSurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.error,
                colorName = "On Error",
            )
            Spacer(Modifier.size(Space.s4))
            SurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.errorContainer,
                colorName = "Error Container",
            )
            OnSurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.errorContainer,
                colorName = "On Error Container",
            )
            Spacer(Modifier.size(Space.s4))
            SurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.warning,
                colorName = "Warning",
            )
            OnSurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.warning,
                colorName = "On Warning",
            )
            Spacer(Modifier.size(Space.s4))
            SurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.warningContainer,
                colorName = "Warning Container",
            )
            OnSurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.warningContainer,
                colorName = "On Warning Container",
            )
            Spacer(Modifier.size(Space.s4))
            SurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.success,
                colorName = "Success",
            )
            OnSurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.success,
                colorName = "On Success",
            )
        }
        // The named palette containers have their own column, each with its on-color pair.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.orangeContainer,
                colorName = "Orange Container",
            )
            OnSurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.orangeContainer,
                colorName = "On Orange Container",
            )
            Spacer(Modifier.size(Space.s4))
            SurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.redContainer,
                colorName = "Red Container",
            )
            OnSurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.redContainer,
                colorName = "On Red Container",
            )
            Spacer(Modifier.size(Space.s4))
            SurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.greenContainer,
                colorName = "Green Container",
            )
            OnSurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.greenContainer,
                colorName = "On Green Container",
            )
            Spacer(Modifier.size(Space.s4))
            SurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.blueContainer,
                colorName = "Blue Container",
            )
            OnSurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.blueContainer,
                colorName = "On Blue Container",
            )
            Spacer(Modifier.size(Space.s4))
            SurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.yellowContainer,
                colorName = "Yellow Container",
            )
            OnSurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.yellowContainer,
                colorName = "On Yellow Container",
            )
        }
        // The surface family goes last. It is the only group that shows the three lower-emphasis
        // content colors.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.surface,
                colorName = "Surface",
            )
            OnSurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.surface,
                colorName = "On Surface",
            )
            // An explicit contentColor replaces the default on-color. Without it, this row and the
            // next two would show plain On Surface again.
            OnSurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.surface,
                colorName = "On Surface Low Emphasis",
                contentColor = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
            )
            OnSurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.surface,
                colorName = "On Surface Lower Emphasis",
                contentColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
            )
            OnSurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.surface,
                colorName = "On Surface Lowest Emphasis",
                contentColor = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
            )
            Spacer(Modifier.size(Space.s4))
            SurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.surfaceContainer,
                colorName = "Surface Container",
            )
            OnSurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.surfaceContainer,
                colorName = "On Surface Container",
            )
            Spacer(Modifier.size(Space.s4))
            SurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.surfaceContainerHighContrast,
                colorName = "Surface Container High Contrast",
            )
            OnSurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.surfaceContainerHighContrast,
                colorName = "On Surface Container High Contrast",
            )
            Spacer(Modifier.size(Space.s4))
            // Outline has no paired On entry, so it ends the column alone.
            SurfaceColorShowcase(
                surfaceColor = MaterialTheme.daldaroColors.outline,
                colorName = "Outline",
            )
        }
    }
}
