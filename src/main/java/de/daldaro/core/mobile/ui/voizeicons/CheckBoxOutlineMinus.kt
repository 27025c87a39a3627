/*
 * Builds a 24 by 24 outlined rounded square with a horizontal bar across its middle, using the
 * same pattern as the blank checkbox: the vector is created on first access, cached in a
 * file-private field, and returned directly after that. The frame path repeats the blank icon's
 * geometry coordinate for coordinate. The bar is a separate path, so its winding is filled on its
 * own and does not combine with the frame's, even though it lies in the frame's empty centre. A
 * preview composable shows the result.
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * This cache is separate from the blank icon's, so building one icon never fills the other's
 * field.
 */
private var cachedCheckBoxOutlineMinus: ImageVector? = null

val DaldaroIcons.CheckBoxOutlineMinus: ImageVector
    get() {
        // Reading into a local lets the null check smart-cast; a mutable top-level var cannot be
        // smart-cast directly.
        val current = cachedCheckBoxOutlineMinus
        if (current != null) return current

        val vec = ImageVector.Builder(
            name = "CheckBoxOutlineMinus",
            defaultWidth = Dp(24f),
            defaultHeight = Dp(24f),
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Outline box
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // The inner contour (4.8 to 19.2) and the outer contour (3 to 21) are wound in
                // opposite directions. They must stay in one path for the nonzero fill to hollow
                // the centre, because as two paths the inner square would fill solid.
                moveTo(19.2f, 5.7f)
                curveTo(19.2f, 5.203f, 18.797f, 4.8f, 18.3f, 4.8f)
                horizontalLineTo(5.7f)
                curveTo(5.203f, 4.8f, 4.8f, 5.203f, 4.8f, 5.7f)
                verticalLineTo(18.3f)
                curveTo(4.8f, 18.797f, 5.203f, 19.2f, 5.7f, 19.2f)
                horizontalLineTo(18.3f)
                curveTo(18.797f, 19.2f, 19.2f, 18.797f, 19.2f, 18.3f)
                verticalLineTo(5.7f)
                close()
                moveTo(21.0f, 18.3f)
                curveTo(21.0f, 19.791f, 19.791f, 21.0f, 18.3f, 21.0f)
                horizontalLineTo(5.7f)
                curveTo(4.209f, 21.0f, 3.0f, 19.791f, 3.0f, 18.3f)
                verticalLineTo(5.7f)
                curveTo(3.0f, 4.209f, 4.209f, 3.0f, 5.7f, 3.0f)
                horizontalLineTo(18.3f)
                curveTo(19.791f, 3.0f, 21.0f, 4.209f, 21.0f, 5.7f)
                verticalLineTo(18.3f)
                close()
            }

            // Minus bar
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // Pill from x 7.5 to 16.5 and y 11.1 to 12.9, centred on y 12. Each end is a
                // semicircle of radius 0.9 made from two cubic quarter curves with control offset
                // 0.497; the straight edges run from 8.4 to 15.6.
                moveTo(15.6f, 11.1f)
                curveTo(16.097f, 11.1f, 16.5f, 11.503f, 16.5f, 12.0f)
                curveTo(16.5f, 12.497f, 16.097f, 12.9f, 15.6f, 12.9f)
                horizontalLineTo(8.4f)
                curveTo(7.903f, 12.9f, 7.5f, 12.497f, 7.5f, 12.0f)
                curveTo(7.5f, 11.503f, 7.903f, 11.1f, 8.4f, 11.1f)
                horizontalLineTo(15.6f)
                close()
            }
        }.build()

        // Stored after build() so that every later read returns this instance without rebuilding
        // the two paths.
        cachedCheckBoxOutlineMinus = vec
        return vec
    }

@Preview(showBackground = true)
@Composable
private fun CheckBoxOutlineMinusPreview() {
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        // The 12dp padding keeps the icon clear of the preview's edges, and the null
        // contentDescription marks it as decorative.
        Image(imageVector = DaldaroIcons.CheckBoxOutlineMinus, contentDescription = null)
    }
}
