/*
 * Connects the recordings view model to a settings screen and draws it. RecordingsRoute collects
 * the view model's state and passes it, with the view model's dispatch function, to
 * RecordingsScreen, which holds no state of its own. RecordingsScreen hands the state to
 * SettingsScaffold along with a top bar. The scaffold calls the content lambda with data and inner
 * padding, and the lambda shows either a centred empty message or the recordings list. A preview
 * draws the screen for each state from a provider.
 */
package de.daldaro.core.mobile.settings.subscreens.recordings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.settings_no_recordings_found
import de.daldaro.core.mobile.generated.resources.settings_recordings
import de.daldaro.core.mobile.settings.SettingsScaffold
import de.daldaro.core.mobile.settings.SettingsState
import de.daldaro.core.mobile.settings.components.SettingsTopBar
import de.daldaro.core.mobile.settings.subscreens.recordings.data.RecordingsData
import de.daldaro.core.mobile.settings.subscreens.recordings.data.isEmpty
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.settings.NoValueRow
import de.daldaro.core.mobile.ui.uitext.toUiText
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.jetbrains.compose.ui.tooling.preview.PreviewParameter
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun RecordingsRoute(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    model: RecordingsViewModel = koinViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, so the screen only recomposes from
    // fresh state while it is visible.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Passing the method reference keeps RecordingsScreen independent of the view model, which
    // lets the preview call it directly.
    RecordingsScreen(uiState, onBack, model::dispatch, modifier)
}

@Composable
fun RecordingsScreen(uiState: SettingsState<RecordingsData>, onBack: () -> Unit, onAction: (RecordingsAction) -> Unit, modifier: Modifier = Modifier) {
    SettingsScaffold(
        uiState,
        modifier,
        topBar = {
            SettingsTopBar(
                title = Res.string.settings_recordings.toUiText(),
                onBack = onBack,
                modifier = Modifier.fillMaxWidth(),
            )
        },
    ) { data, innerPadding ->
        if (data.isEmpty()) {
            // The scaffold's inner padding is applied first, then an extra s16 inset, so the row
            // clears the top bar.
            NoValueRow(
                text = Res.string.settings_no_recordings_found.toUiText(),
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(Space.s16),
                backgroundColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                contentColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                textAlign = TextAlign.Center
            )
        } else {
            // The inner padding is passed on rather than applied here, so the content decides how
            // to use the insets.
            RecordingsContent(
                recordings = data.recordings,
                onAction = onAction,
                values = innerPadding,
            )
        }
    }
}

@Preview
@Composable
private fun RecordingsScreenPreview(
    @PreviewParameter(PreviewStateProvider::class) uiState: SettingsState<RecordingsData>,
) {
    AppTheme {
        // No-op lambdas stand in for back navigation and actions.
        RecordingsScreen(uiState, {}, {})
    }
}
