/*
 * Renders RetryableFormErrorBox in the preview pane with a fixed German message, the German locale
 * and no-op callbacks, once for each value of isOnline.
 */
package de.daldaro.core.mobile.ui.speechui.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Retryable form error box", showBackground = false, locale = "de")
@Composable
private fun retryableErrorBoxPreview() {
    // Both callbacks are empty lambdas, so any interaction in the preview has no effect.
    RetryableFormErrorBox(
        message = "Dies ist eine Fehlermeldung.",
        onRetry = {},
        onFillManually = {},
        isOnline = true,
    )
}

@Preview(name = "Non-retryable form error box", showBackground = false, locale = "de")
@Composable
private fun nonRetryableErrorBoxPreview() {
    // Same as the preview above except isOnline = false, so both variants can be compared.
    RetryableFormErrorBox(
        message = "Dies ist eine Fehlermeldung.",
        onRetry = {},
        onFillManually = {},
        isOnline = false,
    )
}
