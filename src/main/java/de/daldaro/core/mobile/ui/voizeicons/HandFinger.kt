/*
 * Defines a 24 by 24 vector icon as an extension property on DaldaroIcons. Compose's
 * ImageVector.Builder builds it once from a single filled path, and a file-private variable keeps
 * it so later reads reuse the same instance. The getter returns the cached vector if there is one;
 * otherwise it builds the vector, stores it and returns it, so callers need no particular call
 * order. A private preview function renders the icon only for the Compose preview tooling.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Holds the built vector. It stays null until the getter first runs, and nothing in this file
 * resets it afterwards.
 */
private var _HandFinger: ImageVector? = null

/**
 * Callers read this like a constant, as in DaldaroIcons.HandFinger. The building work happens in
 * the getter on the first read, on whichever thread performs that read.
 */
public val DaldaroIcons.HandFinger: ImageVector
    get() {
        // Fast path: after the first build, every read returns the cached object without
        // processing the path data again.
        if(_HandFinger != null) {
            return _HandFinger!!
        }
        // The viewport and the default size are both 24, so at default size one path unit maps to
        // one dp. A point at (12, 12) lands 12.dp from the top and left. If the image is drawn at
        // 48.dp, the same point scales to 24.dp.
        _HandFinger = ImageVector.Builder(
            name = "HandFinger",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Color(0xFF000000) is opaque black in ARGB. Because stroke is null, the width, cap,
            // join and miter values draw nothing, and only the fill is visible.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The first subpath is a closed outline. Cubic Bezier curves form its rounded
                // corners, with straight segments between them. Every coordinate stays within x
                // 3.421 to 20.5 and y 2 to 22, inside the 0 to 24 viewport.
                moveTo(10.297f, 4.463f)
                curveTo(10.297f, 4.367f, 10.26f, 4.274f, 10.194f, 4.206f)
                curveTo(10.145f, 4.155f, 10.082f, 4.12f, 10.014f, 4.107f)
                lineTo(9.946f, 4.099f)
                curveTo(9.853f, 4.099f, 9.763f, 4.138f, 9.698f, 4.206f)
                curveTo(9.632f, 4.274f, 9.595f, 4.367f, 9.595f, 4.463f)
                verticalLineTo(12.471f)
                curveTo(9.595f, 12.896f, 9.348f, 13.278f, 8.97f, 13.441f)
                curveTo(8.639f, 13.583f, 8.265f, 13.532f, 7.982f, 13.316f)
                lineTo(7.866f, 13.213f)
                lineTo(6.531f, 11.828f)
                // horizontalLineTo and verticalLineTo take one coordinate and keep the other from
                // the current point. Tiny steps like 11.828 to 11.827 therefore look like nothing
                // but still depend on order. Moving or dropping commands would shift every point
                // that follows.
                verticalLineTo(11.827f)
                curveTo(6.423f, 11.716f, 6.282f, 11.646f, 6.131f, 11.626f)
                curveTo(5.98f, 11.607f, 5.827f, 11.641f, 5.696f, 11.723f)
                horizontalLineTo(5.695f)
                curveTo(5.617f, 11.771f, 5.56f, 11.85f, 5.537f, 11.941f)
                curveTo(5.514f, 12.033f, 5.526f, 12.13f, 5.571f, 12.213f)
                lineTo(6.72f, 14.324f)
                curveTo(7.394f, 15.558f, 7.883f, 16.442f, 8.193f, 16.987f)
                lineTo(8.522f, 17.55f)
                lineTo(8.523f, 17.551f)
                lineTo(8.697f, 17.829f)
                horizontalLineTo(8.698f)
                curveTo(9.102f, 18.465f, 9.653f, 18.988f, 10.3f, 19.349f)
                curveTo(10.947f, 19.711f, 11.672f, 19.901f, 12.407f, 19.901f)
                horizontalLineTo(14.035f)
                curveTo(15.213f, 19.901f, 16.342f, 19.415f, 17.175f, 18.552f)
                curveTo(17.955f, 17.743f, 18.416f, 16.663f, 18.47f, 15.526f)
                lineTo(18.475f, 15.297f)
                verticalLineTo(11.057f)
                curveTo(18.475f, 10.961f, 18.438f, 10.868f, 18.372f, 10.8f)
                curveTo(18.323f, 10.749f, 18.26f, 10.715f, 18.193f, 10.701f)
                lineTo(18.125f, 10.695f)
                curveTo(18.032f, 10.695f, 17.942f, 10.732f, 17.877f, 10.8f)
                curveTo(17.811f, 10.868f, 17.774f, 10.961f, 17.774f, 11.057f)
                verticalLineTo(11.529f)
                curveTo(17.774f, 12.109f, 17.321f, 12.579f, 16.761f, 12.579f)
                curveTo(16.202f, 12.579f, 15.749f, 12.108f, 15.749f, 11.529f)
                verticalLineTo(10.115f)
                curveTo(15.749f, 10.019f, 15.712f, 9.926f, 15.646f, 9.858f)
                curveTo(15.597f, 9.807f, 15.534f, 9.773f, 15.467f, 9.759f)
                lineTo(15.398f, 9.753f)
                curveTo(15.305f, 9.753f, 15.216f, 9.79f, 15.151f, 9.858f)
                curveTo(15.085f, 9.926f, 15.048f, 10.019f, 15.048f, 10.115f)
                verticalLineTo(11.529f)
                curveTo(15.048f, 12.108f, 14.594f, 12.579f, 14.035f, 12.579f)
                curveTo(13.476f, 12.579f, 13.023f, 12.109f, 13.023f, 11.529f)
                verticalLineTo(9.173f)
                lineTo(13.016f, 9.103f)
                curveTo(13.012f, 9.079f, 13.005f, 9.056f, 12.996f, 9.034f)
                curveTo(12.979f, 8.99f, 12.953f, 8.95f, 12.92f, 8.916f)
                curveTo(12.888f, 8.882f, 12.849f, 8.855f, 12.806f, 8.837f)
                curveTo(12.785f, 8.828f, 12.763f, 8.821f, 12.74f, 8.817f)
                lineTo(12.672f, 8.809f)
                curveTo(12.626f, 8.81f, 12.581f, 8.819f, 12.538f, 8.837f)
                curveTo(12.496f, 8.855f, 12.456f, 8.882f, 12.424f, 8.916f)
                curveTo(12.391f, 8.95f, 12.366f, 8.99f, 12.349f, 9.034f)
                curveTo(12.331f, 9.078f, 12.322f, 9.126f, 12.322f, 9.173f)
                verticalLineTo(11.529f)
                curveTo(12.322f, 12.108f, 11.868f, 12.578f, 11.309f, 12.579f)
                curveTo(10.75f, 12.579f, 10.297f, 12.109f, 10.297f, 11.529f)
                verticalLineTo(4.463f)
                // The previous command already ends at the start point (10.297, 4.463), so close()
                // adds no visible segment. It still marks the subpath as closed.
                close()
                // The second subpath starts at a new point without connecting to the first. Both
                // subpaths are filled together under the NonZero rule. Whether the area enclosed
                // by the first one shows as filled or empty depends on their winding directions,
                // so reversing the point order of either can change which areas are painted.
                moveTo(12.322f, 6.74f)
                curveTo(12.438f, 6.722f, 12.554f, 6.71f, 12.672f, 6.71f)
                lineTo(12.905f, 6.722f)
                curveTo(13.137f, 6.746f, 13.365f, 6.805f, 13.582f, 6.898f)
                curveTo(13.87f, 7.021f, 14.131f, 7.203f, 14.352f, 7.432f)
                curveTo(14.457f, 7.54f, 14.55f, 7.659f, 14.634f, 7.785f)
                curveTo(14.878f, 7.699f, 15.135f, 7.653f, 15.398f, 7.653f)
                lineTo(15.633f, 7.665f)
                curveTo(16.177f, 7.72f, 16.688f, 7.97f, 17.078f, 8.374f)
                curveTo(17.183f, 8.483f, 17.277f, 8.602f, 17.36f, 8.727f)
                curveTo(17.604f, 8.641f, 17.862f, 8.595f, 18.125f, 8.595f)
                lineTo(18.359f, 8.607f)
                curveTo(18.903f, 8.662f, 19.415f, 8.912f, 19.805f, 9.316f)
                curveTo(20.25f, 9.778f, 20.5f, 10.404f, 20.5f, 11.057f)
                verticalLineTo(15.297f)
                lineTo(20.492f, 15.629f)
                curveTo(20.413f, 17.286f, 19.743f, 18.858f, 18.607f, 20.037f)
                curveTo(17.394f, 21.294f, 15.75f, 22f, 14.035f, 22f)
                horizontalLineTo(12.218f)
                curveTo(12.172f, 22f, 12.127f, 21.995f, 12.084f, 21.989f)
                curveTo(11.125f, 21.939f, 10.187f, 21.671f, 9.34f, 21.197f)
                curveTo(8.397f, 20.671f, 7.595f, 19.91f, 7.006f, 18.983f)
                verticalLineTo(18.982f)
                curveTo(6.946f, 18.887f, 6.885f, 18.791f, 6.825f, 18.695f)
                verticalLineTo(18.696f)
                curveTo(6.595f, 18.33f, 5.966f, 17.203f, 4.95f, 15.344f)
                lineTo(3.806f, 13.242f)
                curveTo(3.502f, 12.683f, 3.421f, 12.023f, 3.579f, 11.403f)
                curveTo(3.738f, 10.783f, 4.123f, 10.252f, 4.654f, 9.922f)
                lineTo(4.852f, 9.81f)
                curveTo(5.323f, 9.57f, 5.854f, 9.476f, 6.378f, 9.542f)
                curveTo(6.808f, 9.597f, 7.216f, 9.759f, 7.57f, 10.009f)
                verticalLineTo(4.463f)
                curveTo(7.57f, 3.81f, 7.821f, 3.184f, 8.266f, 2.722f)
                curveTo(8.711f, 2.26f, 9.316f, 2f, 9.946f, 2f)
                lineTo(10.18f, 2.012f)
                curveTo(10.724f, 2.068f, 11.236f, 2.317f, 11.626f, 2.722f)
                curveTo(12.071f, 3.184f, 12.322f, 3.81f, 12.322f, 4.463f)
                // This ends at (12.322, 6.74), the point set by the moveTo above, so close() again
                // adds no visible segment.
                verticalLineTo(6.74f)
                close()
            }
        }.build()

        // The value was assigned just above in the same call, so this non-null assertion cannot
        // throw.
        return _HandFinger!!
    }

/**
 * Only the IDE preview tooling renders this; being private, it cannot be called from elsewhere in
 * the app.
 */
@Preview
@Composable
private fun HandFingerPreview() {
    // The 12.dp padding keeps the 24.dp icon away from the edges of the preview frame.
    Box(
        modifier = Modifier.padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it. Reading the property here also triggers the first build of the cached vector.
        Image(
            imageVector = DaldaroIcons.HandFinger,
            contentDescription = null
        )
    }
}
