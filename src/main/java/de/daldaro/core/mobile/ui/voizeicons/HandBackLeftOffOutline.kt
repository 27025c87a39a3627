/*
 * Draws a 24dp black outlined hand with a diagonal slash through it, as a Compose vector icon
 * exposed on DaldaroIcons. The getter builds the ImageVector on first read and stores it in a
 * private file-level field, so later reads get the same instance. The preview composable only
 * renders it. All three subpaths belong to one filled path, so the shape comes purely from fill
 * under NonZero winding.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Design-time only: shows the icon with 12dp padding around it and passes no contentDescription,
 * so accessibility services get no label for it.
 */
@Preview
@Composable
private fun HandBackLeftOffOutlinePreview() {
    Box(Modifier.padding(12.dp)) {
        Image(DaldaroIcons.HandBackLeftOffOutline, contentDescription = null)
    }
}

/**
 * Holds the built vector; it is null until the getter first runs, then set once and returned on
 * every later read.
 */
private var _HandBackLeftOffOutline: ImageVector? = null
/**
 * The Elvis returns the cached vector if there is one; otherwise it builds the vector, and also()
 * stores it before returning it. The viewport equals the default size, so one path unit maps to
 * one dp.
 */
val DaldaroIcons.HandBackLeftOffOutline: ImageVector
    get() =
        _HandBackLeftOffOutline
            ?: ImageVector.Builder(
                "HandBackLeftOffOutline",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // Stroke is null, so the stroke width, cap, join and miter values have no visible
                // effect; only the black fill is drawn.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // First subpath: it starts at the lower-right end of the slash and runs up to
                    // (4.143, 3.442). It then steps about 1.1 units across to (3.053, 4.5) and
                    // turns into the outer edge of the palm.
                    moveTo(20.947f, 19.883f)
                    lineTo(4.143f, 3.442f)
                    lineTo(3.053f, 4.5f)
                    lineTo(5.14f, 6.542f)
                    curveTo(4.842f, 6.892f, 4.663f, 7.342f, 4.663f, 7.833f)
                    verticalLineTo(15.333f)
                    curveTo(4.663f, 19.017f, 7.714f, 22f, 11.48f, 22f)
                    // The bottom curve of the palm ends at (17.547, 18.667), where the outline
                    // rejoins the slash and returns along it to the start point.
                    curveTo(13.986f, 22f, 16.269f, 20.708f, 17.547f, 18.667f)
                    lineTo(19.865f, 20.942f)
                    lineTo(20.947f, 19.883f)
                    // Second subpath: it traces the inside of the palm. Under NonZero filling its
                    // interior stays empty only if it winds opposite to the outer contour, so keep
                    // its point order when editing.
                    moveTo(11.48f, 20.333f)
                    curveTo(8.66f, 20.333f, 6.367f, 18.092f, 6.367f, 15.333f)
                    verticalLineTo(7.833f)
                    curveTo(6.367f, 7.808f, 6.367f, 7.783f, 6.367f, 7.758f)
                    lineTo(7.22f, 8.575f)
                    verticalLineTo(12f)
                    horizontalLineTo(8.924f)
                    verticalLineTo(10.242f)
                    lineTo(9.776f, 11.075f)
                    verticalLineTo(12f)
                    horizontalLineTo(10.722f)
                    // The segment from (10.722, 12) to (16.295, 17.45) has a slope of about 1.02,
                    // matching the slash from (4.143, 3.442) to (20.947, 19.883). This keeps the
                    // gap between the palm and the slash an even width.
                    lineTo(16.295f, 17.45f)
                    curveTo(15.375f, 19.2f, 13.534f, 20.333f, 11.48f, 20.333f)
                    close()
                    // Third subpath: the fingers and thumb above and right of the slash. Each
                    // lineTo with a slope near 1, such as (16.883, 13.783) to (14.889, 11.833),
                    // lies parallel to the slash and cuts a finger off where the slash crosses it.
                    moveTo(8.924f, 6f)
                    lineTo(7.399f, 4.5f)
                    curveTo(7.722f, 3.767f, 8.472f, 3.25f, 9.35f, 3.25f)
                    curveTo(9.546f, 3.25f, 9.742f, 3.275f, 9.921f, 3.325f)
                    curveTo(10.236f, 2.55f, 11.003f, 2f, 11.906f, 2f)
                    curveTo(12.954f, 2f, 13.824f, 2.742f, 14.002f, 3.717f)
                    curveTo(14.147f, 3.667f, 14.301f, 3.667f, 14.463f, 3.667f)
                    curveTo(15.639f, 3.667f, 16.593f, 4.6f, 16.593f, 5.75f)
                    verticalLineTo(10.658f)
                    curveTo(16.883f, 10.4f, 17.241f, 10.208f, 17.633f, 10.108f)
                    lineTo(18.297f, 9.917f)
                    curveTo(18.996f, 9.742f, 19.737f, 10.008f, 20.155f, 10.625f)
                    curveTo(20.479f, 11.1f, 20.496f, 11.717f, 20.283f, 12.25f)
                    lineTo(18.868f, 15.725f)
                    lineTo(17.556f, 14.442f)
                    lineTo(18.723f, 11.542f)
                    lineTo(18.297f, 11.658f)
                    curveTo(17.871f, 11.758f, 17.573f, 12.042f, 17.445f, 12.417f)
                    lineTo(16.883f, 13.783f)
                    lineTo(14.889f, 11.833f)
                    verticalLineTo(5.75f)
                    curveTo(14.889f, 5.517f, 14.701f, 5.333f, 14.463f, 5.333f)
                    curveTo(14.224f, 5.333f, 14.037f, 5.517f, 14.037f, 5.75f)
                    verticalLineTo(11f)
                    lineTo(12.332f, 9.333f)
                    verticalLineTo(4.083f)
                    curveTo(12.332f, 3.85f, 12.145f, 3.667f, 11.906f, 3.667f)
                    curveTo(11.668f, 3.667f, 11.48f, 3.85f, 11.48f, 4.083f)
                    verticalLineTo(8.5f)
                    lineTo(9.776f, 6.833f)
                    verticalLineTo(5.333f)
                    curveTo(9.776f, 5.1f, 9.588f, 4.917f, 9.35f, 4.917f)
                    curveTo(9.111f, 4.917f, 8.924f, 5.1f, 8.924f, 5.333f)
                    verticalLineTo(6f)
                    close()
                }
            }
                .build()
                .also { _HandBackLeftOffOutline = it }
