/*
 * Draws a section title as emphasized label text in a full-width row padded at start, end and
 * bottom, with a themed preview.
 */
package de.daldaro.core.mobile.ui.components.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.typography.LabelLargeEmphasized

@Composable
fun SectionHeader(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes to the outer Column, so callers can place the header but cannot
    // change the Row's own insets.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // No top padding is set, so space above the header comes from the surrounding layout.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Space.S16,
                        end = Space.S16,
                        bottom = Space.S8,
                    ),
        ) {
            LabelLargeEmphasized(text)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SectionHeaderPreview() {
    // Wrapped in AppTheme so the preview renders under the app's theme.
    AppTheme {
        SectionHeader(text = "Section Header")
    }
}
