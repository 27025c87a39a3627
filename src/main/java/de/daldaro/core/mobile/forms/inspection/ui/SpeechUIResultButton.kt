/*
 * Draws a pressable result button as an icon stacked above its label, both tinted with one color
 * that defaults to the theme's low-emphasis surface color. Press handling is delegated to
 * OpacityPressable, which also receives the caller's modifier, so sizing and placement apply to
 * the whole button.
 */
package de.daldaro.core.mobile.forms.inspection.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.OpacityPressable
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.uitext.UiText

@Composable
fun SpeechUIResultButton(
    onClick: () -> Unit,
    vector: ImageVector,
    text: UiText,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
) {
    OpacityPressable(onClick = onClick, modifier = modifier) {
        Column(
            verticalArrangement = Arrangement.spacedBy(Space.S4),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The resolved label doubles as the icon's content description; the positional
            // arguments are the modifier and then the tint.
            Icon(imageVector = vector, contentDescription = text.resolve(), Modifier, color)
            // Uses the same color as the icon so both stay matched when a caller overrides it.
            BodyMedium(text, color = color)
        }
    }
}
