/*
 * Defines a composable block run with ShimmerContainerScope as its receiver, which stacks
 * identical placeholder rows left-aligned in a column.
 */
package de.daldaro.core.mobile.ui.systemchecker.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.shimmer.FullWidthShimmerBox
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainerScope

// Skeleton shown while the system check is loading: six shimmer rows.
internal val loadingSkeleton: @Composable ShimmerContainerScope.() -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(Space.s12), horizontalAlignment = Alignment.Start) {
        // Each pass adds one full-width row of the same size, with Space.s12 between rows.
        repeat(6) {
            FullWidthShimmerBox(Size.s32, Modifier, 1.0f)
        }
    }
}
