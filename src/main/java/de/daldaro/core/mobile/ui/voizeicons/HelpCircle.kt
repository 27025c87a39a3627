/*
 * Builds a 24 by 24 vector icon once, caches it in a file-private nullable field and returns the
 * cached instance on later reads, in the same way as HelpChat. Its single filled path holds four
 * subpaths: two concentric circles that form a ring, a small dot, and a hook band drawn inside the
 * ring. A private preview reads the getter to render the icon.
 */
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

val DaldaroIcons.HelpCircle: ImageVector
    get() {
        if (_HelpCircle != null) {
            // The !! is needed because Kotlin does not smart-cast a mutable top-level property
            // after the null check.
            return _HelpCircle!!
        }
        _HelpCircle = Builder(name = "HelpCircle", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // This is the inner circle of the ring, centred at (12, 12) with radius 20.182 −
                // 12 = 8.182. It is traced counter-clockwise on screen: right, top, left, bottom.
                moveTo(20.182f, 12.0f)
                curveTo(20.182f, 7.481f, 16.519f, 3.818f, 12.0f, 3.818f)
                curveTo(7.481f, 3.818f, 3.818f, 7.481f, 3.818f, 12.0f)
                curveTo(3.818f, 16.519f, 7.481f, 20.182f, 12.0f, 20.182f)
                curveTo(16.519f, 20.182f, 20.182f, 16.519f, 20.182f, 12.0f)
                close()
                // This dot has a radius of about 0.909, is centred near (12.005, 16.545) and is
                // traced clockwise. It lies inside both circles, so its +1 adds to the outer
                // circle's +1 and the inner circle's −1. The total is non-zero, so the dot is
                // filled rather than cut out.
                moveTo(12.009f, 15.636f)
                curveTo(12.511f, 15.636f, 12.918f, 16.043f, 12.918f, 16.545f)
                curveTo(12.918f, 17.048f, 12.511f, 17.455f, 12.009f, 17.455f)
                horizontalLineTo(12.0f)
                curveTo(11.498f, 17.455f, 11.091f, 17.048f, 11.091f, 16.545f)
                curveTo(11.091f, 16.043f, 11.498f, 15.636f, 12.0f, 15.636f)
                horizontalLineTo(12.009f)
                close()
                // This is the hook band above the dot. Its lowest tip is near y = 13.8, which
                // leaves a gap to the dot's top at y = 15.636.
                moveTo(10.085f, 7.043f)
                curveTo(10.825f, 6.608f, 11.696f, 6.448f, 12.542f, 6.593f)
                curveTo(13.389f, 6.739f, 14.156f, 7.179f, 14.71f, 7.836f)
                curveTo(15.262f, 8.493f, 15.564f, 9.324f, 15.564f, 10.182f)
                curveTo(15.564f, 11.573f, 14.532f, 12.493f, 13.795f, 12.984f)
                curveTo(13.399f, 13.248f, 13.01f, 13.442f, 12.723f, 13.57f)
                curveTo(12.578f, 13.634f, 12.456f, 13.683f, 12.368f, 13.716f)
                curveTo(12.325f, 13.733f, 12.289f, 13.746f, 12.263f, 13.755f)
                curveTo(12.25f, 13.76f, 12.239f, 13.763f, 12.231f, 13.766f)
                curveTo(12.227f, 13.767f, 12.224f, 13.769f, 12.221f, 13.769f)
                curveTo(12.22f, 13.77f, 12.218f, 13.77f, 12.217f, 13.77f)
                lineTo(12.216f, 13.771f)
                // Both control points sit at the start point, so this curve is a straight run out
                // to (11.927, 12.909). The next line returns along the same track, so the pair
                // encloses no area.
                curveTo(12.215f, 13.771f, 12.215f, 13.771f, 11.927f, 12.909f)
                lineTo(12.215f, 13.771f)
                curveTo(11.739f, 13.93f, 11.224f, 13.673f, 11.065f, 13.197f)
                curveTo(10.906f, 12.72f, 11.163f, 12.206f, 11.64f, 12.047f)
                lineTo(11.654f, 12.042f)
                curveTo(11.668f, 12.037f, 11.691f, 12.028f, 11.721f, 12.017f)
                curveTo(11.783f, 11.993f, 11.873f, 11.957f, 11.984f, 11.908f)
                curveTo(12.208f, 11.808f, 12.501f, 11.661f, 12.787f, 11.471f)
                curveTo(13.413f, 11.053f, 13.745f, 10.608f, 13.745f, 10.182f)
                verticalLineTo(10.18f)
                curveTo(13.746f, 9.751f, 13.595f, 9.336f, 13.318f, 9.007f)
                curveTo(13.042f, 8.679f, 12.658f, 8.458f, 12.234f, 8.386f)
                curveTo(11.811f, 8.313f, 11.376f, 8.393f, 11.006f, 8.61f)
                curveTo(10.636f, 8.828f, 10.354f, 9.17f, 10.212f, 9.575f)
                curveTo(10.045f, 10.048f, 9.526f, 10.297f, 9.053f, 10.13f)
                curveTo(8.579f, 9.964f, 8.33f, 9.444f, 8.497f, 8.971f)
                curveTo(8.782f, 8.161f, 9.345f, 7.478f, 10.085f, 7.043f)
                close()
                // This is the outer circle, radius 10, traced clockwise, the opposite way to the
                // inner one. Under the non-zero default fill the two cancel inside radius 8.182.
                // That leaves a filled ring 22 − 20.182 = 1.818 units wide.
                moveTo(22.0f, 12.0f)
                curveTo(22.0f, 17.523f, 17.523f, 22.0f, 12.0f, 22.0f)
                curveTo(6.477f, 22.0f, 2.0f, 17.523f, 2.0f, 12.0f)
                curveTo(2.0f, 6.477f, 6.477f, 2.0f, 12.0f, 2.0f)
                curveTo(17.523f, 2.0f, 22.0f, 6.477f, 22.0f, 12.0f)
                close()
            }
        }
        .build()
        return _HelpCircle!!
    }

private var _HelpCircle: ImageVector? = null

@Preview
@Composable
private fun HelpCirclePreview() {
    // Draws the icon at its 24dp default size inside 12dp of padding. A null contentDescription
    // marks it as decorative.
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        Image(imageVector = DaldaroIcons.HelpCircle, contentDescription = null)
    }
}
