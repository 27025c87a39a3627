package de.daldaro.core.mobile.ui.components.profilescreen.rows

import androidx.compose.runtime.Composable

import de.daldaro.core.mobile.ui.AppTheme

/**
 * Each preview wraps one sample row in AppTheme so themed colors and typography apply.
 */
@PreviewTheme
@Composable
private fun ToggleableRowPreview() {
    AppTheme {
        renderToggleableRowWithButton()
    }
}

@PreviewTheme
@Composable
private fun ToggleableRowPreviewDescription() {
    AppTheme {
        renderToggleableRowWithDetails()
    }
}

@PreviewTheme
@Composable
private fun ToggleableRowPreviewLoading() {
    AppTheme {
        renderToggleableRowLongText()
    }
}

@PreviewTheme
@Composable
private fun ToggleableRowPreviewNoExtraAction() {
    AppTheme {
        renderSimpleToggleableRow()
    }
}
