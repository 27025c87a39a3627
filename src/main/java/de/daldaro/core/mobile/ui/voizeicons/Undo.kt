/*
 * Builds the "Undo" icon as a Compose ImageVector: a left-pointing arrowhead whose shaft loops
 * around to the right and returns as a bar along the bottom. A DaldaroIcons extension property
 * creates the vector on first read and caches it in the file-private _Undo. A private preview
 * composable shows it in the Compose tooling.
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
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Renders the icon with 12 dp padding for the IDE preview, marked decorative by the null
 * contentDescription.
 */
@Preview
@Composable
private fun UndoPreview() {
    Box(Modifier.padding(12.dp)) {
        Image(imageVector = DaldaroIcons.Undo, contentDescription = null)
    }
}

/**
 * Cache for DaldaroIcons.Undo. It is null until the first read.
 */
private var _Undo: ImageVector? = null

/**
 * Lazy getter: the vector is built on first access and kept in _Undo, and every later access
 * returns that instance.
 */
public val DaldaroIcons.Undo: ImageVector
    get() {
        if (_Undo != null) {
            return _Undo!!
        }
        // The 24 dp default size equals the 24-unit viewport, so path coordinates map one to one
        // onto dp at the default size.
        _Undo = Builder(name = "Undo", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The shape is a single closed subpath, so the NonZero rule simply fills everything
            // inside the outline in black; no stroke is drawn.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth
                    = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // Starts at the bottom bar, 2 units thick between y 17 and 19, with a rounded left
                // end centred at (8, 18).
                moveTo(8.0f, 19.0f)
                curveTo(7.717f, 19.0f, 7.479f, 18.904f, 7.287f, 18.712f)
                curveTo(7.096f, 18.521f, 7.0f, 18.283f, 7.0f, 18.0f)
                curveTo(7.0f, 17.717f, 7.096f, 17.479f, 7.287f, 17.288f)
                curveTo(7.479f, 17.096f, 7.717f, 17.0f, 8.0f, 17.0f)
                horizontalLineTo(14.1f)
                // Inner edge of the loop: from (14.1, 17) it bows out to x 18 at y 13.5 and back
                // to (14.1, 10), leaving a 2-unit band against the outer edge, which reaches x 20.
                curveTo(15.15f, 17.0f, 16.063f, 16.667f, 16.837f, 16.0f)
                curveTo(17.612f, 15.333f, 18.0f, 14.5f, 18.0f, 13.5f)
                curveTo(18.0f, 12.5f, 17.612f, 11.667f, 16.837f, 11.0f)
                curveTo(16.063f, 10.333f, 15.15f, 10.0f, 14.1f, 10.0f)
                // Shaft underside ends at x 7.8, where the lower arrow arm leaves diagonally
                // toward its rounded tip near (9, 13.575).
                horizontalLineTo(7.8f)
                lineTo(9.7f, 11.9f)
                curveTo(9.883f, 12.083f, 9.975f, 12.317f, 9.975f, 12.6f)
                curveTo(9.975f, 12.883f, 9.883f, 13.117f, 9.7f, 13.3f)
                curveTo(9.517f, 13.483f, 9.283f, 13.575f, 9.0f, 13.575f)
                curveTo(8.717f, 13.575f, 8.483f, 13.483f, 8.3f, 13.3f)
                // Arrow point: the arm edges meet in a rounded tip at x 4.425, y 9.
                lineTo(4.7f, 9.7f)
                curveTo(4.6f, 9.6f, 4.529f, 9.492f, 4.488f, 9.375f)
                curveTo(4.446f, 9.258f, 4.425f, 9.133f, 4.425f, 9.0f)
                curveTo(4.425f, 8.867f, 4.446f, 8.742f, 4.488f, 8.625f)
                curveTo(4.529f, 8.508f, 4.6f, 8.4f, 4.7f, 8.3f)
                lineTo(8.3f, 4.7f)
                curveTo(8.483f, 4.517f, 8.717f, 4.425f, 9.0f, 4.425f)
                curveTo(9.283f, 4.425f, 9.517f, 4.517f, 9.7f, 4.7f)
                curveTo(9.883f, 4.883f, 9.975f, 5.117f, 9.975f, 5.4f)
                curveTo(9.975f, 5.683f, 9.883f, 5.917f, 9.7f, 6.1f)
                // The upper arm returns to the top of the shaft at y 8, so the shaft is 2 units
                // thick, from y 8 to 10.
                lineTo(7.8f, 8.0f)
                horizontalLineTo(14.1f)
                curveTo(15.717f, 8.0f, 17.104f, 8.525f, 18.263f, 9.575f)
                curveTo(19.421f, 10.625f, 20.0f, 11.933f, 20.0f, 13.5f)
                curveTo(20.0f, 15.067f, 19.421f, 16.375f, 18.263f, 17.425f)
                curveTo(17.104f, 18.475f, 15.717f, 19.0f, 14.1f, 19.0f)
                // Closes the outline along the bottom edge of the bar at y 19.
                horizontalLineTo(8.0f)
                close()
            }
        }
        .build()
        // _Undo was assigned just above, so the non-null assertion holds.
        return _Undo!!
    }
