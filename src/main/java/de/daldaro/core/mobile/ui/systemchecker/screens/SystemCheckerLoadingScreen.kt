/*
 * Renders the system checker's loading state: the shared header on top and a padded, full-size
 * shimmer container below it, filled with placeholder rows. Header events go to onAction, so the
 * header stays usable while loading. Unlike the error screen, this one does not add fillMaxSize to
 * the caller's modifier; only the shimmer container below the header fills its space.
 */
package de.daldaro.core.mobile.ui.systemchecker.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.shimmer.FullWidthShimmerBox
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainer
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainerScope
import de.daldaro.core.mobile.ui.systemchecker.SystemCheckerScreenViewAction
import de.daldaro.core.mobile.ui.systemchecker.views.SystemCheckScreenHeader
import de.daldaro.core.mobile.util.daldaroTestTag

@Composable
fun SystemCheckerLoadingScreen(
    onAction: (SystemCheckerScreenViewAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.daldaroTestTag("system-checker-loading-screen")
    ) {
        SystemCheckScreenHeader(onEvent = onAction)

        // loadingPlaceholder is an extension on ShimmerContainerScope, so it can only be called
        // inside this content lambda.
        ShimmerContainer(
            modifier = Modifier
                .fillMaxSize()
                .padding(Space.S20),
            content = {
                loadingPlaceholder()
            }
        )
    }
}

// Skeleton shown while the system check is loading: six shimmer rows.
@Composable
private fun ShimmerContainerScope.loadingPlaceholder() {
    // The six rows of height Size.s32 are spaced by Space.s12, which gives five gaps between them.
    Column(verticalArrangement = Arrangement.spacedBy(Space.s12), horizontalAlignment = Alignment.Start) {
        repeat(6) {
            FullWidthShimmerBox(Size.s32, Modifier, 1.0f)
        }
    }
}
