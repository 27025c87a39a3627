package de.daldaro.core.mobile.settings.subscreens.deviceproperties

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.settings.model.SettingsItem

// Screen content: shows the property rows within the given padding
internal val screenContent: @Composable (List<SettingsItem.PropertyRow>, PaddingValues) -> Unit =
    { items, paddingValues ->
        DevicePropertiesContent(
            items,
            contentPadding = paddingValues,
        )
    }
