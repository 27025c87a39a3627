/*
 * Links the device-properties screen to its view model and draws it inside the shared settings
 * scaffold. DevicePropertiesRoute gets the view model from Koin, collects its uiState, and passes
 * each snapshot to the stateless DevicePropertiesScreen. That screen gives SettingsScaffold the
 * state, a top bar with title and back action, and a content lambda that shows the rows.
 */
package de.daldaro.core.mobile.settings.subscreens.deviceproperties

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.jetbrains.compose.ui.tooling.preview.PreviewParameter
import org.koin.compose.viewmodel.koinViewModel

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.settings_device_properties
import de.daldaro.core.mobile.settings.SettingsScaffold
import de.daldaro.core.mobile.settings.SettingsState
import de.daldaro.core.mobile.settings.components.SettingsTopBar
import de.daldaro.core.mobile.settings.model.SettingsItem
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.uitext.toUiText

@Composable
fun DevicePropertiesRoute(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    model: DevicePropertiesViewModel = koinViewModel()
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and each
    // new emission recomposes the screen.
    val state by model.uiState.collectAsStateWithLifecycle()

    DevicePropertiesScreen(state = state, onBack = onBack, modifier = modifier)
}

@Composable
fun DevicePropertiesScreen(
    state: SettingsState<List<SettingsItem.PropertyRow>>,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) = SettingsScaffold(
    modifier = modifier,
    state = state,
    topBar = {
        SettingsTopBar(
            title = Res.string.settings_device_properties.toUiText(),
            onBack = onBack,
            modifier = Modifier.Companion.fillMaxWidth()
        )
    },
    content = @Composable { content, _ -> DevicePropertiesContent(list = content) }
)

/**
 * One preview is drawn for each state that PreviewStateProvider supplies, with a back handler that
 * does nothing.
 */
@Preview
@Composable
private fun DevicePropertiesScreenPreview(
    @PreviewParameter(PreviewStateProvider::class) state: SettingsState<List<SettingsItem.PropertyRow>>
) = AppTheme {
    DevicePropertiesScreen(state = state, onBack = { })
}
