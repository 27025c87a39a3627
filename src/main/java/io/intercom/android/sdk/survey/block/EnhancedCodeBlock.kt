/*
 * Renders a code block as a Compose card with a header (label, copy button, and an expand or close
 * button), a line-number gutter and monospace code that scrolls sideways. EnhancedCodeBlock
 * chooses the source (the highlighted HTML passed through toSyntaxHighlightedHtml, or else the
 * plain text) and parses it once with HtmlCompat. The parsed text is used twice: as an
 * AnnotatedString for display in CodeBlockBody, and as a trimmed plain string that CodeBlockHeader
 * copies and the gutter counts lines from. CodeBlockMode drives the layout: Inline caps the height
 * and scrolls the body inside it, while Expanded fills its host. ExpandedCodeBlockDialog hosts the
 * Expanded mode in a full-width dialog, and both its dismiss request and the header's close button
 * call onDismiss.
 */
package io.intercom.android.sdk.survey.block

import android.content.ClipData
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.text.HtmlCompat
import com.intercom.twig.Twig
import io.intercom.android.sdk.R
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.logger.LumberMill
import io.intercom.android.sdk.ui.IntercomPreviews
import io.intercom.android.sdk.ui.theme.IntercomTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Shared logger; in this file it only records clipboard and haptic failures from the copy button.
 */
internal val TWIG: Twig = LumberMill.getLogger()

/**
 * Ceiling for the inline code block height. The block grows to fit its content up to this
 * limit, then its own body scrolls internally instead of stretching the whole container.
 */
private val CODE_BLOCK_MAX_HEIGHT = 416.dp
private val CODE_BLOCK_CORNER_RADIUS = 8.dp
private val CODE_BLOCK_EXPANDED_CORNER_RADIUS = 12.dp
private val COPY_CONFIRMATION_DURATION_MS = 1500L // Duration to show "copied" checkmark
private val HEADER_ICON_SIZE = 20.dp
/**
 * The 40dp button around a 20dp icon gives each header action a touch target larger than the icon
 * it draws.
 */
private val HEADER_ICON_BUTTON_SIZE = 40.dp

// Spacing between the line-number gutter and the code text.
private val GUTTER_TO_CODE_SPACING = 20.dp

// Margin around the code block inside the expanded dialog.
private val EXPANDED_DIALOG_MARGIN = 16.dp

/**
 * Needs the ColumnScope receiver for weight, so it must be called directly inside the card's
 * Column, after the header. The gutter and the code lines stay aligned only because both use the
 * same textStyle and the code never wraps.
 */
@Composable
private fun ColumnScope.CodeBlockBody(
    isExpanded: Boolean,
    lineCount: Int,
    blockContent: AnnotatedString,
    textColor: Color,
    gutterTextColor: Color,
    textStyle: TextStyle,
    onLayoutResult: (TextLayoutResult) -> Unit,
) {
    // Inline uses fill = false, so the body is only as tall as its content but never taller than
    // what the height cap leaves after the header. For example, 40 lines that need more than the
    // 416dp cap are clipped to the remaining space and reached by scrolling. Expanded uses a full
    // weight, so the body takes all the height left in the dialog.
    val scrollEnabled = if (isExpanded) {
        Modifier.fillMaxWidth().weight(1f)
    } else {
        Modifier.fillMaxWidth().weight(1f, fill = false)
    }
    // The scroll state is remembered, so the vertical position survives recomposition.
    val codeScrollState = scrollEnabled.verticalScroll(rememberScrollState())

    Box(
        modifier = codeScrollState,
        contentAlignment = Alignment.TopStart,
    ) {
        // Code is always laid out left to right, whatever the layout direction;
        // the override covers the gutter and code text pair.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Sits outside the horizontal scroll, so the numbers stay fixed while long lines
                // scroll sideways.
                LineNumberGutter(
                    lineCount = lineCount,
                    textStyle = textStyle,
                    textColor = gutterTextColor,
                    modifier = Modifier.padding(start = 12.0.dp, top = 0.dp, end = GUTTER_TO_CODE_SPACING, bottom = 0.dp),
                )
                // Wrapping is disabled so long lines scroll horizontally instead.
                val codeScrollState = Modifier
                    .horizontalScroll(rememberScrollState())
                    .padding(start = 0.0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                // The layout result goes straight to the caller's callback on every text layout.
                Text(
                    text = blockContent,
                    modifier = codeScrollState,
                    color = textColor,
                    overflow = TextOverflow.Visible,
                    softWrap = false,
                    onTextLayout = onLayoutResult,
                    style = textStyle,
                )
            }
        }
    }
}

