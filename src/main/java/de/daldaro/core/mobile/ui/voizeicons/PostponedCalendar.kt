/*
 * Builds a 24×24 vector icon as an extension property on DaldaroIcons and keeps it in a
 * file-private variable, so the path data becomes an ImageVector only on the first read and every
 * later read returns that same instance. The icon is one filled path with three closed contours,
 * written in absolute viewport coordinates where y grows downward. A preview composable renders it
 * for the IDE tooling.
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
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Stays null until the getter first runs; after that, no code in this file resets it.
 */
private var postponedCalendarCache: ImageVector? = null

val DaldaroIcons.PostponedCalendar: ImageVector
    get() {
        // Fast path: once the icon is built, the getter skips the builder entirely.
        if (postponedCalendarCache != null) {
            // Kotlin cannot smart-cast a mutable top-level property after a null check, so the
            // non-null assertion is needed even right after the test.
            return postponedCalendarCache!!
        }
        // Viewport and default size are both 24, so one viewport unit is 1 dp at default size;
        // drawn at 48 dp, the point (18.131, 21.0) lands at about (36.3, 42.0) dp.
        postponedCalendarCache = Builder(
            name = "PostponedCalendar", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Opaque black fill (alpha byte FF) with no stroke brush, so the stroke width, cap,
            // join and miter arguments have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Each curveTo ends at its last coordinate pair, so this corner rounds from
                // (18.131, 21.0) to (14.566, 20.109) through two short quarter curves.
                moveTo(18.131f, 21.0f)
                horizontalLineTo(15.457f)
                curveTo(15.204f, 21.0f, 14.993f, 20.915f, 14.822f, 20.744f)
                curveTo(14.651f, 20.573f, 14.566f, 20.361f, 14.566f, 20.109f)
                curveTo(14.566f, 19.856f, 14.651f, 19.645f, 14.822f, 19.474f)
                curveTo(14.993f, 19.303f, 15.204f, 19.217f, 15.457f, 19.217f)
                horizontalLineTo(18.131f)
                verticalLineTo(10.303f)
                horizontalLineTo(5.652f)
                verticalLineTo(12.978f)
                curveTo(5.652f, 13.23f, 5.566f, 13.442f, 5.395f, 13.613f)
                curveTo(5.224f, 13.784f, 5.013f, 13.869f, 4.76f, 13.869f)
                curveTo(4.508f, 13.869f, 4.296f, 13.784f, 4.125f, 13.613f)
                curveTo(3.954f, 13.442f, 3.869f, 13.23f, 3.869f, 12.978f)
                verticalLineTo(6.738f)
                curveTo(3.869f, 6.248f, 4.043f, 5.828f, 4.393f, 5.479f)
                curveTo(4.742f, 5.13f, 5.161f, 4.955f, 5.652f, 4.955f)
                horizontalLineTo(6.543f)
                verticalLineTo(4.064f)
                curveTo(6.543f, 3.811f, 6.628f, 3.599f, 6.799f, 3.429f)
                curveTo(6.97f, 3.258f, 7.182f, 3.172f, 7.434f, 3.172f)
                curveTo(7.687f, 3.172f, 7.899f, 3.258f, 8.07f, 3.429f)
                curveTo(8.24f, 3.599f, 8.326f, 3.811f, 8.326f, 4.064f)
                verticalLineTo(4.955f)
                horizontalLineTo(15.457f)
                verticalLineTo(4.064f)
                curveTo(15.457f, 3.811f, 15.542f, 3.599f, 15.713f, 3.429f)
                curveTo(15.884f, 3.258f, 16.096f, 3.172f, 16.348f, 3.172f)
                curveTo(16.601f, 3.172f, 16.813f, 3.258f, 16.983f, 3.429f)
                curveTo(17.154f, 3.599f, 17.24f, 3.811f, 17.24f, 4.064f)
                verticalLineTo(4.955f)
                horizontalLineTo(18.131f)
                curveTo(18.621f, 4.955f, 19.041f, 5.13f, 19.39f, 5.479f)
                curveTo(19.739f, 5.828f, 19.914f, 6.248f, 19.914f, 6.738f)
                verticalLineTo(19.217f)
                curveTo(19.914f, 19.708f, 19.739f, 20.127f, 19.39f, 20.476f)
                curveTo(19.041f, 20.826f, 18.621f, 21.0f, 18.131f, 21.0f)
                close()
                // A new moveTo opens a separate contour with no line from the previous point; here
                // a bar from x 2.977 to 9.373 meets two diagonals that join at x 12.426.
                moveTo(9.373f, 19.217f)
                horizontalLineTo(2.977f)
                curveTo(2.725f, 19.217f, 2.513f, 19.132f, 2.342f, 18.961f)
                curveTo(2.171f, 18.79f, 2.086f, 18.579f, 2.086f, 18.326f)
                curveTo(2.086f, 18.073f, 2.171f, 17.862f, 2.342f, 17.691f)
                curveTo(2.513f, 17.52f, 2.725f, 17.435f, 2.977f, 17.435f)
                horizontalLineTo(9.373f)
                lineTo(7.702f, 15.741f)
                curveTo(7.538f, 15.578f, 7.453f, 15.373f, 7.446f, 15.128f)
                curveTo(7.438f, 14.883f, 7.524f, 14.671f, 7.702f, 14.493f)
                curveTo(7.865f, 14.33f, 8.073f, 14.248f, 8.326f, 14.248f)
                curveTo(8.578f, 14.248f, 8.786f, 14.33f, 8.95f, 14.493f)
                lineTo(12.159f, 17.702f)
                curveTo(12.337f, 17.88f, 12.426f, 18.088f, 12.426f, 18.326f)
                curveTo(12.426f, 18.564f, 12.337f, 18.772f, 12.159f, 18.95f)
                lineTo(8.95f, 22.159f)
                curveTo(8.786f, 22.322f, 8.582f, 22.408f, 8.337f, 22.415f)
                curveTo(8.092f, 22.423f, 7.88f, 22.337f, 7.702f, 22.159f)
                curveTo(7.538f, 21.996f, 7.457f, 21.788f, 7.457f, 21.535f)
                curveTo(7.457f, 21.282f, 7.538f, 21.074f, 7.702f, 20.911f)
                lineTo(9.373f, 19.217f)
                close()
                // Plain rectangle from y 6.738 to 8.521; under the non-zero rule, whether it shows
                // as a hole depends on its winding relative to the first contour.
                moveTo(5.652f, 8.521f)
                horizontalLineTo(18.131f)
                verticalLineTo(6.738f)
                horizontalLineTo(5.652f)
                verticalLineTo(8.521f)
                close()
            }
        }.build()
        // Returns the instance stored just above, asserted non-null for the same smart-cast reason
        // as the early return.
        return postponedCalendarCache!!
    }

/**
 * Used by tooling only; a null contentDescription marks the image as decorative for accessibility,
 * and the 12 dp padding keeps the icon off the preview edge.
 */
@Preview
@Composable
private fun PostponedCalendarPreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(imageVector = DaldaroIcons.PostponedCalendar, contentDescription = null)
    }
}
