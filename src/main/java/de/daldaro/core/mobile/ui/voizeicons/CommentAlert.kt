/*
 * Builds a 24 by 24 speech-bubble glyph with an exclamation mark as a Compose ImageVector and
 * exposes it as an extension property on DaldaroIcons. It uses the same lazy cache as the other
 * icons: the first read builds the vector into a private top-level variable, and later reads
 * return that instance. A single path holds four closed subpaths, and the default non-zero fill
 * rule turns them into an outlined bubble with a filled bar and dot inside.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Null until the getter first runs; after that it holds the vector that every read returns.
 */
private var _CommentAlert: ImageVector? = null

@Preview
@Composable
private fun CommentAlertPreview() =
    Box(
        modifier = Modifier.padding(12.dp),
    ) {
        Image(
            imageVector = DaldaroIcons.CommentAlert,
            contentDescription = null,
        )
    }

val DaldaroIcons.CommentAlert: ImageVector
    get() {
        if (_CommentAlert != null) {
            return _CommentAlert!!
        }
        _CommentAlert =
            ImageVector
                .Builder(
                    name = "CommentAlert",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    // DefaultFillType is the non-zero winding rule, so a subpath traced in the
                    // opposite direction to the one around it becomes a hole.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4f,
                        pathFillType = DefaultFillType,
                    ) {
                        // The outer bubble spans x 2 to 22 and y 2 to 18. Its tail runs down to y
                        // 22 near x 8 to 10, and the outline is traced clockwise on screen.
                        moveTo(9f, 22f)
                        curveTo(8.735f, 22f, 8.48f, 21.895f, 8.293f, 21.707f)
                        curveTo(8.105f, 21.52f, 8f, 21.265f, 8f, 21f)
                        verticalLineTo(18f)
                        horizontalLineTo(4f)
                        curveTo(3.47f, 18f, 2.961f, 17.789f, 2.586f, 17.414f)
                        curveTo(2.211f, 17.039f, 2f, 16.53f, 2f, 16f)
                        verticalLineTo(4f)
                        curveTo(2f, 2.89f, 2.9f, 2f, 4f, 2f)
                        horizontalLineTo(20f)
                        curveTo(20.53f, 2f, 21.039f, 2.211f, 21.414f, 2.586f)
                        curveTo(21.789f, 2.961f, 22f, 3.47f, 22f, 4f)
                        verticalLineTo(16f)
                        curveTo(22f, 16.53f, 21.789f, 17.039f, 21.414f, 17.414f)
                        curveTo(21.039f, 17.789f, 20.53f, 18f, 20f, 18f)
                        horizontalLineTo(13.9f)
                        lineTo(10.2f, 21.71f)
                        curveTo(10f, 21.9f, 9.75f, 22f, 9.5f, 22f)
                        horizontalLineTo(9f)
                        close()
                        // The inner subpath runs counter-clockwise from x 4 to 20 and y 4 to 16,
                        // plus a small tail triangle, and it cancels the outer fill. What remains
                        // is a 2-unit-thick outline.
                        moveTo(10f, 16f)
                        verticalLineTo(19.08f)
                        lineTo(13.08f, 16f)
                        horizontalLineTo(20f)
                        verticalLineTo(4f)
                        horizontalLineTo(4f)
                        verticalLineTo(16f)
                        horizontalLineTo(10f)
                        close()
                        // The exclamation bar is a rectangle from x 11 to 13 and y 6 to 10. It is
                        // traced clockwise like the outer bubble, so its winding count inside the
                        // hole is 1 and it is filled.
                        moveTo(13f, 10f)
                        horizontalLineTo(11f)
                        verticalLineTo(6f)
                        horizontalLineTo(13f)
                        verticalLineTo(10f)
                        close()
                        // The dot is a 2 by 2 square at y 12 to 14, traced the same way as the
                        // bar.
                        moveTo(13f, 14f)
                        horizontalLineTo(11f)
                        verticalLineTo(12f)
                        horizontalLineTo(13f)
                        verticalLineTo(14f)
                        close()
                    }
                }.build()

        // The value is non-null because the assignment above always sets it before this return.
        return _CommentAlert!!
    }
