@file:JvmName("TextHelpersKt")

package de.daldaro.core.mobile.ui.typography

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.uitext.UiText

/*
 * Text helpers of the design system: one composable per DaldaroTypography style, each taking a
 * String, an AnnotatedString or a UiText. Color.Unspecified leaves the color to the surrounding
 * LocalContentColor, as Text does.
 */

@Composable
private fun StyledText(
    text: String,
    style: TextStyle,
    modifier: Modifier,
    color: Color,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    fontStyle: FontStyle?,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontStyle = fontStyle,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = style,
    )
}

@Composable
private fun StyledText(
    text: AnnotatedString,
    style: TextStyle,
    modifier: Modifier,
    color: Color,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    fontStyle: FontStyle?,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    inlineContent: Map<String, InlineTextContent>,
    onTextLayout: (TextLayoutResult) -> Unit,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontStyle = fontStyle,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout,
        style = style,
    )
}

@Composable
fun BodySmall(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(
    text, MaterialTheme.daldaroTypography.bodySmall, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, onTextLayout,
)

@Composable
fun BodySmall(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(
    text, MaterialTheme.daldaroTypography.bodySmall, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout,
)

@Composable
fun BodySmall(
    text: UiText,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = BodySmall(
    text.resolve(), modifier, color, textDecoration, textAlign, fontStyle, overflow, softWrap, maxLines,
    minLines, onTextLayout,
)

@Composable
fun BodySmallLowEmphasis(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(
    text, MaterialTheme.daldaroTypography.bodySmall, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, onTextLayout,
)

@Composable
fun BodySmallLowEmphasis(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(
    text, MaterialTheme.daldaroTypography.bodySmall, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout,
)

@Composable
fun BodySmallLowEmphasis(
    text: UiText,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = BodySmallLowEmphasis(
    text.resolve(), modifier, color, textDecoration, textAlign, fontStyle, overflow, softWrap, maxLines,
    minLines, onTextLayout,
)

@Composable
fun BodySmallLowerEmphasis(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(
    text, MaterialTheme.daldaroTypography.bodySmall, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, onTextLayout,
)

@Composable
fun BodySmallLowerEmphasis(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(
    text, MaterialTheme.daldaroTypography.bodySmall, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout,
)

@Composable
fun BodySmallLowerEmphasis(
    text: UiText,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = BodySmallLowerEmphasis(
    text.resolve(), modifier, color, textDecoration, textAlign, fontStyle, overflow, softWrap, maxLines,
    minLines, onTextLayout,
)

@Composable
fun BodySmallEmphasized(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(
    text, MaterialTheme.daldaroTypography.bodySmallEmphasized, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, onTextLayout,
)

@Composable
fun BodySmallEmphasized(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(
    text, MaterialTheme.daldaroTypography.bodySmallEmphasized, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout,
)

@Composable
fun BodySmallEmphasized(
    text: UiText,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = BodySmallEmphasized(
    text.resolve(), modifier, color, textDecoration, textAlign, fontStyle, overflow, softWrap, maxLines,
    minLines, onTextLayout,
)

@Composable
fun BodyMedium(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(
    text, MaterialTheme.daldaroTypography.bodyMedium, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, onTextLayout,
)

@Composable
fun BodyMedium(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(
    text, MaterialTheme.daldaroTypography.bodyMedium, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout,
)

@Composable
fun BodyMedium(
    text: UiText,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = BodyMedium(
    text.resolve(), modifier, color, textDecoration, textAlign, fontStyle, overflow, softWrap, maxLines,
    minLines, onTextLayout,
)

@Composable
fun BodyMediumEmphasized(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(
    text, MaterialTheme.daldaroTypography.bodyMediumEmphasized, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, onTextLayout,
)

@Composable
fun BodyMediumEmphasized(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(
    text, MaterialTheme.daldaroTypography.bodyMediumEmphasized, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout,
)

@Composable
fun BodyMediumEmphasized(
    text: UiText,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = BodyMediumEmphasized(
    text.resolve(), modifier, color, textDecoration, textAlign, fontStyle, overflow, softWrap, maxLines,
    minLines, onTextLayout,
)

@Composable
fun BodyLarge(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(
    text, MaterialTheme.daldaroTypography.bodyLarge, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, onTextLayout,
)

@Composable
fun BodyLarge(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(
    text, MaterialTheme.daldaroTypography.bodyLarge, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout,
)

@Composable
fun BodyLarge(
    text: UiText,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = BodyLarge(
    text.resolve(), modifier, color, textDecoration, textAlign, fontStyle, overflow, softWrap, maxLines,
    minLines, onTextLayout,
)

@Composable
fun BodyLargeEmphasized(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(
    text, MaterialTheme.daldaroTypography.bodyLargeEmphasized, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, onTextLayout,
)

@Composable
fun BodyLargeEmphasized(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(
    text, MaterialTheme.daldaroTypography.bodyLargeEmphasized, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout,
)

@Composable
fun BodyLargeEmphasized(
    text: UiText,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = BodyLargeEmphasized(
    text.resolve(), modifier, color, textDecoration, textAlign, fontStyle, overflow, softWrap, maxLines,
    minLines, onTextLayout,
)

@Composable
fun LabelXSmallEmphasized(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(
    text, MaterialTheme.daldaroTypography.labelXSmallEmphasized, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, onTextLayout,
)

@Composable
fun LabelXSmallEmphasized(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(
    text, MaterialTheme.daldaroTypography.labelXSmallEmphasized, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout,
)

@Composable
fun LabelXSmallEmphasized(
    text: UiText,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = LabelXSmallEmphasized(
    text.resolve(), modifier, color, textDecoration, textAlign, fontStyle, overflow, softWrap, maxLines,
    minLines, onTextLayout,
)

@Composable
fun LabelSmall(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(
    text, MaterialTheme.daldaroTypography.labelSmall, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, onTextLayout,
)

@Composable
fun LabelSmall(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(
    text, MaterialTheme.daldaroTypography.labelSmall, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout,
)

@Composable
fun LabelSmall(
    text: UiText,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = LabelSmall(
    text.resolve(), modifier, color, textDecoration, textAlign, fontStyle, overflow, softWrap, maxLines,
    minLines, onTextLayout,
)

@Composable
fun LabelSmallEmphasized(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(
    text, MaterialTheme.daldaroTypography.labelSmallEmphasized, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, onTextLayout,
)

@Composable
fun LabelSmallEmphasized(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(
    text, MaterialTheme.daldaroTypography.labelSmallEmphasized, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout,
)

@Composable
fun LabelSmallEmphasized(
    text: UiText,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = LabelSmallEmphasized(
    text.resolve(), modifier, color, textDecoration, textAlign, fontStyle, overflow, softWrap, maxLines,
    minLines, onTextLayout,
)

@Composable
fun LabelSmallCaps(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(
    text, MaterialTheme.daldaroTypography.labelSmallCaps, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, onTextLayout,
)

@Composable
fun LabelSmallCaps(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(
    text, MaterialTheme.daldaroTypography.labelSmallCaps, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout,
)

@Composable
fun LabelSmallCaps(
    text: UiText,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = LabelSmallCaps(
    text.resolve(), modifier, color, textDecoration, textAlign, fontStyle, overflow, softWrap, maxLines,
    minLines, onTextLayout,
)

@Composable
fun LabelMedium(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(
    text, MaterialTheme.daldaroTypography.labelMedium, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, onTextLayout,
)

@Composable
fun LabelMedium(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(
    text, MaterialTheme.daldaroTypography.labelMedium, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout,
)

@Composable
fun LabelMedium(
    text: UiText,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = LabelMedium(
    text.resolve(), modifier, color, textDecoration, textAlign, fontStyle, overflow, softWrap, maxLines,
    minLines, onTextLayout,
)

@Composable
fun LabelMediumEmphasized(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(
    text, MaterialTheme.daldaroTypography.labelMediumEmphasized, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, onTextLayout,
)

@Composable
fun LabelMediumEmphasized(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(
    text, MaterialTheme.daldaroTypography.labelMediumEmphasized, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout,
)

@Composable
fun LabelMediumEmphasized(
    text: UiText,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = LabelMediumEmphasized(
    text.resolve(), modifier, color, textDecoration, textAlign, fontStyle, overflow, softWrap, maxLines,
    minLines, onTextLayout,
)

@Composable
fun LabelLarge(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(
    text, MaterialTheme.daldaroTypography.labelLarge, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, onTextLayout,
)

@Composable
fun LabelLarge(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(
    text, MaterialTheme.daldaroTypography.labelLarge, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout,
)

@Composable
fun LabelLarge(
    text: UiText,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = LabelLarge(
    text.resolve(), modifier, color, textDecoration, textAlign, fontStyle, overflow, softWrap, maxLines,
    minLines, onTextLayout,
)

@Composable
fun LabelLargeEmphasized(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(
    text, MaterialTheme.daldaroTypography.labelLargeEmphasized, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, onTextLayout,
)

@Composable
fun LabelLargeEmphasized(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(
    text, MaterialTheme.daldaroTypography.labelLargeEmphasized, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout,
)

@Composable
fun LabelLargeEmphasized(
    text: UiText,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = LabelLargeEmphasized(
    text.resolve(), modifier, color, textDecoration, textAlign, fontStyle, overflow, softWrap, maxLines,
    minLines, onTextLayout,
)

@Composable
fun TitleSmall(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(
    text, MaterialTheme.daldaroTypography.titleSmall, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, onTextLayout,
)

@Composable
fun TitleSmall(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(
    text, MaterialTheme.daldaroTypography.titleSmall, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout,
)

@Composable
fun TitleSmall(
    text: UiText,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = TitleSmall(
    text.resolve(), modifier, color, textDecoration, textAlign, fontStyle, overflow, softWrap, maxLines,
    minLines, onTextLayout,
)

@Composable
fun TitleSmallEmphasized(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(
    text, MaterialTheme.daldaroTypography.titleSmallEmphasized, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, onTextLayout,
)

@Composable
fun TitleSmallEmphasized(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(
    text, MaterialTheme.daldaroTypography.titleSmallEmphasized, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout,
)

@Composable
fun TitleSmallEmphasized(
    text: UiText,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = TitleSmallEmphasized(
    text.resolve(), modifier, color, textDecoration, textAlign, fontStyle, overflow, softWrap, maxLines,
    minLines, onTextLayout,
)

@Composable
fun TitleMedium(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(
    text, MaterialTheme.daldaroTypography.titleMedium, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, onTextLayout,
)

@Composable
fun TitleMedium(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(
    text, MaterialTheme.daldaroTypography.titleMedium, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout,
)

@Composable
fun TitleMedium(
    text: UiText,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = TitleMedium(
    text.resolve(), modifier, color, textDecoration, textAlign, fontStyle, overflow, softWrap, maxLines,
    minLines, onTextLayout,
)

@Composable
fun TitleMediumEmphasized(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(
    text, MaterialTheme.daldaroTypography.titleMediumEmphasized, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, onTextLayout,
)

@Composable
fun TitleMediumEmphasized(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(
    text, MaterialTheme.daldaroTypography.titleMediumEmphasized, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout,
)

@Composable
fun TitleMediumEmphasized(
    text: UiText,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = TitleMediumEmphasized(
    text.resolve(), modifier, color, textDecoration, textAlign, fontStyle, overflow, softWrap, maxLines,
    minLines, onTextLayout,
)

@Composable
fun TitleLarge(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(
    text, MaterialTheme.daldaroTypography.titleLarge, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, onTextLayout,
)

@Composable
fun TitleLarge(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(
    text, MaterialTheme.daldaroTypography.titleLarge, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout,
)

@Composable
fun TitleLarge(
    text: UiText,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = TitleLarge(
    text.resolve(), modifier, color, textDecoration, textAlign, fontStyle, overflow, softWrap, maxLines,
    minLines, onTextLayout,
)

@Composable
fun TitleLargeEmphasized(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(
    text, MaterialTheme.daldaroTypography.titleLargeEmphasized, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, onTextLayout,
)

@Composable
fun TitleLargeEmphasized(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(
    text, MaterialTheme.daldaroTypography.titleLargeEmphasized, modifier, color, textDecoration, textAlign, fontStyle,
    overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout,
)

@Composable
fun TitleLargeEmphasized(
    text: UiText,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = TitleLargeEmphasized(
    text.resolve(), modifier, color, textDecoration, textAlign, fontStyle, overflow, softWrap, maxLines,
    minLines, onTextLayout,
)
