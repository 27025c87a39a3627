/*
 * Builds rounded, pill-shaped labels. BasePill draws the colored capsule and passes a text style
 * down to whatever content it holds. PillText draws a single line of text that never wraps.
 * TextPill joins the two, putting a PillText inside a BasePill, and supplies theme defaults for
 * color and style.
 */
package de.daldaro.core.mobile.ui.components.pills

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface

/**
 * The content color defaults to the theme's match for the container color, so changing only
 * containerColor still keeps text readable. The content lambda is drawn inside fixed horizontal
 * and vertical padding.
 */
@Composable
fun BasePill(
    containerColor: Color,
    modifier: Modifier = Modifier,
    minWidth: Dp = Dp.Unspecified,
    contentColor: Color = MaterialTheme.daldaroColors.contentColorFor(containerColor),
    textStyle: TextStyle = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.W500),
    content: @Composable () -> Unit,
) {
    // CircleShape rounds the short ends fully. With minWidth left as Dp.Unspecified, widthIn sets
    // no minimum width, and IntrinsicSize.Min makes the height fit the content.
    DaldaroSurface(
        modifier = modifier
            .widthIn(min = minWidth)
            .height(IntrinsicSize.Min),
        shape = CircleShape,
        color = containerColor,
        contentColor = contentColor,
    ) {
        Box(
            modifier = Modifier.padding(horizontal = Space.s12, vertical = Space.s2),
            contentAlignment = Alignment.TopStart
        ) {
            // Material Text reads LocalTextStyle when no style is passed, so PillText and other
            // Text in the content take on textStyle without taking it as a parameter.
            CompositionLocalProvider(LocalTextStyle provides textStyle) {
                content()
            }
        }
    }
}

@Composable
fun PillText(
    text: String,
    modifier: Modifier = Modifier,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) {
    // With softWrap off and maxLines set to 1, long text stays on one line and is cut off by the
    // chosen overflow, an ellipsis by default.
    Text(
        modifier = modifier,
        text = text,
        overflow = overflow,
        softWrap = false,
        maxLines = 1
    )
}

@Composable
fun TextPill(
    text: String,
    modifier: Modifier = Modifier,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    containerColor: Color = MaterialTheme.daldaroColors.surfaceContainerHighContrast,
    textStyle: TextStyle = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.W500),
    minWidth: Dp = Dp.Unspecified,
    contentColor: Color = MaterialTheme.daldaroColors.contentColorFor(containerColor),
) {
    // These arguments are passed by position, so they must follow BasePill's parameter order:
    // containerColor, modifier, minWidth, contentColor, textStyle.
    BasePill(
        containerColor, modifier, minWidth, contentColor, textStyle
    ) {
        PillText(text, overflow = overflow)
    }
}
