/*
 * Defines a 32 by 16 dp vector icon on DaldaroIcons from two filled paths in one opaque colour.
 * The first is a bed outline with two cut-out inner rectangles spanning x 2.848 to 15.448. The
 * second is a separate closed shape to its right spanning x 19.948 to 29.152. The getter builds
 * the ImageVector once, caches it in a private file-level variable and returns the cached instance
 * afterwards, and the preview composable shows it with 12 dp padding.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

public val DaldaroIcons.BedDoubleM: ImageVector
    get() {
        // The cache check relies on !! because the file-level var cannot be smart-cast after the
        // null test.
        if (_BedDoubleM != null) {
            return _BedDoubleM!!
        }
        _BedDoubleM = ImageVector.Builder(
            name = "BedDoubleM",
            defaultWidth = 32.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF67777E)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            ) {
                // Both inner rectangles below are traced against the outer outline's direction,
                // which makes them holes under non-zero filling. Reversing either one would make
                // it fill solid.
                moveTo(3.478f, 7.216f)
                verticalLineTo(5.429f)
                curveTo(3.478f, 4.368f, 4.329f, 3.5f, 5.368f, 3.5f)
                horizontalLineTo(7.888f)
                curveTo(8.373f, 3.5f, 8.814f, 3.693f, 9.148f, 4.001f)
                curveTo(9.482f, 3.693f, 9.923f, 3.5f, 10.408f, 3.5f)
                horizontalLineTo(12.928f)
                curveTo(13.967f, 3.5f, 14.818f, 4.368f, 14.818f, 5.429f)
                verticalLineTo(7.216f)
                curveTo(15.202f, 7.569f, 15.448f, 8.077f, 15.448f, 8.643f)
                verticalLineTo(12.5f)
                horizontalLineTo(14.188f)
                verticalLineTo(11.214f)
                horizontalLineTo(4.108f)
                verticalLineTo(12.5f)
                horizontalLineTo(2.848f)
                verticalLineTo(8.643f)
                curveTo(2.848f, 8.077f, 3.094f, 7.569f, 3.478f, 7.216f)
                close()
                moveTo(7.888f, 4.786f)
                horizontalLineTo(5.368f)
                curveTo(5.022f, 4.786f, 4.738f, 5.075f, 4.738f, 5.429f)
                verticalLineTo(6.714f)
                horizontalLineTo(8.518f)
                verticalLineTo(5.429f)
                curveTo(8.518f, 5.075f, 8.235f, 4.786f, 7.888f, 4.786f)
                close()
                moveTo(13.558f, 5.429f)
                curveTo(13.558f, 5.075f, 13.274f, 4.786f, 12.928f, 4.786f)
                horizontalLineTo(10.408f)
                curveTo(10.061f, 4.786f, 9.778f, 5.075f, 9.778f, 5.429f)
                verticalLineTo(6.714f)
                horizontalLineTo(13.558f)
                verticalLineTo(5.429f)
                close()
            }
            // Traced as one closed outline with no inner subpaths, so nothing is cut out. Two
            // outer legs rise to y 3.59 and meet at an inner point near x 24.544.
            path(
                fill = SolidColor(Color(0xFF67777E)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            ) {
                moveTo(21.988f, 7.298f)
                lineTo(21.412f, 12.41f)
                horizontalLineTo(19.948f)
                lineTo(21.1f, 3.59f)
                lineTo(24.544f, 9.29f)
                lineTo(28.0f, 3.59f)
                lineTo(29.152f, 12.41f)
                horizontalLineTo(27.688f)
                lineTo(27.1f, 7.298f)
                // The inner edge returns through (24.544, 11.63), 2.34 units below the upper inner
                // point at y 9.29, which gives the centre a fixed stroke height.
                lineTo(24.544f, 11.63f)
                lineTo(21.988f, 7.298f)
                close()
            }
        }.build()

        return _BedDoubleM!!
    }

/**
 * Null until the first getter call; after that it holds the built vector for the rest of the
 * process.
 */
private var _BedDoubleM: ImageVector? = null

@Preview
@Composable
private fun BedDoubleMPreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(imageVector = DaldaroIcons.BedDoubleM, contentDescription = null)
    }
}
