package de.daldaro.core.mobile.ui.systemchecker.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainer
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

        // Same header and S20 padding as the error screen, so both states share one layout.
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
