/*
 * Builds the signature icon as a 24 by 24 vector once and keeps it for reuse. The extension getter
 * returns the cached ImageVector if one exists. Otherwise it assembles the icon from two filled
 * paths and stores it: a pen, drawn as an outer outline with an inner outline inside it, and a
 * closed wavy stroke under the pen tip. The preview function only reads the getter, so the first
 * preview render triggers the build.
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
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Null until the getter first runs; after that, every read hands back this same instance.
 */
private var _signature: ImageVector? = null

public val DaldaroIcons.Signature: ImageVector
    get() {
        val cached = _signature
        // Returning early here skips rebuilding all the path nodes on later reads.
        if (cached != null) return cached
        // Viewport and default size are both 24, so one path unit maps to one dp at default size;
        // a point at x 12 lands 12 dp from the left edge.
        val built = ImageVector.Builder(
            name = "Signature",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The outer pen subpath runs clockwise on screen and the inner one counterclockwise,
            // so under the builder's default non-zero fill rule the inner outline shows as an
            // unfilled hollow inside the pen.
            addPath(
                pathData = PathBuilder().apply {
                // Pen outline
                moveTo(15.263f, 1.636f)
                // Control points such as y -0.2655 lie outside the viewport, but the curve itself
                // stays inside: at its midpoint, y works out to about 0.125*1.636*2 +
                // 0.375*(-0.2655-0.2642), roughly 0.21.
                curveTo(17.1646f, -0.2655f, 20.2499f, -0.2642f, 22.1524f, 1.636f)
                curveTo(23.9961f, 3.4797f, 24.0544f, 6.4338f, 22.3256f, 8.3467f)
                lineTo(22.1524f, 8.5282f)
                lineTo(9.812f, 20.8685f)
                curveTo(9.2209f, 21.4594f, 8.3383f, 21.8957f, 7.5155f, 22.2217f)
                curveTo(6.6541f, 22.563f, 5.6904f, 22.8469f, 4.8065f, 23.073f)
                curveTo(3.9179f, 23.3003f, 3.0839f, 23.475f, 2.4743f, 23.5928f)
                // These ever shorter curves taper the lower-left edge into the pen's point near
                // (1.46, 23.77).
                curveTo(2.1692f, 23.6517f, 1.9184f, 23.697f, 1.7427f, 23.7274f)
                curveTo(1.6548f, 23.7428f, 1.5844f, 23.754f, 1.5364f, 23.7619f)
                curveTo(1.5128f, 23.7658f, 1.4943f, 23.7693f, 1.4814f, 23.7715f)
                curveTo(1.4751f, 23.7726f, 1.4699f, 23.7722f, 1.4663f, 23.7729f)
                curveTo(1.4646f, 23.7731f, 1.4632f, 23.7741f, 1.4622f, 23.7742f)
                lineTo(1.4594f, 23.7742f)
                // Two curves meeting at (0.369, 23.419) round off the tip before the path climbs
                // back up the left side.
                curveTo(1.0603f, 23.8371f, 0.6547f, 23.7053f, 0.369f, 23.4194f)
                curveTo(0.0835f, 23.1337f, -0.0475f, 22.7279f, 0.0155f, 22.329f)
                lineTo(0.0155f, 22.3234f)
                curveTo(0.0161f, 22.32f, 0.0173f, 22.3145f, 0.0183f, 22.3084f)
                curveTo(0.0204f, 22.2954f, 0.024f, 22.2759f, 0.0279f, 22.2519f)
                curveTo(0.0358f, 22.2041f, 0.0471f, 22.1348f, 0.0623f, 22.0471f)
                curveTo(0.0928f, 21.8712f, 0.138f, 21.6196f, 0.1971f, 21.3141f)
                curveTo(0.315f, 20.7046f, 0.4908f, 19.8716f, 0.7182f, 18.9833f)
                curveTo(0.9445f, 18.0995f, 1.2281f, 17.1357f, 1.5694f, 16.2743f)
                curveTo(1.8956f, 15.4513f, 2.3316f, 14.5674f, 2.9226f, 13.9764f)
                lineTo(15.142f, 1.757f)
                curveTo(15.1814f, 1.7176f, 15.2124f, 1.688f, 15.2327f, 1.6677f)
                lineTo(15.263f, 1.636f)
                close()
                // Pen inner outline
                moveTo(17.0493f, 3.4237f)
                lineTo(11.4773f, 8.9957f)
                curveTo(8.5918f, 11.8812f, 5.5065f, 14.9651f, 4.7089f, 15.7627f)
                curveTo(4.5024f, 15.9692f, 4.2202f, 16.4431f, 3.9182f, 17.2053f)
                curveTo(3.6314f, 17.9287f, 3.3772f, 18.7798f, 3.1646f, 19.6103f)
                curveTo(3.0457f, 20.0747f, 2.9433f, 20.5255f, 2.8552f, 20.9333f)
                curveTo(3.2633f, 20.8452f, 3.7146f, 20.744f, 4.1795f, 20.6252f)
                curveTo(5.0101f, 20.4128f, 5.861f, 20.1583f, 6.5846f, 19.8716f)
                curveTo(7.3461f, 19.57f, 7.819f, 19.2888f, 8.0257f, 19.0823f)
                lineTo(20.3662f, 6.7419f)
                curveTo(21.2822f, 5.8258f, 21.283f, 4.3402f, 20.3675f, 3.4237f)
                lineTo(20.1887f, 3.2628f)
                curveTo(19.2666f, 2.5117f, 17.9066f, 2.5665f, 17.0493f, 3.4237f)
                close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
            )
            // The wavy line is a separate filled path whose arcs run along the bottom right, from
            // x about 12.08 to 24.12 and y about 19 to 23.8, below the pen tip.
            addPath(
                pathData = PathBuilder().apply {
                // Wavy line
                moveTo(12.5797f, 20.674f)
                curveTo(14.3513f, 18.9023f, 17.2271f, 18.9023f, 18.9988f, 20.674f)
                curveTo(19.7839f, 21.4586f, 21.059f, 21.4588f, 21.8439f, 20.674f)
                curveTo(22.3373f, 20.1808f, 23.1369f, 20.1808f, 23.6303f, 20.674f)
                curveTo(24.1232f, 21.1673f, 24.1234f, 21.967f, 23.6303f, 22.4603f)
                curveTo(21.8587f, 24.2317f, 18.9841f, 24.2315f, 17.2126f, 22.4603f)
                curveTo(16.4275f, 21.6754f, 15.1524f, 21.6754f, 14.3674f, 22.4603f)
                curveTo(13.874f, 22.9537f, 13.073f, 22.9537f, 12.5797f, 22.4603f)
                curveTo(12.0867f, 21.9672f, 12.087f, 21.1673f, 12.5797f, 20.674f)
                close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build()
        // The result is stored before returning, so the next read takes the early return above.
        _signature = built
        return built
    }

@Preview
@Composable
private fun SignaturePreview() {
    // The 12 dp padding gives the 24 dp icon a margin in the preview. With contentDescription
    // null, the image carries no accessibility label.
    Box(modifier = Modifier.padding(12.dp)) {
        Image(
            imageVector = DaldaroIcons.Signature,
            contentDescription = null,
        )
    }
}
