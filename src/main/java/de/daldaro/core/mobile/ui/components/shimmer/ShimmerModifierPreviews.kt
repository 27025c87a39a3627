/*
 * Preview composables that show two ways to apply shimmer in this package. In the first, each
 * Spacer carries its own shimmer modifier with its own shape. In the second, one shimmerContainer
 * modifier sits on a parent Column over plain white rounded Spacers. Both previews wrap their
 * content in DaldaroSurface and override LocalInspectionMode, so the preview tooling takes the
 * same rendering path as on a device.
 */
package de.daldaro.core.mobile.ui.components.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.components.DaldaroSurface

@Preview
@Composable
private fun ShimmerBoxesContent() =
    // Render as at runtime instead of in inspection mode.
    CompositionLocalProvider(LocalInspectionMode provides false) {
        DaldaroSurface {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Each bar passes its own corner shape to shimmer, so the two bars differ only in
                // radius, 12.dp versus 16.dp.
                Spacer(Modifier.fillMaxWidth().height(40.dp).shimmer(RoundedCornerShape(12.dp)))

                Spacer(Modifier.fillMaxWidth().height(40.dp).shimmer(RoundedCornerShape(16.dp)))
            }
        }
    }

@Preview
@Composable
private fun ShimmerListContent() =
    // Render as at runtime instead of in inspection mode.
    CompositionLocalProvider(LocalInspectionMode provides false) {
        DaldaroSurface {
            // The shimmer is set once on this Column rather than on each child, and fillMaxSize
            // gives the container the whole preview area.
            Column(
                modifier = Modifier.fillMaxSize().shimmerContainer(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Ten identical 40.dp bars spaced by 8.dp take 10 × 40 + 9 × 8 = 472.dp of height.
                // The white rounded background gives each bar a filled shape inside the shimmer
                // container.
                repeat(10) {
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .background(Color.White, RoundedCornerShape(12.dp)),
                    )
                }
            }
        }
    }
