/*
 * Groups previews of the profile loading state: the bare UserProfileLoadingContent, the same
 * content inside DaldaroSurface, and a shimmer placeholder. The placeholder stacks a header row, a
 * shimmer circle beside two bars, above two loading sections.
 */
package de.daldaro.sdk.userprofile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.shimmer.FullWidthShimmerBox
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerCircle
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainerScope

internal object ComposableSingletonsUserProfileLoadingContent {
    @Composable
    internal fun renderLoadingContentPreview() {
        UserProfileLoadingContent()
    }

    @Composable
    internal fun renderSurfacePreview() {
        DaldaroSurface {
            // Shows the same loading content as the plain preview, placed inside DaldaroSurface.
            renderLoadingContentPreview()
        }
    }

    /**
     * As an extension on ShimmerContainerScope, this can only be called where such a receiver is
     * available, for example inside a shimmer container's content.
     */
    @Composable
    internal fun ShimmerContainerScope.renderShimmerPlaceholder() {
        Column(
            verticalArrangement = Arrangement.spacedBy(Space.S32),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Padding of Space.S12 on every side makes the circle take 60 dp plus twice that
                // spacing in the row.
                ShimmerCircle(
                    modifier = Modifier.padding(Space.S12),
                    size = 60.dp,
                )
                // fillMaxWidth inside the Row gives this column the width left over after the
                // padded circle.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(Space.S4),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A Size.S24-tall bar with widthFraction 0.2 sits above a Size.S12 bar with
                    // widthFraction 0.5, separated by Space.S4.
                    FullWidthShimmerBox(
                        modifier = Modifier,
                        height = Size.S24,
                        widthFraction = 0.2f,
                    )
                    FullWidthShimmerBox(
                        modifier = Modifier,
                        height = Size.S12,
                        widthFraction = 0.5f,
                    )
                }
            }
            // The sections get 1 and then 3, with Space.S32 between each other and the header row.
            LoadingSection(1)
            LoadingSection(3)
        }
    }
}
