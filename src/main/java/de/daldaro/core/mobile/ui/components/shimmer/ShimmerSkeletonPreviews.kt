/*
 * A preview of a skeleton layout built from the package's scoped shimmer composables. Three
 * ShimmerContainer blocks are stacked in a padded Column. Each holds the same placeholder item: a
 * 40.dp circle followed by two full-width 32.dp boxes. Unlike the modifier previews, it does not
 * override LocalInspectionMode.
 */
package de.daldaro.core.mobile.ui.components.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.components.DaldaroSurface

@Preview
@Composable
private fun ScopedSkeletonItemThree() = DaldaroSurface {
    Column(modifier = Modifier.padding(16.dp)) {
        // weight(1f) on each of the three containers gives them equal shares of the Column's
        // remaining height, so each block gets one third of it.
        ShimmerContainer(Modifier.fillMaxWidth().weight(1f)) {
            // The item's content needs 40 + 32 + 32 + 32 + 32 = 168.dp of height, counting both
            // spacers.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                ShimmerCircle(40.dp)
                Spacer(Modifier.height(32.dp))
                FullWidthShimmerBox(32.dp)
                Spacer(Modifier.height(32.dp))
                FullWidthShimmerBox(32.dp)
            }
        }
        // This is the same item as the first container, and the blocks differ only in position.
        ShimmerContainer(Modifier.fillMaxWidth().weight(1f)) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                ShimmerCircle(40.dp)
                Spacer(Modifier.height(32.dp))
                FullWidthShimmerBox(32.dp)
                Spacer(Modifier.height(32.dp))
                FullWidthShimmerBox(32.dp)
            }
        }
        // The third copy shares the same equal weight, so it is sized exactly like the two above.
        ShimmerContainer(Modifier.fillMaxWidth().weight(1f)) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                ShimmerCircle(40.dp)
                Spacer(Modifier.height(32.dp))
                FullWidthShimmerBox(32.dp)
                Spacer(Modifier.height(32.dp))
                FullWidthShimmerBox(32.dp)
            }
        }
    }
}
