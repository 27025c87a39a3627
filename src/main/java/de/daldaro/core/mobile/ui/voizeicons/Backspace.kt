/*
 * Supplies a backspace icon as a vector image on the shared DaldaroIcons object, plus a
 * design-time preview. The getter builds one black-filled path in a 24-by-24 viewport on its first
 * read. It keeps the result in a file-private variable and returns that same instance on every
 * later read, so the path data is converted only once. The preview reads the same getter.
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
 * Holds the built icon; null until the first read of the getter, and never cleared here.
 */
private var _Backspace: ImageVector? = null

val DaldaroIcons.Backspace: ImageVector
    get() {
        if (_Backspace != null) {
            return _Backspace!!
        }
        // The viewport equals the 24dp default size, so one path unit is one dp; apply returns the
        // Builder, which build() turns into the ImageVector stored in the cache.
        _Backspace = Builder(name = "Backspace", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // With stroke null, the stroke width, cap, join and miter have no visible effect; the
            // default non-zero fill rule decides which enclosed areas are painted.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // Cross mark: four arms meeting at (12.227, 12.0); straight segments trace the arm
                // sides and each curve pair rounds one arm tip.
                moveTo(12.227f, 13.054f)
                lineTo(14.3f, 15.127f)
                curveTo(14.439f, 15.265f, 14.613f, 15.336f, 14.822f, 15.34f)
                curveTo(15.032f, 15.343f, 15.209f, 15.272f, 15.354f, 15.127f)
                curveTo(15.498f, 14.982f, 15.571f, 14.806f, 15.571f, 14.6f)
                curveTo(15.571f, 14.394f, 15.498f, 14.218f, 15.354f, 14.073f)
                lineTo(13.281f, 12.0f)
                lineTo(15.354f, 9.927f)
                curveTo(15.492f, 9.788f, 15.563f, 9.614f, 15.566f, 9.405f)
                curveTo(15.569f, 9.195f, 15.498f, 9.018f, 15.354f, 8.873f)
                curveTo(15.209f, 8.728f, 15.033f, 8.656f, 14.827f, 8.656f)
                curveTo(14.62f, 8.656f, 14.445f, 8.728f, 14.3f, 8.873f)
                lineTo(12.227f, 10.946f)
                lineTo(10.154f, 8.873f)
                curveTo(10.015f, 8.735f, 9.841f, 8.664f, 9.632f, 8.66f)
                curveTo(9.422f, 8.657f, 9.245f, 8.728f, 9.1f, 8.873f)
                curveTo(8.955f, 9.018f, 8.883f, 9.194f, 8.883f, 9.4f)
                curveTo(8.883f, 9.606f, 8.955f, 9.782f, 9.1f, 9.927f)
                lineTo(11.173f, 12.0f)
                lineTo(9.1f, 14.073f)
                curveTo(8.961f, 14.212f, 8.891f, 14.386f, 8.887f, 14.595f)
                curveTo(8.884f, 14.805f, 8.955f, 14.982f, 9.1f, 15.127f)
                curveTo(9.245f, 15.272f, 9.42f, 15.344f, 9.627f, 15.344f)
                curveTo(9.833f, 15.344f, 10.009f, 15.272f, 10.154f, 15.127f)
                lineTo(12.227f, 13.054f)
                close()
                // Outer outline: a pointed left tip at x 1.352 and a rounded-corner body reaching
                // x 19.9, from y 4.5 to 19.5.
                moveTo(7.486f, 19.5f)
                curveTo(7.202f, 19.5f, 6.931f, 19.437f, 6.673f, 19.312f)
                curveTo(6.415f, 19.186f, 6.204f, 19.011f, 6.04f, 18.787f)
                lineTo(1.723f, 13.094f)
                curveTo(1.476f, 12.77f, 1.352f, 12.405f, 1.352f, 12.0f)
                curveTo(1.352f, 11.595f, 1.476f, 11.23f, 1.723f, 10.906f)
                lineTo(6.04f, 5.214f)
                curveTo(6.204f, 4.989f, 6.415f, 4.814f, 6.673f, 4.688f)
                curveTo(6.931f, 4.563f, 7.202f, 4.5f, 7.486f, 4.5f)
                horizontalLineTo(18.092f)
                curveTo(18.591f, 4.5f, 19.017f, 4.677f, 19.37f, 5.03f)
                curveTo(19.723f, 5.383f, 19.9f, 5.809f, 19.9f, 6.308f)
                verticalLineTo(17.692f)
                curveTo(19.9f, 18.191f, 19.723f, 18.617f, 19.37f, 18.97f)
                curveTo(19.017f, 19.323f, 18.591f, 19.5f, 18.092f, 19.5f)
                horizontalLineTo(7.486f)
                close()
                // Inner outline, inset 1.5 units (18.4 against 19.9, 6.0 against 4.5, 2.852
                // against 1.352) and traced in the opposite direction, so the non-zero rule leaves
                // its inside at winding zero and unpainted, and only a 1.5-unit border shows; the
                // cross lies in that unpainted area and is drawn on its own.
                moveTo(7.486f, 18.0f)
                horizontalLineTo(18.092f)
                curveTo(18.182f, 18.0f, 18.256f, 17.971f, 18.313f, 17.913f)
                curveTo(18.371f, 17.856f, 18.4f, 17.782f, 18.4f, 17.692f)
                verticalLineTo(6.308f)
                curveTo(18.4f, 6.218f, 18.371f, 6.144f, 18.313f, 6.087f)
                curveTo(18.256f, 6.029f, 18.182f, 6.0f, 18.092f, 6.0f)
                horizontalLineTo(7.486f)
                curveTo(7.435f, 6.0f, 7.389f, 6.01f, 7.347f, 6.029f)
                curveTo(7.305f, 6.048f, 7.268f, 6.077f, 7.236f, 6.115f)
                lineTo(2.919f, 11.808f)
                curveTo(2.874f, 11.865f, 2.852f, 11.929f, 2.852f, 12.0f)
                curveTo(2.852f, 12.071f, 2.874f, 12.135f, 2.919f, 12.192f)
                lineTo(7.236f, 17.885f)
                curveTo(7.268f, 17.923f, 7.305f, 17.952f, 7.347f, 17.971f)
                curveTo(7.389f, 17.99f, 7.435f, 18.0f, 7.486f, 18.0f)
                close()
            }
        }
                .build()
        return _Backspace!!
    }

@Preview
@Composable
private fun BackspacePreview() {
    Box(Modifier.padding(12.dp)) {
        // The null contentDescription marks the image as decorative for accessibility services.
        Image(DaldaroIcons.Backspace, contentDescription = null)
    }
}
