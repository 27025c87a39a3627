/*
 * Builds the skip-next icon once as a 24 by 24 vector, caches it in a private field and returns
 * the stored instance on later reads. A single filled path holds three subpaths: a circle, a play
 * triangle and a vertical bar to the triangle's right. The preview renders the getter inside a
 * padded box.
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
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Null until the getter is first read; afterwards it holds the built vector.
 */
private var _skipNextCircle: ImageVector? = null

public val DaldaroIcons.SkipNextCircle: ImageVector
    get() {
        val cached = _skipNextCircle
        if (cached != null) return cached
        val built = ImageVector.Builder(
            name = "SkipNextCircle",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                // Circle
                moveTo(12f, 2f)
                // The circle is centred at (12, 12) with radius 10 and is drawn as twelve cubic
                // curves. It runs from the top through the left, bottom and right, which is
                // counterclockwise on screen.
                curveTo(10.687f, 2f, 9.386f, 2.259f, 8.173f, 2.761f)
                curveTo(6.96f, 3.264f, 5.858f, 4f, 4.929f, 4.929f)
                curveTo(3.054f, 6.804f, 2f, 9.348f, 2f, 12f)
                curveTo(2f, 14.652f, 3.054f, 17.196f, 4.929f, 19.071f)
                curveTo(5.858f, 20f, 6.96f, 20.736f, 8.173f, 21.239f)
                curveTo(9.386f, 21.741f, 10.687f, 22f, 12f, 22f)
                curveTo(14.652f, 22f, 17.196f, 20.946f, 19.071f, 19.071f)
                curveTo(20.946f, 17.196f, 22f, 14.652f, 22f, 12f)
                curveTo(22f, 10.687f, 21.741f, 9.386f, 21.239f, 8.173f)
                curveTo(20.736f, 6.96f, 20f, 5.858f, 19.071f, 4.929f)
                curveTo(18.142f, 4f, 17.04f, 3.264f, 15.827f, 2.761f)
                curveTo(14.614f, 2.259f, 13.313f, 2f, 12f, 2f)
                close()
                // Play triangle
                moveTo(8f, 8f)
                lineTo(13f, 12f)
                lineTo(8f, 16f)
                close()
                // Skip bar
                moveTo(14f, 8f)
                horizontalLineTo(16f)
                verticalLineTo(16f)
                horizontalLineTo(14f)
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build()
        // Storing the vector here makes every later read take the early return.
        _skipNextCircle = built
        return built
    }

@Preview
@Composable
private fun SkipNextCirclePreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(
            imageVector = DaldaroIcons.SkipNextCircle,
            contentDescription = null,
        )
    }
}
