/*
 * Provides a 24 by 24 dp vector icon as an extension property on DaldaroIcons, created lazily and
 * cached in a file-private field. The first read builds one black-filled path of four closed
 * subpaths: three rounded horizontal bars and a check mark to their lower right. Later reads
 * return the stored instance unchanged. A private preview composable shows the icon in the IDE by
 * reading the same property.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Used only by Compose tooling. Reading the property here goes through the same build-and-cache
 * path as app code.
 */
@Preview
@Composable
private fun ListCheckPreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        // A null content description keeps this decorative preview out of accessibility services.
        Image(imageVector = DaldaroIcons.ListCheck, contentDescription = null)
    }
}

public val DaldaroIcons.ListCheck: ImageVector
    get() {
        // Returns the cached instance once it exists, so the path data is built at most once per
        // field lifetime.
        if (_ListCheck != null) {
            return _ListCheck!!
        }
        // Viewport units equal dp at default size. At 36 dp every unit scales by 1.5, so the bar
        // ending at x 15 ends at 22.5 dp.
        _ListCheck = Builder(
            name = "ListCheck", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f,
        ).apply {
            // Solid opaque black fill with no stroke, so the stroke parameters have no visible
            // effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // Shortest bar, from x 3 to 11 and y 14 to 16. Its curves round each end with a
                // radius of 1.
                moveTo(4.0f, 16.0f)
                curveTo(3.717f, 16.0f, 3.479f, 15.904f, 3.287f, 15.712f)
                curveTo(3.096f, 15.521f, 3.0f, 15.283f, 3.0f, 15.0f)
                curveTo(3.0f, 14.717f, 3.096f, 14.479f, 3.287f, 14.288f)
                curveTo(3.479f, 14.096f, 3.717f, 14.0f, 4.0f, 14.0f)
                horizontalLineTo(10.0f)
                curveTo(10.283f, 14.0f, 10.521f, 14.096f, 10.712f, 14.288f)
                curveTo(10.904f, 14.479f, 11.0f, 14.717f, 11.0f, 15.0f)
                curveTo(11.0f, 15.283f, 10.904f, 15.521f, 10.712f, 15.712f)
                curveTo(10.521f, 15.904f, 10.283f, 16.0f, 10.0f, 16.0f)
                horizontalLineTo(4.0f)
                close()
                // Middle bar, from x 3 to 15 and y 10 to 12, rounded the same way as the bar below
                // it.
                moveTo(4.0f, 12.0f)
                curveTo(3.717f, 12.0f, 3.479f, 11.904f, 3.287f, 11.712f)
                curveTo(3.096f, 11.521f, 3.0f, 11.283f, 3.0f, 11.0f)
                curveTo(3.0f, 10.717f, 3.096f, 10.479f, 3.287f, 10.288f)
                curveTo(3.479f, 10.096f, 3.717f, 10.0f, 4.0f, 10.0f)
                horizontalLineTo(14.0f)
                curveTo(14.283f, 10.0f, 14.521f, 10.096f, 14.712f, 10.288f)
                curveTo(14.904f, 10.479f, 15.0f, 10.717f, 15.0f, 11.0f)
                curveTo(15.0f, 11.283f, 14.904f, 11.521f, 14.712f, 11.712f)
                curveTo(14.521f, 11.904f, 14.283f, 12.0f, 14.0f, 12.0f)
                horizontalLineTo(4.0f)
                close()
                // Top bar, with the same width as the middle bar but shifted up to y 6 to 8.
                moveTo(4.0f, 8.0f)
                curveTo(3.717f, 8.0f, 3.479f, 7.904f, 3.287f, 7.713f)
                curveTo(3.096f, 7.521f, 3.0f, 7.283f, 3.0f, 7.0f)
                curveTo(3.0f, 6.717f, 3.096f, 6.479f, 3.287f, 6.287f)
                curveTo(3.479f, 6.096f, 3.717f, 6.0f, 4.0f, 6.0f)
                horizontalLineTo(14.0f)
                curveTo(14.283f, 6.0f, 14.521f, 6.096f, 14.712f, 6.287f)
                curveTo(14.904f, 6.479f, 15.0f, 6.717f, 15.0f, 7.0f)
                curveTo(15.0f, 7.283f, 14.904f, 7.521f, 14.712f, 7.713f)
                curveTo(14.521f, 7.904f, 14.283f, 8.0f, 14.0f, 8.0f)
                horizontalLineTo(4.0f)
                close()
                // Check mark: its lowest point is at (16.35, 18.575), its short arm reaches
                // up-left near (13.5, 14.75) and its long arm up-right near (21.3, 12.65).
                moveTo(16.35f, 18.575f)
                curveTo(16.217f, 18.575f, 16.092f, 18.554f, 15.975f, 18.513f)
                curveTo(15.858f, 18.471f, 15.75f, 18.4f, 15.65f, 18.3f)
                lineTo(13.5f, 16.15f)
                curveTo(13.317f, 15.967f, 13.221f, 15.738f, 13.212f, 15.462f)
                curveTo(13.204f, 15.188f, 13.3f, 14.95f, 13.5f, 14.75f)
                curveTo(13.683f, 14.567f, 13.913f, 14.471f, 14.188f, 14.462f)
                curveTo(14.462f, 14.454f, 14.7f, 14.542f, 14.9f, 14.725f)
                // Inner corner of the check. The path turns here from the short arm onto the long
                // arm that rises to (19.875, 12.625).
                lineTo(16.35f, 16.15f)
                lineTo(19.875f, 12.625f)
                curveTo(20.075f, 12.425f, 20.313f, 12.329f, 20.587f, 12.337f)
                curveTo(20.862f, 12.346f, 21.1f, 12.45f, 21.3f, 12.65f)
                curveTo(21.483f, 12.85f, 21.579f, 13.083f, 21.587f, 13.35f)
                curveTo(21.596f, 13.617f, 21.5f, 13.85f, 21.3f, 14.05f)
                lineTo(17.05f, 18.3f)
                curveTo(16.95f, 18.4f, 16.842f, 18.471f, 16.725f, 18.513f)
                curveTo(16.608f, 18.554f, 16.483f, 18.575f, 16.35f, 18.575f)
                close()
            }
        }.build()
        // The assertion is needed because the mutable top-level property is not smart cast after
        // assignment.
        return _ListCheck!!
    }

/**
 * Holds the built icon. It is null before the first read and not cleared anywhere in this file.
 */
private var _ListCheck: ImageVector? = null
