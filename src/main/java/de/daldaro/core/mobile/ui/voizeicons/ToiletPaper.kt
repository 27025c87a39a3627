/*
 * Builds a 24 by 24 filled vector icon and exposes it as an extension property on DaldaroIcons,
 * caching it in the private file-level variable above. The first read runs the ImageVector
 * builder, and later reads return the stored instance. The single path holds seven closed
 * subpaths: a large outline, a filled ellipse on the right, a smaller ellipse inside it and four
 * small dots. The small ellipse and the dots wind the opposite way, so they show as holes. A
 * private preview composable draws the icon in the IDE.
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
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Holds the vector once DaldaroIcons.ToiletPaper has been read, so later reads reuse the same
 * instance instead of rebuilding it.
 */
private var _ToiletPaper: ImageVector? = null

/**
 * The getter is the only code that assigns the cache, and nothing in this file clears it again.
 */
val DaldaroIcons.ToiletPaper: ImageVector
    get() {
        // A non-null cache means the vector was already built, so the builder is skipped.
        if (_ToiletPaper != null) return _ToiletPaper!!

        // With 24 viewport units over 24.dp, one path unit equals one dp at the default size.
        _ToiletPaper =
            ImageVector
                .Builder(
                    name = "ToiletPaper",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4.0f,
                    ) {
                        // The outline starts at (16.466, 4) and bows down the right side to
                        // (11.117, 20). It then runs left along y = 20 to x = 3.08, climbs the
                        // left side and returns along y = 4. With y growing downward, this loop is
                        // clockwise on screen.
                        moveTo(16.466f, 4.0f)
                        curveTo(14.878f, 5.55f, 14.432f, 7.953f, 14.432f, 10.0f)
                        curveTo(14.432f, 14.962f, 13.509f, 17.719f, 12.989f, 18.872f)
                        curveTo(12.651f, 19.622f, 11.867f, 20.0f, 11.117f, 20.0f)
                        horizontalLineTo(3.08f)
                        curveTo(2.691f, 20.0f, 2.329f, 19.806f, 2.14f, 19.494f)
                        curveTo(1.951f, 19.181f, 1.951f, 18.797f, 2.154f, 18.487f)
                        curveTo(2.485f, 17.934f, 2.674f, 17.294f, 2.846f, 16.684f)
                        curveTo(3.225f, 15.337f, 3.62f, 13.172f, 3.62f, 10.0f)
                        curveTo(3.62f, 6.688f, 5.073f, 4.0f, 6.864f, 4.0f)
                        horizontalLineTo(16.466f)
                        close()
                        // An ellipse centred at (18.757, 10), with half-width 3.243 (22 - 18.757)
                        // and half-height 6. It is traced bottom, left, top, right, the same
                        // clockwise direction as the outline, so it is filled.
                        moveTo(18.757f, 16.0f)
                        curveTo(16.966f, 16.0f, 15.513f, 13.313f, 15.513f, 10.0f)
                        curveTo(15.513f, 6.688f, 16.966f, 4.0f, 18.757f, 4.0f)
                        curveTo(20.547f, 4.0f, 22.0f, 6.688f, 22.0f, 10.0f)
                        curveTo(22.0f, 13.313f, 20.547f, 16.0f, 18.757f, 16.0f)
                        close()
                        // A smaller ellipse on the same centre, with half-width 1.081 and
                        // half-height 2. It is traced bottom, right, top, left, which is
                        // counter-clockwise. Under the default non-zero fill rule this cancels the
                        // larger ellipse and leaves a hole.
                        moveTo(18.757f, 12.0f)
                        curveTo(19.354f, 12.0f, 19.838f, 11.103f, 19.838f, 10.0f)
                        curveTo(19.838f, 8.897f, 19.354f, 8.0f, 18.757f, 8.0f)
                        curveTo(18.159f, 8.0f, 17.675f, 8.897f, 17.675f, 10.0f)
                        curveTo(17.675f, 11.103f, 18.159f, 12.0f, 18.757f, 12.0f)
                        close()
                        // The four dots each have half-width 0.541 and half-height 0.5. They sit
                        // on y = 10.5 with centres at x = 5.782, 7.945, 10.107 and 12.269, about
                        // 2.162 apart. Each is eight curves run counter-clockwise inside the
                        // outline, which spans x = 3.62 to 14.432 at y = 10, so each dot is cut
                        // out.
                        moveTo(6.323f, 10.5f)
                        curveTo(6.323f, 10.367f, 6.266f, 10.24f, 6.165f, 10.146f)
                        curveTo(6.063f, 10.053f, 5.926f, 10.0f, 5.782f, 10.0f)
                        curveTo(5.639f, 10.0f, 5.502f, 10.053f, 5.4f, 10.146f)
                        curveTo(5.299f, 10.24f, 5.242f, 10.367f, 5.242f, 10.5f)
                        curveTo(5.242f, 10.633f, 5.299f, 10.76f, 5.4f, 10.854f)
                        curveTo(5.502f, 10.947f, 5.639f, 11.0f, 5.782f, 11.0f)
                        curveTo(5.926f, 11.0f, 6.063f, 10.947f, 6.165f, 10.854f)
                        curveTo(6.266f, 10.76f, 6.323f, 10.633f, 6.323f, 10.5f)
                        close()
                        moveTo(8.485f, 10.5f)
                        curveTo(8.485f, 10.367f, 8.428f, 10.24f, 8.327f, 10.146f)
                        curveTo(8.226f, 10.053f, 8.088f, 10.0f, 7.945f, 10.0f)
                        curveTo(7.801f, 10.0f, 7.664f, 10.053f, 7.563f, 10.146f)
                        curveTo(7.461f, 10.24f, 7.404f, 10.367f, 7.404f, 10.5f)
                        curveTo(7.404f, 10.633f, 7.461f, 10.76f, 7.563f, 10.854f)
                        curveTo(7.664f, 10.947f, 7.801f, 11.0f, 7.945f, 11.0f)
                        curveTo(8.088f, 11.0f, 8.226f, 10.947f, 8.327f, 10.854f)
                        curveTo(8.428f, 10.76f, 8.485f, 10.633f, 8.485f, 10.5f)
                        close()
                        // This dot starts at its bottom point rather than its right point like the
                        // others, but it keeps the same counter-clockwise direction, so it is
                        // still a hole.
                        moveTo(10.107f, 11.0f)
                        curveTo(10.25f, 11.0f, 10.388f, 10.947f, 10.489f, 10.854f)
                        curveTo(10.591f, 10.76f, 10.648f, 10.633f, 10.648f, 10.5f)
                        curveTo(10.648f, 10.367f, 10.591f, 10.24f, 10.489f, 10.146f)
                        curveTo(10.388f, 10.053f, 10.25f, 10.0f, 10.107f, 10.0f)
                        curveTo(9.964f, 10.0f, 9.826f, 10.053f, 9.725f, 10.146f)
                        curveTo(9.623f, 10.24f, 9.567f, 10.367f, 9.567f, 10.5f)
                        curveTo(9.567f, 10.633f, 9.623f, 10.76f, 9.725f, 10.854f)
                        curveTo(9.826f, 10.947f, 9.964f, 11.0f, 10.107f, 11.0f)
                        close()
                        moveTo(12.81f, 10.5f)
                        curveTo(12.81f, 10.367f, 12.753f, 10.24f, 12.652f, 10.146f)
                        curveTo(12.55f, 10.053f, 12.413f, 10.0f, 12.269f, 10.0f)
                        curveTo(12.126f, 10.0f, 11.989f, 10.053f, 11.887f, 10.146f)
                        curveTo(11.786f, 10.24f, 11.729f, 10.367f, 11.729f, 10.5f)
                        curveTo(11.729f, 10.633f, 11.786f, 10.76f, 11.887f, 10.854f)
                        curveTo(11.989f, 10.947f, 12.126f, 11.0f, 12.269f, 11.0f)
                        curveTo(12.413f, 11.0f, 12.55f, 10.947f, 12.652f, 10.854f)
                        curveTo(12.753f, 10.76f, 12.81f, 10.633f, 12.81f, 10.5f)
                        close()
                    }
                }.build()

        // Returns the instance just stored, the same one every later read gets.
        return _ToiletPaper!!
    }

@Preview
@Composable
private fun ToiletPaperPreview() {
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        // A null contentDescription leaves the preview image unannounced by accessibility
        // services.
        Image(DaldaroIcons.ToiletPaper, contentDescription = null)
    }
}
