/*
 * Shows the settings screen in three layers. SettingsRoute collects the view model's uiState in a
 * lifecycle-aware way and sends user actions to its dispatch. The public SettingsScreen adds a top
 * bar with the settings title and back handler. The private overload passes state to
 * SettingsScaffold, whose content lambda gets the data and padding and renders SettingsContent.
 * The preview shows each state from PreviewStateProvider inside AppTheme.
 */
package de.daldaro.core.mobile.settings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.settings_title
import de.daldaro.core.mobile.settings.components.SettingsTopBar
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.uitext.toUiText
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.jetbrains.compose.ui.tooling.preview.PreviewParameter
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun SettingsRoute(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    model: SettingsViewModel = koinViewModel(),
) {
    // Collection pauses while the lifecycle is below the started state, so the screen does not
    // update while in the background.
    val state by model.uiState.collectAsStateWithLifecycle()
    SettingsScreen(
        state = state,
        onBack = onBack,
        onAction = model::dispatch,
        modifier = modifier,
    )
}

@Composable
fun SettingsScreen(
    state: SettingsState<SettingsData>,
    onBack: () -> Unit,
    onAction: (SettingsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The back callback reaches the content layers only through this top-bar lambda, so settings
    // content sees just state and actions.
    SettingsScreen(
        state = state,
        topBar = {
            SettingsTopBar(
                title = Res.string.settings_title.toUiText(),
                onBack = onBack,
            )
        },
        onAction = onAction,
        modifier = modifier,
    )
}

@Composable
private fun SettingsScreen(
    state: SettingsState<SettingsData>,
    topBar: @Composable () -> Unit,
    onAction: (SettingsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    SettingsScaffold(
        state = state,
        modifier = modifier,
        topBar = topBar,
    ) { data, padding ->
        SettingsContent(
            data = data,
            onAction = onAction,
            modifier = Modifier.fillMaxSize(),
            values = padding,
        )
    }
}

@Composable
@Preview
private fun SettingsScreenPreview(
    @PreviewParameter(PreviewStateProvider::class) state: SettingsState<SettingsData>,
) {
    AppTheme {
        // The callbacks are empty, so the preview shows layout only and reacts to no clicks.
        SettingsScreen(
            state = state,
            onBack = {},
            onAction = {},
        )
    }
}
