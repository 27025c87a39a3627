/*
 * Defines a 24 by 24 vector icon as an extension property on DaldaroIcons. It is built on first
 * read and kept in a file-level variable, so later reads return the same ImageVector. The icon is
 * two filled black paths, an outline and a cross, and a preview composable renders it for the
 * design tool.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Holds the built icon and stays null until the getter first runs.
 */
private var _Absent: ImageVector? = null

val DaldaroIcons.Absent: ImageVector
    get() {
        if (_Absent != null) {
            return _Absent!!
        }
        // Viewport and default size are both 24, so one path unit equals one dp when the icon is
        // drawn at its default size.
        _Absent = ImageVector.Builder(
            name = "Absent",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The fill is opaque black and the stroke width is zero, so only the filled area of
            // each path is drawn.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outline path with a peaked top near y 3.4 and a base at y 19.941, and its lower
                // right cut inward where the cross sits.
                moveTo(10.349f, 3.378f)
                curveTo(11.012f, 2.875f, 11.929f, 2.874f, 12.592f, 3.378f)
                lineTo(18.153f, 7.604f)
                curveTo(18.614f, 7.955f, 18.885f, 8.502f, 18.885f, 9.08f)
                verticalLineTo(10.591f)
                // From here to the base, the edge runs parallel to the cross's arms and leaves a
                // gap between outline and cross. For example, the notch point (15.574, 13.244)
                // lies about 2.2 units above the cross's top tip at (15.573, 15.458).
                curveTo(18.391f, 10.671f, 17.917f, 10.900f, 17.537f, 11.281f)
                lineTo(15.574f, 13.244f)
                lineTo(13.611f, 11.281f)
                curveTo(12.647f, 10.318f, 11.086f, 10.318f, 10.122f, 11.281f)
                curveTo(9.159f, 12.244f, 9.159f, 13.806f, 10.122f, 14.769f)
                lineTo(12.085f, 16.732f)
                lineTo(10.122f, 18.695f)
                curveTo(9.768f, 19.049f, 9.545f, 19.484f, 9.452f, 19.941f)
                horizontalLineTo(6.969f)
                curveTo(5.360f, 19.941f, 4.056f, 18.637f, 4.056f, 17.028f)
                verticalLineTo(9.080f)
                curveTo(4.056f, 8.500f, 4.327f, 7.954f, 4.788f, 7.604f)
                lineTo(10.349f, 3.378f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Cross path with four arms meeting at (15.573, 16.732), each arm tip rounded by a
                // pair of curves.
                moveTo(18.644f, 12.388f)
                curveTo(18.995f, 12.036f, 19.566f, 12.036f, 19.917f, 12.388f)
                curveTo(20.269f, 12.739f, 20.269f, 13.310f, 19.917f, 13.661f)
                lineTo(16.847f, 16.732f)
                lineTo(19.917f, 19.802f)
                curveTo(20.269f, 20.153f, 20.269f, 20.724f, 19.917f, 21.075f)
                curveTo(19.566f, 21.427f, 18.995f, 21.427f, 18.644f, 21.075f)
                lineTo(15.573f, 18.005f)
                lineTo(12.503f, 21.075f)
                curveTo(12.152f, 21.427f, 11.581f, 21.427f, 11.230f, 21.075f)
                curveTo(10.878f, 20.724f, 10.878f, 20.153f, 11.230f, 19.802f)
                lineTo(14.300f, 16.732f)
                lineTo(11.230f, 13.661f)
                curveTo(10.878f, 13.310f, 10.878f, 12.739f, 11.230f, 12.388f)
                curveTo(11.581f, 12.036f, 12.152f, 12.036f, 12.503f, 12.388f)
                lineTo(15.573f, 15.458f)
                lineTo(18.644f, 12.388f)
                close()
            }
        }.build()

        // This is non-null here because the builder result was assigned just above.
        return _Absent!!
    }

@Preview
@Composable
private fun AbsentPreview() {
    // Padding keeps the icon off the preview edge, and the null contentDescription leaves it
    // without an accessibility label.
    Box(Modifier.padding(12.dp)) {
        Image(
            contentDescription = null,
            imageVector = DaldaroIcons.Absent,
        )
    }
}
