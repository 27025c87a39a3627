/*
 * Builds a 24 by 24 cloud glyph with an upward arrow cut into its lower middle as a Compose
 * ImageVector and exposes it as an extension property on DaldaroIcons. The getter builds the
 * vector on the first read, stores it in a private top-level variable, and returns that same
 * instance on every later read. A preview composable reads the property to show the icon in the
 * IDE.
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
 * Holds the built vector after the first read of the property; null means it has not been built
 * yet.
 */
private var _CloudSyncing: ImageVector? = null

/**
 * Shows the icon with 12 dp padding and a null contentDescription.
 */
@Preview
@Composable
private fun CloudSyncingPreview() =
    Box(
        modifier = Modifier.padding(12.dp),
    ) {
        Image(
            imageVector = DaldaroIcons.CloudSyncing,
            contentDescription = null,
        )
    }

val DaldaroIcons.CloudSyncing: ImageVector get() {
    if (_CloudSyncing != null) {
        return _CloudSyncing!!
    }
    // The viewport and the default size are both 24, so one path unit equals one dp at the default
    // size.
    _CloudSyncing = ImageVector.Builder(
        name = "CloudSyncing",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        // Only the solid black fill is drawn, because stroke is null; the stroke alpha, cap, join
        // and miter values therefore have no visible effect.
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4f,
            pathFillType = DefaultFillType,
        ) {
            // A single closed outline starts at the top of the cloud at (12, 4.5) and runs round
            // the right lobe down to the base at y 19.5.
            moveTo(12f, 4.5f)
            curveTo(13.861f, 4.5f, 15.441f, 5.137f, 16.737f, 6.411f)
            curveTo(18.034f, 7.684f, 18.681f, 9.235f, 18.681f, 11.063f)
            curveTo(19.779f, 11.188f, 20.69f, 11.653f, 21.414f, 12.457f)
            curveTo(22.138f, 13.262f, 22.5f, 14.203f, 22.5f, 15.281f)
            curveTo(22.5f, 16.453f, 22.082f, 17.449f, 21.247f, 18.27f)
            curveTo(20.412f, 19.09f, 19.398f, 19.5f, 18.205f, 19.5f)
            // The outline leaves the base at x 12.941 and climbs to y 12.584, so the shaft from x
            // 11.059 to 12.941 (1.882 units wide) is left unfilled and open to the bottom edge.
            horizontalLineTo(12.941f)
            verticalLineTo(12.584f)
            lineTo(14.092f, 13.758f)
            curveTo(14.271f, 13.941f, 14.49f, 14.032f, 14.749f, 14.032f)
            curveTo(15.008f, 14.032f, 15.227f, 13.941f, 15.406f, 13.758f)
            curveTo(15.585f, 13.575f, 15.675f, 13.351f, 15.675f, 13.087f)
            curveTo(15.675f, 12.823f, 15.585f, 12.599f, 15.406f, 12.416f)
            // The arrowhead's sides meet at the tip (12, 9.321), which the two curves on either
            // side of it round off.
            lineTo(12.673f, 9.611f)
            curveTo(12.483f, 9.418f, 12.259f, 9.321f, 12f, 9.321f)
            curveTo(11.741f, 9.321f, 11.517f, 9.418f, 11.327f, 9.611f)
            lineTo(8.594f, 12.416f)
            curveTo(8.415f, 12.599f, 8.325f, 12.823f, 8.325f, 13.087f)
            curveTo(8.325f, 13.351f, 8.414f, 13.575f, 8.594f, 13.758f)
            curveTo(8.773f, 13.941f, 8.992f, 14.032f, 9.251f, 14.032f)
            curveTo(9.51f, 14.032f, 9.729f, 13.941f, 9.908f, 13.758f)
            lineTo(11.059f, 12.584f)
            verticalLineTo(19.5f)
            horizontalLineTo(6.75f)
            curveTo(5.302f, 19.5f, 4.065f, 19.008f, 3.039f, 18.024f)
            curveTo(2.013f, 17.039f, 1.5f, 15.836f, 1.5f, 14.414f)
            curveTo(1.5f, 13.195f, 1.874f, 12.11f, 2.622f, 11.157f)
            curveTo(3.369f, 10.204f, 4.347f, 9.593f, 5.556f, 9.328f)
            curveTo(5.954f, 7.89f, 6.75f, 6.727f, 7.944f, 5.836f)
            curveTo(9.137f, 4.946f, 10.489f, 4.5f, 12f, 4.5f)
            close()
        }
    }.build()

    // The value is non-null here because it was assigned just above.
    return _CloudSyncing!!
}