/**
 * Copies rawCode, the trimmed plain text rather than the HTML or annotated text, and for a short
 * time swaps the copy icon for a checkmark. The third button depends on mode.
 */
@Composable
private fun CodeBlockHeader(
    rawCode: String,
    iconTint: Color,
    labelTextColor: Color,
    mode: CodeBlockMode,
) {
    val clipboard = LocalClipboard.current
    val haptic = LocalHapticFeedback.current
    val coroutineScope = rememberCoroutineScope()
    // Local to the header, so the confirmation state resets whenever the header leaves
    // composition.
    var copied by remember { mutableStateOf(false) }

    // Keyed on copied, so the effect restarts only when the value changes. After a tap it waits
    // 1500 ms and clears the flag. A second tap during that wait sets true again, which is not a
    // change, so the checkmark still clears 1500 ms after the first tap.
    LaunchedEffect(copied) {
        if (copied) {
            delay(COPY_CONFIRMATION_DURATION_MS)
            copied = false
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.intercom_code_block_label).lowercase(Locale.ROOT),
            modifier = Modifier.weight(1f),
            color = labelTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = IntercomTheme.typography.type05,
        )
        // Remembered with every captured value as a key, so the button gets a new lambda only when
        // the scope, clipboard, code or haptics change. The work is launched in a coroutine
        // because setClipEntry suspends.
        val onCopyClick: () -> Unit = remember(coroutineScope, clipboard, rawCode, haptic) {
            {
                coroutineScope.launch {
                    try {
                        // The clip label is "code". On a SecurityException the function returns
                        // early, so there is no haptic feedback and the icon stays as the copy
                        // icon. Other exception types are not caught here.
                        clipboard.setClipEntry(ClipEntry(ClipData.newPlainText("code", rawCode)))
                    } catch (e: SecurityException) {
                        TWIG.e("Clipboard access denied due to user restrictions: ${e.message}")
                        return@launch
                    }
                    // copied is set only after the haptic call returns. If haptics throws a
                    // SecurityException, the text is already on the clipboard but no checkmark
                    // appears.
                    try {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        copied = true
                    } catch (e: SecurityException) {
                        TWIG.e("Clipboard access denied due to user restrictions: ${e.message}")
                    }
                }
            }
        }
        // The icon's contentDescription is null because the button's own semantics supply the
        // spoken label and the Button role.
        IconButton(
            onClick = onCopyClick,
            modifier = Modifier
                .size(HEADER_ICON_BUTTON_SIZE)
                .semantics { setCopyButtonSemantics() },
        ) {
            Icon(
                painter = painterResource(
                    if (copied) {
                        io.intercom.android.sdk.ui.R.drawable.intercom_ic_check
                    } else {
                        io.intercom.android.sdk.ui.R.drawable.intercom_ic_copy
                    },
                ),
                contentDescription = null,
                modifier = Modifier.size(HEADER_ICON_SIZE),
                tint = iconTint,
            )
        }
        // In Inline mode the expand button appears only when onExpand is non-null, so the default
        // Inline(onExpand = null) shows the copy button alone. Expanded mode always shows a close
        // button that calls onClose.
        when (mode) {
            is CodeBlockMode.Inline -> {
                val onExpandClick = mode.onExpand
                if (onExpandClick != null) {
                    IconButton(
                        onClick = onExpandClick,
                        modifier = Modifier
                            .size(HEADER_ICON_BUTTON_SIZE)
                            .semantics { setExpandButtonSemantics() },
                    ) {
                        Icon(
                            painter = painterResource(io.intercom.android.sdk.ui.R.drawable.intercom_ic_expand),
                            contentDescription = null,
                            modifier = Modifier.size(HEADER_ICON_SIZE),
                            tint = iconTint,
                        )
                    }
                }
            }
            is CodeBlockMode.Expanded -> {
                IconButton(
                    onClick = mode.onClose,
                    modifier = Modifier
                        .size(HEADER_ICON_BUTTON_SIZE)
                        .semantics { setCloseButtonSemantics() },
                ) {
                    Icon(
                        painter = painterResource(io.intercom.android.sdk.ui.R.drawable.intercom_ic_close),
                        contentDescription = null,
                        modifier = Modifier.size(HEADER_ICON_SIZE),
                        tint = iconTint,
                    )
                }
            }
        }
    }
}

/**
 * Gives the copy button a fixed English description and the Button role for screen readers. The
 * expand and close helpers below follow the same pattern.
 */
private fun SemanticsPropertyReceiver.setCopyButtonSemantics() {
    this.contentDescription = "Copy code"
    this.role = Role.Button
}

private fun SemanticsPropertyReceiver.setExpandButtonSemantics() {
    this.contentDescription = "Expand code"
    this.role = Role.Button
}

