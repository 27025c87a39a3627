/*
 * Wraps a Material3 Scaffold and picks its body from a SettingsState: a centered spinner while
 * loading, a centered error box on failure, or the caller's content once data is present. The
 * content lambda gets the loaded data and the scaffold's inner padding, so it has to apply that
 * padding itself.
 */
package de.daldaro.core.mobile.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.PaddingValues

import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.messagebox.ErrorBox
import de.daldaro.core.mobile.ui.loadingindicator.DaldaroSpinningLoadingIndicator

/**
 * Scaffold for a settings page driven by [SettingsState]: shows a centered loading indicator while
 * loading, an error box on failure, and otherwise [content] with the loaded data.
 */
@Composable
fun <T> SettingsScaffold(
    state: SettingsState<T>,
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    containerColor: Color = MaterialTheme.daldaroColors.surfaceContainer,
    content: @Composable (T, PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        containerColor = containerColor,
    ) { paddingValues ->
        when (state) {
            // The loading Box does not apply paddingValues, so the spinner is centered in the
            // whole scaffold area rather than in the space below the top bar.
            SettingsState.Loading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    DaldaroSpinningLoadingIndicator()
                }
            }

            is SettingsState.Error -> {
                // The scaffold insets are applied first and Space.s16 inside them, so the error
                // box keeps clear of the top bar and gets a margin.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .padding(Space.s16),
                    contentAlignment = Alignment.Center,
                ) {
                    ErrorBox(state.message.resolve())
                }
            }

            is SettingsState.Content -> content(state.data, paddingValues)
        }
    }
}
