// Stand-in for Vico multiplatform (com.patrykandpatrick.vico:multiplatform), which no registry serves. It hands
// on to the served Jetpack-Compose flavour, com.patrykandpatrick.vico:compose/core 2.1.2: the names the project
// calls, with the multiplatform signatures (Compose Color, Dp, TextStyle), built from and drawing through it.
// Here: TextComponent from a Compose TextStyle (a core TextComponent).
package com.patrykandpatrick.vico.multiplatform.common.component

import android.graphics.Typeface
import android.text.Layout
import android.text.TextUtils
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.isSpecified
import com.patrykandpatrick.vico.multiplatform.common.Insets

public fun TextComponent(
    textStyle: TextStyle = TextStyle.Default,
    lineCount: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    margins: Insets = Insets.Zero,
    padding: Insets = Insets.Zero,
    background: ShapeComponent? = null,
): com.patrykandpatrick.vico.core.common.component.TextComponent =
    com.patrykandpatrick.vico.core.common.component.TextComponent(
        color = (if (textStyle.color == Color.Unspecified) Color.Black else textStyle.color).toArgb(),
        typeface = textStyle.typeface(),
        textSizeSp = if (textStyle.fontSize.isSpecified) textStyle.fontSize.value else 12f,
        textAlignment = textStyle.textAlign.alignment(),
        lineHeightSp = if (textStyle.lineHeight.isSpecified) textStyle.lineHeight.value else null,
        lineCount = lineCount,
        truncateAt = overflow.truncateAt(),
        margins = margins,
        padding = padding,
        background = background?.core,
    )

internal fun TextStyle.typeface(): Typeface =
    if ((fontWeight ?: FontWeight.Normal) >= FontWeight.SemiBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

internal fun TextAlign.alignment(): Layout.Alignment = when (this) {
    TextAlign.Center -> Layout.Alignment.ALIGN_CENTER
    TextAlign.End, TextAlign.Right -> Layout.Alignment.ALIGN_OPPOSITE
    else -> Layout.Alignment.ALIGN_NORMAL
}

internal fun TextOverflow.truncateAt(): TextUtils.TruncateAt? =
    if (this == TextOverflow.Ellipsis) TextUtils.TruncateAt.END else null
