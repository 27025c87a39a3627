package de.daldaro.core.mobile.ui.typography

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.AppTheme

// Preview of the text helpers inside the app theme.
@PreviewDaldaro
@Composable
private fun TextHelpersPreview() {
    // Wrapped in AppTheme so the preview renders with the app's styles.
    AppTheme {
        textHelpersPreview()
    }
}
