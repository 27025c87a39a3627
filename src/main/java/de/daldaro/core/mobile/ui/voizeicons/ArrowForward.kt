/*
 * Supplies a right-pointing arrow icon as an extension property on DaldaroIcons. Its path is the
 * left arrow's path flipped horizontally. The ImageVector is built on the first read of the
 * getter, stored in a private file-level variable, and reused on every later read. The private
 * preview goes through the same property, so it shares that one cached instance.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Null until the getter builds the icon; nothing in this file resets it.
 */
private var _ArrowForward: ImageVector? = null

@Preview
@Composable
private fun ArrowForwardPreview() {
    // The 12.dp padding only gives the preview a margin.
    Box(modifier = Modifier.padding(12.dp)) {
        // A null contentDescription treats the image as decorative.
        Image(
            imageVector = DaldaroIcons.ArrowForward,
            contentDescription = null,
        )
    }
}

public val DaldaroIcons.ArrowForward: ImageVector
    get() {
        // Later reads return the stored vector instead of building a new one.
        if (_ArrowForward != null) {
            return _ArrowForward!!
        }
        // Both the viewport and the default size are 24, so one unit is one dp. The fill is opaque
        // black in ARGB.
        _ArrowForward = ImageVector.Builder(
            name = "ArrowForward",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).path(
            fill = SolidColor(Color(0xFF000000)),
        ) {
            // Each x here equals 23.575 minus the matching x in the left arrow. For example,
            // 23.575 − 7.4 = 16.175 and 23.575 − 12.3 = 11.275.
            moveTo(16.175f, 12.575f)
            lineTo(11.275f, 17.475f)
            curveTo(11.075f, 17.675f, 10.979f, 17.908f, 10.988f, 18.175f)
            curveTo(10.996f, 18.442f, 11.1f, 18.675f, 11.3f, 18.875f)
            curveTo(11.5f, 19.058f, 11.733f, 19.154f, 12.0f, 19.163f)
            curveTo(12.267f, 19.171f, 12.5f, 19.075f, 12.7f, 18.875f)
            // The tip sits at x = 19.575, on the centre line y = 11.575.
            lineTo(19.3f, 12.275f)
            curveTo(19.4f, 12.175f, 19.471f, 12.067f, 19.513f, 11.95f)
            curveTo(19.554f, 11.833f, 19.575f, 11.708f, 19.575f, 11.575f)
            curveTo(19.575f, 11.442f, 19.554f, 11.317f, 19.513f, 11.2f)
            curveTo(19.471f, 11.083f, 19.4f, 10.975f, 19.3f, 10.875f)
            lineTo(12.7f, 4.275f)
            curveTo(12.517f, 4.092f, 12.288f, 4.0f, 12.012f, 4.0f)
            curveTo(11.738f, 4.0f, 11.5f, 4.092f, 11.3f, 4.275f)
            curveTo(11.1f, 4.475f, 11.0f, 4.713f, 11.0f, 4.988f)
            curveTo(11.0f, 5.262f, 11.1f, 5.5f, 11.3f, 5.7f)
            lineTo(16.175f, 10.575f)
            // The shaft is 2 units thick, from y = 10.575 to 12.575. Its rounded end reaches x =
            // 4.0.
            horizontalLineTo(5.0f)
            curveTo(4.717f, 10.575f, 4.479f, 10.671f, 4.287f, 10.863f)
            curveTo(4.096f, 11.054f, 4.0f, 11.292f, 4.0f, 11.575f)
            curveTo(4.0f, 11.858f, 4.096f, 12.096f, 4.287f, 12.288f)
            curveTo(4.479f, 12.479f, 4.717f, 12.575f, 5.0f, 12.575f)
            horizontalLineTo(16.175f)
            // Closing returns to the start point (16.175, 12.575).
            close()
        }.build()
        return _ArrowForward!!
    }
