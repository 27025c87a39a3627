/*
 * Supplies a 24 by 24 dp vector icon as an extension property on DaldaroIcons, built once on first
 * read and then served from a file-private cache. The getter returns the stored ImageVector when
 * present; otherwise it runs ImageVector.Builder, stores the result and returns it, so every later
 * read yields the same instance. The drawing is one black filled closed outline inside a group
 * clipped to the full viewport, and a private preview function renders it for Compose tooling.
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
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Holds the built icon between reads; it is null until the first access of SyncCloudBlank and is
 * never reset afterwards.
 */
private var cachedSyncCloudBlank: ImageVector? = null

val DaldaroIcons.SyncCloudBlank: ImageVector
    get() {
        // A cache hit returns at once, so later reads, such as each recomposition that draws the
        // icon, skip rebuilding the path data.
        cachedSyncCloudBlank?.let { return it }

        // The viewport of 24f over 24.dp makes one viewport unit equal one dp at default size, so
        // x 6.75 lands 6.75 dp from the left edge.
        cachedSyncCloudBlank = ImageVector.Builder(
            name = "SyncCloudBlank",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            group(
                clipPathData = PathData {
                    moveTo(0f, 0f)
                    horizontalLineToRelative(24f)
                    verticalLineToRelative(24f)
                    horizontalLineToRelative(-24f)
                    close()
                }
            ) {

            }
            group(
                clipPathData = PathData {
                    // From (0,0) across 24, down 24 and back to the origin, this rectangle covers
                    // exactly the 0..24 viewport, so the clip removes nothing drawn inside it.
                    moveTo(0f, 0f)
                    horizontalLineToRelative(24f)
                    verticalLineToRelative(24f)
                    horizontalLineToRelative(-24f)
                    close()
                }
            ) {
                // Opaque black fill with stroke set to null, so the stroke width, cap, join and
                // miter values have no visible effect.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4f,
                    pathFillType = DefaultFillType
                ) {
                    // The outline starts bottom-left at (6.75, 19.5), curves up over a top at y
                    // 4.5 and back down to (18.205, 19.5); horizontalLineTo then draws the flat
                    // bottom edge back to x 6.75 before close.
                    moveTo(6.75f, 19.5f)
                    curveTo(5.302f, 19.5f, 4.065f, 19.008f, 3.039f, 18.023f)
                    curveTo(2.013f, 17.039f, 1.5f, 15.836f, 1.5f, 14.414f)
                    curveTo(1.5f, 13.195f, 1.874f, 12.109f, 2.622f, 11.156f)
                    curveTo(3.369f, 10.203f, 4.348f, 9.594f, 5.557f, 9.328f)
                    curveTo(5.955f, 7.891f, 6.75f, 6.727f, 7.943f, 5.836f)
                    curveTo(9.136f, 4.945f, 10.489f, 4.5f, 12f, 4.5f)
                    curveTo(13.861f, 4.5f, 15.44f, 5.137f, 16.737f, 6.41f)
                    curveTo(18.034f, 7.684f, 18.682f, 9.234f, 18.682f, 11.063f)
                    curveTo(19.779f, 11.188f, 20.69f, 11.652f, 21.414f, 12.457f)
                    curveTo(22.138f, 13.262f, 22.5f, 14.203f, 22.5f, 15.281f)
                    curveTo(22.5f, 16.453f, 22.082f, 17.449f, 21.247f, 18.27f)
                    curveTo(20.412f, 19.09f, 19.398f, 19.5f, 18.205f, 19.5f)
                    horizontalLineTo(6.75f)
                    close()
                }
            }
        }.build()

        // Non-null here because the value was assigned just above.
        return cachedSyncCloudBlank!!
    }

@Preview
@Composable
private fun SyncCloudBlankPreview() {
    // The 12 dp padding keeps the icon off the preview frame edges; the null contentDescription
    // marks the image as decorative for accessibility services.
    Box(Modifier.padding(12.dp)) {
        Image(imageVector = DaldaroIcons.SyncCloudBlank, null)
    }
}
