/*
 * Builds a 24 by 24 envelope outline as a cached ImageVector extension on DaldaroIcons. It is
 * built on first read and returned from a file-private variable afterwards. One black-filled path
 * holds a rounded outer frame and two inner cutouts, and the filled band left between the cutouts
 * forms the flap's V. A preview composable shows the icon in the IDE.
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
 * Stays null until the first access. After that, every read of Mail returns this instance instead
 * of building a new vector.
 */
private var _mail: ImageVector? = null

public val DaldaroIcons.Mail: ImageVector
    get() {
        if (_mail != null) return _mail!!
        // One path unit equals one dp at the default 24dp size, because viewport and default size
        // match.
        _mail = ImageVector.Builder(
            name = "Mail",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // Lower cutout. Its V dips to 13.654 and back, and the small curve rounds the tip
                // around (12, 13.873). It winds opposite to the outer frame at 152, so the default
                // non-zero rule makes it a hole.
                moveTo(20.182f, 8.291f)
                lineTo(12.521f, 13.654f)
                curveTo(12.208f, 13.873f, 11.792f, 13.873f, 11.479f, 13.654f)
                lineTo(3.818f, 8.291f)
                verticalLineTo(17.455f)
                curveTo(3.818f, 17.952f, 4.229f, 18.364f, 4.727f, 18.364f)
                horizontalLineTo(19.273f)
                curveTo(19.771f, 18.364f, 20.182f, 17.952f, 20.182f, 17.455f)
                verticalLineTo(8.291f)
                close()
                // Upper cutout: a triangle under the top edge reaching down to (12, 11.799).
                // Neither cutout covers the band between this point and the lower tip at 13.654,
                // so about 1.85 units stay filled at the centre as the flap line.
                moveTo(4.727f, 5.636f)
                curveTo(4.374f, 5.636f, 4.066f, 5.843f, 3.916f, 6.141f)
                lineTo(12.0f, 11.799f)
                lineTo(20.083f, 6.141f)
                curveTo(19.933f, 5.843f, 19.625f, 5.636f, 19.273f, 5.636f)
                horizontalLineTo(4.727f)
                close()
                // Outer frame from x 2 to 22 with a corner radius of 2.727. The lower cutout
                // starts at 3.818 and 20.182, so the side borders are 1.818 thick.
                moveTo(22.0f, 17.455f)
                curveTo(22.0f, 18.957f, 20.775f, 20.182f, 19.273f, 20.182f)
                horizontalLineTo(4.727f)
                curveTo(3.225f, 20.182f, 2.0f, 18.957f, 2.0f, 17.455f)
                verticalLineTo(6.545f)
                curveTo(2.0f, 5.043f, 3.225f, 3.818f, 4.727f, 3.818f)
                horizontalLineTo(19.273f)
                curveTo(20.775f, 3.818f, 22.0f, 5.043f, 22.0f, 6.545f)
                verticalLineTo(17.455f)
                close()
            }
        }.build()

        return _mail!!
    }

@Preview
@Composable
private fun MailPreview() {
    // Tooling-only preview with 12dp padding. The null description keeps accessibility services
    // from announcing the image.
    Box(Modifier.padding(12.dp), Alignment.TopStart) {
        Image(DaldaroIcons.Mail, contentDescription = null)
    }
}
