/*
 * Builds a 24 by 24 outlined rounded-square icon as an extension property on DaldaroIcons,
 * creating it on first access and keeping it in a file-private field so later reads return the
 * same ImageVector. The shape is one filled path holding two nested rounded rectangles wound in
 * opposite directions, which the default nonzero fill turns into a hollow frame. A preview
 * composable renders the icon in the IDE.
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
 * Null until CheckBoxOutlineBlank is first read; after that it holds the built vector for reuse.
 */
private var cachedCheckBoxOutlineBlank: ImageVector? = null

val DaldaroIcons.CheckBoxOutlineBlank: ImageVector
    get() {
        // Copying into a local lets the null check smart-cast, which a mutable top-level var does
        // not allow directly.
        val current = cachedCheckBoxOutlineBlank
        if (current != null) return current

        // Viewport and default size are equal, so one path unit is one dp at the default 24dp
        // size.
        val vec = ImageVector.Builder(
            name = "CheckBoxOutlineBlank",
            defaultWidth = Dp(24f),
            defaultHeight = Dp(24f),
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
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
                // Inner contour spans 4.8 to 19.2 with corner radius 0.9. Each control point sits
                // 0.497 (0.9 × about 0.552) from its corner's end point, the usual cubic
                // approximation of a quarter circle.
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
                // Outer contour spans 3 to 21 with radius 2.7 (control offset 1.491). It runs
                // opposite to the inner contour, so the band between them has winding 1 and the
                // centre 0, leaving a 1.8-unit border.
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
        }.build()

        // Stored only after build() returns, so later reads skip building the path again.
        cachedCheckBoxOutlineBlank = vec
        return vec
    }

@Preview(showBackground = true)
@Composable
private fun CheckBoxOutlineBlankPreview() {
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        // contentDescription is null, so accessibility services treat the preview image as
        // decorative.
        Image(imageVector = DaldaroIcons.CheckBoxOutlineBlank, contentDescription = null)
    }
}