private fun SemanticsPropertyReceiver.setCloseButtonSemantics() {
    this.contentDescription = "Close expanded code"
    this.role = Role.Button
}

/**
 * Code block with a header (label, copy button and expand or close button), a line-number
 * gutter and horizontally scrollable code text.
 *
 * @param block The code block data
 * @param modifier Optional modifier
 * @param mode Inline (height-capped, optionally expandable) or expanded (fills the available space)
 * @param shape Optional custom shape; defaults to a rounded corner shape
 * @param onLayoutResult Optional callback receiving the text layout result of the code text
 */
@Composable
fun EnhancedCodeBlock(
    block: Block,
    modifier: Modifier = Modifier,
    mode: CodeBlockMode = CodeBlockMode.Inline(onExpand = null),
    shape: Shape? = null,
    onLayoutResult: (TextLayoutResult) -> Unit = {},
) {
    val intercomTheme = IntercomTheme
    val containerColor = intercomTheme.colors.container.codeBlock
    val strokeColor = intercomTheme.colors.border.neutral
    val defaultTextColor = intercomTheme.colors.text.default
    val secondaryColor = intercomTheme.colors.text.muted
    val iconTintColor = intercomTheme.colors.icon.muted
    val syntaxColors = intercomTheme.colors.syntax
    // The gutter and the code text both use this monospace style, so their lines have equal
    // heights and the padded numbers have equal widths.
    val codeTextStyle = intercomTheme.typography.type04.copy(fontFamily = FontFamily.Monospace)

    // Decides the corner radius, the height cap and the body's weight behaviour further down.
    val isExpanded = mode is CodeBlockMode.Expanded
    // The expanded block uses a softer corner than the inline one.
    val resolvedShape = shape ?: RoundedCornerShape(
        if (isExpanded) CODE_BLOCK_EXPANDED_CORNER_RADIUS else CODE_BLOCK_CORNER_RADIUS,
    )

    // Prefer the pre-highlighted HTML when present, otherwise fall back to the plain text.
    val content = block.highlightedHtml
        .takeIf(String::isNotBlank)
        ?.let { toSyntaxHighlightedHtml(it, syntaxColors, defaultTextColor) }
        ?: block.text

    // Convert HTML to AnnotatedString, preserving leading whitespace on all lines.
    val htmlContent = HtmlCompat.fromHtml(
        content.preserveCodeIndentation(),
        HtmlCompat.FROM_HTML_MODE_LEGACY,
    )
    // Keeps the styling spans for display. The plain string below drops them for copying and
    // counting.
    val annotatedString = htmlContent.toAnnotatedString(LocalContext.current)
    // Non-breaking spaces (U+00A0) are normalized to regular spaces before trimming and
    // counting lines.
    val codeString = htmlContent.toString().replace('\u00a0', ' ').trim()
    // Recomputed only when the text changes. Trimming keeps trailing newlines out of the count:
    // "a\nb\n" becomes "a\nb", which gives 2. An empty string still gives 1, because lines()
    // returns one empty element.
    val lineCount = remember(codeString) { codeString.lines().size }

    // Inline mode caps the block at CODE_BLOCK_MAX_HEIGHT and the body scrolls internally;
    // expanded mode ignores the cap and fills the host.
    val heightModifier = if (isExpanded) {
        modifier
    } else {
        // The caller's modifier comes first, and the cap is added after it.
        modifier.heightIn(max = CODE_BLOCK_MAX_HEIGHT)
    }

    // The clip comes before the background so the fill takes the rounded shape. The border is
    // drawn on the same shape, so its outline matches the clipped corners.
    Column(
        modifier = heightModifier
            .fillMaxWidth()
            .clip(resolvedShape)
            .background(containerColor)
            .border(1.0.dp, strokeColor, resolvedShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Takes the normalized plain text, so the copied code has ordinary spaces and no leading
        // or trailing blank lines.
        CodeBlockHeader(
            rawCode = codeString,
            iconTint = iconTintColor,
            labelTextColor = secondaryColor,
            mode = mode,
        )

        // The header has no weight, so the Column measures it first, and the body's weight divides
        // only the height that remains.
        CodeBlockBody(isExpanded, lineCount, annotatedString, defaultTextColor, secondaryColor, codeTextStyle, onLayoutResult)
    }
}

/**
 * Draws all line numbers as one Text, with one number per line joined by newlines, so its line
 * height matches the code text's.
 */
@Composable
private fun LineNumberGutter(
    lineCount: Int,
    textStyle: TextStyle,
    textColor: Color,
    modifier: Modifier = Modifier,
) {
    // The digit count of the largest number sets the pad width. For example, 40 lines give width
    // 2, so 7 is drawn as " 7".
    val maxDigits = lineCount.toString().length
    // Keyed only on lineCount, which is enough because maxDigits is derived from it. When called
    // from EnhancedCodeBlock, lineCount is at least 1.
    val formatted = remember(lineCount) {
        (1..lineCount).joinToString("\n") { padLineNumber(maxDigits, it) }
    }

    // Screen readers hear a single range description instead of every number.
    Text(
        text = formatted,
        modifier = modifier.semantics { setLineNumberSemantics(lineCount) },
        color = textColor,
        style = textStyle,
    )
}

private fun SemanticsPropertyReceiver.setLineNumberSemantics(lineCount: Int) {
    this.contentDescription = "Line numbers 1 to $lineCount"
}

/**
 * For example, width 3 and number 42 give " 42". The spaces line up only because the font is
 * monospace.
 */
private fun padLineNumber(width: Int, number: Int): CharSequence {
    // Pads every line number to the digit count of the largest one so they share a column.
    return number.toString().padStart(width)
}

// region Previews
@IntercomPreviews
@Composable
fun EnhancedCodeBlockPreview() {
    IntercomTheme {
        EnhancedCodeBlock(
            block = Block.Builder().withText("val greeting = \"Hello\"\nprintln(greeting)").build(),
        )
    }
}

@IntercomPreviews
@Composable
fun EnhancedCodeBlockLongPreview() {
    IntercomTheme {
        // 40 lines exceed the inline height cap, so this preview shows the internal vertical
        // scroll and a two-digit gutter.
        EnhancedCodeBlock(
            block = Block.Builder().withText((1..40).joinToString("\n") { "println(\"Line $it\")" }).build(),
        )
    }
}

@IntercomPreviews
@Composable
fun EnhancedCodeBlockNewlineDelimitedPreview() {
    IntercomTheme {
        EnhancedCodeBlock(
            block = Block.Builder().withText("fun main() {\n    println(\"Hello\")\n}").build(),
        )
    }
}

@IntercomPreviews
@Composable
fun EnhancedCodeBlockWidePreview() {
    IntercomTheme {
        // A single long line shows horizontal scrolling while the gutter stays in place.
        EnhancedCodeBlock(
            block = Block.Builder()
                .withText("val numbers = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10).map { it * it }.filter { it % 2 == 0 }.joinToString()")
                .build(),
        )
    }
}

@IntercomPreviews
@Composable
fun EnhancedCodeBlockHighlightedPreview() {
    IntercomTheme {
        EnhancedCodeBlock(
            block = Block.Builder().withText("fun sum(a: Int, b: Int): Int = a + b").build(),
        )
    }
}

@IntercomPreviews
@Composable
fun EnhancedCodeBlockRtlPreview() {
    // The surrounding right-to-left layout mirrors the header, while the override inside
    // CodeBlockBody keeps the gutter and code left to right. A non-null onExpand makes the expand
    // button appear.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        IntercomTheme {
            EnhancedCodeBlock(
                block = Block.Builder().withText("val greeting = \"Hello\"\nprintln(greeting)").build(),
                mode = CodeBlockMode.Inline(onExpand = {}),
            )
        }
    }
}

