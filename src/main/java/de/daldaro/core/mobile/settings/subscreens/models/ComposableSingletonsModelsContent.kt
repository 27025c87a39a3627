/*
 * Small text composables and a sample-data entry point for the models settings screen. Each helper
 * renders a string resource through toUiText in the app's typography. previewModelsContent builds
 * a fixed ModelsData and hands it to ModelsContent with an action handler that does nothing.
 */
package de.daldaro.core.mobile.settings.subscreens.models

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.settings_models_delete_all
import de.daldaro.core.mobile.generated.resources.settings_models_no_models_found
import de.daldaro.core.mobile.generated.resources.settings_models_update_button
import de.daldaro.core.mobile.modelmanager.LocalModel
import de.daldaro.core.mobile.settings.subscreens.models.data.CurrentStatus
import de.daldaro.core.mobile.settings.subscreens.models.data.ModelsData
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.uitext.toUiText

import kotlin.time.Duration.Companion.days

/**
 * Underlined text in the lower-emphasis surface color; as a RowScope extension it can only be
 * called inside a Row.
 */
@Composable
private fun RowScope.updateModelsButton() =
    BodyMedium(
        text = Res.string.settings_models_update_button.toUiText(),
        color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        textDecoration = TextDecoration.Underline,
    )

/**
 * Plain TitleSmall label with the default color, likewise restricted to a RowScope.
 */
@Composable
private fun RowScope.deleteAllButton() =
    TitleSmall(
        text = Res.string.settings_models_delete_all.toUiText(),
    )

/**
 * Stretches across the full item width with start padding of Space.s16; as a LazyItemScope
 * extension it is only callable from a lazy list item.
 */
@Suppress("FunctionNaming")
@Composable
private fun LazyItemScope.noModelsFoundText() =
    TitleSmall(
        text = Res.string.settings_models_no_models_found.toUiText(),
        modifier = Modifier.fillMaxWidth().padding(start = Space.s16),
    )

@Suppress("Unused", "FunctionNaming")
@Composable
fun previewModelsContent() {
    // One day, passed as the first CurrentStatus argument below.
    val toDuration = 1.days
    // Five fixed models: one has a long name, one has a long pre-release version, and only the
    // second has false as its last argument; both Wi-Fi flags are true.
    val data =
        ModelsData(
            null,
            models =
                listOf(
                    LocalModel("llm-form-filling", "1.0.0", emptyList(), true),
                    LocalModel("llm-form-deleting", "1.0.0", emptyList(), false),
                    LocalModel("llm-form-creation", "0.0.1-alpha2-jetztwirklich", emptyList(), true),
                    LocalModel("llm-form-wiping", "1.0.0", emptyList(), true),
                    LocalModel("llm-form-scrubbing-scrubbing-scrubbing-scrubbing", "1.0.0", emptyList(), true),
                ),
            currentStatus = CurrentStatus(toDuration, true, true, "1234", null),
            doesWifiExist = true,
            isWifiEnabled = true,
        )
    // Actions are ignored in the preview
    ModelsContent(data, {})
}
