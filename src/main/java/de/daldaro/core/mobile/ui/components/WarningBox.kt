/*
 * Shows a deprecated warning message as a tinted, rounded surface holding an alert icon beside the
 * text. A private preview function renders inside AppTheme.
 */
package de.daldaro.core.mobile.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import compose.icons.FeatherIcons
import compose.icons.feathericons.AlertTriangle

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.TitleSmall

import kotlin.DeprecationLevel
import kotlin.ReplaceWith

/**
 * The WARNING level keeps existing callers compiling, while the IDE offers to rewrite calls to the
 * messagebox WarningBox with the same text and modifier.
 */
@Deprecated(
    level = DeprecationLevel.WARNING,
    message = "Use new WarningBox from messagebox component instead. This component has been moved to provide additional features.",
    replaceWith = ReplaceWith(
        expression = "WarningBox(text, modifier)",
        imports = ["de.daldaro.core.mobile.ui.components.messagebox.WarningBox"],
    ),
)
@Composable
fun WarningBox(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes on the outer surface, so sizing and outer padding sit outside the
    // tinted background.
    DaldaroSurface(
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.daldaroColors.warningContainer,
    ) {
        // Top alignment keeps the icon level with the first line when the text wraps.
        Row(
            modifier = Modifier.padding(all = Space.s12),
            horizontalArrangement = Arrangement.spacedBy(Space.s12),
            verticalAlignment = Alignment.Top,
        ) {
            // A null contentDescription makes the icon decorative, so screen readers announce only
            // the text.
            Icon(
                imageVector = FeatherIcons.AlertTriangle,
                contentDescription = null,
                tint = MaterialTheme.daldaroColors.onWarningContainer,
            )
            // weight(1f) gives the text all width left after the icon, so long text wraps instead
            // of pushing the icon aside.
            TitleSmall(
                text = text,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Preview
@Composable
private fun WarningBoxPreview() {
    AppTheme { }
}
