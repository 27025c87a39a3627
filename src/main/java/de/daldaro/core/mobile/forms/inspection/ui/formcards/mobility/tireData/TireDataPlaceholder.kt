/*
 * Draws a shimmering loading placeholder for tire data: a column with two rows of equal-width grey
 * boxes, six in the first row and two in the second. The whole column sits inside one
 * ShimmerContainer, so all boxes shimmer together.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerBox
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainer

/**
 * Wraps the placeholder in AppTheme so the preview renders with the app theme.
 */
@Preview
@Composable
private fun Preview() {
    AppTheme {
        TireDataPlaceholder()
    }
}

@Composable
fun TireDataPlaceholder(modifier: Modifier = Modifier) {
    ShimmerContainer {
        // The caller's modifier applies only to this outer Column; each box starts from a fresh
        // Modifier.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(Space.S8),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The range 0..5 is inclusive, giving six boxes; weight(1f) on each splits the row
                // width equally after the 8.dp gaps.
                for (i in 0..5) {
                    ShimmerBox(
                        modifier = Modifier
                            .height(20.dp)
                            .weight(1f)
                    )
                }
            }

            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The range 0..1 gives two boxes, each taking half the row width.
                for (i in 0..1) {
                    ShimmerBox(
                        modifier = Modifier
                            .height(20.dp)
                            .weight(1f)
                    )
                }
            }
        }
    }
}
