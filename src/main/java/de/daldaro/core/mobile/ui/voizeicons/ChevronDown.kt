/*
 * Builds a 24 by 24 dp vector image, a V-shaped band with its vertex pointing down, and caches it
 * in a file-private field on the first getter read, so later reads return the same ImageVector. A
 * padded preview composable draws it for the IDE.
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
val DaldaroIcons.ChevronDown: ImageVector
    get() {
        // Nothing resets the field, so only the first read reaches the builder; every later read
        // returns here.
        if (_ChevronDown != null) {
            return _ChevronDown!!
        }
        _ChevronDown = ImageVector.Builder(
                name = "ChevronDown",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // The stroke is null, so the stroke settings have no effect, and the shape is an
                // opaque black fill.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4f,
                    pathFillType = DefaultFillType
                ) {
                    // The path is mirror-symmetric about x = 12, with its ends at 12 ± 4.215 =
                    // 16.215 and 7.784. The curves round both ends and the lower outer corner.
                    moveTo(16.215f, 9.048f)
                    curveTo(16.527f, 8.737f, 17.031f, 8.737f, 17.342f, 9.048f)
                    curveTo(17.653f, 9.359f, 17.653f, 9.863f, 17.342f, 10.174f)
                    // The arm is 1.127 × √2 ≈ 1.59 units thick, because its rounded end spans
                    // 1.127 units on each axis.
                    lineTo(12.563f, 14.952f)
                    curveTo(12.252f, 15.263f, 11.748f, 15.263f, 11.437f, 14.952f)
                    lineTo(6.658f, 10.174f)
                    curveTo(6.347f, 9.863f, 6.347f, 9.359f, 6.658f, 9.048f)
                    curveTo(6.969f, 8.737f, 7.473f, 8.737f, 7.784f, 9.048f)
                    // The inner corner at (12, 13.263) sits about 1.6 units above the bottom of
                    // the lower outer corner.
                    lineTo(12f, 13.263f)
                    lineTo(16.215f, 9.048f)
                    close()
                }
            }
            .build()

        // The field was assigned just above, so this assertion holds.
        return _ChevronDown!!
    }

/**
 * Stays null until the getter first runs.
 */
private var _ChevronDown: ImageVector? = null

@Preview
@Composable
private fun ChevronDownPreview() = Box(Modifier.padding(12.dp)) {
    // A null content description leaves the image unannounced by accessibility services.
    Image(
        DaldaroIcons.ChevronDown,
        null,
    )
}
