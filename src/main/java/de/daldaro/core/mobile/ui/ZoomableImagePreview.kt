/*
 * Preview entry that renders AppTheme with no content inside it.
 */
package de.daldaro.core.mobile.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun ZoomableImagePreview() {
    AppTheme {
    }
}
