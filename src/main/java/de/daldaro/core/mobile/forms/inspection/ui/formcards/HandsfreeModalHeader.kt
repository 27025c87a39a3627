/*
 * Renders a fixed header for a list of open hands-free entries. An icon and a title sit side by
 * side above a muted hint that entries are confirmed or discarded by swiping. A preview shows it
 * inside the app theme.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.voizeicons.HandBackLeftOutline

/**
 * Kopfzeile für offene Freihandeinträge.
 *
 * Erklärt dem Nutzer, dass einzelne Einträge per Wischen bestätigt oder
 * verworfen werden.
 */
@Composable
fun HandsfreeModalHeader(modifier: Modifier = Modifier) {
    // The caller's modifier is applied only to the outer Column. The title row and the hint are
    // spaced S8 apart and aligned to the start.
    Column(
        verticalArrangement = Arrangement.spacedBy(Space.S8),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Space.S8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription marks the icon as decorative for accessibility services,
            // and the title next to it carries the meaning.
            Icon(imageVector = DaldaroIcons.HandBackLeftOutline, contentDescription = null)
            TitleSmall(text = "Offene Freihandeinträge")
        }
        // The low-emphasis color keeps the hint visually below the title.
        BodyMedium(
            text = "Wische, um einzelne Einträge zu bestätigen oder zu verwerfen.",
            color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
        )
    }
}

@Preview
@Composable
private fun Preview() = AppTheme {
    HandsfreeModalHeader()
}
