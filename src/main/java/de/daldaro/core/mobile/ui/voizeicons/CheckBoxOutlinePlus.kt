/*
 * Builds a 24 by 24 dp plus-in-a-rounded-square icon as an extension property on DaldaroIcons. The
 * getter assembles the ImageVector from three black-filled paths on first access and stores it in
 * a private file variable, so later reads return that same instance.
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

@Preview
@Composable
private fun CheckBoxOutlinePlusPreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(imageVector = DaldaroIcons.CheckBoxOutlinePlus, contentDescription = null)
    }
}

val DaldaroIcons.CheckBoxOutlinePlus: ImageVector
    get() {
        // A non-null cache means the vector already exists, so the paths are not rebuilt on each
        // read.
        if (_CheckBoxOutlinePlus != null) {
            return _CheckBoxOutlinePlus!!
        }
        // Viewport equals the default size, so one path unit is one dp at 24 dp; all coordinates
        // stay between 3 and 21.
        _CheckBoxOutlinePlus = ImageVector.Builder(
            name = "CheckBoxOutlinePlus",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The inner rounded square (4.8 to 19.2) and the outer one (3 to 21) are traced in
            // opposite directions, so only the 1.8-unit frame between them is filled.
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(19.2f, 5.7f)
                curveTo(19.2f, 5.203f, 18.797f, 4.8f, 18.3f, 4.8f)
                horizontalLineTo(5.7f)
                curveTo(5.203f, 4.8f, 4.8f, 5.203f, 4.8f, 5.7f)
                verticalLineTo(18.3f)
                curveTo(4.8f, 18.797f, 5.203f, 19.2f, 5.7f, 19.2f)
                horizontalLineTo(18.3f)
                curveTo(18.797f, 19.2f, 19.2f, 18.797f, 19.2f, 18.3f)
                verticalLineTo(5.7f)
                close()
                moveTo(21f, 18.3f)
                curveTo(21f, 19.791f, 19.791f, 21f, 18.3f, 21f)
                horizontalLineTo(5.7f)
                curveTo(4.209f, 21f, 3f, 19.791f, 3f, 18.3f)
                verticalLineTo(5.7f)
                curveTo(3f, 4.209f, 4.209f, 3f, 5.7f, 3f)
                horizontalLineTo(18.3f)
                curveTo(19.791f, 3f, 21f, 4.209f, 21f, 5.7f)
                verticalLineTo(18.3f)
                close()
            }
            // Vertical bar, 1.8 wide (x 11.1 to 12.9), spanning y 7.5 to 16.5, with round ends of
            // radius 0.9.
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(11.1f, 15.6f)
                verticalLineTo(8.4f)
                // Control offsets of 0.497 are about 0.552 times the 0.9 radius, the usual cubic
                // approximation of a quarter circle.
                curveTo(11.1f, 7.903f, 11.503f, 7.5f, 12f, 7.5f)
                curveTo(12.497f, 7.5f, 12.9f, 7.903f, 12.9f, 8.4f)
                verticalLineTo(15.6f)
                curveTo(12.9f, 16.097f, 12.497f, 16.5f, 12f, 16.5f)
                curveTo(11.503f, 16.5f, 11.1f, 16.097f, 11.1f, 15.6f)
                close()
            }
            // Same bar rotated 90 degrees about (12, 12), overlapping the vertical one to form the
            // plus.
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(15.6f, 11.1f)
                curveTo(16.097f, 11.1f, 16.5f, 11.503f, 16.5f, 12f)
                curveTo(16.5f, 12.497f, 16.097f, 12.9f, 15.6f, 12.9f)
                horizontalLineTo(8.4f)
                curveTo(7.903f, 12.9f, 7.5f, 12.497f, 7.5f, 12f)
                curveTo(7.5f, 11.503f, 7.903f, 11.1f, 8.4f, 11.1f)
                horizontalLineTo(15.6f)
                close()
            }
        }.build()
        return _CheckBoxOutlinePlus!!
    }

/**
 * Null until the getter's first call, then holds the built icon; only that getter writes it.
 */
private var _CheckBoxOutlinePlus: ImageVector? = null
