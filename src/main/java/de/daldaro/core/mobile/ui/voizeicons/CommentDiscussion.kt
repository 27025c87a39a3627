/*
 * Builds a two-bubble vector icon on a 24 by 24 viewport and exposes it as an extension property
 * on DaldaroIcons. The getter checks a file-private nullable cache and runs ImageVector.Builder
 * only when that cache is empty. It stores the result and returns it, so later reads reuse one
 * instance. The private preview reads the same property. Both paths are filled black with no
 * stroke, so the shapes come entirely from their contours.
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
 * Holds the built icon after the first read of the property. It is null until then, and nothing in
 * this file sets it back to null.
 */
private var _CommentDiscussion: ImageVector? = null

/**
 * Shows the icon at its default 24 dp size inside 12 dp of padding for the IDE preview. The null
 * contentDescription marks the image as decorative for accessibility services.
 */
@Preview
@Composable
private fun CommentDiscussionPreview() {
    Box(Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        Image(DaldaroIcons.CommentDiscussion, contentDescription = null)
    }
}

val DaldaroIcons.CommentDiscussion: ImageVector
    get() {
        // Returns the cached instance when it is present, so repeated reads during recomposition
        // do not rebuild the paths. The !! only asserts the null check just made on the same
        // variable.
        if (_CommentDiscussion != null) return _CommentDiscussion!!

        // Viewport and default size are both 24, so one path unit maps to one dp at default size.
        // For example, x = 15.333 lands 15.333 dp from the left edge, and resizing the image
        // scales both axes together.
        _CommentDiscussion = Builder(
            name = "CommentDiscussion",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // First path
            path(fill = SolidColor(Color.Black), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // Outer contour of the left bubble is a rounded rectangle from x 2 to 15.333 and y
                // 2.666 to 13.501, with a tail reaching down to about y 16. It is traced clockwise
                // on screen: right along the top, down the right side, back along the bottom, then
                // up the left side.
                moveTo(3.458f, 2.666f)
                horizontalLineTo(13.875f)
                curveTo(14.68f, 2.666f, 15.333f, 3.32f, 15.333f, 4.125f)
                verticalLineTo(12.042f)
                curveTo(15.333f, 12.429f, 15.18f, 12.8f, 14.906f, 13.074f)
                curveTo(14.633f, 13.347f, 14.262f, 13.501f, 13.875f, 13.501f)
                horizontalLineTo(8.717f)
                lineTo(6.573f, 15.646f)
                curveTo(6.403f, 15.815f, 6.186f, 15.93f, 5.951f, 15.977f)
                curveTo(5.716f, 16.023f, 5.472f, 15.999f, 5.25f, 15.907f)
                curveTo(5.028f, 15.816f, 4.839f, 15.66f, 4.705f, 15.461f)
                curveTo(4.572f, 15.261f, 4.5f, 15.027f, 4.5f, 14.787f)
                verticalLineTo(13.501f)
                horizontalLineTo(3.458f)
                curveTo(3.072f, 13.501f, 2.701f, 13.347f, 2.427f, 13.074f)
                curveTo(2.154f, 12.8f, 2.0f, 12.429f, 2.0f, 12.042f)
                verticalLineTo(4.125f)
                curveTo(2.0f, 3.32f, 2.653f, 2.666f, 3.458f, 2.666f)
                close()
                // Inner contour is inset by 1.25 on each side (x 3.25 to 14.083, y 3.917 to
                // 12.251), with a matching tail ending at (5.75, 14.701), and is traced in the
                // opposite direction. Under the default non-zero fill rule the two windings cancel
                // inside it, so only a 1.25-wide outline is filled.
                moveTo(3.25f, 4.125f)
                verticalLineTo(12.042f)
                curveTo(3.25f, 12.158f, 3.343f, 12.251f, 3.458f, 12.251f)
                horizontalLineTo(5.125f)
                curveTo(5.291f, 12.251f, 5.45f, 12.317f, 5.567f, 12.434f)
                curveTo(5.684f, 12.551f, 5.75f, 12.71f, 5.75f, 12.876f)
                verticalLineTo(14.701f)
                lineTo(8.017f, 12.434f)
                curveTo(8.075f, 12.376f, 8.143f, 12.33f, 8.219f, 12.299f)
                curveTo(8.295f, 12.267f, 8.376f, 12.251f, 8.458f, 12.251f)
                horizontalLineTo(13.875f)
                curveTo(13.93f, 12.251f, 13.983f, 12.229f, 14.022f, 12.19f)
                curveTo(14.061f, 12.151f, 14.083f, 12.098f, 14.083f, 12.042f)
                verticalLineTo(4.125f)
                curveTo(14.083f, 4.07f, 14.061f, 4.017f, 14.022f, 3.978f)
                curveTo(13.983f, 3.939f, 13.93f, 3.917f, 13.875f, 3.917f)
                horizontalLineTo(3.458f)
                curveTo(3.403f, 3.917f, 3.35f, 3.939f, 3.311f, 3.978f)
                curveTo(3.272f, 4.017f, 3.25f, 4.07f, 3.25f, 4.125f)
                close()
            }

            // Second path
            path(fill = SolidColor(Color.Black), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // Right bubble is a single contour that runs out along the outer edge and returns
                // along the inner edge, so the band fills without a separate hole contour. The
                // band is 1.267 wide, for example x 20.733 to 22. Its two loose ends are rounded
                // caps near (16.933, 8.625) and (9.967, 15.529), which leave the bubble's upper
                // left open where the left bubble sits.
                moveTo(20.733f, 9.458f)
                curveTo(20.733f, 9.403f, 20.711f, 9.35f, 20.671f, 9.311f)
                curveTo(20.632f, 9.272f, 20.578f, 9.25f, 20.522f, 9.25f)
                horizontalLineTo(17.567f)
                curveTo(17.399f, 9.25f, 17.238f, 9.184f, 17.119f, 9.067f)
                curveTo(17.0f, 8.95f, 16.933f, 8.791f, 16.933f, 8.625f)
                curveTo(16.933f, 8.459f, 17.0f, 8.3f, 17.119f, 8.183f)
                curveTo(17.238f, 8.066f, 17.399f, 8.0f, 17.567f, 8.0f)
                horizontalLineTo(20.522f)
                curveTo(21.338f, 8.0f, 22.0f, 8.653f, 22.0f, 9.458f)
                verticalLineTo(17.375f)
                curveTo(22.0f, 17.762f, 21.844f, 18.133f, 21.567f, 18.406f)
                curveTo(21.29f, 18.68f, 20.914f, 18.833f, 20.522f, 18.833f)
                horizontalLineTo(19.467f)
                verticalLineTo(20.119f)
                curveTo(19.467f, 20.359f, 19.394f, 20.594f, 19.259f, 20.794f)
                curveTo(19.124f, 20.993f, 18.932f, 21.149f, 18.707f, 21.241f)
                curveTo(18.482f, 21.333f, 18.235f, 21.357f, 17.996f, 21.31f)
                curveTo(17.758f, 21.263f, 17.539f, 21.147f, 17.367f, 20.978f)
                lineTo(15.193f, 18.833f)
                horizontalLineTo(10.811f)
                curveTo(10.419f, 18.833f, 10.043f, 18.68f, 9.766f, 18.406f)
                curveTo(9.489f, 18.133f, 9.333f, 17.762f, 9.333f, 17.375f)
                verticalLineTo(16.154f)
                curveTo(9.333f, 15.988f, 9.4f, 15.829f, 9.519f, 15.712f)
                curveTo(9.638f, 15.595f, 9.799f, 15.529f, 9.967f, 15.529f)
                curveTo(10.135f, 15.529f, 10.296f, 15.595f, 10.415f, 15.712f)
                curveTo(10.533f, 15.829f, 10.6f, 15.988f, 10.6f, 16.154f)
                verticalLineTo(17.375f)
                curveTo(10.6f, 17.49f, 10.695f, 17.583f, 10.811f, 17.583f)
                horizontalLineTo(15.456f)
                curveTo(15.623f, 17.583f, 15.785f, 17.649f, 15.903f, 17.767f)
                lineTo(18.2f, 20.034f)
                verticalLineTo(18.208f)
                curveTo(18.2f, 18.043f, 18.267f, 17.884f, 18.385f, 17.766f)
                curveTo(18.504f, 17.649f, 18.665f, 17.583f, 18.833f, 17.583f)
                horizontalLineTo(20.522f)
                curveTo(20.578f, 17.583f, 20.632f, 17.561f, 20.671f, 17.522f)
                curveTo(20.711f, 17.483f, 20.733f, 17.43f, 20.733f, 17.375f)
                verticalLineTo(9.458f)
                close()
            }

        }.build()

        return _CommentDiscussion!!
    }
