/*
 * Builds a 24 by 24 dp vector image from one filled path, a bent band that meets at a low vertex.
 * The image is built on the first read of the getter and kept in a file-private field, so later
 * reads return that same ImageVector. A preview composable draws it for the IDE.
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
 * The DaldaroIcons receiver only places the icon in that namespace and is never read.
 */
@Suppress("UnusedReceiverParameter")
val DaldaroIcons.Check: ImageVector
    get() {
        // Nothing resets the field, so only the first read reaches the builder below; every later
        // read returns here.
        if (_Check != null) {
            return _Check!!
        }
        // The viewport matches the default size, so one path unit is one dp at default size and a
        // coordinate of 12 lands at the center.
        _Check = ImageVector.Builder(
                name = "Check",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // The stroke is null, so the width, cap, join and miter values have no effect on
                // this fill-only path. 0xFF000000 is ARGB for opaque black.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4f,
                    pathFillType = DefaultFillType
                ) {
                    // The ends of this edge, (19.294, 5.293) and (20.708, 6.707), differ by 1.414
                    // on each axis, which makes the band √2 × 1.414 ≈ 2 units thick. The curves
                    // round both ends and the lower outer corner.
                    moveTo(19.294f, 5.293f)
                    curveTo(19.684f, 4.902f, 20.317f, 4.902f, 20.708f, 5.293f)
                    curveTo(21.098f, 5.683f, 21.098f, 6.316f, 20.708f, 6.707f)
                    lineTo(9.708f, 17.707f)
                    curveTo(9.317f, 18.097f, 8.684f, 18.097f, 8.294f, 17.707f)
                    lineTo(3.294f, 12.707f)
                    curveTo(2.903f, 12.316f, 2.903f, 11.684f, 3.294f, 11.293f)
                    curveTo(3.66f, 10.927f, 4.239f, 10.904f, 4.632f, 11.225f)
                    lineTo(4.708f, 11.293f)
                    // This point at (9.001, 15.586) is the inner corner, and the line back to the
                    // start forms the inner edge of the long arm.
                    lineTo(9.001f, 15.586f)
                    lineTo(19.294f, 5.293f)
                    close()
                }
            }
            .build()

        // The field was assigned just above, so this assertion holds.
        return _Check!!
    }

/**
 * Stays null until the getter first runs.
 */
private var _Check: ImageVector? = null

@Preview
@Composable
private fun CheckPreview() = Box(Modifier.padding(12.dp)) {
    // A null content description leaves the image unannounced by accessibility services.
    Image(
        DaldaroIcons.Check,
        null,
    )
}
