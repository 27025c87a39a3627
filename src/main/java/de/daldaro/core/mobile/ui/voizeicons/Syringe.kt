/*
 * Supplies a 24 by 24 dp vector icon as a DaldaroIcons extension property, built lazily and kept
 * in a file-private cache. On the first read the getter builds a single black filled path with
 * ImageVector.Builder, stores it and returns it. Every later read returns that stored instance
 * without touching the builder. The path is drawn directly on the builder with no clipping group,
 * and a private preview function shows the result in Compose tooling.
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
 * Cache for the built icon; it is null until Syringe is first read and is never cleared
 * afterwards.
 */
private var cachedSyringe: ImageVector? = null

val DaldaroIcons.Syringe: ImageVector
    get() {
        // Returning the cached value here avoids repeating the full path construction on every
        // access.
        cachedSyringe?.let { return it }

        // Viewport and default size are both 24, so path coordinates map one to one onto dp at
        // default size.
        cachedSyringe = ImageVector.Builder(
            name = "Syringe",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Solid opaque black fill; because stroke is null, the stroke parameters that follow
            // do not change the rendering.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                // A single contour starts at (18.618, 3.237). Pairs of curveTo calls, such as the
                // next two, round off short ends around a point before straight lineTo runs
                // continue the outline.
                moveTo(18.618f, 3.237f)
                curveTo(18.302f, 2.921f, 17.792f, 2.921f, 17.479f, 3.237f)
                curveTo(17.167f, 3.553f, 17.164f, 4.063f, 17.479f, 4.375f)
                lineTo(17.983f, 4.879f)
                lineTo(16.435f, 6.427f)
                lineTo(14.319f, 4.312f)
                curveTo(14.003f, 3.996f, 13.493f, 3.996f, 13.18f, 4.312f)
                curveTo(12.868f, 4.627f, 12.865f, 5.138f, 13.18f, 5.45f)
                lineTo(13.415f, 5.685f)
                lineTo(10.793f, 8.308f)
                lineTo(12.17f, 9.685f)
                curveTo(12.485f, 10.001f, 12.485f, 10.511f, 12.17f, 10.824f)
                curveTo(11.854f, 11.136f, 11.343f, 11.139f, 11.031f, 10.824f)
                lineTo(9.654f, 9.447f)
                lineTo(8.106f, 10.995f)
                lineTo(9.483f, 12.372f)
                curveTo(9.799f, 12.688f, 9.799f, 13.198f, 9.483f, 13.51f)
                curveTo(9.167f, 13.823f, 8.657f, 13.826f, 8.344f, 13.51f)
                lineTo(6.967f, 12.133f)
                lineTo(5.701f, 13.399f)
                curveTo(5.349f, 13.752f, 5.15f, 14.229f, 5.15f, 14.729f)
                verticalLineTo(17.712f)
                // The diagonal from (5.15, 17.712) down to (3.236, 19.626) and the rounded tip
                // around x 3.2 to 4.4 form the lower-left extreme of the shape.
                lineTo(3.236f, 19.626f)
                curveTo(2.92f, 19.942f, 2.92f, 20.452f, 3.236f, 20.765f)
                curveTo(3.552f, 21.077f, 4.062f, 21.08f, 4.375f, 20.765f)
                lineTo(6.289f, 18.85f)
                horizontalLineTo(9.271f)
                curveTo(9.772f, 18.85f, 10.248f, 18.652f, 10.601f, 18.299f)
                lineTo(18.316f, 10.585f)
                lineTo(18.551f, 10.82f)
                curveTo(18.866f, 11.136f, 19.377f, 11.136f, 19.689f, 10.82f)
                curveTo(20.001f, 10.505f, 20.005f, 9.994f, 19.689f, 9.682f)
                lineTo(17.573f, 7.566f)
                lineTo(19.122f, 6.018f)
                lineTo(19.625f, 6.521f)
                curveTo(19.941f, 6.837f, 20.451f, 6.837f, 20.764f, 6.521f)
                curveTo(21.076f, 6.206f, 21.08f, 5.695f, 20.764f, 5.383f)
                // After the last curve the outline returns to within a few thousandths of the
                // start point, and close then joins it exactly to (18.618, 3.237).
                lineTo(18.614f, 3.234f)
                lineTo(18.618f, 3.237f)
                close()
            }
        }.build()

        // Non-null because cachedSyringe was assigned by the statement above.
        return cachedSyringe!!
    }

@Preview
@Composable
private fun SyringePreview() {
    // The Box adds 12 dp of padding around the icon, and the null contentDescription marks the
    // image as decorative for accessibility.
    Box(Modifier.padding(12.dp)) {
        Image(imageVector = DaldaroIcons.Syringe, null)
    }
}
