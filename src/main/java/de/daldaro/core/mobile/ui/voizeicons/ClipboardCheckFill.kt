/*
 * Builds the filled clipboard-with-check icon the first time DaldaroIcons.ClipboardCheckFill is
 * read, and caches it in a file-level field. The getter either returns the cached vector or builds
 * one black path made of three closed subpaths in a 24 by 24 viewport. The subpaths are a check
 * mark, the board with its clip tab, and a small circle on the tab. A private preview composable
 * renders the icon for the IDE.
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
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Null until the first read of ClipboardCheckFill. Afterwards it holds the one vector that all
 * reads share.
 */
private var clipboardCheckFillCache: ImageVector? = null

public val DaldaroIcons.ClipboardCheckFill: ImageVector
    get() {
        // Once built, the vector is reused, so the path commands below run only on the first read.
        if (clipboardCheckFillCache != null) {
            return clipboardCheckFillCache!!
        }
        clipboardCheckFillCache = ImageVector.Builder(
            name = "ClipboardCheckFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                stroke = null,
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = DefaultFillType,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathData = PathData {
                    // The check mark starts at its inner corner (10.74, 14.025) and runs up-left
                    // to the short arm's rounded end near (7.3, 12.7). It then goes down to the
                    // bottom vertex at (10.74, 16.185), up to the long arm's rounded end near
                    // (16.7, 10.2), and back to the start.
                    moveTo(10.74f, 14.025f)
                    lineTo(8.805f, 12.09f)
                    curveTo(8.64f, 11.925f, 8.43f, 11.842f, 8.175f, 11.842f)
                    curveTo(7.92f, 11.842f, 7.71f, 11.925f, 7.545f, 12.09f)
                    curveTo(7.38f, 12.255f, 7.297f, 12.465f, 7.297f, 12.72f)
                    curveTo(7.297f, 12.975f, 7.38f, 13.185f, 7.545f, 13.35f)
                    lineTo(10.11f, 15.915f)
                    curveTo(10.29f, 16.095f, 10.5f, 16.185f, 10.74f, 16.185f)
                    curveTo(10.98f, 16.185f, 11.19f, 16.095f, 11.37f, 15.915f)
                    lineTo(16.455f, 10.83f)
                    curveTo(16.62f, 10.665f, 16.702f, 10.455f, 16.702f, 10.2f)
                    curveTo(16.702f, 9.945f, 16.62f, 9.735f, 16.455f, 9.57f)
                    curveTo(16.29f, 9.405f, 16.08f, 9.323f, 15.825f, 9.323f)
                    curveTo(15.57f, 9.323f, 15.36f, 9.405f, 15.195f, 9.57f)
                    lineTo(10.74f, 14.025f)
                    close()
                    // The board spans x 3.9 to 20.1 and y 4.8 to 21, with corner curves 1.8 units
                    // deep, for example 5.7 minus 3.9. Its top edge rises into the clip tab
                    // between x 9.48 and 14.52, peaking at y 3.0. Traced by shoelace area, the
                    // board winds opposite to both the check and the circle. Under the default
                    // nonzero fill type, those two shapes are therefore left unfilled inside it.
                    moveTo(5.7f, 21.0f)
                    curveTo(5.205f, 21.0f, 4.781f, 20.824f, 4.429f, 20.471f)
                    curveTo(4.076f, 20.119f, 3.9f, 19.695f, 3.9f, 19.2f)
                    verticalLineTo(6.6f)
                    curveTo(3.9f, 6.105f, 4.076f, 5.681f, 4.429f, 5.329f)
                    curveTo(4.781f, 4.976f, 5.205f, 4.8f, 5.7f, 4.8f)
                    horizontalLineTo(9.48f)
                    curveTo(9.675f, 4.26f, 10.001f, 3.825f, 10.459f, 3.495f)
                    curveTo(10.916f, 3.165f, 11.43f, 3.0f, 12.0f, 3.0f)
                    curveTo(12.57f, 3.0f, 13.084f, 3.165f, 13.541f, 3.495f)
                    curveTo(13.999f, 3.825f, 14.325f, 4.26f, 14.52f, 4.8f)
                    horizontalLineTo(18.3f)
                    curveTo(18.795f, 4.8f, 19.219f, 4.976f, 19.571f, 5.329f)
                    curveTo(19.924f, 5.681f, 20.1f, 6.105f, 20.1f, 6.6f)
                    verticalLineTo(19.2f)
                    curveTo(20.1f, 19.695f, 19.924f, 20.119f, 19.571f, 20.471f)
                    curveTo(19.219f, 20.824f, 18.795f, 21.0f, 18.3f, 21.0f)
                    horizontalLineTo(5.7f)
                    close()
                    // This subpath is a circle of radius 0.675 centred at (12, 5.25), built from
                    // eight curve segments. It lies inside the tab region, whose top is at y 3.0.
                    moveTo(12.0f, 5.925f)
                    curveTo(12.195f, 5.925f, 12.356f, 5.861f, 12.484f, 5.734f)
                    curveTo(12.611f, 5.606f, 12.675f, 5.445f, 12.675f, 5.25f)
                    curveTo(12.675f, 5.055f, 12.611f, 4.894f, 12.484f, 4.766f)
                    curveTo(12.356f, 4.639f, 12.195f, 4.575f, 12.0f, 4.575f)
                    curveTo(11.805f, 4.575f, 11.644f, 4.639f, 11.516f, 4.766f)
                    curveTo(11.389f, 4.894f, 11.325f, 5.055f, 11.325f, 5.25f)
                    curveTo(11.325f, 5.445f, 11.389f, 5.606f, 11.516f, 5.734f)
                    curveTo(11.644f, 5.861f, 11.805f, 5.925f, 12.0f, 5.925f)
                    close()
                },
            )
        }.build()
        // The assignment above guarantees a non-null value here.
        return clipboardCheckFillCache!!
    }

/**
 * Used only by the Compose tooling preview. The 12 dp padding keeps the 24 dp icon clear of the
 * preview edges.
 */
@Preview
@Composable
private fun ClipboardCheckFillPreview() {
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        Image(DaldaroIcons.ClipboardCheckFill, null)
    }
}