@IntercomPreviews
@Composable
fun ExpandedCodeBlockPreview() {
    IntercomTheme {
        // Shown without a dialog: no height cap, the larger corner radius and a close button.
        EnhancedCodeBlock(
            block = Block.Builder().withText("val greeting = \"Hello\"\nprintln(greeting)").build(),
            mode = CodeBlockMode.Expanded(onClose = {}),
        )
    }
}
// endregion

/**
 * Shows the code block expanded in a dialog that is not limited to the platform default width.
 * [onDismiss] is invoked on a dismiss request and by the header's close button.
 */
@Composable
fun ExpandedCodeBlockDialog(
    block: Block,
    onDismiss: () -> Unit,
) {
    // With usePlatformDefaultWidth off, the dialog may span the whole window width. The visible
    // margins come only from contentModifier.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
    ) {
        // The close button in the header dismisses the dialog.
        val expandedMode = CodeBlockMode.Expanded(onDismiss)
        // Keeps the block inside the safe drawing area, with a margin to the window edges.
        val contentModifier = Modifier
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .padding(EXPANDED_DIALOG_MARGIN)
            .fillMaxSize()
        // fillMaxSize together with the Expanded weight lets the body grow to every pixel the
        // dialog leaves after the insets, margin and header.
        EnhancedCodeBlock(
            block = block,
            modifier = contentModifier,
            mode = expandedMode,
        )
    }
}
