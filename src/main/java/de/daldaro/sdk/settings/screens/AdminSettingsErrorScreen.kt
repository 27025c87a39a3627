/*
 * Shows the admin settings screen in an error state: a top bar with the shared title and a close
 * button, and the given message centered in the body. The close button wraps
 * AdminSettingsAction.Close in SettingsAction.CustomAction and hands it to onAction, so the caller
 * decides how the screen is dismissed. The title and close icon come from helpers defined next to
 * the loading screen, so both top bars look the same.
 */
package de.daldaro.sdk.settings.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.settings.SettingsAction
import de.daldaro.core.mobile.ui.ScreenError
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.sdk.settings.AdminSettingsAction

/**
 * The opt-in is needed because Material3's TopAppBar is marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdminSettingsErrorScreen(
    message: String,
    onAction: (SettingsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The Scaffold's inner padding is applied before the extra horizontal inset, so the centered
    // message sits below the top bar and not under it.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { titleText() },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            onAction(SettingsAction.CustomAction(AdminSettingsAction.Close))
                        },
                        modifier = Modifier.daldaroTestTag("close-settings-button")
                    ) {
                        // The shared icon helper keeps this button identical to the loading
                        // screen's, including its test tag pairing.
                        closeIconContent()
                    }
                }
            )
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .padding(horizontal = Space.s20),
            contentAlignment = Alignment.Center
        ) {
            ScreenError(
                text = message,
                icon = Icons.Default.ErrorOutline
            )
        }
    }
}
