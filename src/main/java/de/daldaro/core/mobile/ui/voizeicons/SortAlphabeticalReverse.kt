/*
 * Lazily builds and caches the SortAlphabeticalReverse vector icon behind a DaldaroIcons extension
 * property. The first read runs ImageVector.Builder and stores the result in a file-private
 * variable; every later read returns that stored instance while it is non-null. The left path
 * matches the SortAlphabetical icon point for point. The right path is that icon's bar and arrow
 * turned 180 degrees, so its arrow head points up. A private preview composable exists only to
 * render the icon in the IDE.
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
 * Cache for the built icon; it starts as null and is filled by the getter on first access.
 */
private var _SortAlphabeticalReverse: ImageVector? = null

/**
 * Preview wraps the icon in 12dp of padding and gives no content description, so accessibility
 * services skip it.
 */
@Composable
@Preview
private fun SortAlphabeticalReversePreview() {
    Box(
        modifier = Modifier.padding(12.dp)
    ) {
        Image(
            imageVector = DaldaroIcons.SortAlphabeticalReverse,
            contentDescription = null
        )
    }
}

/**
 * Checks the cache first, so the builder and path parsing run only when no vector has been stored
 * yet.
 */
public val DaldaroIcons.SortAlphabeticalReverse: ImageVector
    get() {
        if (_SortAlphabeticalReverse != null) {
            return _SortAlphabeticalReverse!!
        }
        // The default size and the viewport are both 24, so path coordinates map one to one onto
        // dp at default size.
        _SortAlphabeticalReverse = ImageVector.Builder(
            name = "SortAlphabeticalReverse",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Only the fill is drawn, because stroke is null; the stroke settings are present but
            // have no visible effect.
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
                // Outer contour of the left shape, identical to the SortAlphabetical icon, closing
                // along y 14.06 between x 9.318 and 4.665.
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
                // Inner contour bounded by x 5.247 to 8.737 and y 6.939 to 12.325; under NonZero
                // fill, its winding against the outer contour decides whether it shows as empty.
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
                // Each point (x, y) of the SortAlphabetical arrow becomes (33.496 − x, 24 − y)
                // here. For example, the start (15.69, 17.259) becomes (17.806, 6.741), and the
                // tip (16.748, 21.0) becomes (16.748, 3.0).
                moveTo(17.806f, 6.741f)
                lineTo(17.806f, 19.916f)
                curveTo(17.806f, 20.223f, 17.704f, 20.48f, 17.501f, 20.688f)
                curveTo(17.299f, 20.896f, 17.048f, 21.0f, 16.748f, 21.0f)
                curveTo(16.448f, 21.0f, 16.197f, 20.896f, 15.994f, 20.688f)
                curveTo(15.792f, 20.48f, 15.69f, 20.223f, 15.69f, 19.916f)
                lineTo(15.69f, 6.741f)
                lineTo(15.267f, 7.148f)
                curveTo(15.056f, 7.346f, 14.809f, 7.446f, 14.527f, 7.446f)
                curveTo(14.245f, 7.446f, 13.998f, 7.337f, 13.787f, 7.12f)
                curveTo(13.593f, 6.922f, 13.496f, 6.669f, 13.496f, 6.361f)
                curveTo(13.496f, 6.054f, 13.593f, 5.801f, 13.787f, 5.602f)
                lineTo(16.008f, 3.325f)
                curveTo(16.219f, 3.108f, 16.466f, 3.0f, 16.748f, 3.0f)
                curveTo(17.03f, 3.0f, 17.277f, 3.108f, 17.488f, 3.325f)
                lineTo(19.709f, 5.602f)
                curveTo(19.903f, 5.801f, 20.0f, 6.054f, 20.0f, 6.361f)
                curveTo(20.0f, 6.669f, 19.894f, 6.931f, 19.683f, 7.148f)
                curveTo(19.489f, 7.346f, 19.251f, 7.446f, 18.969f, 7.446f)
                curveTo(18.687f, 7.446f, 18.44f, 7.346f, 18.229f, 7.148f)
                lineTo(17.806f, 6.741f)
                close()
            }
        }.build()

        // Non-null is guaranteed, since the cache was either already set or just assigned from
        // build().
        return _SortAlphabeticalReverse!!
    }
