/*
 * Defines a 24 by 24 vector icon as an extension property on DaldaroIcons, plus a design-time
 * preview that only reads it. On first read the getter builds one filled path from two closed
 * subpaths and stores the ImageVector in a file-private field. Every later read returns that same
 * stored instance without rebuilding.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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
 * Stays null until the getter first runs; after that it holds the instance every read returns.
 */
private var cachedBedSolid: ImageVector? = null

val DaldaroIcons.BedSolid: ImageVector
    get() {
        cachedBedSolid?.let { return it }
        // The 24dp size and the 24 by 24 viewport match, so one path unit draws as one dp;
        // changing either one rescales all coordinates below.
        val v = ImageVector.Builder("BedSolid", 24.dp, 24.dp, 24f, 24f).apply {
            // Only a fill is set and stroke is null, so the stroke width, cap, join and miter
            // values have no visible effect.
            path(
                fill = SolidColor(Color(4278190080L)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                // First subpath is one closed outline: a post from x 2 to 4 spanning y 5 to 19, a
                // bar from y 14 to 17, a raised block from x 11 to 22 whose top right corner is
                // rounded with radius 3, and a short rounded leg from x 20 to 22 reaching y 19.
                moveTo(3f, 5f)
                curveTo(3.553f, 5f, 4f, 5.447f, 4f, 6f)
                verticalLineTo(14f)
                horizontalLineTo(11f)
                verticalLineTo(9f)
                curveTo(11f, 8.447f, 11.447f, 8f, 12f, 8f)
                horizontalLineTo(19f)
                curveTo(20.656f, 8f, 22f, 9.344f, 22f, 11f)
                verticalLineTo(18f)
                curveTo(22f, 18.553f, 21.553f, 19f, 21f, 19f)
                curveTo(20.447f, 19f, 20f, 18.553f, 20f, 18f)
                verticalLineTo(17f)
                horizontalLineTo(13f)
                horizontalLineTo(12f)
                horizontalLineTo(4f)
                verticalLineTo(18f)
                curveTo(4f, 18.553f, 3.553f, 19f, 3f, 19f)
                curveTo(2.447f, 19f, 2f, 18.553f, 2f, 18f)
                verticalLineTo(6f)
                curveTo(2f, 5.447f, 2.447f, 5f, 3f, 5f)
                close()
                // Second subpath uses eight curves to approximate a circle of radius 2.5 centred
                // at (7.5, 10.5); it ends at y 13, above the bar starting at y 14, so it fills as
                // a separate disc.
                moveTo(7.5f, 8f)
                curveTo(8.163f, 8f, 8.799f, 8.263f, 9.268f, 8.732f)
                curveTo(9.737f, 9.201f, 10f, 9.837f, 10f, 10.5f)
                curveTo(10f, 11.163f, 9.737f, 11.799f, 9.268f, 12.268f)
                curveTo(8.799f, 12.737f, 8.163f, 13f, 7.5f, 13f)
                curveTo(6.837f, 13f, 6.201f, 12.737f, 5.732f, 12.268f)
                curveTo(5.263f, 11.799f, 5f, 11.163f, 5f, 10.5f)
                curveTo(5f, 9.837f, 5.263f, 9.201f, 5.732f, 8.732f)
                curveTo(6.201f, 8.263f, 6.837f, 8f, 7.5f, 8f)
                close()
            }
        }.build()
        // Storing the built vector before returning lets every later read take the early return
        // above.
        cachedBedSolid = v
        return v
    }

@Composable
@Preview
private fun BedSolidPreview() {
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        // A null contentDescription keeps this preview image out of accessibility services.
        Image(imageVector = DaldaroIcons.BedSolid, contentDescription = null)
    }
}
