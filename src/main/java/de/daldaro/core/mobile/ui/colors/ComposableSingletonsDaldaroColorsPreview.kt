/*
 * Draws preview content for the app's color palette: a single TextFields icon and a showcase that
 * lays the theme's named colors out in four columns on a grey backdrop. Most colors appear as a
 * surface swatch followed by an On entry that shows the same color as a container with its content
 * color on it. Space.s4 spacers split these pairs into groups. The first column also carries two
 * hints that compare how Material3 and the daldaro theme resolve onXyz colors.
 */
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

/**
 * Renders only the Material TextFields icon; because contentDescription is null, accessibility
 * services get no label for it.
 */
@Composable
fun renderTextFieldsIconPreviewTextFieldsIcon() {
    Icon(imageVector = Icons.Default.TextFields, contentDescription = null)
}

/**
 * Builds a fixed 500 dp tall row holding four columns, each a vertical list of swatch pairs, with
 * Space.s4 between the columns.
 */
@Composable
fun renderColorShowcase() {
    // The background is applied before the padding, so the grey85 fill also covers the Space.s16
    // border around the columns; swapping the two modifiers would leave that border uncolored.
    Row(
        modifier = Modifier
            .height(500.dp)
            .background(MaterialTheme.daldaroMeaninglessColors.grey85)
            .padding(Space.s16),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(Space.s4),
    ) {
        // Only this column has a fixed width, COLUMN_WIDTH; the other three columns take the width
        // of their content. It holds the primary accent pairs and, at its bottom, the two hints.
        Column(
            modifier = Modifier.width(COLUMN_WIDTH),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SurfaceColorShowcase(
                color = MaterialTheme.daldaroColors.primaryAccent,
                label = "Primary Accent",
            )
            // Each On entry gets the surface color as its container and that color's content
            // color. It is laid out right under its matching surface entry so the two read as a
            // pair.
            OnSurfaceColorShowcase(
                containerColor = MaterialTheme.daldaroColors.primaryAccent,
                contentColor = MaterialTheme.daldaroColors.contentColorFor(MaterialTheme.daldaroColors.primaryAccent),
                label = "On Primary Accent",
            )
            // A Space.s4 gap closes each surface and On pair, so the next pair reads as a new
            // group.
            Spacer(Modifier.size(Space.s4))
            SurfaceColorShowcase(
                color = MaterialTheme.daldaroColors.primaryAccentContainer,
                label = "Primary Accent Container",
            )
            OnSurfaceColorShowcase(
                containerColor = MaterialTheme.daldaroColors.primaryAccentContainer,
                contentColor = MaterialTheme.daldaroColors.contentColorFor(MaterialTheme.daldaroColors.primaryAccentContainer),
                label = "On Primary Accent Container",
            )
            // The weight spacer takes the height that this column's other children leave free
            // within the 500 dp row, pushing the hints down to the bottom; without it they would
            // follow straight after the last pair.
            Spacer(Modifier.weight(1f))
            // The first hint describes the Material3 route, where
            // MaterialTheme.colorScheme.contentColorFor resolves the onXyz color.
            Hint(
                vector = Icons.Default.AutoAwesome,
                text = """Material3 automagic resolves onXyz color via MaterialTheme.colorScheme.contentColorFor()""",
            )
            Spacer(Modifier.size(Space.s4))
            // The second hint names the two daldaro routes to the same color: contentColorFor on
            // the container, as every On entry in this showcase that does not show an emphasis
            // level uses, or reading the onXyz property directly.
            Hint(
                vector = Icons.Default.SettingsSuggest,
                text = """you retrieve the onXyz color with MaterialTheme.daldaroColors.contentColorFor() (or just use MaterialTheme.daldaroColors.onXyz)""",
            )
            // Leaves a Space.s16 gap between the last hint and the bottom of the column.
            Spacer(Modifier.size(Space.s16))
        }
        // Status colors: error and warning, each followed by its container, then success.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SurfaceColorShowcase(
                color = MaterialTheme.daldaroColors.error,
                label = "Error",
            )
            OnSurfaceColorShowcase(
                containerColor = MaterialTheme.daldaroColors.error,
                contentColor = MaterialTheme.daldaroColors.contentColorFor(MaterialTheme.daldaroColors.error),
                label = "On Error",
            )
            Spacer(Modifier.size(Space.s4))
            SurfaceColorShowcase(
                color = MaterialTheme.daldaroColors.errorContainer,
                label = "Error Container",
            )
            OnSurfaceColorShowcase(
                containerColor = MaterialTheme.daldaroColors.errorContainer,
                contentColor = MaterialTheme.daldaroColors.contentColorFor(MaterialTheme.daldaroColors.errorContainer),
                label = "On Error Container",
            )
            Spacer(Modifier.size(Space.s4))
            SurfaceColorShowcase(
                color = MaterialTheme.daldaroColors.warning,
                label = "Warning",
            )
            OnSurfaceColorShowcase(
                containerColor = MaterialTheme.daldaroColors.warning,
                contentColor = MaterialTheme.daldaroColors.contentColorFor(MaterialTheme.daldaroColors.warning),
                label = "On Warning",
            )
            Spacer(Modifier.size(Space.s4))
            SurfaceColorShowcase(
                color = MaterialTheme.daldaroColors.warningContainer,
                label = "Warning Container",
            )
            OnSurfaceColorShowcase(
                containerColor = MaterialTheme.daldaroColors.warningContainer,
                contentColor = MaterialTheme.daldaroColors.contentColorFor(MaterialTheme.daldaroColors.warningContainer),
                label = "On Warning Container",
            )
            Spacer(Modifier.size(Space.s4))
            // Success ends this column and has no Success Container entry.
            SurfaceColorShowcase(
                color = MaterialTheme.daldaroColors.success,
                label = "Success",
            )
            OnSurfaceColorShowcase(
                containerColor = MaterialTheme.daldaroColors.success,
                contentColor = MaterialTheme.daldaroColors.contentColorFor(MaterialTheme.daldaroColors.success),
                label = "On Success",
            )
        }
        // Named hue containers, each paired with the content color that contentColorFor returns
        // for it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SurfaceColorShowcase(
                color = MaterialTheme.daldaroColors.orangeContainer,
                label = "Orange Container",
            )
            OnSurfaceColorShowcase(
                containerColor = MaterialTheme.daldaroColors.orangeContainer,
                contentColor = MaterialTheme.daldaroColors.contentColorFor(MaterialTheme.daldaroColors.orangeContainer),
                label = "On Orange Container",
            )
            Spacer(Modifier.size(Space.s4))
            SurfaceColorShowcase(
                color = MaterialTheme.daldaroColors.redContainer,
                label = "Red Container",
            )
            OnSurfaceColorShowcase(
                containerColor = MaterialTheme.daldaroColors.redContainer,
                contentColor = MaterialTheme.daldaroColors.contentColorFor(MaterialTheme.daldaroColors.redContainer),
                label = "On Red Container",
            )
            Spacer(Modifier.size(Space.s4))
            SurfaceColorShowcase(
                color = MaterialTheme.daldaroColors.greenContainer,
                label = "Green Container",
            )
            OnSurfaceColorShowcase(
                containerColor = MaterialTheme.daldaroColors.greenContainer,
                contentColor = MaterialTheme.daldaroColors.contentColorFor(MaterialTheme.daldaroColors.greenContainer),
                label = "On Green Container",
            )
            Spacer(Modifier.size(Space.s4))
            SurfaceColorShowcase(
                color = MaterialTheme.daldaroColors.blueContainer,
                label = "Blue Container",
            )
            OnSurfaceColorShowcase(
                containerColor = MaterialTheme.daldaroColors.blueContainer,
                contentColor = MaterialTheme.daldaroColors.contentColorFor(MaterialTheme.daldaroColors.blueContainer),
                label = "On Blue Container",
            )
            Spacer(Modifier.size(Space.s4))
            SurfaceColorShowcase(
                color = MaterialTheme.daldaroColors.yellowContainer,
                label = "Yellow Container",
            )
            OnSurfaceColorShowcase(
                containerColor = MaterialTheme.daldaroColors.yellowContainer,
                contentColor = MaterialTheme.daldaroColors.contentColorFor(MaterialTheme.daldaroColors.yellowContainer),
                label = "On Yellow Container",
            )
        }
        // Surface family, from plain surface through the container variants to the outline.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SurfaceColorShowcase(
                color = MaterialTheme.daldaroColors.surface,
                label = "Surface",
            )
            OnSurfaceColorShowcase(
                containerColor = MaterialTheme.daldaroColors.surface,
                contentColor = MaterialTheme.daldaroColors.contentColorFor(MaterialTheme.daldaroColors.surface),
                label = "On Surface",
            )
            // These three entries share the surface container but pass the emphasis colors as
            // their own properties, because contentColorFor takes only the container color and so
            // returns a single content color per container.
            OnSurfaceColorShowcase(
                containerColor = MaterialTheme.daldaroColors.surface,
                label = "On Surface Low Emphasis",
                contentColor = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
            )
            OnSurfaceColorShowcase(
                containerColor = MaterialTheme.daldaroColors.surface,
                label = "On Surface Lower Emphasis",
                contentColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
            )
            OnSurfaceColorShowcase(
                containerColor = MaterialTheme.daldaroColors.surface,
                label = "On Surface Lowest Emphasis",
                contentColor = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
            )
            Spacer(Modifier.size(Space.s4))
            // Surface Container gets a single On entry through contentColorFor; only plain Surface
            // shows the emphasis levels.
            SurfaceColorShowcase(
                color = MaterialTheme.daldaroColors.surfaceContainer,
                label = "Surface Container",
            )
            OnSurfaceColorShowcase(
                containerColor = MaterialTheme.daldaroColors.surfaceContainer,
                contentColor = MaterialTheme.daldaroColors.contentColorFor(MaterialTheme.daldaroColors.surfaceContainer),
                label = "On Surface Container",
            )
            Spacer(Modifier.size(Space.s4))
            SurfaceColorShowcase(
                color = MaterialTheme.daldaroColors.surfaceContainerHighContrast,
                label = "Surface Container High Contrast",
            )
            OnSurfaceColorShowcase(
                containerColor = MaterialTheme.daldaroColors.surfaceContainerHighContrast,
                contentColor = MaterialTheme.daldaroColors.contentColorFor(MaterialTheme.daldaroColors.surfaceContainerHighContrast),
                label = "On Surface Container High Contrast",
            )
            Spacer(Modifier.size(Space.s4))
            // Outline is shown as a lone swatch with no On entry and closes the last column.
            SurfaceColorShowcase(
                color = MaterialTheme.daldaroColors.outline,
                label = "Outline",
            )
        }
    }
}
