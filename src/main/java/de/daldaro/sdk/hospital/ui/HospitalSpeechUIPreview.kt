/*
 * Renders HospitalSpeechUI in the app theme inside the design tool's preview, fed with the sample
 * session from SessionFactory and no-op callbacks.
 */
package de.daldaro.sdk.hospital.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.sdk.hospital.formai.HospitalFormAI

@Preview
@Composable
private fun HospitalSpeechUIPreview() {
    AppTheme {
        // The cast to FormAiState.Active holds because SessionFactory always builds an Active
        // output state, and any other state would throw ClassCastException.
        HospitalSpeechUI(
            enabled = true,
            state = (SessionFactory.session.outputState as FormAiState.Active<HospitalFormAI.OutputState>).state,
            onFormSelected = {},
            // Events are buffered and dropped, as nobody collects them.
            eventSource = HospitalSpeechButtonEventSource(),
            compact = true,
            isRecording = false,
        )
    }
}
