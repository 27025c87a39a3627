/*
 * Defines a 24 by 24 dp vector icon as an extension property on DaldaroIcons, drawn as one filled
 * black path made of an outer outline and two inner subpaths. The getter builds the ImageVector on
 * first access, keeps it in a private file-level variable, and returns that same instance on every
 * later access. A private preview composable draws the icon with padding for the IDE preview pane.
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

public val DaldaroIcons.BedDouble: ImageVector
    get() {
        // A top-level var cannot be smart-cast, so the non-null check is followed by !! rather
        // than a plain return.
        if (_BedDouble != null) {
            return _BedDouble!!
        }
        // Viewport and default size are equal, so one path unit maps to one dp.
        _BedDouble = ImageVector.Builder(
            name = "BedDouble",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            ) {
                // The outer outline runs clockwise on screen. Its top corners are rounded with a
                // radius of 2.732 units (6.536 − 3.804), and the top edge dips to (12.0, 6.335) at
                // the centre.
                moveTo(3.804f, 10.889f)
                verticalLineTo(8.357f)
                curveTo(3.804f, 6.854f, 5.033f, 5.625f, 6.536f, 5.625f)
                horizontalLineTo(10.179f)
                curveTo(10.88f, 5.625f, 11.517f, 5.898f, 12.0f, 6.335f)
                curveTo(12.483f, 5.898f, 13.12f, 5.625f, 13.821f, 5.625f)
                horizontalLineTo(17.464f)
                curveTo(18.967f, 5.625f, 20.196f, 6.854f, 20.196f, 8.357f)
                verticalLineTo(10.889f)
                curveTo(20.752f, 11.39f, 21.107f, 12.109f, 21.107f, 12.911f)
                verticalLineTo(18.375f)
                horizontalLineTo(19.286f)
                verticalLineTo(16.554f)
                horizontalLineTo(4.714f)
                verticalLineTo(18.375f)
                horizontalLineTo(2.893f)
                verticalLineTo(12.911f)
                curveTo(2.893f, 12.109f, 3.248f, 11.39f, 3.804f, 10.889f)
                close()
                // Both inner subpaths run the opposite way to the outer outline, so under the
                // default non-zero fill they are cut out as holes instead of being filled.
                moveTo(10.179f, 7.446f)
                horizontalLineTo(6.536f)
                curveTo(6.035f, 7.446f, 5.625f, 7.856f, 5.625f, 8.357f)
                verticalLineTo(10.179f)
                horizontalLineTo(11.089f)
                verticalLineTo(8.357f)
                curveTo(11.089f, 7.856f, 10.679f, 7.446f, 10.179f, 7.446f)
                close()
                moveTo(18.375f, 8.357f)
                curveTo(18.375f, 7.856f, 17.965f, 7.446f, 17.464f, 7.446f)
                horizontalLineTo(13.821f)
                curveTo(13.321f, 7.446f, 12.911f, 7.856f, 12.911f, 8.357f)
                verticalLineTo(10.179f)
                horizontalLineTo(18.375f)
                verticalLineTo(8.357f)
                close()
            }
        }.build()

        return _BedDouble!!
    }

/**
 * Stays null until the getter first runs; only that getter writes it.
 */
private var _BedDouble: ImageVector? = null

@Preview
@Composable
private fun BedDoublePreview() {
    // contentDescription is null, so accessibility services get no label for the preview image.
    Box(modifier = Modifier.padding(12.dp)) {
        Image(imageVector = DaldaroIcons.BedDouble, contentDescription = null)
    }
}
