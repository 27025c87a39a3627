/*
 * Supplies a left-pointing arrow icon as an extension property on DaldaroIcons. The icon is built
 * once as a Compose ImageVector and kept in a private file-level variable. The first read of the
 * getter runs the builder and stores the result, and later reads return that same stored instance.
 * The private preview reads the same property, so it either triggers the build or reuses the
 * cached vector.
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
 * Null until the getter first runs; nothing in this file sets it back to null once it is built.
 */
private var _ArrowBack: ImageVector? = null

@Preview
@Composable
private fun ArrowBackPreview() {
    // The 12.dp padding only leaves a margin around the 24.dp icon in the preview.
    Box(modifier = Modifier.padding(12.dp)) {
        // A null contentDescription makes Compose treat the image as decorative for accessibility.
        Image(
            imageVector = DaldaroIcons.ArrowBack,
            contentDescription = null,
        )
    }
}

public val DaldaroIcons.ArrowBack: ImageVector
    get() {
        // Once the vector is built, this returns it straight away without running the path
        // commands again.
        if (_ArrowBack != null) {
            return _ArrowBack!!
        }
        // The viewport of 24 by 24 matches the 24.dp default size, so at that size one path unit
        // is one dp. The fill is opaque black in ARGB.
        _ArrowBack = ImageVector.Builder(
            name = "ArrowBack",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).path(
            fill = SolidColor(Color(0xFF000000)),
        ) {
            // The outline starts where the lower edge of the shaft meets the head. It runs out
            // along the lower arm, rounds the arm's end, then turns back to the tip at x = 4.0.
            moveTo(7.4f, 12.575f)
            lineTo(12.3f, 17.475f)
            curveTo(12.5f, 17.675f, 12.596f, 17.908f, 12.587f, 18.175f)
            curveTo(12.579f, 18.442f, 12.475f, 18.675f, 12.275f, 18.875f)
            curveTo(12.075f, 19.058f, 11.842f, 19.154f, 11.575f, 19.163f)
            curveTo(11.308f, 19.171f, 11.075f, 19.075f, 10.875f, 18.875f)
            lineTo(4.275f, 12.275f)
            curveTo(4.175f, 12.175f, 4.104f, 12.067f, 4.063f, 11.95f)
            curveTo(4.021f, 11.833f, 4.0f, 11.708f, 4.0f, 11.575f)
            curveTo(4.0f, 11.442f, 4.021f, 11.317f, 4.063f, 11.2f)
            curveTo(4.104f, 11.083f, 4.175f, 10.975f, 4.275f, 10.875f)
            // This upper arm roughly mirrors the lower arm about y = 11.575, the midpoint of
            // 10.575 and 12.575.
            lineTo(10.875f, 4.275f)
            curveTo(11.058f, 4.092f, 11.288f, 4.0f, 11.563f, 4.0f)
            curveTo(11.837f, 4.0f, 12.075f, 4.092f, 12.275f, 4.275f)
            curveTo(12.475f, 4.475f, 12.575f, 4.713f, 12.575f, 4.988f)
            curveTo(12.575f, 5.262f, 12.475f, 5.5f, 12.275f, 5.7f)
            lineTo(7.4f, 10.575f)
            // The shaft is 2 units thick, from y = 10.575 to 12.575. Its rounded end reaches x =
            // 19.575.
            horizontalLineTo(18.575f)
            curveTo(18.858f, 10.575f, 19.096f, 10.671f, 19.288f, 10.863f)
            curveTo(19.479f, 11.054f, 19.575f, 11.292f, 19.575f, 11.575f)
            curveTo(19.575f, 11.858f, 19.479f, 12.096f, 19.288f, 12.288f)
            curveTo(19.096f, 12.479f, 18.858f, 12.575f, 18.575f, 12.575f)
            horizontalLineTo(7.4f)
            // Closing returns to (7.4, 12.575), which seals the bottom edge of the shaft.
            close()
        }.build()
        return _ArrowBack!!
    }
