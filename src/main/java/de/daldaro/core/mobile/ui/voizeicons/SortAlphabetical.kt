/*
 * Builds the SortAlphabetical vector icon the first time the DaldaroIcons extension property is
 * read, caches it in a file-private variable, and returns that instance on later reads. The icon
 * is two black filled paths on a 24 by 24 viewport. On the left is a closed outline with an inner
 * contour. On the right is a vertical bar ending in a downward arrow head. A private preview
 * composable reads the property to show the icon, with padding, in the IDE.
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
 * Holds the built icon; it is null until the getter first runs, and nothing in this file resets
 * it.
 */
private var _SortAlphabetical: ImageVector? = null

/**
 * Design-time preview only; the null content description means accessibility services do not
 * announce the image.
 */
@Composable
@Preview
private fun SortAlphabeticalPreview() {
    Box(
        modifier = Modifier.padding(12.dp)
    ) {
        Image(
            imageVector = DaldaroIcons.SortAlphabetical,
            contentDescription = null
        )
    }
}

/**
 * Returns the cached vector when present; otherwise it builds the vector, stores it and returns
 * the stored value.
 */
public val DaldaroIcons.SortAlphabetical: ImageVector
    get() {
        if (_SortAlphabetical != null) {
            return _SortAlphabetical!!
        }
        // The 24dp default size equals the 24-unit viewport, so at default size one path unit maps
        // to one dp.
        _SortAlphabetical = ImageVector.Builder(
            name = "SortAlphabetical",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Fill-only path: stroke is null, so the stroke width, cap, join and miter settings do
            // not change what is drawn.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer contour spans roughly x 1.95 to 12.03 and y 5.17 to 17.10, and it
                // closes along the horizontal edge at y 14.06 from x 9.318 back to 4.665.
                moveTo(4.665f, 14.06f)
                lineTo(3.819f, 16.473f)
                curveTo(3.749f, 16.672f, 3.634f, 16.825f, 3.475f, 16.934f)
                curveTo(3.317f, 17.042f, 3.14f, 17.096f, 2.947f, 17.096f)
                curveTo(2.612f, 17.096f, 2.352f, 16.956f, 2.167f, 16.676f)
                curveTo(1.981f, 16.396f, 1.951f, 16.102f, 2.074f, 15.795f)
                lineTo(5.696f, 5.819f)
                curveTo(5.767f, 5.62f, 5.886f, 5.462f, 6.053f, 5.345f)
                curveTo(6.221f, 5.227f, 6.41f, 5.169f, 6.622f, 5.169f)
                horizontalLineTo(7.362f)
                curveTo(7.573f, 5.169f, 7.763f, 5.227f, 7.93f, 5.345f)
                curveTo(8.098f, 5.462f, 8.217f, 5.62f, 8.287f, 5.819f)
                lineTo(11.91f, 15.822f)
                curveTo(12.033f, 16.129f, 12.002f, 16.419f, 11.817f, 16.69f)
                curveTo(11.632f, 16.961f, 11.372f, 17.096f, 11.037f, 17.096f)
                curveTo(10.843f, 17.096f, 10.667f, 17.038f, 10.508f, 16.92f)
                curveTo(10.35f, 16.803f, 10.235f, 16.645f, 10.165f, 16.446f)
                lineTo(9.318f, 14.06f)
                horizontalLineTo(4.665f)
                close()
                // This subpath lies inside the first one, between x 5.247 and 8.737 and y 6.939
                // and 12.325; with NonZero fill, its winding relative to the outer contour decides
                // whether it is left unfilled.
                moveTo(5.247f, 12.325f)
                horizontalLineTo(8.737f)
                lineTo(7.392f, 6.939f)
                horizontalLineTo(7.045f)
                lineTo(5.247f, 12.325f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Starts at the bottom of the bar's left edge (x 15.69), rises to a rounded top at
                // y 3.0, and comes down the right edge at x 17.806. It then flares out to x 20.0
                // and 13.496 to form an arrow head with its tip at (16.748, 21.0).
                moveTo(15.69f, 17.259f)
                verticalLineTo(4.084f)
                curveTo(15.69f, 3.777f, 15.792f, 3.52f, 15.994f, 3.312f)
                curveTo(16.197f, 3.104f, 16.448f, 3.0f, 16.748f, 3.0f)
                curveTo(17.048f, 3.0f, 17.299f, 3.104f, 17.501f, 3.312f)
                curveTo(17.704f, 3.52f, 17.806f, 3.777f, 17.806f, 4.084f)
                verticalLineTo(17.259f)
                lineTo(18.229f, 16.852f)
                curveTo(18.44f, 16.654f, 18.687f, 16.554f, 18.969f, 16.554f)
                curveTo(19.251f, 16.554f, 19.498f, 16.663f, 19.709f, 16.879f)
                curveTo(19.903f, 17.078f, 20.0f, 17.331f, 20.0f, 17.639f)
                curveTo(20.0f, 17.946f, 19.903f, 18.199f, 19.709f, 18.398f)
                lineTo(17.488f, 20.675f)
                curveTo(17.277f, 20.892f, 17.03f, 21.0f, 16.748f, 21.0f)
                curveTo(16.466f, 21.0f, 16.219f, 20.892f, 16.008f, 20.675f)
                lineTo(13.787f, 18.398f)
                curveTo(13.593f, 18.199f, 13.496f, 17.946f, 13.496f, 17.639f)
                curveTo(13.496f, 17.331f, 13.602f, 17.069f, 13.813f, 16.852f)
                curveTo(14.007f, 16.654f, 14.245f, 16.554f, 14.527f, 16.554f)
                curveTo(14.809f, 16.554f, 15.056f, 16.654f, 15.267f, 16.852f)
                lineTo(15.69f, 17.259f)
                close()
            }
        }.build()

        // Cannot be null here, because the builder result was assigned just above.
        return _SortAlphabetical!!
    }
