/*
 * Draws the admin settings page as a Material 3 scaffold with a close button and a lazily built
 * list of sections taken from the given Content state. Depending on state.currentModal, it then
 * composes at most one full-screen admin overlay after the scaffold. Every user action travels up
 * through the single onAction callback, and the admin-specific Close and CloseModal actions are
 * wrapped as SettingsAction.CustomAction. Overlays keep no open/closed flag of their own: each
 * stays as long as the caller passes the same currentModal, and its close control only dispatches
 * CloseModal. The models overlay is the exception in data flow, since it reads and writes its own
 * view model instead of this state.
 */
package de.daldaro.sdk.settings.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.util.fastForEachIndexed
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.daldaro.core.mobile.settings.SettingsAction
import de.daldaro.core.mobile.settings.SettingsScaffold
import de.daldaro.core.mobile.settings.renderSettingsSection
import de.daldaro.core.mobile.settings.subscreens.appconfigstatus.AppConfigStatusRoute
import de.daldaro.core.mobile.settings.subscreens.models.ModelsContent
import de.daldaro.core.mobile.settings.subscreens.models.ModelsViewModel
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.systemchecker.SystemCheckerScreenRoot
import de.daldaro.core.mobile.ui.utils.plus
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.sdk.settings.AdminSettingsAction
import de.daldaro.sdk.settings.AdminSettingsState
import org.koin.compose.viewmodel.koinViewModel

/**
 * Content for the Admin Settings screen.
 * Renders the standard settings layout and optional full-screen Admin overlays.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdminSettingsContentScreen(
    state: AdminSettingsState.Content,
    onAction: (SettingsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The scaffold is composed on every pass, so the settings list stays in composition while an
    // overlay is shown rather than being replaced by it.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {
                    Text("Admin settings")
                },
                actions = {
                    IconButton(
                        onClick = { onAction(SettingsAction.CustomAction(AdminSettingsAction.Close)) },
                        modifier = Modifier.daldaroTestTag("close-settings-button")
                    ) {
                        Icon(Icons.Default.Close, contentDescription = "Close Settings")
                    }
                }
            )
        },
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surfaceContainer),
                contentPadding = paddingValues + PaddingValues(Space.s16)
            ) {
                // renderSettingsSection expands each section into LazyColumn items and receives
                // onAction, so section rows report through the same callback as the top bar.
                state.sections.fastForEachIndexed { index, section ->
                    renderSettingsSection(section, onAction)
                    // Separator between sections, none after the last one
                    if (index < state.sections.lastIndex) {
                        // With three sections lastIndex is 2, so spacers follow indexes 0 and 1
                        // only, giving two Space.s16 gaps.
                        item { Spacer(Modifier.height(Space.s16)) }
                    }
                }
            }
        }
    )

    // Only one branch runs per composition, so changing currentModal removes the previous overlay
    // from composition together with its remembered state.
    when (state.currentModal) {
        AdminSettingsState.Content.Modal.SYSTEM_CHECK -> {
            // The system check and app config status overlays are self-contained routes, and their
            // close or back callback is their only link back to this screen.
            SystemCheckerScreenRoot(onClose = {
                onAction(SettingsAction.CustomAction(AdminSettingsAction.CloseModal))
            })
        }
        AdminSettingsState.Content.Modal.APP_CONFIG_STATUS -> {
            AppConfigStatusRoute(onBack = {
                onAction(SettingsAction.CustomAction(AdminSettingsAction.CloseModal))
            })
        }
        AdminSettingsState.Content.Modal.MODELS -> {
            // koinViewModel resolves ModelsViewModel from the enclosing ViewModelStoreOwner, so
            // recompositions get the same instance and closing the modal does not clear it.
            val viewModel = koinViewModel<ModelsViewModel>()
            // Collection pauses while the lifecycle is below STARTED, and modelsState keeps the
            // last emitted value.
            val modelsState by viewModel.uiState.collectAsStateWithLifecycle()
            // Actions from ModelsContent go straight to viewModel.dispatch, not to onAction, so
            // only the close button reports to the caller.
            SettingsScaffold(
                state = modelsState,
                topBar = {
                    TopAppBar(
                        title = { Text("Models") },
                        actions = {
                            IconButton(onClick = {
                                onAction(SettingsAction.CustomAction(AdminSettingsAction.CloseModal))
                            }) {
                                Icon(Icons.Default.Close, contentDescription = "Close models screen")
                            }
                        }
                    )
                },
                containerColor = MaterialTheme.daldaroColors.surfaceContainer,
                content = { data, paddingValues ->
                    ModelsContent(
                        data = data,
                        onAction = viewModel::dispatch,
                        contentPadding = paddingValues
                    )
                }
            )
        }
        // When currentModal is null no overlay is composed, leaving just the scaffold.
        null -> Unit
    }
}
