/*
 * Holds the composition local through which composables reach the speech UI context.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Composition local providing the [SeniorCareSpeechUiContext].
 */
internal val LocalSeniorCareSpeechUiContext: ProvidableCompositionLocal<SeniorCareSpeechUiContext> = compositionLocalOf<SeniorCareSpeechUiContext> {
    // Reading the local without a provider throws IllegalStateException instead of falling back to
    // a default.
    error("No value for LocalSeniorCareSpeechUiContext provided.")
}
