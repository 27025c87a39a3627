/*
 * Lazily builds a 24 by 24 dp icon on the first read of DaldaroIcons.Stammdaten and stores it in a
 * file-private field, so every later read returns the cached vector. A single black path with no
 * stroke draws a rounded square. A circle and a shoulder-shaped band are cut out of it, because
 * those subpaths wind against the square under the non-zero fill rule. A preview composable shows
 * the result with 12 dp padding.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Null until the first access of the getter below, then holds the one built instance.
 */
private var _Stammdaten: ImageVector? = null

/**
 * On a cache hit it returns at once. On a miss it builds the vector, assigns it, and then returns
 * it.
 */
public val DaldaroIcons.Stammdaten: ImageVector get() {
    if (_Stammdaten != null) {
        return _Stammdaten!!
    }
    _Stammdaten = Builder(name = "Stammdaten", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
        path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, 
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, 
                pathFillType = DefaultFillType) {
            // Head: four curves round a circle of radius 3.5 centred at (12, 9.5), spanning y 6 to
            // 13. They run bottom, right, top, left, which is counterclockwise on screen, so this
            // area is left unfilled.
            moveTo(12f, 13f)
            curveTo(12.967f, 13f, 13.792f, 12.658f, 14.475f, 11.975f)
            curveTo(15.158f, 11.292f, 15.5f, 10.467f, 15.5f, 9.5f)
            curveTo(15.5f, 8.533f, 15.158f, 7.708f, 14.475f, 7.025f)
            curveTo(13.792f, 6.342f, 12.967f, 6f, 12f, 6f)
            curveTo(11.033f, 6f, 10.208f, 6.342f, 9.525f, 7.025f)
            curveTo(8.842f, 7.708f, 8.5f, 8.533f, 8.5f, 9.5f)
            curveTo(8.5f, 10.467f, 8.842f, 11.292f, 9.525f, 11.975f)
            curveTo(10.208f, 12.658f, 11.033f, 13f, 12f, 13f)
            close()
            // Frame: a square from 3 to 21 with corners rounded by 2 units, traced clockwise. This
            // is the only subpath that adds fill.
            moveTo(5f, 21f)
            curveTo(4.45f, 21.0f, 3.979f, 20.804f, 3.588f, 20.413f)
            curveTo(3.196f, 20.021f, 3f, 19.55f, 3f, 19f)
            verticalLineTo(5f)
            curveTo(3f, 4.45f, 3.196f, 3.979f, 3.588f, 3.588f)
            curveTo(3.979f, 3.196f, 4.45f, 3f, 5f, 3f)
            horizontalLineTo(19f)
            curveTo(19.55f, 3f, 20.021f, 3.196f, 20.413f, 3.588f)
            curveTo(20.804f, 3.979f, 21f, 4.45f, 21f, 5f)
            verticalLineTo(19f)
            curveTo(21.0f, 19.55f, 20.804f, 20.021f, 20.413f, 20.413f)
            curveTo(20.021f, 20.804f, 19.55f, 21f, 19f, 21f)
            horizontalLineTo(5f)
            close()
            // Shoulders: a band along the bottom from y 19 up to 17.85 at the sides, with its top
            // edge curving up to y 15 at x 12. Like the head, it runs counterclockwise, so it is
            // also cut out of the square.
            moveTo(5f, 19f)
            horizontalLineTo(19f)
            verticalLineTo(17.85f)
            curveTo(18.1f, 16.967f, 17.054f, 16.271f, 15.863f, 15.762f)
            curveTo(14.671f, 15.254f, 13.383f, 15f, 12f, 15f)
            curveTo(10.617f, 15f, 9.329f, 15.254f, 8.137f, 15.762f)
            curveTo(6.946f, 16.271f, 5.9f, 16.967f, 5f, 17.85f)
            verticalLineTo(19f)
            close()
        }
    }
    .build()
    return _Stammdaten!!
}

/**
 * Renders the icon for tooling previews only, with no accessibility description.
 */
@Preview
@Composable
private fun StammdatenPreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(DaldaroIcons.Stammdaten, contentDescription = null)
    }
}
