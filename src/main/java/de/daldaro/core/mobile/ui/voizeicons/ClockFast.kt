/*
 * Exposes a clock-with-speed-lines glyph as an extension property on DaldaroIcons. The first read
 * builds a 24 by 24 ImageVector and stores it in a private file-level variable that later reads
 * return. The whole drawing is one filled black path of six closed subpaths: two circles forming a
 * ring centred at (15, 12), a hand inside it, and three bars to its left. One fill rule therefore
 * governs all of them. A preview composable shows the icon in a padded box.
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

public val DaldaroIcons.ClockFast: ImageVector
    get() {
        // A non-null cache skips the builder, so the path commands below are evaluated only while
        // the cache is still empty.
        if (_ClockFast != null) {
            return _ClockFast!!
        }
        _ClockFast = ImageVector.Builder(
            name = "ClockFast",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // clock face ring
                moveTo(15.0f, 20.0f)
                // The outer edge is a circle of radius 8 around (15, 12), starting at the bottom
                // and passing through the left side first; its right edge at x 23 leaves 1 unit of
                // margin.
                curveTo(12.767f, 20.0f, 10.875f, 19.225f, 9.325f, 17.675f)
                curveTo(7.775f, 16.125f, 7.0f, 14.233f, 7.0f, 12.0f)
                curveTo(7.0f, 9.783f, 7.775f, 7.896f, 9.325f, 6.338f)
                curveTo(10.875f, 4.779f, 12.767f, 4.0f, 15.0f, 4.0f)
                curveTo(17.217f, 4.0f, 19.104f, 4.779f, 20.663f, 6.338f)
                curveTo(22.221f, 7.896f, 23.0f, 9.783f, 23.0f, 12.0f)
                curveTo(23.0f, 14.233f, 22.221f, 16.125f, 20.663f, 17.675f)
                curveTo(19.104f, 19.225f, 17.217f, 20.0f, 15.0f, 20.0f)
                close()
                // The radius 6 circle starts at the bottom and heads right first, the opposite
                // turn to the outer circle. With the default non-zero fill rule it cuts a hole and
                // leaves a ring 2 units thick, so keeping that opposite direction is what makes
                // the face hollow.
                moveTo(15.0f, 18.0f)
                curveTo(16.667f, 18.0f, 18.083f, 17.417f, 19.25f, 16.25f)
                curveTo(20.417f, 15.083f, 21.0f, 13.667f, 21.0f, 12.0f)
                curveTo(21.0f, 10.333f, 20.417f, 8.917f, 19.25f, 7.75f)
                curveTo(18.083f, 6.583f, 16.667f, 6.0f, 15.0f, 6.0f)
                curveTo(13.333f, 6.0f, 11.917f, 6.583f, 10.75f, 7.75f)
                curveTo(9.583f, 8.917f, 9.0f, 10.333f, 9.0f, 12.0f)
                curveTo(9.0f, 13.667f, 9.583f, 15.083f, 10.75f, 16.25f)
                curveTo(11.917f, 17.417f, 13.333f, 18.0f, 15.0f, 18.0f)
                close()
                // clock hand
                moveTo(16.0f, 11.6f)
                // The hand is one outline: a 2-unit-wide bar from y 12 up to a round cap centred
                // at (15, 9), then a diagonal arm to a round tip near (17.3, 14.3) that rejoins
                // the bar at (16, 11.6). It lies inside the hole, so its own winding is the only
                // one there and it is painted whichever way it turns.
                verticalLineTo(9.0f)
                curveTo(16.0f, 8.717f, 15.904f, 8.479f, 15.712f, 8.288f)
                curveTo(15.521f, 8.096f, 15.283f, 8.0f, 15.0f, 8.0f)
                curveTo(14.717f, 8.0f, 14.479f, 8.096f, 14.288f, 8.288f)
                curveTo(14.096f, 8.479f, 14.0f, 8.717f, 14.0f, 9.0f)
                verticalLineTo(12.025f)
                curveTo(14.0f, 12.158f, 14.029f, 12.288f, 14.087f, 12.413f)
                curveTo(14.146f, 12.538f, 14.217f, 12.642f, 14.3f, 12.725f)
                lineTo(16.575f, 15.0f)
                curveTo(16.775f, 15.2f, 17.013f, 15.3f, 17.288f, 15.3f)
                curveTo(17.563f, 15.3f, 17.8f, 15.2f, 18.0f, 15.0f)
                curveTo(18.2f, 14.8f, 18.3f, 14.563f, 18.3f, 14.288f)
                curveTo(18.3f, 14.012f, 18.2f, 13.775f, 18.0f, 13.575f)
                lineTo(16.0f, 11.6f)
                close()
                // speed lines 1–3
                moveTo(3.0f, 9.0f)
                // Each speed line is a pill of height 2 with end caps of radius 1. This one spans
                // x 2 to 6 at y 8, the middle one x 1 to 6 at y 12, and the last x 2 to 6 at y 16,
                // all stopping 1 unit short of the ring at x 7.
                curveTo(2.717f, 9.0f, 2.479f, 8.904f, 2.287f, 8.712f)
                curveTo(2.096f, 8.521f, 2.0f, 8.283f, 2.0f, 8.0f)
                curveTo(2.0f, 7.717f, 2.096f, 7.479f, 2.287f, 7.287f)
                curveTo(2.479f, 7.096f, 2.717f, 7.0f, 3.0f, 7.0f)
                horizontalLineTo(5.0f)
                curveTo(5.283f, 7.0f, 5.521f, 7.096f, 5.713f, 7.287f)
                curveTo(5.904f, 7.479f, 6.0f, 7.717f, 6.0f, 8.0f)
                curveTo(6.0f, 8.283f, 5.904f, 8.521f, 5.713f, 8.712f)
                curveTo(5.521f, 8.904f, 5.283f, 9.0f, 5.0f, 9.0f)
                horizontalLineTo(3.0f)
                close()
                moveTo(2.0f, 13.0f)
                curveTo(1.717f, 13.0f, 1.479f, 12.904f, 1.288f, 12.712f)
                curveTo(1.096f, 12.521f, 1.0f, 12.283f, 1.0f, 12.0f)
                curveTo(1.0f, 11.717f, 1.096f, 11.479f, 1.288f, 11.288f)
                curveTo(1.479f, 11.096f, 1.717f, 11.0f, 2.0f, 11.0f)
                horizontalLineTo(5.0f)
                curveTo(5.283f, 11.0f, 5.521f, 11.096f, 5.713f, 11.288f)
                curveTo(5.904f, 11.479f, 6.0f, 11.717f, 6.0f, 12.0f)
                curveTo(6.0f, 12.283f, 5.904f, 12.521f, 5.713f, 12.712f)
                curveTo(5.521f, 12.904f, 5.283f, 13.0f, 5.0f, 13.0f)
                horizontalLineTo(2.0f)
                close()
                moveTo(3.0f, 17.0f)
                curveTo(2.717f, 17.0f, 2.479f, 16.904f, 2.287f, 16.712f)
                curveTo(2.096f, 16.521f, 2.0f, 16.283f, 2.0f, 16.0f)
                curveTo(2.0f, 15.717f, 2.096f, 15.479f, 2.287f, 15.288f)
                curveTo(2.479f, 15.096f, 2.717f, 15.0f, 3.0f, 15.0f)
                horizontalLineTo(5.0f)
                curveTo(5.283f, 15.0f, 5.521f, 15.096f, 5.713f, 15.288f)
                curveTo(5.904f, 15.479f, 6.0f, 15.717f, 6.0f, 16.0f)
                curveTo(6.0f, 16.283f, 5.904f, 16.521f, 5.713f, 16.712f)
                curveTo(5.521f, 16.904f, 5.283f, 17.0f, 5.0f, 17.0f)
                horizontalLineTo(3.0f)
                close()
            }
        }.build()

        return _ClockFast!!
    }

private var _ClockFast: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun ClockFastPreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(
            imageVector = DaldaroIcons.ClockFast,
            contentDescription = null,
        )
    }
}
