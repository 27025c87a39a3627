/*
 * Supplies the DoorFront icon as an extension property on DaldaroIcons. The getter builds a 24 by
 * 24 ImageVector from one filled path only while the private file-level variable is null, stores
 * it there, and returns that stored instance on every later read. A private preview composable
 * draws the icon in the IDE.
 */
@file:JvmName("DoorFrontKt")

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
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

// Lazily built and cached on first access.
@Suppress("ObjectPropertyName")
private var _DoorFront: ImageVector? = null

val DaldaroIcons.DoorFront: ImageVector
    get() {
        if (_DoorFront != null) {
            return _DoorFront!!
        }
        // Viewport and default size are both 24, so at default size one path unit equals one dp;
        // the base bar spanning y 19 to 21 is drawn 2 dp tall.
        _DoorFront = ImageVector.Builder(
            name = "DoorFront",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Black fill with no stroke, so the stroke settings have no visible effect; the
            // non-zero winding rule decides which of the subpaths below become holes.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // Outer outline, traced clockwise on screen: a base bar from x 3 to 21 with
                // half-round ends of radius 1, under a frame from x 5 to 19 rising to y 3 whose
                // top corners round at radius 2.
                moveTo(4.0f, 21.0f)
                curveTo(3.717f, 21.0f, 3.479f, 20.904f, 3.287f, 20.712f)
                curveTo(3.096f, 20.521f, 3.0f, 20.283f, 3.0f, 20.0f)
                curveTo(3.0f, 19.717f, 3.096f, 19.479f, 3.287f, 19.288f)
                curveTo(3.479f, 19.096f, 3.717f, 19.0f, 4.0f, 19.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(5.0f)
                curveTo(5.0f, 4.45f, 5.196f, 3.979f, 5.588f, 3.588f)
                curveTo(5.979f, 3.196f, 6.45f, 3.0f, 7.0f, 3.0f)
                horizontalLineTo(17.0f)
                curveTo(17.55f, 3.0f, 18.021f, 3.196f, 18.413f, 3.588f)
                curveTo(18.804f, 3.979f, 19.0f, 4.45f, 19.0f, 5.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(20.0f)
                curveTo(20.283f, 19.0f, 20.521f, 19.096f, 20.712f, 19.288f)
                curveTo(20.904f, 19.479f, 21.0f, 19.717f, 21.0f, 20.0f)
                curveTo(21.0f, 20.283f, 20.904f, 20.521f, 20.712f, 20.712f)
                curveTo(20.521f, 20.904f, 20.283f, 21.0f, 20.0f, 21.0f)
                horizontalLineTo(4.0f)
                close()
                // This rectangle runs counter-clockwise, so the winding inside it is +1 - 1 = 0;
                // it is cut out and the frame becomes a 2 unit border.
                moveTo(7.0f, 19.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(19.0f)
                close()
                // Circle of radius 1 centred at (14, 12), drawn as eight curves and also
                // counter-clockwise; inside the cut-out its winding is -1, which is non-zero, so
                // it is filled.
                moveTo(14.0f, 13.0f)
                curveTo(14.283f, 13.0f, 14.521f, 12.904f, 14.712f, 12.712f)
                curveTo(14.904f, 12.521f, 15.0f, 12.283f, 15.0f, 12.0f)
                curveTo(15.0f, 11.717f, 14.904f, 11.479f, 14.712f, 11.288f)
                curveTo(14.521f, 11.096f, 14.283f, 11.0f, 14.0f, 11.0f)
                curveTo(13.717f, 11.0f, 13.479f, 11.096f, 13.288f, 11.288f)
                curveTo(13.096f, 11.479f, 13.0f, 11.717f, 13.0f, 12.0f)
                curveTo(13.0f, 12.283f, 13.096f, 12.521f, 13.288f, 12.712f)
                curveTo(13.479f, 12.904f, 13.717f, 13.0f, 14.0f, 13.0f)
                close()
              }
        }.build()
        return _DoorFront!!
    }

@Preview
@Composable
private fun DoorFrontPreview() {
    // A null contentDescription leaves the previewed image without an accessibility label.
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
      Image(
          contentDescription = null,
          imageVector = DaldaroIcons.DoorFront,
      )
    }
}
