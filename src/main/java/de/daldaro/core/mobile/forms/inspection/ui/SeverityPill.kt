/*
 * Draws a defect severity as a rounded, filled badge holding an icon and the severity's enum name.
 * The background comes from the private color extension, chosen per severity, while icon and text
 * share the theme's onPrimaryAccent content color. The preview stacks one pill for every Severity
 * entry inside AppTheme.
 */
package de.daldaro.core.mobile.forms.inspection.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionDefectCatalog.Defect.Severity

@Composable
fun SeverityPill(vector: ImageVector, severity: Severity, modifier: Modifier = Modifier) {
    // Resolved once per composition and passed as the Surface fill.
    val color = severity.color
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.large,
        color = color,
        contentColor = MaterialTheme.daldaroColors.onPrimaryAccent
    ) {
        Row(
            modifier = Modifier.padding(horizontal = Space.S6, vertical = Space.S2),
            horizontalArrangement = Arrangement.spacedBy(Space.S4),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(imageVector = vector, contentDescription = null)
            // Shows the raw enum constant name, so Severity.H renders as the text "H".
            TitleSmallEmphasized(severity.name)
        }
    }
}

/**
 * The when has no else branch, so adding a Severity entry will not compile until it is given a
 * color here.
 */
private val Severity.color
    get() = when (this) {
        // Color.hsl takes hue in degrees and saturation and lightness as fractions from 0 to 1, so
        // this is hue 50 at 98% saturation and 50% lightness.
        Severity.H -> Color.hsl(50f, 0.98f, 0.50f)
        Severity.G -> Color.hsl(100f, 0.80f, 0.40f)
        Severity.E -> Color.hsl(40f, 1.0f, 0.65f)
        Severity.V -> Color.hsl(0f, 1.0f, 0.80f)
        Severity.M -> Color.hsl(30f, 1.0f, 0.65f)
    }

@Composable
private fun SeverityPillPreview() {
    // Wrapping in AppTheme lets MaterialTheme shapes and daldaroColors resolve for each pill.
    AppTheme {
        Column {
            Severity.entries.forEach { severity ->
                SeverityPill(Icons.Default.Warning, severity)
            }
        }
    }
}
