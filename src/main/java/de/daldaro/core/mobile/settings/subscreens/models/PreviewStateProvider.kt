/*
 * Supplies fixed sample state for the models screen preview, built once when the provider is
 * created. It makes five installed LocalModel entries, and the sample data holds them together
 * with a CurrentStatus that reports an update as both available and required. The result is
 * exposed as a one-element sequence of SettingsState.Content, so the preview draws only a loaded
 * screen and no other state.
 */
package de.daldaro.core.mobile.settings.subscreens.models

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import de.daldaro.core.mobile.modelmanager.LocalModel
import de.daldaro.core.mobile.settings.SettingsState
import de.daldaro.core.mobile.settings.subscreens.models.data.CurrentStatus
import de.daldaro.core.mobile.settings.subscreens.models.data.ModelsData
import kotlin.collections.emptyList
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class PreviewStateProvider : PreviewParameterProvider<SettingsState<ModelsData>> {
    /**
     * The property narrows the interface's element type to Content, which is allowed because
     * Sequence is covariant in its element type.
     */
    override val values: Sequence<SettingsState.Content<ModelsData>> = run {
            // The entries differ on purpose: one is marked invalid, one has a long version string
            // and one a very long name, so layout and validity display can be checked.
            val installedModels = listOf(
                LocalModel(
                    modelName = "llm-form-filling",
                    actualVersion = "1.0.0",
                    emptyList(),
                    isValid = true,
                ),
                LocalModel(
                    modelName = "llm-form-deleting",
                    actualVersion = "1.0.0",
                    emptyList(),
                    isValid = false,
                ),
                LocalModel(
                    modelName = "llm-form-creation",
                    actualVersion = "0.0.1-alpha2-jetztwirklich",
                    emptyList(),
                    isValid = true,
                ),
                LocalModel(
                    modelName = "llm-form-wiping",
                    actualVersion = "1.0.0",
                    emptyList(),
                    isValid = true,
                ),
                LocalModel(
                    modelName = "llm-form-scrubbing-scrubbing-scrubbing-scrubbing",
                    actualVersion = "1.0.0",
                    emptyList(),
                    isValid = true,
                ),
            )

            // Arguments are positional. The first is left null, the status uses a one-day
            // duration, and the update size is passed as the text "1234", not a number.
            val data = ModelsData(
                null,
                installedModels,
                CurrentStatus(
                    1.toDuration(DurationUnit.DAYS),
                    isUpdateAvailable = true,
                    isUpdateRequired = true,
                    estimatedUpdateSizeMB = "1234",
                ),
                true,
                true,
            )

            // Only one state is listed, so the preview renders a single variant.
            sequenceOf(
                SettingsState.Content(data = data),
            )
        }
}
