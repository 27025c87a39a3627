/*
 * Shows the update processes settings screen and connects it to a view model supplied by Koin. The
 * route collects the view model's UI state and selected group name, then draws the stateless
 * screen with the view model's dispatch as its action handler. It also draws a bottom sheet for
 * the selected group on top. The screen passes its state to SettingsScaffold, which supplies the
 * loaded data to the content. A preview draws the screen for each provided state, with callbacks
 * that do nothing.
 */
package de.daldaro.core.mobile.settings.subscreens.updateprocesses

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.jetbrains.compose.ui.tooling.preview.PreviewParameter
import org.koin.compose.viewmodel.koinViewModel
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.settings_update_processes
import de.daldaro.core.mobile.settings.SettingsScaffold
import de.daldaro.core.mobile.settings.SettingsState
import de.daldaro.core.mobile.settings.components.SettingsTopBar
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.components.GroupDetailsBottomSheet
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskData
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.uitext.toUiText

@Composable
fun UpdateProcessesRoute(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    model: UpdateProcessesViewModel = koinViewModel(),
) {
    // Collection is lifecycle-aware, so updates stop while the lifecycle is below STARTED and
    // resume afterwards.
    val state by model.uiState.collectAsStateWithLifecycle()
    val selectedGroup by model.selectedGroupName.collectAsStateWithLifecycle()

    UpdateProcessesScreen(
        modifier = modifier,
        state = state,
        onBack = onBack,
        onAction = model::dispatch,
    )

    // Group of the current content whose name matches the selected group, if any
    val group = remember(state, selectedGroup) {
        (state as? SettingsState.Content)?.data?.groups?.firstOrNull { it.name == selectedGroup }
    }
    // The sheet appears only while the state is Content and one of its groups has the selected
    // name. If a refresh removes that group, the sheet disappears without a dismiss action.
    if (group != null) {
        // Dismissal goes through the view model instead of local state, so the sheet closes only
        // when the collected selected group changes.
        GroupDetailsBottomSheet(
            group = group,
            onRetryTask = { model.dispatch(UpdateProcessesAction.RetryTask(it)) },
            onCancelTask = { model.dispatch(UpdateProcessesAction.CancelTask(it)) },
            onDismiss = { model.dispatch(UpdateProcessesAction.DismissGroupDetails) },
        )
    }
}

@Composable
fun UpdateProcessesScreen(
    state: SettingsState<ProcessTaskData>,
    onBack: () -> Unit,
    onAction: (UpdateProcessesAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    SettingsScaffold(
        state = state,
        modifier = modifier,
        topBar = {
            SettingsTopBar(
                title = Res.string.settings_update_processes.toUiText(),
                onBack = onBack,
                modifier = Modifier.fillMaxWidth(),
                actionContent = {
                    if (state is SettingsState.Content) {
                        // Actions need state.data, so loading or other non-Content states show a
                        // top bar with no actions.
                        UpdateProcessesTopBarContent(
                            data = state.data,
                            onAction = onAction,
                        )
                    }
                },
            )
        },
    ) { data, values ->
        UpdateProcessesContent(
            data = data,
            onAction = onAction,
            values = values,
        )
    }
}

@Preview
@Composable
private fun UpdateProcessesScreenPreview(
    @PreviewParameter(PreviewStateProvider::class) state: SettingsState<ProcessTaskData>,
) = AppTheme {
    UpdateProcessesScreen(
        state = state,
        onBack = {},
        onAction = {},
    )
}
