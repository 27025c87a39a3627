/*
 * Preview of NoValueRow with centered placeholder text converted through toUiText. The container
 * color comes from the Material color scheme and the label color from daldaroColors.
 */
package de.daldaro.core.mobile.ui.components.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.uitext.toUiText

@Preview
@Composable
fun NoValueRowPreview() {
    NoValueRow(
        value = "No value".toUiText(),
        containerColor = MaterialTheme.colorScheme.surfaceContainerLowest,
        labelColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        textAlign = TextAlign.Center,
    )
}
