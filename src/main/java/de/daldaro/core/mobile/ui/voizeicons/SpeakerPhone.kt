/*
 * Builds a 24 by 24 dp speaker icon the first time DaldaroIcons.SpeakerPhone is read, caches it in
 * a file-private field, and returns that same instance on every later read. The icon is two filled
 * paths in black with no stroke. The first path is a speaker body with a hollow centre. The second
 * path is two curved sound-wave bands to its right. A preview composable draws the icon with 12 dp
 * padding so it can be checked in the IDE.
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
 * Stays null until the getter first runs. After that it holds the built vector, so the path data
 * is only assembled once per process unless this field is reset.
 */
private var _SpeakerPhone: ImageVector? = null

/**
 * Returns early when the cache is already set. Otherwise it builds the vector, stores it in the
 * field, and returns it.
 */
public val DaldaroIcons.SpeakerPhone: ImageVector get() {
    if (_SpeakerPhone != null) {
        return _SpeakerPhone!!
    }
    _SpeakerPhone = Builder(name = "SpeakerPhone", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
        // The outer subpath runs clockwise on screen and the inner one runs counterclockwise.
        // Under the default non-zero fill rule, the inner area therefore gets a winding sum of
        // zero and is cut out as a hole instead of being filled over.
        path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap
                = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
            moveTo(10.671f, 5.236f)
            curveTo(10.917f, 5.04f, 11.254f, 5.002f, 11.537f, 5.138f)
            curveTo(11.821f, 5.274f, 12.001f, 5.561f, 12.001f, 5.876f)
            verticalLineTo(17.331f)
            curveTo(12.001f, 17.646f, 11.821f, 17.933f, 11.537f, 18.069f)
            curveTo(11.254f, 18.205f, 10.917f, 18.167f, 10.671f, 17.971f)
            lineTo(6.804f, 14.877f)
            horizontalLineTo(3.818f)
            curveTo(3.366f, 14.877f, 3.0f, 14.51f, 3.0f, 14.058f)
            verticalLineTo(9.149f)
            curveTo(3.0f, 8.697f, 3.366f, 8.33f, 3.818f, 8.33f)
            horizontalLineTo(6.804f)
            lineTo(10.671f, 5.236f)
            close()
            // Inner outline of the speaker, inset from the outer one. Its left edge sits at x
            // 4.637 against 3.0 outside, and its right edge at x 10.364 against 12.001, which
            // leaves a wall about 1.64 units thick.
            moveTo(7.603f, 9.788f)
            curveTo(7.458f, 9.904f, 7.277f, 9.967f, 7.091f, 9.967f)
            horizontalLineTo(4.637f)
            verticalLineTo(13.24f)
            horizontalLineTo(7.091f)
            curveTo(7.277f, 13.24f, 7.458f, 13.303f, 7.603f, 13.419f)
            lineTo(10.364f, 15.628f)
            verticalLineTo(7.579f)
            lineTo(7.603f, 9.788f)
            close()
        }
        // The sound waves are filled shapes instead of stroked arcs, which is why stroke is null
        // here as well. Each band is traced along its outer edge, round a curved end cap, and back
        // along its inner edge.
        path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap
                = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
            // Outer wave: its inner edge peaks at x 19.364 and its outer edge at x 21.0, giving a
            // band 1.636 wide. The curves through (17.208, 5.24) and (18.365, 17.967) round off
            // its two ends.
            moveTo(19.364f, 11.604f)
            curveTo(19.364f, 9.651f, 18.588f, 7.778f, 17.208f, 6.397f)
            curveTo(16.888f, 6.077f, 16.888f, 5.559f, 17.208f, 5.24f)
            curveTo(17.527f, 4.92f, 18.045f, 4.92f, 18.365f, 5.24f)
            curveTo(20.052f, 6.928f, 21.0f, 9.217f, 21.0f, 11.604f)
            curveTo(21.0f, 13.99f, 20.052f, 16.279f, 18.365f, 17.967f)
            curveTo(18.045f, 18.286f, 17.527f, 18.287f, 17.208f, 17.968f)
            curveTo(16.888f, 17.648f, 16.888f, 17.129f, 17.208f, 16.81f)
            curveTo(18.588f, 15.429f, 19.363f, 13.556f, 19.364f, 11.604f)
            close()
            // Inner wave, with the same 1.636 thickness: 16.913 minus 15.277. It is centred at y
            // 11.6, almost level with the outer wave's 11.604.
            moveTo(15.277f, 11.6f)
            curveTo(15.277f, 10.732f, 14.932f, 9.899f, 14.319f, 9.286f)
            curveTo(14.0f, 8.966f, 14.0f, 8.448f, 14.319f, 8.129f)
            curveTo(14.639f, 7.809f, 15.156f, 7.809f, 15.476f, 8.129f)
            curveTo(16.396f, 9.049f, 16.913f, 10.298f, 16.913f, 11.6f)
            curveTo(16.913f, 12.901f, 16.396f, 14.15f, 15.476f, 15.07f)
            curveTo(15.156f, 15.39f, 14.639f, 15.39f, 14.319f, 15.071f)
            curveTo(13.999f, 14.751f, 13.999f, 14.233f, 14.319f, 13.913f)
            curveTo(14.932f, 13.299f, 15.277f, 12.467f, 15.277f, 11.6f)
            close()
        }
    }
    .build()
    return _SpeakerPhone!!
}

/**
 * Preview only. A null contentDescription keeps the image out of accessibility output.
 */
@Preview
@Composable
private fun SpeakerPhonePreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(DaldaroIcons.SpeakerPhone, contentDescription = null)
    }
}
