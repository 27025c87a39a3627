package de.daldaro.core.mobile.ui.syncmodal.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerBox
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainerScope

@Suppress("KotlinConstantConditions", "ktlint:standard", "TrailingCommaOnCallSite")
object `ComposableSingletons$SyncModalLoadingKt` {
    /**
     * Puts the loading view on a DaldaroSurface, unlike the bare variant below.
     */
    internal val `lambda$741462153`: @Composable () -> Unit = {
        DaldaroSurface {
            SyncModalLoading()
        }
    }

    /**
     * The same loading view with no surface behind it.
     */
    internal val `lambda$-1192936253`: @Composable () -> Unit = {
        SyncModalLoading()
    }

    /**
     * Skeleton of stacked placeholders. The content height is 20 + 20 + 3 × 50 = 190.dp, plus one
     * Space.s8 gap between the two lines and three Space.s24 gaps between the four outer children.
     */
    @Suppress("ktlint:standard")
    internal val `lambda$-1887094199`: @Composable ShimmerContainerScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(Space.s24),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Space.s8),
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(Space.s8),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A header shown as two full-width 20.dp lines, Space.s8 apart.
                    ShimmerBox(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .height(20.dp),
                    )

                    ShimmerBox(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .height(20.dp),
                    )
                }
            }

            // spacedBy puts gaps only between children, never before the first or after the last
            // block.
            ShimmerBox(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(50.dp),
            )

            ShimmerBox(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(50.dp),
            )

            ShimmerBox(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(50.dp),
            )
        }
    }
}
