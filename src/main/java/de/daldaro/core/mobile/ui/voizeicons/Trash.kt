/*
 * Supplies a 24 by 24 vector icon as an extension property on DaldaroIcons, building the
 * ImageVector on the first read and caching it in a file-private variable for every later read.
 * The icon is one black path of five closed subpaths. The last one is the filled outline: a
 * container with a round-ended lid bar and a handle on top. The other four rely on winding under
 * the default non-zero fill rule. The inner body and the handle opening wind against the outline
 * and stay empty. Two vertical slots wind with the outline and so are filled again inside the
 * hollow body.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * The first read builds the vector and stores it in _Trash, and later reads return that stored
 * instance.
 */
val DaldaroIcons.Trash: ImageVector
    get() {
        // `_Trash` is a mutable top-level var, so no smart cast applies after the null check, and
        // `!!` is required.
        if (_Trash != null) {
            return _Trash!!
        }
        // The viewport equals the default size, so one path unit maps to one dp.
        _Trash = ImageVector.Builder(
            name = "Trash",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The path uses an opaque black fill and no stroke, so the stroke parameters have no
            // visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // The inner body spans x 6.44 to 17.559 and y 7.357 to 20.31, with bottom corners
                // rounded by about 0.977. It is traced counter to the outline, so the two windings
                // cancel and it is left empty.
                moveTo(17.559f, 7.357f)
                horizontalLineTo(6.44f)
                verticalLineTo(19.333f)
                curveTo(6.44f, 19.592f, 6.543f, 19.841f, 6.726f, 20.024f)
                curveTo(6.909f, 20.207f, 7.157f, 20.31f, 7.416f, 20.31f)
                horizontalLineTo(16.583f)
                curveTo(16.842f, 20.31f, 17.09f, 20.207f, 17.273f, 20.024f)
                curveTo(17.456f, 19.841f, 17.559f, 19.592f, 17.559f, 19.333f)
                verticalLineTo(7.357f)
                close()
                // The left slot is 1.714 wide (11.023 − 9.309) with half-round ends of radius
                // 0.857, and its straight sides run from y 11.083 to 16.583. Its winding matches
                // the outline, so inside the hollow body the sum returns to non-zero and the slot
                // is filled.
                moveTo(9.309f, 16.583f)
                verticalLineTo(11.083f)
                curveTo(9.309f, 10.61f, 9.693f, 10.226f, 10.166f, 10.226f)
                curveTo(10.639f, 10.226f, 11.023f, 10.61f, 11.023f, 11.083f)
                verticalLineTo(16.583f)
                curveTo(11.023f, 17.057f, 10.639f, 17.441f, 10.166f, 17.441f)
                curveTo(9.693f, 17.441f, 9.309f, 17.057f, 9.309f, 16.583f)
                close()
                // The right slot mirrors the left one about x = 12; 12.977 + 11.023 = 24.
                moveTo(12.977f, 16.583f)
                verticalLineTo(11.083f)
                curveTo(12.977f, 10.61f, 13.361f, 10.226f, 13.834f, 10.226f)
                curveTo(14.307f, 10.226f, 14.691f, 10.61f, 14.691f, 11.083f)
                verticalLineTo(16.583f)
                curveTo(14.691f, 17.057f, 14.307f, 17.441f, 13.834f, 17.441f)
                curveTo(13.361f, 17.441f, 12.977f, 17.057f, 12.977f, 16.583f)
                close()
                // The opening under the handle spans x 9.19 to 14.809 and y 3.691 to 5.643. It is
                // wound against the outline, so it is cut out.
                moveTo(14.809f, 4.666f)
                curveTo(14.809f, 4.408f, 14.706f, 4.159f, 14.523f, 3.976f)
                curveTo(14.34f, 3.793f, 14.092f, 3.691f, 13.833f, 3.691f)
                horizontalLineTo(10.166f)
                curveTo(9.907f, 3.691f, 9.659f, 3.793f, 9.476f, 3.976f)
                curveTo(9.293f, 4.159f, 9.191f, 4.408f, 9.19f, 4.666f)
                verticalLineTo(5.643f)
                horizontalLineTo(14.809f)
                verticalLineTo(4.666f)
                close()
                // The outline runs the lid bar from x 2.893 to 21.107 across y 5.643 to 7.357,
                // with ends of radius 0.857. The walls run from x 4.727 to 19.273 down to y
                // 22.024, and the handle top sits at y 1.976.
                moveTo(16.523f, 5.643f)
                horizontalLineTo(20.25f)
                curveTo(20.723f, 5.643f, 21.107f, 6.027f, 21.107f, 6.5f)
                curveTo(21.107f, 6.974f, 20.723f, 7.357f, 20.25f, 7.357f)
                horizontalLineTo(19.273f)
                verticalLineTo(19.333f)
                curveTo(19.273f, 20.047f, 18.99f, 20.731f, 18.485f, 21.236f)
                curveTo(17.981f, 21.74f, 17.296f, 22.024f, 16.583f, 22.024f)
                horizontalLineTo(7.416f)
                curveTo(6.703f, 22.024f, 6.018f, 21.74f, 5.514f, 21.236f)
                curveTo(5.072f, 20.794f, 4.8f, 20.215f, 4.739f, 19.599f)
                lineTo(4.726f, 19.333f)
                lineTo(4.727f, 7.357f)
                horizontalLineTo(3.75f)
                curveTo(3.277f, 7.357f, 2.893f, 6.974f, 2.893f, 6.5f)
                curveTo(2.893f, 6.027f, 3.277f, 5.643f, 3.75f, 5.643f)
                horizontalLineTo(7.476f)
                verticalLineTo(4.666f)
                curveTo(7.476f, 3.953f, 7.759f, 3.268f, 8.264f, 2.764f)
                curveTo(8.768f, 2.26f, 9.453f, 1.976f, 10.166f, 1.976f)
                horizontalLineTo(13.833f)
                curveTo(14.547f, 1.976f, 15.231f, 2.26f, 15.735f, 2.764f)
                curveTo(16.24f, 3.268f, 16.523f, 3.953f, 16.523f, 4.666f)
                verticalLineTo(5.643f)
                close()
            }
        }.build()

        // `_Trash` was assigned just above, so this `!!` cannot throw.
        return _Trash!!
    }

/**
 * Null until DaldaroIcons.Trash is first read.
 */
private var _Trash: ImageVector? = null

/**
 * This preview exists for Compose tooling only. It shows the icon at 24dp, inset by 12dp.
 */
@Preview
@Composable
private fun TrashPreview() {
    Box(Modifier.padding(12.dp), Alignment.TopStart) {
        Image(DaldaroIcons.Trash, contentDescription = null)
    }
}
