/*
 * Builds a 24 by 24 dp vector image and caches it lazily in a file-private field, the same way the
 * other icons here do, then previews it. The one path has two closed subpaths. The first is an
 * open ring: a single contour that runs around the outer radius and back around the inner one,
 * leaving a gap at the upper right. The second is a bent band whose long arm reaches out through
 * that gap. Both subpaths use one solid fill.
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

/**
 * The receiver only places the icon under DaldaroIcons and the body never reads it, which is why the
 * unused-receiver warning is suppressed.
 */
@Suppress("UnusedReceiverParameter")
val DaldaroIcons.CheckCircleSmall: ImageVector
    get() {
        // Nothing resets the field, so only the first read reaches the builder; every later read
        // returns the cached image here.
        if (_CheckCircleSmall != null) {
            return _CheckCircleSmall!!
        }
        // The viewport matches the default size, so path coordinates are in dp at default size and
        // (12, 12) is the center.
        _CheckCircleSmall = ImageVector.Builder(
                name = "CheckCircleSmall",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // The stroke is null, so only the fill draws. Both subpaths share this opaque
                // black fill and the default fill rule.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4f,
                    pathFillType = DefaultFillType
                ) {
                    // The outer arc has radius 9 around (12, 12): it starts at the bottom (12, 21)
                    // and passes the left (3, 12) and the top (12, 3).
                    moveTo(12f, 21f)
                    curveTo(10.755f, 21f, 9.585f, 20.764f, 8.49f, 20.291f)
                    curveTo(7.395f, 19.819f, 6.443f, 19.177f, 5.633f, 18.367f)
                    curveTo(4.823f, 17.557f, 4.181f, 16.605f, 3.709f, 15.51f)
                    curveTo(3.236f, 14.415f, 3.0f, 13.245f, 3.0f, 12f)
                    curveTo(3.0f, 10.755f, 3.236f, 9.585f, 3.709f, 8.49f)
                    curveTo(4.181f, 7.395f, 4.823f, 6.442f, 5.633f, 5.632f)
                    curveTo(6.443f, 4.822f, 7.395f, 4.181f, 8.49f, 3.709f)
                    curveTo(9.585f, 3.236f, 10.755f, 3f, 12f, 3f)
                    // After the top, the contour stops following the circle and bends back inward.
                    // It ends at (12, 4.8) on the inner radius of 7.2, which makes the ring 9 −
                    // 7.2 = 1.8 units wide.
                    curveTo(12.72f, 3f, 13.421f, 3.082f, 14.104f, 3.247f)
                    curveTo(14.786f, 3.412f, 15.443f, 3.652f, 16.073f, 3.967f)
                    curveTo(16.298f, 4.087f, 16.444f, 4.267f, 16.511f, 4.507f)
                    curveTo(16.579f, 4.747f, 16.538f, 4.972f, 16.388f, 5.182f)
                    curveTo(16.238f, 5.392f, 16.039f, 5.527f, 15.791f, 5.587f)
                    curveTo(15.544f, 5.647f, 15.3f, 5.617f, 15.06f, 5.497f)
                    curveTo(14.58f, 5.272f, 14.081f, 5.1f, 13.564f, 4.98f)
                    curveTo(13.046f, 4.86f, 12.525f, 4.8f, 12f, 4.8f)
                    // The inner arc runs the other way, through (4.8, 12), (12, 19.2) and (19.2,
                    // 12). Because it joins the outer arc in the same contour, the band is filled
                    // without a separate hole subpath.
                    curveTo(10.005f, 4.8f, 8.306f, 5.501f, 6.904f, 6.904f)
                    curveTo(5.501f, 8.306f, 4.8f, 10.005f, 4.8f, 12f)
                    curveTo(4.8f, 13.995f, 5.501f, 15.694f, 6.904f, 17.096f)
                    curveTo(8.306f, 18.499f, 10.005f, 19.2f, 12f, 19.2f)
                    curveTo(13.995f, 19.2f, 15.694f, 18.499f, 17.096f, 17.096f)
                    curveTo(18.499f, 15.694f, 19.2f, 13.995f, 19.2f, 12f)
                    // This part rounds the inner end near (19.2, 11.3) and turns outward to
                    // (20.91, 10.717). The outer arc then goes on from (21, 12) down to the start.
                    // The ring is therefore open between about (16.1, 4.0) and (20.9, 10.7).
                    curveTo(19.2f, 11.88f, 19.196f, 11.764f, 19.189f, 11.651f)
                    curveTo(19.181f, 11.539f, 19.17f, 11.422f, 19.155f, 11.302f)
                    curveTo(19.125f, 11.047f, 19.174f, 10.804f, 19.301f, 10.571f)
                    curveTo(19.429f, 10.339f, 19.62f, 10.185f, 19.875f, 10.11f)
                    curveTo(20.115f, 10.035f, 20.34f, 10.057f, 20.55f, 10.177f)
                    curveTo(20.76f, 10.297f, 20.88f, 10.477f, 20.91f, 10.717f)
                    curveTo(20.94f, 10.927f, 20.963f, 11.137f, 20.978f, 11.347f)
                    curveTo(20.993f, 11.557f, 21f, 11.775f, 21f, 12f)
                    curveTo(21f, 13.245f, 20.764f, 14.415f, 20.291f, 15.51f)
                    curveTo(19.819f, 16.605f, 19.178f, 17.557f, 18.368f, 18.367f)
                    curveTo(17.558f, 19.177f, 16.605f, 19.819f, 15.51f, 20.291f)
                    curveTo(14.415f, 20.764f, 13.245f, 21f, 12f, 21f)
                    close()
                    // The second subpath starts at the inner corner (10.74, 13.62), 2.16 units
                    // above the lower outer corner at (10.74, 15.78).
                    moveTo(10.74f, 13.62f)
                    // The long arm's tip, around (20.4, 5.9), is about 10.1 units from the center
                    // (12, 12). That is beyond the outer radius of 9, so the arm leaves the ring
                    // through its gap.
                    lineTo(19.11f, 5.227f)
                    curveTo(19.275f, 5.062f, 19.481f, 4.976f, 19.729f, 4.969f)
                    curveTo(19.976f, 4.961f, 20.19f, 5.047f, 20.37f, 5.227f)
                    curveTo(20.535f, 5.392f, 20.618f, 5.602f, 20.618f, 5.857f)
                    curveTo(20.618f, 6.112f, 20.535f, 6.322f, 20.37f, 6.487f)
                    // This is the long arm's lower edge, which runs down to the rounded corner at
                    // (10.74, 15.78).
                    lineTo(11.37f, 15.51f)
                    curveTo(11.19f, 15.69f, 10.98f, 15.78f, 10.74f, 15.78f)
                    curveTo(10.5f, 15.78f, 10.29f, 15.69f, 10.11f, 15.51f)
                    // The short arm runs to a round end near (7.3, 12.3), then returns along its
                    // upper edge to the inner corner.
                    lineTo(7.545f, 12.945f)
                    curveTo(7.38f, 12.78f, 7.298f, 12.57f, 7.298f, 12.315f)
                    curveTo(7.298f, 12.06f, 7.38f, 11.85f, 7.545f, 11.685f)
                    curveTo(7.71f, 11.52f, 7.92f, 11.437f, 8.175f, 11.437f)
                    curveTo(8.43f, 11.437f, 8.64f, 11.52f, 8.805f, 11.685f)
                    lineTo(10.74f, 13.62f)
                    close()
                }
            }
            .build()

        // The field was assigned just above, so this assertion holds.
        return _CheckCircleSmall!!
    }

/**
 * Stays null until the getter first runs.
 */
private var _CheckCircleSmall: ImageVector? = null

@Preview
@Composable
private fun CheckCircleSmallPreview() = Box(Modifier.padding(12.dp)) {
    // A null content description leaves the image unannounced by accessibility services.
    Image(
        DaldaroIcons.CheckCircleSmall,
        null,
    )
}
