/*
 * Builds a 24 by 24 vector icon of a case with a top handle and a plus sign cut out of its face,
 * and exposes it as an extension property on DaldaroIcons. The getter builds the ImageVector on
 * first read and stores it in a private file-level variable, and every later read returns that
 * stored object. The preview composable at the end only draws the icon for the IDE.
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
 * Lazy getter: the first read builds the vector and assigns it to _Behandlungspflege, and later
 * reads skip the builder entirely.
 */
public val DaldaroIcons.Behandlungspflege: ImageVector
    get() {
        // While the cache holds a value, the same ImageVector instance is returned, so callers
        // share one object.
        if (_Behandlungspflege != null) {
            return _Behandlungspflege!!
        }
        // The viewport matches the 24 dp default size, so one path unit equals one dp when drawn
        // at default size; drawing at 48 dp doubles every coordinate.
        _Behandlungspflege = Builder(name = "Behandlungspflege", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // One path holds all three outlines; stroke is null, so the stroke width, cap, join
            // and miter values have no visible effect and only the black fill is drawn.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Outer case outline, running up the left side, over the handle and back along the
                // bottom; each corner is a radius-2 rounding, e.g. (4,22) to (2,20), split into
                // two cubic curves.
                moveTo(4.0f, 22.0f)
                curveTo(3.45f, 22.0f, 2.979f, 21.804f, 2.588f, 21.413f)
                curveTo(2.196f, 21.021f, 2.0f, 20.55f, 2.0f, 20.0f)
                verticalLineTo(8.0f)
                curveTo(2.0f, 7.45f, 2.196f, 6.979f, 2.588f, 6.588f)
                curveTo(2.979f, 6.196f, 3.45f, 6.0f, 4.0f, 6.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(4.0f)
                curveTo(8.0f, 3.45f, 8.196f, 2.979f, 8.587f, 2.588f)
                curveTo(8.979f, 2.196f, 9.45f, 2.0f, 10.0f, 2.0f)
                horizontalLineTo(14.0f)
                curveTo(14.55f, 2.0f, 15.021f, 2.196f, 15.413f, 2.588f)
                curveTo(15.804f, 2.979f, 16.0f, 3.45f, 16.0f, 4.0f)
                verticalLineTo(6.0f)
                horizontalLineTo(20.0f)
                curveTo(20.55f, 6.0f, 21.021f, 6.196f, 21.413f, 6.588f)
                curveTo(21.804f, 6.979f, 22.0f, 7.45f, 22.0f, 8.0f)
                verticalLineTo(20.0f)
                curveTo(22.0f, 20.55f, 21.804f, 21.021f, 21.413f, 21.413f)
                curveTo(21.021f, 21.804f, 20.55f, 22.0f, 20.0f, 22.0f)
                horizontalLineTo(4.0f)
                close()
                // Handle opening from x 10 to 14, y 4 to 6; it winds opposite to the outer
                // outline, so the NonZero fill leaves it empty.
                moveTo(10.0f, 6.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(6.0f)
                close()
                // Plus sign centred at (12,14), arms 2 wide reaching x 8 to 16 and y 10 to 18 with
                // rounded ends; its opposite winding also makes it a hole.
                moveTo(11.0f, 15.0f)
                verticalLineTo(17.0f)
                curveTo(11.0f, 17.283f, 11.096f, 17.521f, 11.288f, 17.712f)
                curveTo(11.479f, 17.904f, 11.717f, 18.0f, 12.0f, 18.0f)
                curveTo(12.283f, 18.0f, 12.521f, 17.904f, 12.712f, 17.712f)
                curveTo(12.904f, 17.521f, 13.0f, 17.283f, 13.0f, 17.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(15.0f)
                curveTo(15.283f, 15.0f, 15.521f, 14.904f, 15.712f, 14.712f)
                curveTo(15.904f, 14.521f, 16.0f, 14.283f, 16.0f, 14.0f)
                curveTo(16.0f, 13.717f, 15.904f, 13.479f, 15.712f, 13.288f)
                curveTo(15.521f, 13.096f, 15.283f, 13.0f, 15.0f, 13.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(11.0f)
                curveTo(13.0f, 10.717f, 12.904f, 10.479f, 12.712f, 10.288f)
                curveTo(12.521f, 10.096f, 12.283f, 10.0f, 12.0f, 10.0f)
                curveTo(11.717f, 10.0f, 11.479f, 10.096f, 11.288f, 10.288f)
                curveTo(11.096f, 10.479f, 11.0f, 10.717f, 11.0f, 11.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(9.0f)
                curveTo(8.717f, 13.0f, 8.479f, 13.096f, 8.288f, 13.288f)
                curveTo(8.096f, 13.479f, 8.0f, 13.717f, 8.0f, 14.0f)
                curveTo(8.0f, 14.283f, 8.096f, 14.521f, 8.288f, 14.712f)
                curveTo(8.479f, 14.904f, 8.717f, 15.0f, 9.0f, 15.0f)
                horizontalLineTo(11.0f)
                close()
            }
        }.build()
        return _Behandlungspflege!!
    }

/**
 * Cache for the getter; it is null until the first read and is never reset in this file.
 */
private var _Behandlungspflege: ImageVector? = null

/**
 * Preview wrapper that pads the icon by 12 dp; the null content description leaves the image
 * without an accessibility label.
 */
@Preview
@Composable
private fun BehandlungspflegePreview(): Unit {
    Box(modifier = Modifier.padding(12.0.dp)) { Image(DaldaroIcons.Behandlungspflege, null) }
}
