/*
 * Exposes a vector icon as an extension property on DaldaroIcons. The property builds its
 * ImageVector on the first read and caches it in a file-private field, which later reads return
 * directly. The single black path holds three closed subpaths in a 24 by 24 viewport and uses
 * even-odd filling. Because of that, the two small subpaths inside the large outline show as
 * cut-out holes rather than being painted over. A preview composable renders the icon at design
 * time.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Returns the cached vector when present; otherwise it builds and stores one, so every caller
 * after the first shares one instance.
 */
public val DaldaroIcons.CloudSyncingError: ImageVector
    get() {
        if (_CloudSyncingError != null) {
            return _CloudSyncingError!!
        }
        // The viewport and the default size are both 24, so one unit maps to one dp at default
        // size; drawn at 48dp, each unit becomes 2dp, and the outline's left edge at x 1.5 lands
        // at 3dp.
        _CloudSyncingError = ImageVector.Builder(name = "CloudSyncingError", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // With EvenOdd, a point is filled when it lies inside an odd number of subpaths.
            // Points inside a small subpath are inside two and stay empty, while the rest of the
            // outline is filled. Stroke is null, so the stroke settings do not show.
            path(name = "", fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // The outer outline spans x 1.5 to 22.5 and y 4.5 to 19.5, and its last curve ends
                // back at (12.0, 4.5).
                moveTo(12.0f, 4.5f)
                curveTo(13.861f, 4.5f, 15.441f, 5.137f, 16.737f, 6.411f)
                curveTo(18.034f, 7.684f, 18.681f, 9.235f, 18.681f, 11.063f)
                curveTo(19.779f, 11.188f, 20.69f, 11.653f, 21.414f, 12.457f)
                curveTo(22.138f, 13.262f, 22.5f, 14.203f, 22.5f, 15.281f)
                curveTo(22.5f, 16.453f, 22.082f, 17.449f, 21.247f, 18.27f)
                curveTo(20.412f, 19.09f, 19.398f, 19.5f, 18.205f, 19.5f)
                horizontalLineTo(6.75f)
                curveTo(5.302f, 19.5f, 4.065f, 19.008f, 3.039f, 18.024f)
                curveTo(2.013f, 17.039f, 1.5f, 15.836f, 1.5f, 14.414f)
                curveTo(1.5f, 13.195f, 1.874f, 12.11f, 2.622f, 11.157f)
                curveTo(3.369f, 10.204f, 4.347f, 9.593f, 5.556f, 9.328f)
                curveTo(5.954f, 7.89f, 6.75f, 6.727f, 7.944f, 5.836f)
                curveTo(9.137f, 4.946f, 10.489f, 4.5f, 12.0f, 4.5f)
                close()
                // A closed curved shape spanning about x 10.815 to 13.184 and y 14.439 to 16.857,
                // lying fully inside the outline, so it renders as a hole.
                moveTo(12.004f, 14.439f)
                curveTo(11.677f, 14.439f, 11.397f, 14.556f, 11.164f, 14.79f)
                curveTo(10.932f, 15.025f, 10.815f, 15.31f, 10.815f, 15.643f)
                curveTo(10.815f, 15.977f, 10.93f, 16.263f, 11.16f, 16.5f)
                curveTo(11.39f, 16.738f, 11.669f, 16.857f, 11.996f, 16.857f)
                curveTo(12.323f, 16.857f, 12.603f, 16.739f, 12.836f, 16.504f)
                curveTo(13.068f, 16.27f, 13.184f, 15.985f, 13.184f, 15.652f)
                curveTo(13.184f, 15.318f, 13.07f, 15.032f, 12.84f, 14.795f)
                curveTo(12.61f, 14.557f, 12.331f, 14.439f, 12.004f, 14.439f)
                close()
                // A rounded vertical bar from y 7.794 to 13.311 between x 10.999 and 13.001, also
                // a hole; it ends above y 14.439, so the two holes stay separate.
                moveTo(11.996f, 7.794f)
                curveTo(11.718f, 7.794f, 11.482f, 7.893f, 11.288f, 8.092f)
                curveTo(11.095f, 8.291f, 10.999f, 8.531f, 10.999f, 8.812f)
                verticalLineTo(12.29f)
                curveTo(10.999f, 12.571f, 11.097f, 12.811f, 11.292f, 13.011f)
                curveTo(11.488f, 13.211f, 11.725f, 13.311f, 12.003f, 13.311f)
                curveTo(12.281f, 13.311f, 12.517f, 13.212f, 12.711f, 13.013f)
                curveTo(12.904f, 12.814f, 13.001f, 12.574f, 13.001f, 12.293f)
                verticalLineTo(8.815f)
                curveTo(13.001f, 8.534f, 12.903f, 8.294f, 12.708f, 8.094f)
                curveTo(12.512f, 7.894f, 12.274f, 7.794f, 11.996f, 7.794f)
                close()
            }
        }
                .build()
        // The field was assigned just above, so the non-null assertion holds here.
        return _CloudSyncingError!!
    }

/**
 * Stays null until the first read of the property; nothing in this file clears it.
 */
@Suppress("ObjectPropertyName")
private var _CloudSyncingError: ImageVector? = null

@Preview
@Composable
private fun CloudSyncingErrorPreview() {
    // Padding keeps the icon off the preview edge; a null contentDescription marks the image as
    // decorative for accessibility.
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        Image(
            imageVector = DaldaroIcons.CloudSyncingError, contentDescription = null)
    }
}
