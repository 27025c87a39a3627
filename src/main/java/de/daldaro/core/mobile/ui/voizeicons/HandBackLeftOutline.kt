/*
 * Draws a 24dp black outlined hand, the same hand as the slashed variant but without the slash, as
 * a Compose vector icon on DaldaroIcons. The getter builds the ImageVector lazily on first read
 * and caches it in a private file-level field. The single filled path has an outer contour of the
 * whole hand and an inner contour, which together leave the outline as a band.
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
 * Preview only: renders the icon with 12dp padding and no content description.
 */
@Preview
@Composable
private fun HandBackLeftOutlinePreview() {
    Box(Modifier.padding(12.dp)) {
        Image(DaldaroIcons.HandBackLeftOutline, contentDescription = null)
    }
}

/**
 * Null until the getter first runs; afterwards it holds the one vector returned on every read.
 */
private var _HandBackLeftOutline: ImageVector? = null
/**
 * Returns the cached vector when it is set; otherwise it builds the vector, stores it via also()
 * and returns it. A 24 by 24 viewport at 24dp gives one path unit per dp.
 */
val DaldaroIcons.HandBackLeftOutline: ImageVector
    get() =
        _HandBackLeftOutline
            ?: ImageVector.Builder(
                "HandBackLeftOutline",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // With stroke null, the stroke settings are inert: the shape comes only from the
                // fill, and NonZero winding decides which enclosed regions are filled.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Outer contour: it runs from the lower-left palm at (4.541, 15.333) around
                    // the bottom curve and up the thumb side to (19.816, 12.25). It then goes over
                    // the finger tops and back down the left side.
                    moveTo(4.541f, 15.333f)
                    curveTo(4.541f, 19.017f, 7.525f, 22f, 11.208f, 22f)
                    curveTo(14.066f, 22f, 16.625f, 20.258f, 17.683f, 17.608f)
                    lineTo(19.816f, 12.25f)
                    curveTo(20.025f, 11.717f, 20.008f, 11.1f, 19.691f, 10.625f)
                    curveTo(19.283f, 10.008f, 18.558f, 9.742f, 17.875f, 9.917f)
                    lineTo(17.225f, 10.108f)
                    curveTo(16.841f, 10.208f, 16.491f, 10.4f, 16.208f, 10.658f)
                    verticalLineTo(5.75f)
                    curveTo(16.208f, 4.6f, 15.275f, 3.667f, 14.125f, 3.667f)
                    curveTo(13.966f, 3.667f, 13.816f, 3.667f, 13.675f, 3.717f)
                    curveTo(13.5f, 2.742f, 12.65f, 2f, 11.625f, 2f)
                    curveTo(10.741f, 2f, 9.991f, 2.55f, 9.683f, 3.325f)
                    curveTo(9.508f, 3.275f, 9.316f, 3.25f, 9.125f, 3.25f)
                    curveTo(7.975f, 3.25f, 7.041f, 4.183f, 7.041f, 5.333f)
                    verticalLineTo(5.792f)
                    curveTo(6.908f, 5.75f, 6.766f, 5.75f, 6.625f, 5.75f)
                    curveTo(5.475f, 5.75f, 4.541f, 6.683f, 4.541f, 7.833f)
                    verticalLineTo(15.333f)
                    close()
                    // Inner contour, about 1.667 units inside the outer one: the left edge is at
                    // 6.208 against 4.541 outside, and the first fingertip top is at 7.417 against
                    // 5.75. It must wind opposite to the outer contour so that NonZero leaves its
                    // interior empty.
                    moveTo(6.208f, 15.333f)
                    verticalLineTo(7.833f)
                    curveTo(6.208f, 7.6f, 6.391f, 7.417f, 6.625f, 7.417f)
                    curveTo(6.858f, 7.417f, 7.041f, 7.6f, 7.041f, 7.833f)
                    // Each drop to y 12 followed by a horizontalLineTo crosses to the next finger,
                    // which forms the gaps between the fingers.
                    verticalLineTo(12f)
                    horizontalLineTo(8.708f)
                    verticalLineTo(5.333f)
                    curveTo(8.708f, 5.1f, 8.891f, 4.917f, 9.125f, 4.917f)
                    curveTo(9.358f, 4.917f, 9.541f, 5.1f, 9.541f, 5.333f)
                    verticalLineTo(12f)
                    horizontalLineTo(11.208f)
                    verticalLineTo(4.083f)
                    curveTo(11.208f, 3.85f, 11.391f, 3.667f, 11.625f, 3.667f)
                    curveTo(11.858f, 3.667f, 12.041f, 3.85f, 12.041f, 4.083f)
                    verticalLineTo(12f)
                    horizontalLineTo(13.708f)
                    verticalLineTo(5.75f)
                    curveTo(13.708f, 5.517f, 13.891f, 5.333f, 14.125f, 5.333f)
                    curveTo(14.358f, 5.333f, 14.541f, 5.517f, 14.541f, 5.75f)
                    // The last finger column reaches down to y 14.5. The thumb then runs from
                    // (16.208, 14.5) up to its tip near (18.291, 11.542) and back along the bottom
                    // curve to the palm's left edge.
                    verticalLineTo(14.5f)
                    horizontalLineTo(16.208f)
                    lineTo(17.041f, 12.417f)
                    curveTo(17.166f, 12.042f, 17.458f, 11.758f, 17.875f, 11.658f)
                    lineTo(18.291f, 11.542f)
                    lineTo(16.133f, 17f)
                    curveTo(15.333f, 19.008f, 13.383f, 20.333f, 11.208f, 20.333f)
                    curveTo(8.45f, 20.333f, 6.208f, 18.092f, 6.208f, 15.333f)
                    verticalLineTo(7.833f)
                    close()
                }
            }
                .build()
                .also { _HandBackLeftOutline = it }
