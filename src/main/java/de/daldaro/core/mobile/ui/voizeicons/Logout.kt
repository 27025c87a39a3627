/*
 * Defines a 24 by 24 dp logout icon as an extension property on DaldaroIcons, with a design-time
 * preview. One filled path holds two subpaths: a bracket open to the right, like a door frame, and
 * a right-pointing arrow leaving it. The getter builds the ImageVector on the first read, keeps it
 * in a file-private field and returns that instance afterwards. The preview reads the property and
 * so shares the cache.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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

public val DaldaroIcons.Logout: ImageVector
    get() {
        // Skips the builder once the cached value exists.
        if (_Logout != null) {
            return _Logout!!
        }
        // One path unit equals one dp at default size; the shapes span x 3.2..20.8 and y 3..21.
        _Logout = Builder(name = "Logout", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Both subpaths share one fill and do not overlap, so the NonZero winding rule does
            // not change what is filled.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineCap = Butt,
                    strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // Bracket: a 2-unit-wide left bar (x 3.2..5.2) with top and bottom arms reaching x
                // 12.2. Each arm is 2 units tall (y 3..5 and 19..21) and ends in a half-round cap
                // centred on x 11.2 with radius 1.
                moveTo(5.2f, 21.0f)
                curveTo(4.65f, 21.0f, 4.179f, 20.804f, 3.787f, 20.413f)
                curveTo(3.396f, 20.021f, 3.2f, 19.55f, 3.2f, 19.0f)
                verticalLineTo(5.0f)
                curveTo(3.2f, 4.45f, 3.396f, 3.979f, 3.787f, 3.588f)
                curveTo(4.179f, 3.196f, 4.65f, 3.0f, 5.2f, 3.0f)
                horizontalLineTo(11.2f)
                curveTo(11.483f, 3.0f, 11.721f, 3.096f, 11.913f, 3.287f)
                curveTo(12.104f, 3.479f, 12.2f, 3.717f, 12.2f, 4.0f)
                curveTo(12.2f, 4.283f, 12.104f, 4.521f, 11.913f, 4.713f)
                curveTo(11.721f, 4.904f, 11.483f, 5.0f, 11.2f, 5.0f)
                // Steps back along the inner edge; the bar's inner side at x 5.2 runs from y 5 to
                // 19.
                horizontalLineTo(5.2f)
                verticalLineTo(19.0f)
                horizontalLineTo(11.2f)
                curveTo(11.483f, 19.0f, 11.721f, 19.096f, 11.913f, 19.288f)
                curveTo(12.104f, 19.479f, 12.2f, 19.717f, 12.2f, 20.0f)
                curveTo(12.2f, 20.283f, 12.104f, 20.521f, 11.913f, 20.712f)
                curveTo(11.721f, 20.904f, 11.483f, 21.0f, 11.2f, 21.0f)
                horizontalLineTo(5.2f)
                close()
                // Arrow: a 2-unit-tall shaft (y 11..13) runs from a rounded tail at x 9.2 to x
                // 17.375, where it joins the head. The tail lies left of the arms' ends at 12.2,
                // but at y 11..13 it sits between the arms, so the shapes stay apart.
                moveTo(17.375f, 13.0f)
                horizontalLineTo(10.2f)
                curveTo(9.917f, 13.0f, 9.679f, 12.904f, 9.488f, 12.712f)
                curveTo(9.296f, 12.521f, 9.2f, 12.283f, 9.2f, 12.0f)
                curveTo(9.2f, 11.717f, 9.296f, 11.479f, 9.488f, 11.288f)
                curveTo(9.679f, 11.096f, 9.917f, 11.0f, 10.2f, 11.0f)
                horizontalLineTo(17.375f)
                // Upper arm of the head runs diagonally up-left from the shaft to a rounded end
                // near (16.2, 7.44), then comes back down to the tip.
                lineTo(15.5f, 9.125f)
                curveTo(15.317f, 8.942f, 15.225f, 8.717f, 15.225f, 8.45f)
                curveTo(15.225f, 8.183f, 15.317f, 7.95f, 15.5f, 7.75f)
                curveTo(15.683f, 7.55f, 15.917f, 7.446f, 16.2f, 7.438f)
                curveTo(16.483f, 7.429f, 16.725f, 7.525f, 16.925f, 7.725f)
                // The tip is rounded: lines reach (20.5, 11.3) and (20.5, 12.7), and curves
                // through (20.8, 12) join them.
                lineTo(20.5f, 11.3f)
                curveTo(20.7f, 11.5f, 20.8f, 11.733f, 20.8f, 12.0f)
                curveTo(20.8f, 12.267f, 20.7f, 12.5f, 20.5f, 12.7f)
                // The lower arm roughly mirrors the upper one about y 12 (9.125 vs 14.85) and
                // returns to the shaft at (17.375, 13), closing the arrow.
                lineTo(16.925f, 16.275f)
                curveTo(16.725f, 16.475f, 16.487f, 16.571f, 16.212f, 16.563f)
                curveTo(15.938f, 16.554f, 15.7f, 16.45f, 15.5f, 16.25f)
                curveTo(15.317f, 16.05f, 15.229f, 15.813f, 15.238f, 15.538f)
                curveTo(15.246f, 15.262f, 15.342f, 15.033f, 15.525f, 14.85f)
                lineTo(17.375f, 13.0f)
                close()
            }
        }
        .build()
        // Set by the assignment above, so non-null here.
        return _Logout!!
    }

/**
 * Cache field; null until DaldaroIcons.Logout is first read.
 */
private var _Logout: ImageVector? = null

@Preview
@Composable
private fun LogoutPreview() {
    // Shows the icon at its default 24 dp size with 12 dp padding; a null contentDescription marks
    // it as decorative for accessibility.
    Box(Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        Image(imageVector=DaldaroIcons.Logout, contentDescription = null)
    }
}
