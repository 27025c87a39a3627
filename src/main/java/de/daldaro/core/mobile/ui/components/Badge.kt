/*
 * Builds small pill-shaped badges and a container that overlays a badge on other content. Badge
 * fixes the height at Size.S16 and centers whatever it holds. TextBadge fills it with centered
 * label text, and NumberBadge turns a count into that text. BadgeBox draws its content first and
 * then places the badge on top at the given alignment.
 */
package de.daldaro.core.mobile.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.LabelXSmallEmphasized

@Composable
fun Badge(
    color: Color,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
) {
    // Height is fixed but width has only a minimum, so one character gives a circle, while longer
    // text stretches CircleShape into a pill.
    DaldaroSurface(
        modifier = modifier
            .height(Size.S16)
            .widthIn(min = Size.S16),
        shape = CircleShape,
        color = color,
        contentColor = MaterialTheme.daldaroColors.surface,
    ) {
        Box(contentAlignment = Alignment.Center) {
            content()
        }
    }
}

@Composable
fun BadgeBox(
    badge: @Composable () -> Unit,
    alignment: Alignment,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        content()
        // Declared after content so the badge draws above it.
        Box(modifier = Modifier.align(alignment)) {
            badge()
        }
    }
}

@Composable
fun NumberBadge(
    count: Int,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // The count is not capped, so 1234 shows all four digits and widens the badge.
    TextBadge(count.toString(), color, modifier)
}

@Composable
fun TextBadge(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Badge(color, modifier) {
        LabelXSmallEmphasized(
            text = text,
            modifier = Modifier.padding(horizontal = Space.S4),
            textAlign = TextAlign.Center,
        )
    }
}
