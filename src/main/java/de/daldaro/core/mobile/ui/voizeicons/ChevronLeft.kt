/*
 * Defines a left-pointing chevron as a Compose ImageVector on DaldaroIcons, with a preview
 * composable that shows it. The getter builds the vector once, keeps it in a private file-level
 * variable and returns that cached instance on later reads. The path is a single filled outline,
 * not a stroked line. Its thickness and rounded ends therefore come from the coordinates
 * themselves, not from stroke settings.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

// Lazily built and cached vector
private var _ChevronLeft: ImageVector? = null

val DaldaroIcons.ChevronLeft: ImageVector
    get() {
        // The field is only ever assigned a built vector, so any non-null value is reused rather
        // than rebuilt.
        if (_ChevronLeft != null) {
            return _ChevronLeft!!
        }
        // A 24-unit viewport on a 24dp default size makes one path unit equal one dp at default
        // size.
        _ChevronLeft = Builder(
            name = "ChevronLeft", defaultWidth = 24.dp, defaultHeight =
            24.dp, viewportWidth = 24f, viewportHeight = 24f
        )
            .apply {
                path(
                    fill = SolidColor(Color.Black), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero
                ) {
                    // The outline starts at the upper arm's inner corner (14.767, 7.784) and
                    // rounds the top end. It runs down-left to the point at x 8.862 and rounds it
                    // across y 12. It then reaches the rounded bottom end and returns via the
                    // inner corner (10.551, 12.0), so the point faces left.
                    moveTo(14.767f, 7.784f)
                    curveTo(15.078f, 7.473f, 15.078f, 6.969f, 14.767f, 6.658f)
                    curveTo(14.456f, 6.347f, 13.951f, 6.347f, 13.641f, 6.658f)
                    lineTo(8.862f, 11.437f)
                    curveTo(8.551f, 11.748f, 8.551f, 12.252f, 8.862f, 12.563f)
                    lineTo(13.641f, 17.342f)
                    curveTo(13.951f, 17.653f, 14.456f, 17.653f, 14.767f, 17.342f)
                    curveTo(15.078f, 17.031f, 15.078f, 16.527f, 14.767f, 16.215f)
                    lineTo(10.551f, 12.0f)
                    lineTo(14.767f, 7.784f)
                    close()
                }
            }.build()
        return _ChevronLeft!!
    }

@Preview
@Composable
private fun ChevronLeftPreview() {
    // Twelve dp of padding keeps the icon clear of the preview frame's edges.
    Box(
        modifier = Modifier.padding(12.dp)
    ) {
        Image(
            imageVector = DaldaroIcons.ChevronLeft,
            contentDescription = null
        )
    }
}
