/*
 * Renders the hospital settings modal, where the user picks when form filling runs, chooses
 * on-device or hosted speech recognition, and can open the admin screen. The current strategy and
 * engine come in as parameters, and every choice goes out through a callback, so the outline only
 * moves once the caller passes the new value back in. The only local state is the admin flag, and
 * while it is true a second modal is composed alongside the main one. SettingsGroup gives each
 * section a title and a wrapping row of buttons.
 */
package de.daldaro.sdk.hospital.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.typography.TitleMedium
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.shared.speech.asr.ASREngine
import de.daldaro.sdk.hospital.InternalHospitalConversationManager
import de.daldaro.sdk.settings.AdminSettingsScreen

@Composable
fun HospitalSettingsModal(
    onDismiss: () -> Unit,
    onFillingStrategyChange: (InternalHospitalConversationManager.LiveFillingStrategy) -> Unit,
    fillingStrategy: InternalHospitalConversationManager.LiveFillingStrategy,
    selectedEngine: ASREngine?,
    onEngineChange: (ASREngine) -> Unit,
) {
    // Held with remember, so the flag is lost and starts as false again whenever this composable
    // leaves composition.
    val adminOpen = remember { mutableStateOf(false) }
    // The admin settings are shown in an additional modal on top of the settings modal
    if (adminOpen.value) {
        BaseModal(
            contentPadding = PaddingValues(0.dp),
        ) {
            // In this file adminOpen is reset only through onClose of the admin screen.
            AdminSettingsScreen(onClose = { adminOpen.value = false })
        }
    }

    // This modal is composed unconditionally, so closing it is up to the caller, which should stop
    // calling HospitalSettingsModal once onDismiss fires.
    BaseModal(
        onClose = onDismiss,
        titleContent = { TitleMedium(text = "Einstellungen") },
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(Space.S12), horizontalAlignment = Alignment.Start) {
            Column(verticalArrangement = Arrangement.spacedBy(Space.S12), horizontalAlignment = Alignment.Start) {
                SettingsGroup(title = "Formular füllen") {
                    // There is one button per enum entry, and only the entry equal to
                    // fillingStrategy gets the 1dp brand border. The `when` below is an
                    // expression, so a new LiveFillingStrategy value will not compile until it
                    // gets a label here.
                    InternalHospitalConversationManager.LiveFillingStrategy.entries.forEach { strategy ->
                        Button(
                            onClick = { onFillingStrategyChange(strategy) },
                            text = when (strategy) {
                                InternalHospitalConversationManager.LiveFillingStrategy.DISABLED -> "Nach manuellem Pausieren"
                                InternalHospitalConversationManager.LiveFillingStrategy.ENABLED -> "Während der Aufnahme"
                            },
                            color = MaterialTheme.daldaroMeaninglessColors.grey98,
                            contentColor = MaterialTheme.daldaroMeaninglessColors.brandColor,
                            stroke = if (fillingStrategy == strategy) BorderStroke(1.dp, MaterialTheme.daldaroMeaninglessColors.brandColor) else null,
                        )
                    }
                }

                SettingsGroup(title = "Streaming Engine") {
                    // Both Whisper variants count as on-device for the outline, but tapping always
                    // reports WHISPER_VAD. For example, with selectedEngine = WHISPER this button
                    // is outlined, and a tap sends WHISPER_VAD. A null engine matches neither set,
                    // so neither button is outlined.
                    val onDeviceSelected = selectedEngine in setOf(ASREngine.WHISPER, ASREngine.WHISPER_VAD)
                    Button(
                        onClick = { onEngineChange(ASREngine.WHISPER_VAD) },
                        text = "On-Device",
                        color = MaterialTheme.daldaroMeaninglessColors.grey98,
                        contentColor = MaterialTheme.daldaroMeaninglessColors.brandColor,
                        stroke = if (onDeviceSelected) BorderStroke(1.dp, MaterialTheme.daldaroMeaninglessColors.brandColor) else null,
                    )
                    // The set is disjoint from the on-device set, so at most one engine button is
                    // outlined. A tap always reports TRANSCRIBE_REMOTE_VAD, even when ADAPTIVE is
                    // the current engine.
                    val hostedSelected = selectedEngine in setOf(ASREngine.TRANSCRIBE_REMOTE, ASREngine.TRANSCRIBE_REMOTE_VAD, ASREngine.ADAPTIVE)
                    Button(
                        onClick = { onEngineChange(ASREngine.TRANSCRIBE_REMOTE_VAD) },
                        text = "Hosted",
                        color = MaterialTheme.daldaroMeaninglessColors.grey98,
                        contentColor = MaterialTheme.daldaroMeaninglessColors.brandColor,
                        stroke = if (hostedSelected) BorderStroke(1.dp, MaterialTheme.daldaroMeaninglessColors.brandColor) else null,
                    )
                }

                SettingsGroup(title = "Admin Einstellungen") {
                    // This only flips the local flag. The caller gets no callback, and the
                    // settings modal stays composed underneath.
                    Button(
                        onClick = { adminOpen.value = true },
                        text = "Öffne Admin Einstellungen",
                    )
                }
            }
        }
    }
}

/**
 * Puts an S8 spacer under the title, then lays the buttons out in a FlowRow, which wraps them onto
 * new lines when they exceed the width, with S8 gaps in both directions.
 */
@Composable
private fun SettingsGroup(title: String, content: @Composable () -> Unit) {
    Column {
        TitleSmall(text = title)
        Spacer(modifier = Modifier.height(Space.S8))
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(Space.S8),
            verticalArrangement = Arrangement.spacedBy(Space.S8),
        ) {
            content()
        }
    }
}

@Preview
@Composable
private fun SettingsModalPreview() {
    // Previews with ENABLED and WHISPER_VAD, so "Während der Aufnahme" and On-Device show as
    // outlined. The no-op callbacks mean taps never move the outline.
    AppTheme { HospitalSettingsModal(onDismiss = {}, onFillingStrategyChange = {}, fillingStrategy = InternalHospitalConversationManager.LiveFillingStrategy.ENABLED, selectedEngine = ASREngine.WHISPER_VAD, onEngineChange = {}) }
}
