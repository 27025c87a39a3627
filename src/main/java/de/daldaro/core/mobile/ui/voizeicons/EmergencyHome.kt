/*
 * Defines DaldaroIcons.EmergencyHome, a 24 by 24 vector with one black filled path, plus a preview
 * that draws it. As with the Edit getter, the first read builds the ImageVector and stores it in
 * the private cache, and every later read returns that object. The single path holds four
 * subpaths: a rounded diamond outline, the diamond hole inside it, a vertical bar and a round dot.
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

/**
 * Cache for the built vector. It stays null until DaldaroIcons.EmergencyHome is first read, and
 * every later read returns that same instance.
 */
private var _EmergencyHome: ImageVector? = null

/**
 * Tooling-only preview. It draws the icon at its 24 dp default size inside 12 dp of padding, with
 * no content description.
 */
@Preview
@Composable
private fun EmergencyHomePreview() {
    Box(
        modifier = Modifier.padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Image(imageVector = DaldaroIcons.EmergencyHome, contentDescription = null)
    }
}

public val DaldaroIcons.EmergencyHome: ImageVector
    get() {
        // Returns the cached instance without running the builder again.
        if (_EmergencyHome != null) return _EmergencyHome!!
        _EmergencyHome = Builder(name = "EmergencyHome", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Stroke is null, so only the black fill is drawn and the stroke arguments do nothing.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Outer contour is a diamond with rounded corners, reaching 2.4 and 21.6 on both
                // axes. It is traced bottom, left, top, then right.
                moveTo(12.0f, 21.6f)
                curveTo(11.733f, 21.6f, 11.5f, 21.558f, 11.3f, 21.475f)
                curveTo(11.1f, 21.392f, 10.908f, 21.258f, 10.725f, 21.075f)
                lineTo(2.925f, 13.275f)
                curveTo(2.742f, 13.092f, 2.608f, 12.9f, 2.525f, 12.7f)
                curveTo(2.442f, 12.5f, 2.4f, 12.267f, 2.4f, 12.0f)
                curveTo(2.4f, 11.733f, 2.442f, 11.5f, 2.525f, 11.3f)
                curveTo(2.608f, 11.1f, 2.739f, 10.911f, 2.918f, 10.733f)
                lineTo(10.725f, 2.925f)
                curveTo(10.908f, 2.742f, 11.1f, 2.608f, 11.3f, 2.525f)
                curveTo(11.5f, 2.442f, 11.733f, 2.4f, 12.0f, 2.4f)
                curveTo(12.267f, 2.4f, 12.5f, 2.442f, 12.7f, 2.525f)
                curveTo(12.9f, 2.608f, 13.092f, 2.742f, 13.275f, 2.925f)
                lineTo(21.075f, 10.725f)
                curveTo(21.258f, 10.908f, 21.392f, 11.1f, 21.475f, 11.3f)
                curveTo(21.558f, 11.5f, 21.6f, 11.733f, 21.6f, 12.0f)
                curveTo(21.6f, 12.267f, 21.558f, 12.5f, 21.475f, 12.7f)
                curveTo(21.392f, 12.9f, 21.258f, 13.092f, 21.075f, 13.275f)
                lineTo(13.267f, 21.083f)
                curveTo(13.089f, 21.261f, 12.9f, 21.392f, 12.7f, 21.475f)
                curveTo(12.5f, 21.558f, 12.267f, 21.6f, 12.0f, 21.6f)
                close()
                // The inner diamond runs the other way round (bottom, right, top, left), so with
                // NonZero filling its interior is unpainted. The ring left over is 21.6 − 19.8 =
                // 1.8 units wide at each tip, measured along the axis.
                moveTo(12.0f, 19.8f)
                lineTo(19.8f, 12.0f)
                lineTo(12.0f, 4.2f)
                lineTo(4.2f, 12.0f)
                lineTo(12.0f, 19.8f)
                close()
                // Vertical bar, 1.8 units wide (x 11.1 to 12.9), running from y 7.2 to 12.6 with
                // rounded ends. It lies inside the diamond hole, where the winding is zero. Its
                // own winding makes the total nonzero there, so the bar paints.
                moveTo(11.995f, 12.6f)
                curveTo(12.248f, 12.6f, 12.462f, 12.514f, 12.637f, 12.342f)
                curveTo(12.813f, 12.169f, 12.9f, 11.956f, 12.9f, 11.701f)
                verticalLineTo(8.107f)
                curveTo(12.9f, 7.852f, 12.814f, 7.637f, 12.643f, 7.462f)
                curveTo(12.471f, 7.287f, 12.259f, 7.2f, 12.005f, 7.2f)
                curveTo(11.752f, 7.2f, 11.538f, 7.286f, 11.363f, 7.458f)
                curveTo(11.188f, 7.631f, 11.1f, 7.844f, 11.1f, 8.098f)
                verticalLineTo(11.693f)
                curveTo(11.1f, 11.948f, 11.186f, 12.163f, 11.357f, 12.337f)
                curveTo(11.529f, 12.512f, 11.741f, 12.6f, 11.995f, 12.6f)
                close()
                // Dot of radius 0.9 centred near (12, 14.7). It sits below the bar with a 1.2 unit
                // gap (12.6 to 13.8) and fills for the same reason as the bar.
                moveTo(11.995f, 15.6f)
                curveTo(12.248f, 15.6f, 12.462f, 15.514f, 12.637f, 15.343f)
                curveTo(12.813f, 15.171f, 12.9f, 14.959f, 12.9f, 14.705f)
                curveTo(12.9f, 14.452f, 12.814f, 14.238f, 12.643f, 14.063f)
                curveTo(12.471f, 13.887f, 12.259f, 13.8f, 12.005f, 13.8f)
                curveTo(11.752f, 13.8f, 11.538f, 13.886f, 11.363f, 14.057f)
                curveTo(11.188f, 14.229f, 11.1f, 14.441f, 11.1f, 14.695f)
                curveTo(11.1f, 14.948f, 11.186f, 15.163f, 11.357f, 15.337f)
                curveTo(11.529f, 15.512f, 11.741f, 15.6f, 11.995f, 15.6f)
                close()
            }
        }
        .build()
        // Non-null because the assignment above has just set it.
        return _EmergencyHome!!
    }
