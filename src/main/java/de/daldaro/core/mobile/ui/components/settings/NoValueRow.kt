/*
 * Draws one full-width list row that holds only a text, on a Surface with a fixed list shape. The
 * background comes from the theme's surfaceContainer unless one is passed. The content color is
 * derived from the background unless one is passed. The preview shows a centered, lower-emphasis
 * variant on the lowest surface container color.
 */
package de.daldaro.core.mobile.ui.components.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.utils.listGroupItemShape

/**
 * Full-width list row showing a single text without a value.
 */
@Composable
fun NoValueRow(
    text: UiText,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.daldaroColors.surfaceContainer,
    contentColor: Color = contentColorFor(backgroundColor),
    textAlign: TextAlign = TextAlign.Start,
) {
    // The shape arguments are constant, so every NoValueRow gets the same list-item shape.
    Surface(
        modifier = modifier
            .fillMaxWidth(),
        shape = listGroupItemShape(0, 1),
        color = backgroundColor,
        contentColor = contentColor,
    ) {
        // The text fills the row width, so textAlign has room to take effect. The content color is
        // also passed directly, so the text always uses contentColor.
        BodyMedium(
            text.resolve(),
            color = contentColor,
            textAlign = textAlign,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Space.S16, vertical = Space.S12),
        )
    }
}

@Preview
@Composable
private fun NoValueRowPreview() {
    // AppTheme provides the theme that the default backgroundColor reads from
    // MaterialTheme.daldaroColors.
    AppTheme {
        NoValueRowPreviewContent()
    }
}

@Composable
private fun NoValueRowPreviewContent() {
    // Every styling default is overridden here, so the preview does not show the default
    // background or alignment.
    NoValueRow(
        text = "No value".toUiText(),
        backgroundColor = MaterialTheme.colorScheme.surfaceContainerLowest,
        contentColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        textAlign = TextAlign.Center,
    )
}
