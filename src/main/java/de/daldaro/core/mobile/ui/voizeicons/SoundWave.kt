/*
 * Defines a 24-by-24 black sound-wave glyph as a lazily built Compose ImageVector, exposed as an
 * extension property on DaldaroIcons, plus a preview that renders it. The getter checks the
 * file-private _SoundWave cache. Only when the cache is null does it run ImageVector.Builder with
 * one filled path of six closed subpaths, store the result and return it, so later reads get the
 * same instance.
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

@Suppress("unused")
@Preview
@Composable
private fun SoundWavePreview() {
    // The 12 dp padding places the 24 dp icon inside a 48 dp box, so its edges show in the
    // preview.
    Box(Modifier.padding(12.dp)) {
        // A null content description marks the image as decorative for accessibility services.
        Image(DaldaroIcons.SoundWave, null)
    }
}

/**
 * The vector is built once and then reused, so callers get a shared instance rather than a fresh
 * one per read.
 */
public val DaldaroIcons.SoundWave: ImageVector
    get() {
        if (_SoundWave != null) {
            // The !! is needed because Kotlin cannot smart-cast a mutable top-level var after a
            // null check.
            return _SoundWave!!
        }
        // Viewport and default size are both 24, so one path unit equals one dp at natural size.
        _SoundWave = ImageVector.Builder(
            name = "SoundWave",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Stroke is null, so the stroke width, cap, join and miter settings have no visible
            // effect. Only the black fill paints, using the default non-zero rule across all six
            // subpaths.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // The middle bar spans x 11 to 13 and y 7 to 21. Each end is rounded by two cubic
                // quarter-curves of radius 1 that meet at x 12.
                moveTo(12.0f, 7.0f)
                curveTo(12.283f, 7.0f, 12.521f, 7.096f, 12.712f, 7.287f)
                curveTo(12.904f, 7.479f, 13.0f, 7.717f, 13.0f, 8.0f)
                verticalLineTo(20.0f)
                curveTo(13.0f, 20.283f, 12.904f, 20.521f, 12.712f, 20.712f)
                curveTo(12.521f, 20.904f, 12.283f, 21.0f, 12.0f, 21.0f)
                curveTo(11.717f, 21.0f, 11.479f, 20.904f, 11.288f, 20.712f)
                curveTo(11.096f, 20.521f, 11.0f, 20.283f, 11.0f, 20.0f)
                verticalLineTo(8.0f)
                curveTo(11.0f, 7.717f, 11.096f, 7.479f, 11.288f, 7.287f)
                curveTo(11.479f, 7.096f, 11.717f, 7.0f, 12.0f, 7.0f)
                close()
                // The left bar spans x 7 to 9 and y 10 to 18 and is traced like the middle bar.
                moveTo(8.0f, 10.0f)
                curveTo(8.283f, 10.0f, 8.521f, 10.096f, 8.712f, 10.288f)
                curveTo(8.904f, 10.479f, 9.0f, 10.717f, 9.0f, 11.0f)
                verticalLineTo(17.0f)
                curveTo(9.0f, 17.283f, 8.904f, 17.521f, 8.712f, 17.712f)
                curveTo(8.521f, 17.904f, 8.283f, 18.0f, 8.0f, 18.0f)
                curveTo(7.717f, 18.0f, 7.479f, 17.904f, 7.287f, 17.712f)
                curveTo(7.096f, 17.521f, 7.0f, 17.283f, 7.0f, 17.0f)
                verticalLineTo(11.0f)
                curveTo(7.0f, 10.717f, 7.096f, 10.479f, 7.287f, 10.288f)
                curveTo(7.479f, 10.096f, 7.717f, 10.0f, 8.0f, 10.0f)
                close()
                // The right bar mirrors the left one about x 12, spanning x 15 to 17.
                moveTo(16.0f, 10.0f)
                curveTo(16.283f, 10.0f, 16.521f, 10.096f, 16.712f, 10.288f)
                curveTo(16.904f, 10.479f, 17.0f, 10.717f, 17.0f, 11.0f)
                verticalLineTo(17.0f)
                curveTo(17.0f, 17.283f, 16.904f, 17.521f, 16.712f, 17.712f)
                curveTo(16.521f, 17.904f, 16.283f, 18.0f, 16.0f, 18.0f)
                curveTo(15.717f, 18.0f, 15.479f, 17.904f, 15.288f, 17.712f)
                curveTo(15.096f, 17.521f, 15.0f, 17.283f, 15.0f, 17.0f)
                verticalLineTo(11.0f)
                curveTo(15.0f, 10.717f, 15.096f, 10.479f, 15.288f, 10.288f)
                curveTo(15.479f, 10.096f, 15.717f, 10.0f, 16.0f, 10.0f)
                close()
                // This is the arched band above the bars. It starts at the inner apex (12, 5),
                // follows the lower edge left to a rounded cap spanning y 8 to 10 at x 2, then
                // climbs the outer edge through (12, 3). It descends to the mirrored cap at x 22
                // and returns along the lower edge, so the band is 2 units thick at its top.
                moveTo(12.0f, 5.0f)
                curveTo(11.25f, 5.0f, 10.546f, 5.188f, 9.887f, 5.563f)
                curveTo(9.229f, 5.938f, 8.708f, 6.45f, 8.325f, 7.1f)
                curveTo(7.792f, 8.0f, 7.063f, 8.708f, 6.137f, 9.225f)
                curveTo(5.213f, 9.742f, 4.225f, 10.0f, 3.175f, 10.0f)
                horizontalLineTo(3.0f)
                curveTo(2.717f, 10.0f, 2.479f, 9.904f, 2.287f, 9.712f)
                curveTo(2.096f, 9.521f, 2.0f, 9.283f, 2.0f, 9.0f)
                curveTo(2.0f, 8.717f, 2.096f, 8.479f, 2.287f, 8.288f)
                curveTo(2.479f, 8.096f, 2.717f, 8.0f, 3.0f, 8.0f)
                horizontalLineTo(3.175f)
                curveTo(3.875f, 8.0f, 4.529f, 7.825f, 5.137f, 7.475f)
                curveTo(5.746f, 7.125f, 6.233f, 6.65f, 6.6f, 6.05f)
                curveTo(7.167f, 5.1f, 7.929f, 4.354f, 8.887f, 3.813f)
                curveTo(9.846f, 3.271f, 10.883f, 3.0f, 12.0f, 3.0f)
                curveTo(13.117f, 3.0f, 14.154f, 3.271f, 15.113f, 3.813f)
                curveTo(16.071f, 4.354f, 16.833f, 5.1f, 17.4f, 6.05f)
                curveTo(17.767f, 6.65f, 18.254f, 7.125f, 18.862f, 7.475f)
                curveTo(19.471f, 7.825f, 20.125f, 8.0f, 20.825f, 8.0f)
                horizontalLineTo(21.0f)
                curveTo(21.283f, 8.0f, 21.521f, 8.096f, 21.712f, 8.288f)
                curveTo(21.904f, 8.479f, 22.0f, 8.717f, 22.0f, 9.0f)
                curveTo(22.0f, 9.283f, 21.904f, 9.521f, 21.712f, 9.712f)
                curveTo(21.521f, 9.904f, 21.283f, 10.0f, 21.0f, 10.0f)
                horizontalLineTo(20.85f)
                curveTo(19.8f, 10.0f, 18.813f, 9.742f, 17.888f, 9.225f)
                curveTo(16.962f, 8.708f, 16.233f, 8.0f, 15.7f, 7.1f)
                curveTo(15.317f, 6.45f, 14.796f, 5.938f, 14.137f, 5.563f)
                curveTo(13.479f, 5.188f, 12.767f, 5.0f, 12.0f, 5.0f)
                close()
                // The left dot is a radius-1 circle centred at (4, 14), built from four cubic
                // quarter-curves.
                moveTo(4.0f, 15.0f)
                curveTo(3.717f, 15.0f, 3.479f, 14.904f, 3.287f, 14.712f)
                curveTo(3.096f, 14.521f, 3.0f, 14.283f, 3.0f, 14.0f)
                curveTo(3.0f, 13.717f, 3.096f, 13.479f, 3.287f, 13.288f)
                curveTo(3.479f, 13.096f, 3.717f, 13.0f, 4.0f, 13.0f)
                curveTo(4.283f, 13.0f, 4.521f, 13.096f, 4.713f, 13.288f)
                curveTo(4.904f, 13.479f, 5.0f, 13.717f, 5.0f, 14.0f)
                curveTo(5.0f, 14.283f, 4.904f, 14.521f, 4.713f, 14.712f)
                curveTo(4.521f, 14.904f, 4.283f, 15.0f, 4.0f, 15.0f)
                close()
                // The right dot mirrors the left one at (20, 14).
                moveTo(20.0f, 15.0f)
                curveTo(19.717f, 15.0f, 19.479f, 14.904f, 19.288f, 14.712f)
                curveTo(19.096f, 14.521f, 19.0f, 14.283f, 19.0f, 14.0f)
                curveTo(19.0f, 13.717f, 19.096f, 13.479f, 19.288f, 13.288f)
                curveTo(19.479f, 13.096f, 19.717f, 13.0f, 20.0f, 13.0f)
                curveTo(20.283f, 13.0f, 20.521f, 13.096f, 20.712f, 13.288f)
                curveTo(20.904f, 13.479f, 21.0f, 13.717f, 21.0f, 14.0f)
                curveTo(21.0f, 14.283f, 20.904f, 14.521f, 20.712f, 14.712f)
                curveTo(20.521f, 14.904f, 20.283f, 15.0f, 20.0f, 15.0f)
                close()
            }
        }.build()
        // This line is reached only on the first read and returns the vector just stored.
        return _SoundWave!!
    }

/**
 * Holds the cached vector for the getter; it is null until the first read and is never cleared in
 * this file.
 */
private var _SoundWave: ImageVector? = null
