package de.daldaro.core.mobile.ui.components.profilescreen.rows

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.AppTheme

@Preview
@Composable
private fun ClickableRowPreview() {
    AppTheme {
    }
}
