/*
 * Renders one preview of SpeechErrorBanner for each Status that ParameterProvider supplies, with
 * callbacks that do nothing.
 */
package de.daldaro.core.mobile.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import de.daldaro.core.shared.speech.Status

@Preview
@Composable
private fun SpeechErrorBannerPreview(@PreviewParameter(ParameterProvider::class) status: Status) {
    SpeechErrorBanner(status, ::noOpErrorHandler, ::noOpAction)
}

/**
 * These named functions are passed as references to satisfy the two callback types.
 */
private fun noOpErrorHandler(e: Throwable) {}
private fun noOpAction() {}
