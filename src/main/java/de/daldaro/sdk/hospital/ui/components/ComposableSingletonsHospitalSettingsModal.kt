/*
 * Holds two composable lambdas as top-level values so the same instances can be reused wherever
 * they are needed. One renders the settings modal with fixed sample inputs. The other builds a
 * title row with a settings icon and heading. They share no state and can be called in any order.
 */
package de.daldaro.sdk.hospital.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.icons.TablerIcons
import compose.icons.tablericons.Settings
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.shared.speech.asr.ASREngine
import de.daldaro.sdk.hospital.InternalHospitalConversationManager

/**
 * The modal gets fixed values (live filling enabled, the WHISPER_FOR_TIMINGS engine) and callbacks
 * that do nothing, so the values passed in never change.
 */
internal val previewSettingsModal: @Composable () -> Unit = {
    HospitalSettingsModal(
        onClose = {},
        onChangeFillingStrategy = {},
        fillingStrategy = InternalHospitalConversationManager.LiveFillingStrategy.ENABLED,
        asrEngine = ASREngine.WHISPER_FOR_TIMINGS,
        onChangeAsrEngine = {},
    )
}

/**
 * Spacing of Space.s12 and vertical centering keep the 30dp icon and the heading text aligned side
 * by side.
 */
internal val previewSettingsTitle: @Composable () -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Space.s12),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = Modifier.size(30.dp),
            imageVector = TablerIcons.Settings,
            contentDescription = "Einstellungen",
        )
        // The style comes from the daldaroTypography extension on MaterialTheme rather than the
        // stock Material type scale.
        Text(
            text = "Einstellungen",
            style = MaterialTheme.daldaroTypography.titleLargeEmphasized,
        )
    }
}
