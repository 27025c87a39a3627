/*
 * Renders the data sync settings screen from a SettingsState<DataSyncData>. DataSyncRoute gets its
 * state from a Koin-provided DataSyncViewModel and sends every user action to the model's
 * dispatch. DataSyncScreen holds no state of its own, so previews can pass it fixed states. Both
 * the top bar's action area and the body branch on isEmpty. Empty data shows a centered
 * placeholder row and no top-bar actions; otherwise DataSyncTopBarContent and DataSyncContent get
 * the data and the same onAction callback.
 */
package de.daldaro.core.mobile.settings.subscreens.datasync

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.jetbrains.compose.ui.tooling.preview.PreviewParameter
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.settings_data_sync
import de.daldaro.core.mobile.generated.resources.settings_no_data_sync_found
import de.daldaro.core.mobile.settings.SettingsScaffold
import de.daldaro.core.mobile.settings.SettingsState
import de.daldaro.core.mobile.settings.components.SettingsTopBar
import de.daldaro.core.mobile.settings.subscreens.datasync.data.DataSyncData
import de.daldaro.core.mobile.settings.subscreens.datasync.data.isEmpty
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.settings.NoValueRow
import de.daldaro.core.mobile.ui.uitext.toUiText
import org.koin.compose.viewmodel.koinViewModel

@Composable
public fun DataSyncRoute(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    model: DataSyncViewModel = koinViewModel<DataSyncViewModel>(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default, so the screen updates only while it is visible, and the delegate reads the latest
    // value on each recomposition.
    val state by model.uiState.collectAsStateWithLifecycle()
    // The method reference model::dispatch passes each action from the screen straight to the view
    // model, with no handling in between.
    DataSyncScreen(state, onBack, onAction = model::dispatch, modifier)
}

@Composable
public fun DataSyncScreen(
    state: SettingsState<DataSyncData>,
    onBack: () -> Unit,
    onAction: (DataSyncAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    SettingsScaffold(
        state = state,
        modifier = modifier,
        topBar = {
            SettingsTopBar(
                title = Res.string.settings_data_sync.toUiText(),
                onBack = onBack,
                modifier = Modifier.fillMaxWidth(),
                actionContent = {
                    // Only shown when there is loaded, non-empty sync data
                    (state as? SettingsState.Content)?.let {
                        // The safe cast gives null for any state other than Content, such as
                        // Loading, so the top-bar actions are skipped until data is loaded.
                        if (!it.data.isEmpty) {
                            DataSyncTopBarContent(data = it.data, onAction = onAction)
                        }
                    }
                },
            )
        },
        content = { data, paddingValues ->
            if (data.isEmpty) {
                // The scaffold padding is applied first and the S16 spacing inside it, so the
                // placeholder's inset is the sum of the two.
                NoValueRow(
                    text = Res.string.settings_no_data_sync_found.toUiText(),
                    modifier = Modifier.padding(paddingValues).padding(Space.S16),
                    backgroundColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                    contentColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                    textAlign = TextAlign.Center,
                )
            } else {
                // The scaffold padding is passed down as values rather than applied here, so
                // DataSyncContent decides where the inset goes.
                DataSyncContent(data, onAction, values = paddingValues)
            }
        },
    )
}

@Preview
@Composable
private fun DataSyncScreenPreview(
    @PreviewParameter(PreviewStateProvider::class) state: SettingsState<DataSyncData>,
) {
    // AppTheme wraps the screen so that the MaterialTheme and daldaroColors lookups resolve in the
    // preview, and the callbacks do nothing.
    AppTheme {
        DataSyncScreen(
            state = state,
            onBack = {},
            onAction = {},
        )
    }
}
