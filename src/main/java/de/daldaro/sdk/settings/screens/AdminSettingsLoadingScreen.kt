/*
 * Builds the loading state of the admin settings screen: the same top bar as the error screen over
 * a shimmer placeholder shaped like the settings content. paddedLoadingContent wraps the body in a
 * ShimmerContainer, insets it by the Scaffold padding plus a horizontal margin, and passes the
 * container scope to loadingContent. loadingContent draws a header row of a circle and two short
 * bars, then two LoadingSection blocks. Each block has a narrower heading bar over full-width row
 * bars.
 */
package de.daldaro.sdk.settings.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.settings.SettingsAction
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.shimmer.FullWidthShimmerBox
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.sdk.settings.AdminSettingsAction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerCircle
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainer
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainerScope

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun AdminSettingsLoadingScreen(
    onAction: (SettingsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Top bar and close behavior match the error screen, so moving from loading to error changes
    // only the body.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { titleText() },
                navigationIcon = {
                    IconButton(
                        onClick = { onAction(SettingsAction.CustomAction(AdminSettingsAction.Close)) },
                        modifier = Modifier.daldaroTestTag("close-settings-button")
                    ) {
                        closeIconContent()
                    }
                }
            )
        }
    ) { paddingValues ->
        paddedLoadingContent(paddingValues)
    }
}

/**
 * Placeholder for one settings group: a heading bar at width 0.6 above rowCount bars at width 1.
 * The heading is spaced s8 from the rows, and the rows are spaced s12 from each other. With
 * rowCount 0 only the heading bar is drawn.
 */
@Composable
private fun LoadingSection(rowCount: Int) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Space.s8),
        horizontalAlignment = Alignment.Start
    ) {
        FullWidthShimmerBox(height = Size.s32, modifier = Modifier, width = 0.6f)
        Column(
            verticalArrangement = Arrangement.spacedBy(Space.s12),
            horizontalAlignment = Alignment.Start
        ) {
            repeat(rowCount) {
                FullWidthShimmerBox(height = Size.s80, modifier = Modifier, width = 1f)
            }
        }
    }
}

@Composable
internal fun closeIconContent() {
    // The content description reuses the icon's own name, not a localized label.
    Icon(imageVector = Icons.Default.Close, contentDescription = Icons.Default.Close.name)
}

@Composable
internal fun titleText() {
    // Fixed German text rather than a string resource; both screens' top bars show it.
    Text(text = "Admin-Einstellungen")
}

/**
 * The scope is passed in explicitly because ShimmerCircle is an extension on
 * ShimmerContainerScope, while FullWidthShimmerBox is called without it.
 */
@Composable
internal fun loadingContent(scope: ShimmerContainerScope) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Space.S32),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 60.dp circle with S12 padding stands in for an avatar-like element at the head
            // of the content.
            scope.ShimmerCircle(
                60.dp,
                Modifier.padding(Space.S12),
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Space.S4),
                horizontalAlignment = Alignment.Start,
            ) {
                // The two stacked bars, 0.2 and 0.5 wide, are short lines beside the circle.
                FullWidthShimmerBox(Size.S24, Modifier, 0.2f)
                FullWidthShimmerBox(Size.S12, Modifier, 0.5f)
            }
        }
        // A one-row section followed by a three-row section, four row bars in total.
        LoadingSection(1)
        LoadingSection(3)
    }
}

@Composable
internal fun paddedLoadingContent(values: PaddingValues) {
    // Scaffold padding comes first so the shimmer starts below the top bar; the S20 horizontal
    // inset then adds side margins.
    ShimmerContainer(Modifier.padding(values).padding(horizontal = Space.S20)) {
        loadingContent(this)
    }
}
