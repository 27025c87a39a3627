/*
 * Draws a loading skeleton for a defect card: one row of two shimmer bars inside a shimmer
 * container, a short bar followed by a long one. A private preview renders it inside AppTheme.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerBox
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainer

@Composable
fun DefectCardPlaceholder(modifier: Modifier = Modifier) {
    ShimmerContainer {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(Space.S8),
            horizontalAlignment = Alignment.Start,
        ) {
            // The column holds just this one row, so the column's spacedBy(Space.S8) adds no gap
            // here.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Space.S8),
            ) {
                // The short bar is 35.dp wide and sits before the long bar.
                ShimmerBox(
                    modifier = Modifier
                        .width(35.dp)
                        .height(Space.S20)
                )
                // The row is fixed-width: 35.dp plus Space.S8 plus 300.dp, however narrow the
                // parent is.
                ShimmerBox(
                    modifier = Modifier
                        .width(300.dp)
                        .height(Space.S20)
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    AppTheme {
        DefectCardPlaceholder()
    }
}
