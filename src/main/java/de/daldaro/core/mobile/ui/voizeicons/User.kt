/*
 * Builds a 24 by 24 filled vector icon on first access and returns the same ImageVector
 * afterwards. When the file-private field below is null, the getter runs ImageVector.Builder with
 * one black path and stores the result. The path draws a ring around (12, 8) and a hollow rounded
 * band across the lower half. The preview reads the property, so it goes through the same build
 * and cache path.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Extension property on DaldaroIcons; every access after the first returns the same ImageVector
 * instance.
 */
val DaldaroIcons.User: ImageVector
    get() {
        // The vector is built once and cached for later accesses.
        if (_User != null) {
            return _User!!
        }
        // Viewport and default size are both 24, so one path unit is one dp at default size, and a
        // 48 dp layout doubles every coordinate.
        _User = ImageVector.Builder(
            name = "User",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Color(0xFF000000) is ARGB with alpha 0xFF, which makes an opaque black fill; with
            // stroke null, the width, cap, join and miter values draw nothing.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // Eight cubic segments, each an eighth of a turn, run from (12, 12) through (8,
                // 8), (12, 4) and (16, 8) back to the start, approximating a radius-4 circle
                // around (12, 8).
                moveTo(12.0f, 12.0f)
                curveTo(10.9f, 12.0f, 9.958f, 11.608f, 9.175f, 10.825f)
                curveTo(8.392f, 10.042f, 8.0f, 9.1f, 8.0f, 8.0f)
                curveTo(8.0f, 6.9f, 8.392f, 5.958f, 9.175f, 5.175f)
                curveTo(9.958f, 4.392f, 10.9f, 4.0f, 12.0f, 4.0f)
                curveTo(13.1f, 4.0f, 14.042f, 4.392f, 14.825f, 5.175f)
                curveTo(15.608f, 5.958f, 16.0f, 6.9f, 16.0f, 8.0f)
                curveTo(16.0f, 9.1f, 15.608f, 10.042f, 14.825f, 10.825f)
                curveTo(14.042f, 11.608f, 13.1f, 12.0f, 12.0f, 12.0f)
                close()
                // Outer edge of the band: from (4, 18) up to y 17.2, over the top through (12, 13)
                // to (20, 17.2), then radius-2 corners down to y 20 and back along the bottom.
                moveTo(4.0f, 18.0f)
                verticalLineTo(17.2f)
                curveTo(4.0f, 16.633f, 4.146f, 16.112f, 4.438f, 15.637f)
                curveTo(4.729f, 15.163f, 5.117f, 14.8f, 5.6f, 14.55f)
                curveTo(6.633f, 14.033f, 7.683f, 13.646f, 8.75f, 13.387f)
                curveTo(9.817f, 13.129f, 10.9f, 13.0f, 12.0f, 13.0f)
                curveTo(13.1f, 13.0f, 14.183f, 13.129f, 15.25f, 13.387f)
                curveTo(16.317f, 13.646f, 17.367f, 14.033f, 18.4f, 14.55f)
                curveTo(18.883f, 14.8f, 19.271f, 15.163f, 19.563f, 15.637f)
                curveTo(19.854f, 16.112f, 20.0f, 16.633f, 20.0f, 17.2f)
                verticalLineTo(18.0f)
                curveTo(20.0f, 18.55f, 19.804f, 19.021f, 19.413f, 19.413f)
                curveTo(19.021f, 19.804f, 18.55f, 20.0f, 18.0f, 20.0f)
                horizontalLineTo(6.0f)
                curveTo(5.45f, 20.0f, 4.979f, 19.804f, 4.588f, 19.413f)
                curveTo(4.196f, 19.021f, 4.0f, 18.55f, 4.0f, 18.0f)
                close()
                // This inner edge at a 2-unit offset, through (18, 18) and (12, 15), runs opposite
                // to the outer edge, so the default non-zero fill rule leaves the band hollow.
                moveTo(6.0f, 18.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(17.2f)
                curveTo(18.0f, 17.017f, 17.954f, 16.85f, 17.862f, 16.7f)
                curveTo(17.771f, 16.55f, 17.65f, 16.433f, 17.5f, 16.35f)
                curveTo(16.6f, 15.9f, 15.692f, 15.563f, 14.775f, 15.337f)
                curveTo(13.858f, 15.113f, 12.933f, 15.0f, 12.0f, 15.0f)
                curveTo(11.067f, 15.0f, 10.142f, 15.113f, 9.225f, 15.337f)
                curveTo(8.308f, 15.563f, 7.4f, 15.9f, 6.5f, 16.35f)
                curveTo(6.35f, 16.433f, 6.229f, 16.55f, 6.137f, 16.7f)
                curveTo(6.046f, 16.85f, 6.0f, 17.017f, 6.0f, 17.2f)
                verticalLineTo(18.0f)
                close()
                // Radius-2 circle around (12, 8), traced opposite to the radius-4 one, so non-zero
                // filling cuts it out and leaves a ring 2 units wide.
                moveTo(12.0f, 10.0f)
                curveTo(12.55f, 10.0f, 13.021f, 9.804f, 13.413f, 9.413f)
                curveTo(13.804f, 9.021f, 14.0f, 8.55f, 14.0f, 8.0f)
                curveTo(14.0f, 7.45f, 13.804f, 6.979f, 13.413f, 6.588f)
                curveTo(13.021f, 6.196f, 12.55f, 6.0f, 12.0f, 6.0f)
                curveTo(11.45f, 6.0f, 10.979f, 6.196f, 10.587f, 6.588f)
                curveTo(10.196f, 6.979f, 10.0f, 7.45f, 10.0f, 8.0f)
                curveTo(10.0f, 8.55f, 10.196f, 9.021f, 10.587f, 9.413f)
                curveTo(10.979f, 9.804f, 11.45f, 10.0f, 12.0f, 10.0f)
                close()
            }
        }.build()

        // The assignment just above has set the field, so the assertion returns the new vector.
        return _User!!
    }

/**
 * Starts null, so the first getter call builds the icon; each icon file keeps its own field.
 */
private var _User: ImageVector? = null

@Preview
@Composable
private fun UserPreview() {
    // Adds 12 dp around the icon; the null contentDescription marks the image as decorative for
    // accessibility services.
    Box(modifier = Modifier.padding(12.dp)) {
        Image(imageVector = DaldaroIcons.User, contentDescription = null)
    }
}
