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

/**
 * The opt-in is needed for the Material3 TopAppBar. The close button matches the error screen's
 * tag and action.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun AdminSettingsLoadingScreen(
    onAction: (SettingsAction) -> Unit,
    modifier: Modifier = Modifier
) {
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
                        closeIcon()
                    }
                }
            )
        }
    ) { paddingValues ->
        paddingValues.paddedLoadingContent()
    }
}

/**
 * Placeholder block: one heading bar at 60% width, then rowCount full-width rows of height s80.
 * For example, a rowCount of 3 gives four shimmer boxes.
 */
@Composable
private fun LoadingSection(rowCount: Int) {
    // Gaps are s8 between the heading and the rows, and s12 between rows.
    Column(
        verticalArrangement = Arrangement.spacedBy(Space.s8),
        horizontalAlignment = Alignment.Start
    ) {
        FullWidthShimmerBox(height = Size.s32, modifier = Modifier, widthFraction = 0.6f)
        Column(
            verticalArrangement = Arrangement.spacedBy(Space.s12),
            horizontalAlignment = Alignment.Start
        ) {
            // A rowCount of zero or less draws no rows and leaves only the heading bar.
            repeat(rowCount) {
                FullWidthShimmerBox(height = Size.s80, modifier = Modifier, widthFraction = 1f)
            }
        }
    }
}
