/*
 * Defines a 24 by 24 vector icon as an extension property on DaldaroIcons. The icon is built from
 * filled path data on the first read and then served from a private top-level cache. The getter
 * checks the cache field. Only when that field is still null does it run the ImageVector builder,
 * which records five closed subpaths into one black, fill-only path, stores the result and returns
 * it. The preview composable reads the same property, so it goes through the same caching getter.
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
 * Shows the icon in the IDE preview with 12dp padding; the null contentDescription marks the image
 * as decorative for accessibility services.
 */
@Preview
@Composable
private fun BirthdayPreview() {
    Box(modifier = Modifier.padding(12.dp)) { Image(DaldaroIcons.Birthday, contentDescription = null) }
}

/**
 * Each read goes through this getter, and after the first read every caller gets the same
 * ImageVector instance instead of a rebuilt one.
 */
public val DaldaroIcons.Birthday: ImageVector
    get() {
        if (_Birthday != null) {
            // The !! is needed because Kotlin cannot smart-cast a mutable top-level property after
            // a null check.
            return _Birthday!!
        }
        // With a 24 by 24 viewport and a 24dp default size, one viewport unit draws as one dp, so
        // x 12.0 is the horizontal centre.
        _Birthday = Builder(name = "Birthday", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // This is fill-only paint: stroke is null and its width is zero, so the cap, join and
            // miter values have no visible effect; 0xFF000000 is opaque black in ARGB.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // First closed shape, 3.11 units wide (x 5.464 to 8.574) and 4.375 tall (y 2.0 to
                // 6.375): straight sides rise from a rounded base to a rounded tip at (7.019,
                // 2.0).
                moveTo(6.646f, 2.215f)
                lineTo(5.689f, 3.859f)
                curveTo(5.542f, 4.113f, 5.464f, 4.406f, 5.464f, 4.703f)
                verticalLineTo(4.813f)
                curveTo(5.464f, 5.676f, 6.16f, 6.375f, 7.019f, 6.375f)
                curveTo(7.878f, 6.375f, 8.574f, 5.676f, 8.574f, 4.813f)
                verticalLineTo(4.703f)
                curveTo(8.574f, 4.406f, 8.497f, 4.117f, 8.349f, 3.859f)
                lineTo(7.392f, 2.215f)
                curveTo(7.315f, 2.082f, 7.175f, 2.0f, 7.019f, 2.0f)
                curveTo(6.864f, 2.0f, 6.724f, 2.082f, 6.646f, 2.215f)
                close()
                // Same outline shifted right by 4.977 units: 11.623 − 6.646 = 4.977, and the tip
                // moves from x 7.019 to 11.996.
                moveTo(11.623f, 2.215f)
                lineTo(10.666f, 3.859f)
                curveTo(10.519f, 4.113f, 10.441f, 4.406f, 10.441f, 4.703f)
                verticalLineTo(4.813f)
                curveTo(10.441f, 5.676f, 11.137f, 6.375f, 11.996f, 6.375f)
                curveTo(12.855f, 6.375f, 13.551f, 5.676f, 13.551f, 4.813f)
                verticalLineTo(4.703f)
                curveTo(13.551f, 4.406f, 13.474f, 4.117f, 13.326f, 3.859f)
                lineTo(12.369f, 2.215f)
                curveTo(12.292f, 2.082f, 12.152f, 2.0f, 11.996f, 2.0f)
                curveTo(11.841f, 2.0f, 11.701f, 2.082f, 11.623f, 2.215f)
                close()
                // Third copy, shifted by another 4.977 units (16.973 − 11.996 at the tip), but it
                // starts at its lower-left point and is brought back there by an explicit lineTo
                // before close().
                moveTo(15.643f, 3.859f)
                curveTo(15.495f, 4.113f, 15.418f, 4.406f, 15.418f, 4.703f)
                verticalLineTo(4.813f)
                curveTo(15.418f, 5.676f, 16.114f, 6.375f, 16.973f, 6.375f)
                curveTo(17.832f, 6.375f, 18.528f, 5.676f, 18.528f, 4.813f)
                verticalLineTo(4.703f)
                curveTo(18.528f, 4.406f, 18.451f, 4.117f, 18.303f, 3.859f)
                lineTo(17.346f, 2.215f)
                curveTo(17.269f, 2.082f, 17.129f, 2.0f, 16.973f, 2.0f)
                curveTo(16.817f, 2.0f, 16.678f, 2.082f, 16.6f, 2.215f)
                lineTo(15.643f, 3.859f)
                close()
                // Fourth shape: three columns 2.488 units wide with rounded tops at y 7.625,
                // centred near x 7.019, 12.004 and 16.981, joined by a band from y 10.75 that
                // spans x 3.286 to 20.714.
                moveTo(8.263f, 8.875f)
                curveTo(8.263f, 8.184f, 7.707f, 7.625f, 7.019f, 7.625f)
                curveTo(6.331f, 7.625f, 5.775f, 8.184f, 5.775f, 8.875f)
                verticalLineTo(10.75f)
                // Rounded top-left corner of about 2.5 units; the right side mirrors it about x =
                // 12, since 3.286 and 20.714 each lie 8.714 away.
                curveTo(4.402f, 10.75f, 3.286f, 11.871f, 3.286f, 13.25f)
                verticalLineTo(16.023f)
                // The bottom edge is a wave: from y 16.375 near the ends it rises to notches at y
                // 15.129 at x 7.039, 12.0 and 16.961, one under each column.
                curveTo(3.609f, 16.227f, 3.99f, 16.375f, 4.406f, 16.375f)
                curveTo(4.931f, 16.375f, 5.464f, 16.137f, 5.899f, 15.852f)
                curveTo(6.109f, 15.715f, 6.284f, 15.574f, 6.405f, 15.473f)
                curveTo(6.463f, 15.422f, 6.51f, 15.379f, 6.541f, 15.352f)
                curveTo(6.556f, 15.336f, 6.568f, 15.328f, 6.572f, 15.32f)
                lineTo(6.576f, 15.316f)
                curveTo(6.696f, 15.191f, 6.864f, 15.125f, 7.039f, 15.129f)
                curveTo(7.214f, 15.133f, 7.373f, 15.211f, 7.49f, 15.34f)
                lineTo(7.494f, 15.344f)
                curveTo(7.497f, 15.348f, 7.509f, 15.359f, 7.521f, 15.371f)
                curveTo(7.548f, 15.398f, 7.587f, 15.438f, 7.641f, 15.488f)
                curveTo(7.75f, 15.59f, 7.906f, 15.727f, 8.1f, 15.859f)
                curveTo(8.497f, 16.137f, 8.994f, 16.371f, 9.512f, 16.371f)
                curveTo(10.029f, 16.371f, 10.526f, 16.137f, 10.923f, 15.859f)
                curveTo(11.117f, 15.723f, 11.273f, 15.59f, 11.382f, 15.488f)
                curveTo(11.436f, 15.438f, 11.475f, 15.398f, 11.502f, 15.371f)
                curveTo(11.514f, 15.359f, 11.526f, 15.348f, 11.53f, 15.344f)
                lineTo(11.533f, 15.34f)
                curveTo(11.65f, 15.203f, 11.821f, 15.129f, 12.0f, 15.129f)
                curveTo(12.179f, 15.129f, 12.35f, 15.207f, 12.467f, 15.34f)
                lineTo(12.47f, 15.344f)
                curveTo(12.474f, 15.348f, 12.486f, 15.359f, 12.498f, 15.371f)
                curveTo(12.525f, 15.398f, 12.564f, 15.438f, 12.618f, 15.488f)
                curveTo(12.727f, 15.59f, 12.883f, 15.727f, 13.077f, 15.859f)
                curveTo(13.474f, 16.137f, 13.971f, 16.371f, 14.488f, 16.371f)
                curveTo(15.006f, 16.371f, 15.503f, 16.137f, 15.9f, 15.859f)
                curveTo(16.094f, 15.723f, 16.25f, 15.59f, 16.359f, 15.488f)
                curveTo(16.413f, 15.438f, 16.452f, 15.398f, 16.479f, 15.371f)
                curveTo(16.491f, 15.359f, 16.503f, 15.348f, 16.507f, 15.344f)
                lineTo(16.51f, 15.34f)
                curveTo(16.623f, 15.207f, 16.786f, 15.133f, 16.961f, 15.129f)
                curveTo(17.136f, 15.125f, 17.3f, 15.191f, 17.424f, 15.316f)
                lineTo(17.428f, 15.32f)
                curveTo(17.436f, 15.328f, 17.444f, 15.336f, 17.459f, 15.352f)
                curveTo(17.49f, 15.379f, 17.533f, 15.422f, 17.595f, 15.473f)
                curveTo(17.716f, 15.574f, 17.887f, 15.715f, 18.101f, 15.852f)
                curveTo(18.536f, 16.137f, 19.069f, 16.375f, 19.594f, 16.375f)
                curveTo(20.01f, 16.375f, 20.391f, 16.223f, 20.714f, 16.023f)
                verticalLineTo(13.25f)
                curveTo(20.714f, 11.871f, 19.598f, 10.75f, 18.225f, 10.75f)
                verticalLineTo(8.875f)
                curveTo(18.225f, 8.184f, 17.669f, 7.625f, 16.981f, 7.625f)
                curveTo(16.293f, 7.625f, 15.737f, 8.184f, 15.737f, 8.875f)
                verticalLineTo(10.75f)
                horizontalLineTo(13.248f)
                verticalLineTo(8.875f)
                curveTo(13.248f, 8.184f, 12.692f, 7.625f, 12.004f, 7.625f)
                curveTo(11.316f, 7.625f, 10.76f, 8.184f, 10.76f, 8.875f)
                verticalLineTo(10.75f)
                horizontalLineTo(8.271f)
                verticalLineTo(8.875f)
                horizontalLineTo(8.263f)
                close()
                // Last shape, the base: its top edge repeats the wave about 1.4 units lower
                // (16.023 to 17.414 at the right edge, 15.129 to 16.605 near x 12), leaving an
                // unfilled strip between the two shapes.
                moveTo(20.706f, 17.414f)
                curveTo(20.375f, 17.543f, 19.998f, 17.625f, 19.586f, 17.625f)
                curveTo(18.711f, 17.625f, 17.937f, 17.238f, 17.416f, 16.898f)
                curveTo(17.257f, 16.793f, 17.113f, 16.688f, 16.993f, 16.594f)
                curveTo(16.884f, 16.688f, 16.755f, 16.789f, 16.611f, 16.887f)
                curveTo(16.11f, 17.234f, 15.363f, 17.625f, 14.485f, 17.625f)
                curveTo(13.606f, 17.625f, 12.859f, 17.234f, 12.362f, 16.887f)
                curveTo(12.226f, 16.793f, 12.101f, 16.695f, 11.996f, 16.605f)
                curveTo(11.891f, 16.695f, 11.767f, 16.789f, 11.631f, 16.887f)
                curveTo(11.133f, 17.234f, 10.386f, 17.625f, 9.508f, 17.625f)
                curveTo(8.629f, 17.625f, 7.882f, 17.234f, 7.385f, 16.887f)
                curveTo(7.241f, 16.785f, 7.112f, 16.684f, 7.004f, 16.594f)
                curveTo(6.883f, 16.688f, 6.739f, 16.793f, 6.58f, 16.898f)
                curveTo(6.055f, 17.238f, 5.281f, 17.625f, 4.406f, 17.625f)
                curveTo(3.994f, 17.625f, 3.617f, 17.539f, 3.286f, 17.414f)
                verticalLineTo(20.75f)
                // Corners are rounded by about 1.25 units; the flat bottom at y 22.0 mirrors the
                // tips at y 2.0, leaving 2 units of margin at top and bottom.
                curveTo(3.286f, 21.441f, 3.842f, 22.0f, 4.531f, 22.0f)
                horizontalLineTo(19.462f)
                curveTo(20.15f, 22.0f, 20.706f, 21.441f, 20.706f, 20.75f)
                verticalLineTo(17.414f)
                close()
            }
        }
        .build()
        // Returns the instance just stored, so the first caller and every later one share it.
        return _Birthday!!
    }

/**
 * Cache behind the getter: null until the first read, then the built icon; being private, it is
 * set only from this file.
 */
private var _Birthday: ImageVector? = null
