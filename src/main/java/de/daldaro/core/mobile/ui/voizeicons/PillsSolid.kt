/*
 * Supplies a 24 by 24 dp solid icon of two pill shapes as an ImageVector extension on
 * DaldaroIcons. It is built lazily on the first read and kept in the file-private _PillsSolid
 * cache, following the same check-build-store steps as the other icons in this package. Its single
 * black path holds four subpaths: a capsule on the left with a window cut into its upper half, and
 * a round tablet on the right split in two by a diagonal gap. A preview composable renders it for
 * tooling.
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

public val DaldaroIcons.PillsSolid: ImageVector
    get() {
        if (_PillsSolid != null) {
            return _PillsSolid!!
        }
        // With a 24-unit viewport and a 24 dp default size, one path unit equals one dp at the
        // default size.
        _PillsSolid = ImageVector.Builder(name = "PillsSolid", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // This inner window runs counterclockwise on screen, opposite to the capsule that
                // follows. Under the non-zero fill rule it therefore leaves unfilled a
                // round-topped area from about y 6.3 down to y 12, between x 4.222 and 7.556.
                moveTo(5.889f, 6.286f)
                curveTo(4.969f, 6.286f, 4.222f, 7.054f, 4.222f, 8.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(7.556f)
                verticalLineTo(8.0f)
                curveTo(7.556f, 7.054f, 6.809f, 6.286f, 5.889f, 6.286f)
                close()
                // This is the capsule outline, spanning x 2 to 9.778 and y 4 to 20, with each
                // rounded end made from two cubic curves.
                moveTo(2.0f, 8.0f)
                curveTo(2.0f, 5.789f, 3.74f, 4.0f, 5.889f, 4.0f)
                curveTo(8.038f, 4.0f, 9.778f, 5.789f, 9.778f, 8.0f)
                verticalLineTo(16.0f)
                curveTo(9.778f, 18.211f, 8.038f, 20.0f, 5.889f, 20.0f)
                curveTo(3.74f, 20.0f, 2.0f, 18.211f, 2.0f, 16.0f)
                verticalLineTo(8.0f)
                close()
                // This shape and the next share an outer edge curving around a centre near
                // (16.444, 14.286). Their straight edges run parallel and offset, so the unfilled
                // gap between them forms a diagonal line across the tablet.
                moveTo(21.267f, 17.121f)
                curveTo(21.021f, 17.561f, 20.444f, 17.589f, 20.094f, 17.232f)
                lineTo(13.58f, 10.532f)
                curveTo(13.233f, 10.175f, 13.257f, 9.579f, 13.688f, 9.325f)
                curveTo(14.5f, 8.846f, 15.441f, 8.571f, 16.444f, 8.571f)
                curveTo(19.514f, 8.571f, 22.0f, 11.129f, 22.0f, 14.286f)
                curveTo(22.0f, 15.318f, 21.733f, 16.286f, 21.267f, 17.121f)
                close()
                moveTo(19.201f, 19.246f)
                curveTo(18.389f, 19.725f, 17.448f, 20.0f, 16.444f, 20.0f)
                curveTo(13.375f, 20.0f, 10.889f, 17.443f, 10.889f, 14.286f)
                curveTo(10.889f, 13.254f, 11.156f, 12.286f, 11.622f, 11.45f)
                curveTo(11.868f, 11.011f, 12.444f, 10.982f, 12.795f, 11.339f)
                lineTo(19.309f, 18.039f)
                curveTo(19.656f, 18.396f, 19.632f, 18.993f, 19.201f, 19.246f)
                close()
            }
        }
        .build()
        return _PillsSolid!!
    }

/**
 * File-private cache behind DaldaroIcons.PillsSolid. It is null until the first read builds the
 * vector, then holds it for every later read.
 */
private var _PillsSolid: ImageVector? = null

/**
 * A tooling-only preview with 12 dp of padding around the icon; the null contentDescription marks
 * it as decorative for accessibility.
 */
@Preview
@Composable
private fun PillsSolidPreview() {
    Box(Modifier.padding(12.0.dp)) {
        Image(imageVector = DaldaroIcons.PillsSolid, contentDescription = null)
    }
}
