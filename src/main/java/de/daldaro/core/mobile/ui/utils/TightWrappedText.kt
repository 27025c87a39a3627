/*
 * Shows text whose width shrinks to its widest wrapped line instead of filling all the width it is
 * offered. The box supplies the incoming constraints, and the text is measured against them. The
 * Text is then given exactly the measured width.
 */
package de.daldaro.core.mobile.ui.utils

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer

@Composable
fun TightWrappedText(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    BoxWithConstraints(modifier) {
        val textMeasurer = rememberTextMeasurer()
        val localDensity = LocalDensity.current
        // Width of the widest laid-out line, so the text box hugs its content
        val maxLineWidth = remember(text, textMeasurer, style, constraints) {
            // Measuring under the box's constraints reproduces the line breaks the Text will get.
            // maxLines is not passed, so every line counts toward the width.
            val result = textMeasurer.measure(text, style, constraints = constraints)
            result.multiParagraph.width
            (0..<result.lineCount).maxOfOrNull { i -> result.multiParagraph.getLineWidth(i) } ?: 0f
        }
        // Two pixels are added before converting to dp, so a widest line of 150 px at density 2
        // gives 76 dp. An empty layout gives 2 px.
        Text(
            text,
            modifier = Modifier
                .width(with(localDensity) { (maxLineWidth + 2f).toDp() }),
            maxLines = maxLines,
            style = style
        )
    }
}
