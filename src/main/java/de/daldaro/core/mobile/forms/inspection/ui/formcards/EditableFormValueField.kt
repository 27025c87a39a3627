/*
 * Draws a tappable bordered field that shows caller content when a value is present and a minus
 * icon when it is null. The first overload builds the border, padding and minimum width inside an
 * opacity-pressable wrapper. The second delegates to it and supplies a single-line title of the
 * value's string form. A given color tints the border, the icon and the text alike.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import compose.icons.FeatherIcons
import compose.icons.feathericons.Minus

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.OpacityPressable
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.TitleMedium

@Composable
fun <V> EditableFormValueField(
    value: V?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color? = null,
    content: @Composable () -> Unit,
) {
    // Without a color the theme's lower-emphasis tone is used, and the placeholder icon shares it
    // so that border and icon match.
    val borderColor = color
        ?: MaterialTheme.daldaroColors.onSurfaceLowerEmphasis

    // The border is applied before the padding, so the padding lies inside the border, and the
    // minimum width then applies to the content area within that padding.
    OpacityPressable(
        onClick = onClick,
        modifier = modifier
            .border(2.dp, borderColor, MaterialTheme.shapes.extraSmall)
            .padding(horizontal = Space.S8, vertical = Space.S4)
            .requiredWidthIn(min = Space.S24),
    ) {
        // Only null counts as empty, so an empty string or zero still renders the content.
        if (value != null) {
            content()
        } else {
            Icon(
                FeatherIcons.Minus,
                contentDescription = "Kein Eintrag",
                tint = borderColor,
            )
        }
    }
}

@Composable
fun <V> EditableFormValueField(
    value: V?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color? = null,
) {
    EditableFormValueField(
        value = value,
        onClick = onClick,
        modifier = modifier,
        color = color,
    ) {
        // toString is reached only for a non-null value, because the content lambda runs only in
        // that branch.
        TitleMedium(
            text = value.toString(),
            color = color ?: MaterialTheme.daldaroColors.onSurface,
            maxLines = 1,
        )
    }
}

@Composable
private fun Preview() {
    AppTheme {
    }
}
