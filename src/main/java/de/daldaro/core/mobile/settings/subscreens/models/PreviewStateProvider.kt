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
     * Built once when the provider is created; yields only a Content state, so loading or error
     * layouts are never previewed.
     */
    override val values: Sequence<SettingsState.Content<ModelsData>> = run {
            // Mixes autoUpdate on and off, plus a very long id and a long version string, to check
            // row wrapping.
            val installedModels = listOf(
                LocalModel(
                    modelId = "llm-form-filling",
                    version = "1.0.0",
                    emptyList(),
                    autoUpdate = true,
                ),
                LocalModel(
                    modelId = "llm-form-deleting",
                    version = "1.0.0",
                    emptyList(),
                    autoUpdate = false,
                ),
                LocalModel(
                    modelId = "llm-form-creation",
                    version = "0.0.1-alpha2-jetztwirklich",
                    emptyList(),
                    autoUpdate = true,
                ),
                LocalModel(
                    modelId = "llm-form-wiping",
                    version = "1.0.0",
                    emptyList(),
                    autoUpdate = true,
                ),
                LocalModel(
                    modelId = "llm-form-scrubbing-scrubbing-scrubbing-scrubbing",
                    version = "1.0.0",
                    emptyList(),
                    autoUpdate = true,
                ),
            )

            // Downloads and verifications both active together with an unsupported-version value,
            // so every status indicator shows at once.
            val data = ModelsData(
                null,
                installedModels,
                CurrentStatus(
                    1.toDuration(DurationUnit.DAYS),
                    anyActiveDownloads = true,
                    anyActiveVerifications = true,
                    appUnsupportedVersion = "1234",
                    blockingModel = null,
                ),
                true,
                true,
            )

            sequenceOf(
                SettingsState.Content(data = data),
            )
        }
}
