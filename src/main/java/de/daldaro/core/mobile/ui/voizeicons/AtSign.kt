/*
 * Supplies an at-sign icon as an extension property on DaldaroIcons. It is built once into an
 * ImageVector and kept in a private nullable holder for later reads. Two filled paths make the
 * drawing: one forms the central ring, and the other forms the open outer loop, whose end also
 * makes the short stem on the ring's right side.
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

public val DaldaroIcons.AtSign: ImageVector
    get() {
        if (_AtSign != null) {
            return _AtSign!!
        }
        _AtSign = ImageVector.Builder(name = "AtSign", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineMiter = 4.0f) {
                // The inner circle is centred near (11.854, 11.855) with a radius of about 2.48,
                // traced right, top, left, bottom.
                moveTo(14.332f, 11.855f)
                curveTo(14.332f, 10.255f, 13.155f, 9.086f, 11.854f, 9.086f)
                curveTo(10.553f, 9.086f, 9.377f, 10.256f, 9.377f, 11.855f)
                curveTo(9.377f, 13.453f, 10.553f, 14.622f, 11.854f, 14.623f)
                curveTo(13.155f, 14.623f, 14.332f, 13.453f, 14.332f, 11.855f)
                close()
                // The outer circle, radius about 4.23, winds the opposite way, so the default
                // non-zero fill leaves the inner disc empty. This gives a ring about 1.75 wide,
                // running from x 14.332 to 16.08 on the right.
                moveTo(16.08f, 11.855f)
                curveTo(16.08f, 14.279f, 14.255f, 16.371f, 11.854f, 16.371f)
                curveTo(9.453f, 16.371f, 7.629f, 14.279f, 7.629f, 11.855f)
                curveTo(7.629f, 9.43f, 9.453f, 7.337f, 11.854f, 7.337f)
                curveTo(14.255f, 7.337f, 16.08f, 9.43f, 16.08f, 11.855f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineMiter = 4.0f) {
                // The path starts at the upper left and sweeps clockwise over the top and down the
                // right to a hook near (16.7, 16.6). It then climbs the stem across x 14.332 to
                // 16.08, the same span as the ring's right side, so the two overlap.
                moveTo(7.073f, 4.212f)
                curveTo(11.227f, 1.423f, 16.945f, 2.653f, 19.47f, 6.098f)
                lineTo(19.627f, 6.319f)
                curveTo(21.195f, 8.638f, 21.502f, 12.032f, 20.123f, 14.372f)
                lineTo(20.122f, 14.371f)
                curveTo(19.272f, 15.815f, 17.969f, 16.561f, 16.749f, 16.563f)
                curveTo(16.142f, 16.564f, 15.539f, 16.377f, 15.074f, 15.966f)
                curveTo(14.598f, 15.545f, 14.332f, 14.941f, 14.332f, 14.254f)
                // The stem top is a half circle of radius 0.874, half the stem width, centred at
                // (15.206, 8.211).
                verticalLineTo(8.211f)
                curveTo(14.332f, 7.729f, 14.723f, 7.337f, 15.206f, 7.337f)
                curveTo(15.689f, 7.337f, 16.08f, 7.729f, 16.08f, 8.211f)
                verticalLineTo(14.254f)
                curveTo(16.08f, 14.471f, 16.154f, 14.587f, 16.233f, 14.657f)
                curveTo(16.324f, 14.737f, 16.492f, 14.815f, 16.746f, 14.814f)
                curveTo(17.247f, 14.814f, 18.025f, 14.489f, 18.616f, 13.484f)
                curveTo(19.603f, 11.809f, 19.423f, 9.143f, 18.184f, 7.306f)
                lineTo(18.061f, 7.131f)
                // From here the path follows the loop's inner edge down the left side to a rounded
                // end near (15.2, 20.0), then returns along the outer edge to the start.
                curveTo(16.096f, 4.451f, 11.432f, 3.392f, 8.047f, 5.664f)
                curveTo(4.952f, 7.742f, 3.838f, 11.966f, 5.556f, 15.381f)
                curveTo(7.254f, 18.754f, 11.247f, 20.396f, 14.862f, 19.173f)
                curveTo(15.319f, 19.018f, 15.815f, 19.264f, 15.97f, 19.721f)
                curveTo(16.125f, 20.178f, 15.879f, 20.675f, 15.422f, 20.829f)
                curveTo(10.986f, 22.33f, 6.085f, 20.323f, 3.994f, 16.168f)
                curveTo(1.884f, 11.976f, 3.237f, 6.788f, 7.073f, 4.212f)
                close()
            }
        }
        .build()
        return _AtSign!!
    }

private var _AtSign: ImageVector? = null

@Composable
@Preview
private fun AtSignPreview(): Unit = Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
    Image(imageVector = DaldaroIcons.AtSign, contentDescription = null)
}
