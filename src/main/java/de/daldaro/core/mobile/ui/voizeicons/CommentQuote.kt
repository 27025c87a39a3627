/*
 * Builds a speech-bubble icon with two quote marks inside on a 24 by 24 viewport and exposes it as
 * an extension property on DaldaroIcons. The icon is cached in a file-private variable: it is
 * built on the first read and the same instance is returned afterwards. A single black, unstroked
 * path holds four contours, and which areas are filled follows from the non-zero winding rule.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Null until the first read of CommentQuote, then holds the built icon.
 */
private var _CommentQuote: ImageVector? = null

@Preview
@Composable
private fun CommentQuotePreview() {
    Box(Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        Image(DaldaroIcons.CommentQuote, contentDescription = null)
    }
}

val DaldaroIcons.CommentQuote: ImageVector
    get() {
        // Skips the builder once the icon exists. The !! relies on the null check made just before
        // it.
        if (_CommentQuote != null) return _CommentQuote!!

        _CommentQuote = Builder(
            name = "CommentQuote",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Path with cutout
            path(fill = SolidColor(Color.Black), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // Outer bubble is the rectangle x 2 to 22, y 2 to 18 with corners rounded by about
                // 2 units, plus a tail down to y 22 between x 8 and about 10.2. It is traced
                // clockwise on screen.
                moveTo(9.0f, 22.0f)
                curveTo(8.4f, 22.0f, 8.0f, 21.6f, 8.0f, 21.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(4.0f)
                curveTo(2.9f, 18.0f, 2.0f, 17.1f, 2.0f, 16.0f)
                verticalLineTo(4.0f)
                curveTo(2.0f, 2.9f, 2.9f, 2.0f, 4.0f, 2.0f)
                horizontalLineTo(20.0f)
                curveTo(21.1f, 2.0f, 22.0f, 2.9f, 22.0f, 4.0f)
                verticalLineTo(16.0f)
                curveTo(22.0f, 17.1f, 21.1f, 18.0f, 20.0f, 18.0f)
                horizontalLineTo(13.9f)
                lineTo(10.2f, 21.7f)
                curveTo(10.0f, 21.9f, 9.8f, 22.0f, 9.5f, 22.0f)
                horizontalLineTo(9.0f)
                close()
                // Inner edge sits 2 units inside the outer one (x 4 to 20, y 4 to 16) and is
                // traced counterclockwise. The winding therefore sums to zero inside it and the
                // bubble renders as a 2-wide outline. Its tail notch reaches y 19.1.
                moveTo(10.0f, 16.0f)
                verticalLineTo(19.1f)
                lineTo(13.1f, 16.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(10.0f)
                close()
                // Right quote mark is traced clockwise like the outer contour, so inside the hole
                // the winding goes from 0 to 1 and the mark fills. It is a block from x 13 to 17
                // with its bottom at y 13, whose top slants up to a short flat edge at y 6.
                moveTo(16.3f, 6.0f)
                lineTo(14.9f, 9.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(8.8f)
                lineTo(14.3f, 6.0f)
                horizontalLineTo(16.3f)
                close()
                // Left quote mark is the right one shifted 6 units left, so 16.3 becomes 10.3 and
                // 13 becomes 7.
                moveTo(10.3f, 6.0f)
                lineTo(8.9f, 9.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(8.8f)
                lineTo(8.3f, 6.0f)
                horizontalLineTo(10.3f)
                close()
            }

        }.build()

        return _CommentQuote!!
    }
