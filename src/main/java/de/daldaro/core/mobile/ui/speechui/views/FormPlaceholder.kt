/*
 * Draws a loading skeleton laid out like a form card: a title row with a circle and a short bar,
 * then two taller bars beneath it. ShimmerContainer wraps the whole layout. S20 spacing separates
 * the two groups, and S12 spaces the items within each group.
 */
package de.daldaro.core.mobile.ui.speechui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerBox
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerCircle
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainer
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.formCardTitleIconContainerSize

@Composable
fun FormPlaceholder(modifier: Modifier = Modifier) {
    ShimmerContainer {
        // The caller's modifier is applied only to this outer Column, and the inner shapes use
        // fresh Modifiers, so caller padding or sizing affects the skeleton as a whole.
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Space.S20),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Space.S12),
            ) {
                // Uses the form cards' title icon container size constant, so changing that
                // constant also resizes this circle.
                ShimmerCircle(size = formCardTitleIconContainerSize)
                ShimmerBox(modifier = Modifier.size(width = 120.dp, height = 20.dp))
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Space.S12),
                horizontalAlignment = Alignment.Start,
            ) {
                // These widths are fixed values, 320dp and then 240dp, and do not follow the
                // Column's fillMaxWidth.
                ShimmerBox(modifier = Modifier.size(width = 320.dp, height = 46.dp))
                ShimmerBox(modifier = Modifier.size(width = 240.dp, height = 46.dp))
            }
        }
    }
}

@Preview
@Composable
private fun FormPlaceholderPreview() {
    AppTheme {
        FormPlaceholder()
    }
}
