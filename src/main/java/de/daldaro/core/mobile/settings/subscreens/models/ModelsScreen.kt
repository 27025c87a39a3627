/*
 * ModelsRoute gets a view model from Koin, collects its UI state and passes it to the stateless
 * ModelsScreen, with the view model's dispatch as the action handler. ModelsScreen draws a
 * SettingsScaffold with a back-enabled top bar and the surface container color. The scaffold's
 * content lambda receives the data and padding values and hands them to ModelsContent. A preview
 * function draws the same screen with states from PreviewStateProvider and no-op callbacks.
 */
package de.daldaro.core.mobile.settings.subscreens.models

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.jetbrains.compose.ui.tooling.preview.PreviewParameter
import org.koin.compose.viewmodel.koinViewModel

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.settings_models
import de.daldaro.core.mobile.settings.SettingsScaffold
import de.daldaro.core.mobile.settings.SettingsState
import de.daldaro.core.mobile.settings.components.SettingsTopBar
import de.daldaro.core.mobile.settings.subscreens.models.data.ModelsData
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.uitext.toUiText

@Composable
fun ModelsRoute(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    model: ModelsViewModel = koinViewModel(),
) {
    // The delegated state is read on each recomposition, and collection pauses while the lifecycle
    // is below its active state.
    val settingsState by model.uiState.collectAsStateWithLifecycle()

    // Passing the method reference keeps ModelsScreen free of the view model, so the preview can
    // call it with plain lambdas.
    ModelsScreen(
        state = settingsState,
        onBack = onBack,
        onAction = model::dispatch,
        modifier = modifier,
    )
}

@Composable
internal fun ModelsScreen(
    state: SettingsState<ModelsData>,
    onBack: () -> Unit,
    onAction: (ModelsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The padding the scaffold supplies is forwarded as contentPadding so the model list is laid
    // out inside it.
    SettingsScaffold(
        state = state,
        modifier = modifier,
        topBar = {
            SettingsTopBar(
                title = Res.string.settings_models.toUiText(),
                onBack = onBack,
            )
        },
        containerColor = MaterialTheme.daldaroColors.surfaceContainer,
    ) { data, paddingValues ->
        ModelsContent(
            data = data,
            onAction = onAction,
            contentPadding = paddingValues,
        )
    }
}

/**
 * The screen is wrapped in AppTheme so the themed colors and typography it reads are available
 * while previewing.
 */
@Composable
private fun ModelManagerScreenPreview(
    @PreviewParameter(PreviewStateProvider::class) state: SettingsState<ModelsData>,
) = AppTheme {
    ModelsScreen(
        state = state,
        onBack = {},
        onAction = {},
    )
}
