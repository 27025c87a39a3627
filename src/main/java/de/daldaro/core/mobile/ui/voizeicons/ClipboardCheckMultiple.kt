/*
 * Builds the stacked clipboards icon with a check mark on first read of
 * DaldaroIcons.ClipboardCheckMultiple, and stores it in a file-level field for all later reads.
 * The path has four subpaths in a 24 by 24 viewport: a back sheet showing along the left and
 * bottom, the front board with its clip tab, a ring on the tab, and a check mark. A private
 * preview composable displays it for the IDE.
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
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Null until first use. Afterwards it holds the single vector returned by every read of
 * ClipboardCheckMultiple.
 */
private var clipboardCheckMultipleCache: ImageVector? = null

public val DaldaroIcons.ClipboardCheckMultiple: ImageVector
    get() {
        // A cached vector is returned directly, so the builder below runs only once per process
        // while the field keeps its value.
        if (clipboardCheckMultipleCache != null) {
            return clipboardCheckMultipleCache!!
        }
        clipboardCheckMultipleCache = ImageVector.Builder(
            name = "ClipboardCheckMultiple",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                stroke = null,
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = DefaultFillType,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathData = PathData {
                    // The back sheet is an L-shaped band 1.8 units wide. It runs from x 3.0 to 4.8
                    // down the left side and from y 20.182 to 22 along the bottom, ending at x
                    // 17.4.
                    moveTo(4.8f, 7.455f)
                    horizontalLineTo(3.0f)
                    verticalLineTo(20.182f)
                    curveTo(3.0f, 21.182f, 3.81f, 22.0f, 4.8f, 22.0f)
                    horizontalLineTo(17.4f)
                    verticalLineTo(20.182f)
                    horizontalLineTo(4.8f)
                    close()
                    // The front board spans x 6.6 to 21 and y 3.818 to 18.364. Its tab rises
                    // between x 11.28 and 16.32 to y 2.0. By shoelace area the board winds
                    // opposite to the ring and the check, so under the default nonzero fill those
                    // two shapes show as gaps in it.
                    moveTo(19.2f, 3.818f)
                    horizontalLineTo(16.32f)
                    curveTo(15.96f, 2.727f, 14.97f, 2.0f, 13.8f, 2.0f)
                    curveTo(12.63f, 2.0f, 11.64f, 2.727f, 11.28f, 3.818f)
                    horizontalLineTo(8.4f)
                    curveTo(7.41f, 3.818f, 6.6f, 4.636f, 6.6f, 5.636f)
                    verticalLineTo(16.545f)
                    curveTo(6.6f, 17.545f, 7.41f, 18.364f, 8.4f, 18.364f)
                    horizontalLineTo(19.2f)
                    curveTo(20.19f, 18.364f, 21.0f, 17.545f, 21.0f, 16.545f)
                    verticalLineTo(5.636f)
                    curveTo(21.0f, 4.636f, 20.19f, 3.818f, 19.2f, 3.818f)
                    close()
                    // This subpath is a roughly round ring centred near (13.8, 4.727), about 0.9
                    // units across each way.
                    moveTo(13.8f, 3.818f)
                    curveTo(14.34f, 3.818f, 14.7f, 4.273f, 14.7f, 4.727f)
                    curveTo(14.7f, 5.182f, 14.25f, 5.636f, 13.8f, 5.636f)
                    curveTo(13.35f, 5.636f, 12.9f, 5.182f, 12.9f, 4.727f)
                    curveTo(12.9f, 4.273f, 13.26f, 3.818f, 13.8f, 3.818f)
                    close()
                    // The check mark is a band of straight segments. It runs from the bottom
                    // vertex (12.27, 14.818) up-left to the short arm's end, back in to (12.27,
                    // 12.273), and up to the long arm's end near (17.7, 8.1).
                    moveTo(12.27f, 14.818f)
                    lineTo(9.3f, 11.818f)
                    lineTo(10.56f, 10.545f)
                    lineTo(12.27f, 12.273f)
                    lineTo(17.04f, 7.455f)
                    lineTo(18.3f, 8.727f)
                },
            )
        }.build()
        return clipboardCheckMultipleCache!!
    }

/**
 * Shown only in the Compose tooling preview, padded 12 dp and aligned to the top start of the box.
 */
@Preview
@Composable
private fun ClipboardCheckMultiplePreview() {
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        Image(DaldaroIcons.ClipboardCheckMultiple, null)
    }
}
