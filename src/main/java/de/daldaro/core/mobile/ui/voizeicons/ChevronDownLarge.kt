/*
 * Defines a downward chevron as a Compose ImageVector, exposed as an extension property on
 * DaldaroIcons, plus a design-tool preview that draws it. The getter builds the vector on its
 * first read and stores it in a file-private variable. Later reads return that stored instance and
 * skip the path building. The preview reads the same property, so it shows exactly what callers
 * receive.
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
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

// Lazily built and cached vector
private var _ChevronDownLarge: ImageVector? = null

val DaldaroIcons.ChevronDownLarge: ImageVector
    get() {
        // A non-null field means an earlier read already built the vector, so it is returned
        // unchanged.
        if (_ChevronDownLarge != null) {
            return _ChevronDownLarge!!
        }
        // A 24-unit viewport on a 24dp default size means one path unit equals one dp when the
        // icon is drawn at its default size.
        _ChevronDownLarge = Builder(
            name = "ChevronDownLarge", defaultWidth = 24.dp,
            defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // One closed, filled outline with no stroke. It starts on the right arm at (17.621,
            // 8.063) and rounds the right end. It runs down to the rounded tip near y 16.35, then
            // up to the rounded left end. It returns along the inner edge through the notch at
            // (12.0, 13.684).
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(17.621f, 8.063f)
                curveTo(18.035f, 7.649f, 18.708f, 7.649f, 19.122f, 8.063f)
                curveTo(19.537f, 8.478f, 19.537f, 9.15f, 19.122f, 9.565f)
                lineTo(12.751f, 15.937f)
                curveTo(12.336f, 16.351f, 11.664f, 16.351f, 11.249f, 15.937f)
                lineTo(4.878f, 9.565f)
                curveTo(4.463f, 9.15f, 4.463f, 8.478f, 4.878f, 8.063f)
                curveTo(5.292f, 7.649f, 5.965f, 7.649f, 6.379f, 8.063f)
                lineTo(12.0f, 13.684f)
                lineTo(17.621f, 8.063f)
                close()
            }
        }.build()
        // The field was assigned just above, so it is non-null here.
        return _ChevronDownLarge!!
    }

@Preview
@Composable
private fun ChevronDownLargePreview() {
    // The null content description leaves the preview image without a spoken label.
    Box(
        modifier = Modifier.padding(12.dp)
    ) {
        Image(
            imageVector = DaldaroIcons.ChevronDownLarge,
            contentDescription = null
        )
    }
}
