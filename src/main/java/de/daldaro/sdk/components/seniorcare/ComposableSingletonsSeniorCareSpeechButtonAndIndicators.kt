/*
 * Supplies three preview composables for SeniorCareSpeechButtonAndIndicators that differ only in
 * alignment. The first uses the shared previewState as is, and the other two copy it with LEFT or
 * RIGHT alignment. Each also passes a lambda returning 0f, the flag false, and a handler that
 * ignores every action.
 */
package de.daldaro.sdk.components.seniorcare

import androidx.compose.runtime.Composable
import de.daldaro.sdk.api.seniorcare.components.SeniorCareSpeechUIAlignment

// Preview content with the default preview state.
@Composable
fun SpeechButtonAndIndicatorsPreviewContent() {
    SeniorCareSpeechButtonAndIndicators(
        previewState,
        { 0f },
        false,
        { it: SeniorCareSpeechButtonUiViewAction -> },
    )
}

// Preview content aligned to the left.
@Composable
fun SpeechButtonAndIndicatorsLeftPreviewContent() {
    // copy returns a new state, so previewState itself stays unchanged for the other previews.
    SeniorCareSpeechButtonAndIndicators(
        previewState.copy(alignment = SeniorCareSpeechUIAlignment.LEFT),
        { 0f },
        false,
        { it: SeniorCareSpeechButtonUiViewAction -> },
    )
}

// Preview content aligned to the right.
@Composable
fun SpeechButtonAndIndicatorsRightPreviewContent() {
    SeniorCareSpeechButtonAndIndicators(
        previewState.copy(alignment = SeniorCareSpeechUIAlignment.RIGHT),
        { 0f },
        false,
        { it: SeniorCareSpeechButtonUiViewAction -> },
    )
}
