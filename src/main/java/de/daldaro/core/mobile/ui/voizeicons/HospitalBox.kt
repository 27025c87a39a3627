/*
 * Defines the hospital-box glyph on DaldaroIcons: a rounded square with a plus-shaped cross left
 * unpainted inside it. It is built on the first read and then returned from a file-private cache.
 * Both shapes are subpaths of one filled path, and the cross is traced in the opposite direction
 * to the square. Because of that, the default nonzero fill leaves the cross as a hole.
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

// Built on first access and cached afterwards.
private var hospitalBoxIcon: ImageVector? = null

public val DaldaroIcons.HospitalBox: ImageVector
    get() {
        // The local copy permits the smart cast; on a hit, the builder is skipped entirely.
        val iconVal = hospitalBoxIcon
        if (iconVal != null) {
            return iconVal
        }
        hospitalBoxIcon =
        ImageVector.Builder(
            name = "HospitalBox",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(
                    Color(
                        0xFF000000
                    )
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // At path start the current point is the origin, so this lands on absolute (18,
                // 14), the lower edge of the cross's right arm. Each arm is 4 units wide (10 to
                // 14) and reaches from 6 to 18, which centres the cross on (12, 12).
                moveToRelative(dx = 18.0f, dy = 14.0f)
                horizontalLineTo(x = 14.0f)
                verticalLineTo(y = 18.0f)
                horizontalLineTo(x = 10.0f)
                verticalLineTo(y = 14.0f)
                horizontalLineTo(x = 6.0f)
                verticalLineTo(y = 10.0f)
                horizontalLineTo(x = 10.0f)
                verticalLineTo(y = 6.0f)
                horizontalLineTo(x = 14.0f)
                verticalLineTo(y = 10.0f)
                horizontalLineTo(x = 18.0f)
                // No close() comes before this move; for filling, the open cross subpath is joined
                // back to (18, 14) implicitly.
                moveTo(x = 19.0f, y = 3.0f)
                horizontalLineTo(x = 5.0f)
                // Corners have radius 2 on the square spanning 3 to 21; the top ones use one cubic
                // each, the bottom ones two.
                curveTo(x1 = 3.89f, y1 = 3.0f, x2 = 3.0f, y2 = 3.89f, x3 = 3.0f, y3 = 5.0f)
                verticalLineTo(y = 19.0f)
                curveTo(
                    x1 = 3.0f,
                    y1 = 19.53f,
                    x2 = 3.211f,
                    y2 = 20.039f,
                    x3 = 3.586f,
                    y3 = 20.414f
                )
                curveTo(
                    x1 = 3.961f,
                    y1 = 20.789f,
                    x2 = 4.47f,
                    y2 = 21.0f,
                    x3 = 5.0f,
                    y3 = 21.0f
                )
                horizontalLineTo(x = 19.0f)
                curveTo(
                    x1 = 19.53f,
                    y1 = 21.0f,
                    x2 = 20.039f,
                    y2 = 20.789f,
                    x3 = 20.414f,
                    y3 = 20.414f
                )
                curveTo(
                    x1 = 20.789f,
                    y1 = 20.039f,
                    x2 = 21.0f,
                    y2 = 19.53f,
                    x3 = 21.0f,
                    y3 = 19.0f
                )
                verticalLineTo(y = 5.0f)
                curveTo(x1 = 21.0f, y1 = 3.89f, x2 = 20.1f, y2 = 3.0f, x3 = 19.0f, y3 = 3.0f)
                // Closes the square outline back at (19, 3), where the last curve already ends.
                close()
            }
        }.build()

        // The assertion relies on the assignment just above.
        return hospitalBoxIcon!!
    }

@Preview(name = "Hospital Box")
@Composable
private fun HospitalBoxPreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        // Preview-only render with no content description, so it is treated as decorative.
        Image(
            imageVector = DaldaroIcons.HospitalBox,
            contentDescription = null,
        )
    }
}
