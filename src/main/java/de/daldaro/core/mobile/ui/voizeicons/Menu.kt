/*
 * Defines the Menu icon as a lazily built, cached ImageVector extension on DaldaroIcons, with a
 * preview composable that draws it. The getter fills three horizontal black bars with rounded ends
 * in a 24 by 24 viewport. It keeps the result in _Menu so that later reads reuse the same
 * instance.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Cache for the built vector; it stays null until the first read of DaldaroIcons.Menu, and later
 * reads return this instance.
 */
private var _Menu: ImageVector? = null

/**
 * Preview-only composable that pads the icon by 12dp; contentDescription is null, so it has no
 * accessibility label.
 */
@Preview
@Composable
private fun MenuPreview() {
  Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
    Image(imageVector = DaldaroIcons.Menu, contentDescription = null)
  }
}

/**
 * The getter builds the vector only when _Menu is null. The !! calls are needed because a mutable
 * top-level var cannot be smart-cast.
 */
val DaldaroIcons.Menu: ImageVector
    get() {
        if (_Menu != null) {
            return _Menu!!
        }
        // Default size and viewport are both 24, so at the default size one path unit equals 1dp.
        _Menu = Builder(name = "Menu", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth
                = 24.0f, viewportHeight = 24.0f).apply {
            // Only the fill is drawn. Each bar is a closed subpath 2 units tall, and each end is a
            // half-circle of radius 1 made from two curveTo calls.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // Bottom bar spans y 16 to 18 and x 3 to 15, counting the rounded ends. It is
                // shorter than the two bars above, which span x 3 to 21.
                moveTo(4.0f, 18.0f)
                curveTo(3.717f, 18.0f, 3.479f, 17.904f, 3.288f, 17.712f)
                curveTo(3.096f, 17.521f, 3.0f, 17.283f, 3.0f, 17.0f)
                curveTo(3.0f, 16.717f, 3.096f, 16.479f, 3.288f, 16.288f)
                curveTo(3.479f, 16.096f, 3.717f, 16.0f, 4.0f, 16.0f)
                horizontalLineTo(14.0f)
                curveTo(14.283f, 16.0f, 14.521f, 16.096f, 14.712f, 16.288f)
                curveTo(14.904f, 16.479f, 15.0f, 16.717f, 15.0f, 17.0f)
                curveTo(15.0f, 17.283f, 14.904f, 17.521f, 14.712f, 17.712f)
                curveTo(14.521f, 17.904f, 14.283f, 18.0f, 14.0f, 18.0f)
                horizontalLineTo(4.0f)
                close()
                // Middle bar spans y 11 to 13, so it is centred on the viewport's vertical middle
                // at y 12.
                moveTo(4.0f, 13.0f)
                curveTo(3.717f, 13.0f, 3.479f, 12.904f, 3.288f, 12.712f)
                curveTo(3.096f, 12.521f, 3.0f, 12.283f, 3.0f, 12.0f)
                curveTo(3.0f, 11.717f, 3.096f, 11.479f, 3.288f, 11.288f)
                curveTo(3.479f, 11.096f, 3.717f, 11.0f, 4.0f, 11.0f)
                horizontalLineTo(20.0f)
                curveTo(20.283f, 11.0f, 20.521f, 11.096f, 20.712f, 11.288f)
                curveTo(20.904f, 11.479f, 21.0f, 11.717f, 21.0f, 12.0f)
                curveTo(21.0f, 12.283f, 20.904f, 12.521f, 20.712f, 12.712f)
                curveTo(20.521f, 12.904f, 20.283f, 13.0f, 20.0f, 13.0f)
                horizontalLineTo(4.0f)
                close()
                // Top bar spans y 6 to 8, which puts the bar centres 5 units apart at y 7, 12 and
                // 17.
                moveTo(4.0f, 8.0f)
                curveTo(3.717f, 8.0f, 3.479f, 7.904f, 3.288f, 7.713f)
                curveTo(3.096f, 7.521f, 3.0f, 7.283f, 3.0f, 7.0f)
                curveTo(3.0f, 6.717f, 3.096f, 6.479f, 3.288f, 6.287f)
                curveTo(3.479f, 6.096f, 3.717f, 6.0f, 4.0f, 6.0f)
                horizontalLineTo(20.0f)
                curveTo(20.283f, 6.0f, 20.521f, 6.096f, 20.712f, 6.287f)
                curveTo(20.904f, 6.479f, 21.0f, 6.717f, 21.0f, 7.0f)
                curveTo(21.0f, 7.283f, 20.904f, 7.521f, 20.712f, 7.713f)
                curveTo(20.521f, 7.904f, 20.283f, 8.0f, 20.0f, 8.0f)
                horizontalLineTo(4.0f)
                close()
            }
        }.build()
        // The assignment above makes _Menu non-null here; !! only bridges the missing smart cast.
        return _Menu!!
    }
