/*
 * Defines a 24 by 24 dp vector icon as an extension property on DaldaroIcons, plus a design-time
 * preview of it. The getter builds the ImageVector on first access from two filled paths and
 * stores it in a private top-level field. Later reads return that stored instance instead of
 * building the geometry again. The preview only reads the property, so it exercises the same lazy
 * path that app code uses.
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
 * Holds the built icon once the getter has run. Null means it has not been built yet. The getter
 * is the only code that writes it.
 */
private var _ShiftTransition: ImageVector? = null

/**
 * Renders the icon for the IDE preview only. The 12 dp padding keeps it off the preview edge, and
 * TopStart pins it to the corner instead of centring it.
 */
@Preview
@Composable
private fun ShiftTransitionPreview() {
    Box(
        modifier = Modifier.padding(12.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it in the preview.
        Image(imageVector = DaldaroIcons.ShiftTransition, contentDescription = null)
    }
}

/**
 * Returns the cached icon when one exists, otherwise builds, stores and returns it.
 */
val DaldaroIcons.ShiftTransition: ImageVector
    get() {
        if (_ShiftTransition != null) {
            // The `!!` is needed because Kotlin does not smart-cast a mutable top-level var after
            // a null check, even though the value was just tested.
            return _ShiftTransition!!
        }
        // The viewport is 24 by 24 units, matching the 24 dp default size, so one path unit maps
        // to one dp at the default size.
        _ShiftTransition = Builder(
            name = "ShiftTransition", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f,
        ).apply {
            // First path, black and fill-only. NonZero fill means a subpath traced in the opposite
            // direction inside another cancels its winding and stays unfilled, which is how the
            // holes in this path are made.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // A rounded band spanning x 2.865 to 16.152 and y 9.474 to 15.287. It is traced
                // with the top edge first, moving rightwards.
                moveTo(2.865f, 12.962f)
                curveTo(2.865f, 12.491f, 2.986f, 12.059f, 3.228f, 11.665f)
                curveTo(3.47f, 11.27f, 3.792f, 10.969f, 4.194f, 10.761f)
                curveTo(5.052f, 10.332f, 5.924f, 10.01f, 6.81f, 9.796f)
                curveTo(7.695f, 9.581f, 8.595f, 9.474f, 9.509f, 9.474f)
                curveTo(10.422f, 9.474f, 11.322f, 9.581f, 12.208f, 9.796f)
                curveTo(13.093f, 10.01f, 13.965f, 10.332f, 14.824f, 10.761f)
                curveTo(15.225f, 10.969f, 15.547f, 11.27f, 15.789f, 11.665f)
                curveTo(16.031f, 12.059f, 16.152f, 12.491f, 16.152f, 12.962f)
                verticalLineTo(13.627f)
                curveTo(16.152f, 14.083f, 15.99f, 14.474f, 15.664f, 14.8f)
                curveTo(15.339f, 15.125f, 14.948f, 15.287f, 14.491f, 15.287f)
                horizontalLineTo(4.526f)
                curveTo(4.069f, 15.287f, 3.678f, 15.125f, 3.353f, 14.8f)
                curveTo(3.028f, 14.474f, 2.865f, 14.083f, 2.865f, 13.627f)
                verticalLineTo(12.962f)
                close()
                // A narrower band to the right of the first one, spanning x 17.357 to 21.135. Its
                // left edge curves inward and does not meet the first band.
                moveTo(19.474f, 15.287f)
                horizontalLineTo(17.357f)
                curveTo(17.509f, 15.038f, 17.623f, 14.772f, 17.699f, 14.488f)
                curveTo(17.775f, 14.204f, 17.813f, 13.917f, 17.813f, 13.627f)
                verticalLineTo(12.796f)
                curveTo(17.813f, 12.187f, 17.644f, 11.602f, 17.305f, 11.042f)
                curveTo(16.965f, 10.481f, 16.485f, 10.0f, 15.862f, 9.599f)
                curveTo(16.567f, 9.682f, 17.232f, 9.824f, 17.855f, 10.024f)
                curveTo(18.478f, 10.225f, 19.059f, 10.471f, 19.599f, 10.761f)
                curveTo(20.097f, 11.038f, 20.478f, 11.346f, 20.741f, 11.685f)
                curveTo(21.004f, 12.024f, 21.135f, 12.395f, 21.135f, 12.796f)
                verticalLineTo(13.627f)
                curveTo(21.135f, 14.083f, 20.972f, 14.474f, 20.647f, 14.8f)
                curveTo(20.322f, 15.125f, 19.931f, 15.287f, 19.474f, 15.287f)
                close()
                // A round shape centred near (9.509, 5.322) with radius about 3.32, for example
                // 12.83 - 9.509 = 3.321. It is traced bottom, left, top, right.
                moveTo(9.509f, 8.644f)
                curveTo(8.595f, 8.644f, 7.813f, 8.318f, 7.163f, 7.668f)
                curveTo(6.512f, 7.017f, 6.187f, 6.235f, 6.187f, 5.322f)
                curveTo(6.187f, 4.408f, 6.512f, 3.626f, 7.163f, 2.976f)
                curveTo(7.813f, 2.325f, 8.595f, 2.0f, 9.509f, 2.0f)
                curveTo(10.422f, 2.0f, 11.204f, 2.325f, 11.855f, 2.976f)
                curveTo(12.505f, 3.626f, 12.83f, 4.408f, 12.83f, 5.322f)
                curveTo(12.83f, 6.235f, 12.505f, 7.017f, 11.855f, 7.668f)
                curveTo(11.204f, 8.318f, 10.422f, 8.644f, 9.509f, 8.644f)
                close()
                // A crescent-like shape to the right, spanning x 13.329 to 17.813. Its concave
                // left side stays clear of the circle above.
                moveTo(17.813f, 5.322f)
                curveTo(17.813f, 6.235f, 17.488f, 7.017f, 16.837f, 7.668f)
                curveTo(16.187f, 8.318f, 15.405f, 8.644f, 14.491f, 8.644f)
                curveTo(14.339f, 8.644f, 14.145f, 8.626f, 13.91f, 8.592f)
                curveTo(13.675f, 8.557f, 13.481f, 8.519f, 13.329f, 8.478f)
                curveTo(13.702f, 8.035f, 13.99f, 7.543f, 14.19f, 7.004f)
                curveTo(14.391f, 6.464f, 14.491f, 5.903f, 14.491f, 5.322f)
                curveTo(14.491f, 4.741f, 14.391f, 4.18f, 14.19f, 3.64f)
                curveTo(13.99f, 3.1f, 13.702f, 2.609f, 13.329f, 2.166f)
                curveTo(13.523f, 2.097f, 13.716f, 2.052f, 13.91f, 2.031f)
                curveTo(14.104f, 2.01f, 14.298f, 2.0f, 14.491f, 2.0f)
                curveTo(15.405f, 2.0f, 16.187f, 2.325f, 16.837f, 2.976f)
                curveTo(17.488f, 3.626f, 17.813f, 4.408f, 17.813f, 5.322f)
                close()
                // Traced in the opposite direction to the band at 53 and lying inside it. Under
                // NonZero this region is left unfilled, which turns the band into an outline about
                // 1.66 units thick.
                moveTo(4.526f, 13.627f)
                horizontalLineTo(14.491f)
                verticalLineTo(12.962f)
                curveTo(14.491f, 12.81f, 14.453f, 12.671f, 14.377f, 12.547f)
                curveTo(14.301f, 12.422f, 14.201f, 12.325f, 14.076f, 12.256f)
                curveTo(13.329f, 11.882f, 12.574f, 11.602f, 11.813f, 11.415f)
                curveTo(11.052f, 11.229f, 10.284f, 11.135f, 9.509f, 11.135f)
                curveTo(8.734f, 11.135f, 7.965f, 11.229f, 7.204f, 11.415f)
                curveTo(6.443f, 11.602f, 5.688f, 11.882f, 4.941f, 12.256f)
                curveTo(4.817f, 12.325f, 4.716f, 12.422f, 4.64f, 12.547f)
                curveTo(4.564f, 12.671f, 4.526f, 12.81f, 4.526f, 12.962f)
                verticalLineTo(13.627f)
                close()
                // A circle of radius about 1.66 at the same centre as the one at 85, traced the
                // other way. It punches a hole that leaves a ring.
                moveTo(9.509f, 6.983f)
                curveTo(9.965f, 6.983f, 10.356f, 6.82f, 10.682f, 6.495f)
                curveTo(11.007f, 6.17f, 11.17f, 5.779f, 11.17f, 5.322f)
                curveTo(11.17f, 4.865f, 11.007f, 4.474f, 10.682f, 4.149f)
                curveTo(10.356f, 3.824f, 9.965f, 3.661f, 9.509f, 3.661f)
                curveTo(9.052f, 3.661f, 8.661f, 3.824f, 8.336f, 4.149f)
                curveTo(8.01f, 4.474f, 7.848f, 4.865f, 7.848f, 5.322f)
                curveTo(7.848f, 5.779f, 8.01f, 6.17f, 8.336f, 6.495f)
                curveTo(8.661f, 6.82f, 9.052f, 6.983f, 9.509f, 6.983f)
                close()
            }
            // Second path with the same paint settings. It is kept as a separate path so that its
            // winding does not interact with the first.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // An arrow pointing right. The shaft runs from x 3.442 to about 18 with height
                // 20.201 - 18.083 = 2.118. The rounded head reaches its tip at (20.882, 19.142).
                moveTo(17.547f, 17.633f)
                lineTo(17.997f, 18.083f)
                horizontalLineTo(3.442f)
                verticalLineTo(20.201f)
                horizontalLineTo(18.024f)
                lineTo(17.574f, 20.65f)
                curveTo(17.415f, 20.809f, 17.336f, 20.994f, 17.336f, 21.206f)
                curveTo(17.336f, 21.418f, 17.415f, 21.603f, 17.574f, 21.762f)
                curveTo(17.733f, 21.921f, 17.918f, 22.0f, 18.13f, 22.0f)
                curveTo(18.341f, 22.0f, 18.527f, 21.921f, 18.685f, 21.762f)
                lineTo(20.564f, 19.883f)
                curveTo(20.776f, 19.671f, 20.882f, 19.424f, 20.882f, 19.142f)
                curveTo(20.882f, 18.86f, 20.776f, 18.613f, 20.564f, 18.401f)
                lineTo(18.685f, 16.522f)
                curveTo(18.527f, 16.363f, 18.341f, 16.284f, 18.13f, 16.284f)
                curveTo(17.918f, 16.284f, 17.733f, 16.363f, 17.574f, 16.522f)
                curveTo(17.415f, 16.681f, 17.336f, 16.866f, 17.336f, 17.078f)
                curveTo(17.336f, 17.289f, 17.406f, 17.475f, 17.547f, 17.633f)
                close()
            }
        }
            .build()
        // Returns the instance just stored, so every later call reuses the same object.
        return _ShiftTransition!!
    }
