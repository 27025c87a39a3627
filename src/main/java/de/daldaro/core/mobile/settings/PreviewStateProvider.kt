/*
 * Supplies sample SettingsState<SettingsData> values to Compose previews through
 * PreviewParameterProvider, so a composable that takes this provider renders once for each value.
 * The three values cover a loading state, a content state and an error state. Every displayed text
 * in them is built with toUiText from a fixed string.
 */
package de.daldaro.core.mobile.settings

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import de.daldaro.core.mobile.settings.model.SettingsItem
import de.daldaro.core.mobile.settings.model.SettingsSection
import de.daldaro.core.mobile.ui.uitext.toUiText
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

/**
 * Preview states for settings composables: loading, content with one section, and error.
 */
class PreviewStateProvider : PreviewParameterProvider<SettingsState<SettingsData>> {

    /**
     * The order here is the order in which the previews appear. The content entry holds one
     * section whose only item is an InfoCard, with shouldExit false and url null.
     */
    override val values: Sequence<SettingsState<SettingsData>> = sequenceOf(
        SettingsState.Loading,
        SettingsState.Content(
            data = SettingsData(
                sections = listOf(
                    SettingsSection(
                        id = "section",
                        title = "Section".toUiText(),
                        items = listOf(
                            SettingsItem.InfoCard(
                                id = "info",
                                integrationName = "Info",
                                supportInfo = "Success".toUiText(),
                                version = "1.0.0",
                            ),
                        ),
                    ),
                ),
                shouldExit = false,
                url = null,
            ),
        ),
        SettingsState.Error(
            message = "An error occurred.".toUiText(),
        ),
    )
}
