/*
 * Renders an error banner that sits flush at its top edge and holds a title, a row of underlined
 * text buttons and a collapsible monospace detail message. ErrorBanner keeps two pieces of UI
 * state: whether the details are expanded and whether the error was reported. It rebuilds the
 * button row from them on each recomposition. TopBannerContainer supplies the full-width surface
 * with squared top corners, and ErrorBannerButton gives every row button the same style.
 */
package de.daldaro.core.mobile.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.typography.meaninglessTypography

@Composable
fun ErrorBanner(
    title: String,
    message: String,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: (() -> Unit)? = null,
) {
    val color = MaterialTheme.daldaroColors.errorContainer
    // This derived colour goes to the title, the buttons, the reported label and the divider, but
    // the detail message does not receive it.
    val contentColor = MaterialTheme.daldaroColors.contentColorFor(color)
    // Both flags are held with remember, so they start as false again whenever the banner
    // re-enters composition.
    var showDetails by remember { mutableStateOf(false) }
    var reported by remember { mutableStateOf(false) }
    TopBannerContainer(modifier, color) {
        Column(
            modifier = Modifier.padding(Space.S8, Space.S16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TitleSmall(title, color = contentColor)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Once reported is true, the report button is replaced by a static label on the
                // next recomposition, so it is not offered again while this banner stays composed.
                when (reported) {
                    true -> Text(
                        "Fehler gemeldet",
                        color = contentColor,
                        style = MaterialTheme.meaninglessTypography.xSmall
                    )

                    false -> ErrorBannerButton("Fehler melden", contentColor) {
                        // The flag is flipped before onRetry runs, so the label swap happens
                        // whatever the callback does.
                        reported = true
                        onRetry()
                    }
                }
                ErrorBannerButton(
                    "Details " + (if (showDetails) "ausblenden" else "anzeigen"),
                    contentColor
                ) {
                    showDetails = !showDetails
                }
                // The dismiss button appears only when a handler is given; with the default null,
                // the row holds two buttons.
                onDismiss?.let {
                    ErrorBannerButton("Ignorieren", contentColor, onDismiss)
                }
            }
            AnimatedVisibility(
                showDetails,
                enter = expandVertically(),
                exit = shrinkVertically(),
            ) {
                HorizontalDivider(color = contentColor)
                Text(
                    message,
                    modifier = Modifier.padding(vertical = Space.S8),
                    style = TextStyle(fontFamily = FontFamily.Monospace)
                )
            }
        }
    }
}

@Composable
fun TopBannerContainer(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.daldaroColors.errorContainer,
    content: @Composable () -> Unit,
) {
    // Only the top corners are zeroed, so the bottom corners keep the theme's large shape;
    // fillMaxWidth is appended after the caller's modifier.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large.copy(
            topStart = CornerSize(0.dp),
            topEnd = CornerSize(0.dp)
        ),
        color = color,
        content = content
    )
}

@Composable
private fun ErrorBannerButton(text: String, color: Color, callback: () -> Unit) {
    TextButton(onClick = callback) {
        // Colour is set on the label itself, so each button shows the colour the caller passed.
        Text(
            text,
            color = color,
            style = MaterialTheme.meaninglessTypography.xSmall,
            textDecoration = TextDecoration.Underline
        )
    }
}
