/*
 * Shows the data-statistics settings screen from a SettingsState holding a list of
 * DataStatisticsData. DataStatisticsRoute gets the view model from Koin, collects its uiState and
 * passes each snapshot to DataStatisticsScreen. DataStatisticsScreen holds no state of its own, so
 * previews can supply any state directly.
 */
package de.daldaro.core.mobile.settings.subscreens.datastatistics

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.jetbrains.compose.ui.tooling.preview.PreviewParameter
import org.koin.compose.viewmodel.koinViewModel

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.settings_data_statistics
import de.daldaro.core.mobile.settings.SettingsScaffold
import de.daldaro.core.mobile.settings.SettingsState
import de.daldaro.core.mobile.settings.components.SettingsTopBar
import de.daldaro.core.mobile.settings.subscreens.datastatistics.data.DataStatisticsData
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.uitext.toUiText

@Composable
fun DataStatisticsRoute(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    model: DataStatisticsViewModel = koinViewModel(),
) {
    // Collection follows the lifecycle, so the flow is observed only while the screen is at least
    // started, and each new value recomposes this route.
    val state by model.uiState.collectAsStateWithLifecycle()
    DataStatisticsScreen(state, onBack, modifier)
}

@Composable
fun DataStatisticsScreen(
    state: SettingsState<List<DataStatisticsData>>,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scaffold gets the whole state. Its content lambda receives the unwrapped list and the
    // scaffold padding, both forwarded to DataStatisticsContent.
    SettingsScaffold(
        state = state,
        modifier = modifier,
        topBar = {
            SettingsTopBar(
                title = Res.string.settings_data_statistics.toUiText(),
                onBack = onBack,
                modifier = Modifier.fillMaxWidth(),
            )
        },
        content = { statistics, padding ->
            DataStatisticsContent(statistics, values = padding)
        },
    )
}

/**
 * Renders one preview for each state in PreviewStateProvider.
 */
@Preview
@Composable
private fun DataStatisticsScreenPreview(
    @PreviewParameter(PreviewStateProvider::class) state: SettingsState<List<DataStatisticsData>>,
) {
    AppTheme {
        DataStatisticsScreen(state = state, onBack = {})
    }
}
