/*
 * Builds the VitalWarning vector icon as an extension property on DaldaroIcons and caches it in a
 * file-private field. The getter checks that field first, so the path data is turned into an
 * ImageVector only on the first access while the field stays set. Later reads get the same
 * instance back. The icon is one black-filled path made of two closed subpaths on a 24 by 24
 * viewport. A private preview composable draws it through the same getter.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

public val DaldaroIcons.VitalWarning: ImageVector
    get() {
        // Reuses the cached vector so callers can read this property every recomposition without
        // rebuilding it.
        if (_VitalWarning != null) {
            return _VitalWarning!!
        }
        // With a 24 by 24 viewport and a 24dp default size, one viewport unit is one dp; drawn at
        // 48dp, each unit becomes 2dp.
        _VitalWarning = Builder(
            name = "VitalWarning", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The stroke is null, so the line width, cap, join and miter values draw nothing. Only
            // the solid black fill, under the default fill type, decides what is painted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // First closed subpath, starting at (10.918, 20.126). Its lowest point is y
                // 20.552, at x 12.0. horizontalLineTo keeps the current y, so the next segment
                // runs from (3.395, 13.052) to (6.793, 13.052).
                moveTo(10.918f, 20.126f)
                lineTo(3.859f, 13.536f)
                curveTo(3.695f, 13.384f, 3.539f, 13.22f, 3.395f, 13.052f)
                horizontalLineTo(6.793f)
                curveTo(7.676f, 13.052f, 8.473f, 12.521f, 8.813f, 11.704f)
                lineTo(9.223f, 10.72f)
                lineTo(11.148f, 14.997f)
                curveTo(11.297f, 15.329f, 11.621f, 15.544f, 11.984f, 15.548f)
                curveTo(12.348f, 15.552f, 12.68f, 15.352f, 12.844f, 15.028f)
                lineTo(14.5f, 11.712f)
                lineTo(14.566f, 11.845f)
                curveTo(14.938f, 12.587f, 15.695f, 13.056f, 16.523f, 13.056f)
                horizontalLineTo(20.605f)
                curveTo(20.461f, 13.224f, 20.305f, 13.388f, 20.141f, 13.54f)
                lineTo(13.082f, 20.126f)
                curveTo(12.789f, 20.399f, 12.402f, 20.552f, 12.0f, 20.552f)
                curveTo(11.598f, 20.552f, 11.211f, 20.399f, 10.918f, 20.126f)
                close()
                // Second closed subpath, starting at (21.676, 11.177). It spans x 2.0 to 22.0 and
                // reaches up to y 3.227. Both subpaths are filled as one path with the same paint.
                moveTo(21.676f, 11.177f)
                horizontalLineTo(16.52f)
                curveTo(16.402f, 11.177f, 16.293f, 11.11f, 16.238f, 11.005f)
                lineTo(15.332f, 9.196f)
                curveTo(15.172f, 8.88f, 14.848f, 8.677f, 14.492f, 8.677f)
                curveTo(14.137f, 8.677f, 13.813f, 8.876f, 13.652f, 9.196f)
                lineTo(12.035f, 12.431f)
                lineTo(10.043f, 7.981f)
                curveTo(9.891f, 7.642f, 9.547f, 7.423f, 9.176f, 7.431f)
                curveTo(8.805f, 7.438f, 8.469f, 7.661f, 8.324f, 8.009f)
                lineTo(7.082f, 10.989f)
                curveTo(7.035f, 11.106f, 6.918f, 11.181f, 6.793f, 11.181f)
                lineTo(2.625f, 11.177f)
                curveTo(2.523f, 11.177f, 2.43f, 11.192f, 2.34f, 11.22f)
                curveTo(2.117f, 10.599f, 2.0f, 9.935f, 2.0f, 9.259f)
                verticalLineTo(9.032f)
                curveTo(2.0f, 6.302f, 3.973f, 3.974f, 6.664f, 3.524f)
                curveTo(8.445f, 3.227f, 10.258f, 3.81f, 11.531f, 5.083f)
                // These two points sit symmetrically about x 12, the middle of the 24-unit
                // viewport: 12 − 0.469 = 11.531 and 12 + 0.469 = 12.469.
                lineTo(12.0f, 5.552f)
                lineTo(12.469f, 5.083f)
                curveTo(13.742f, 3.81f, 15.555f, 3.227f, 17.336f, 3.524f)
                curveTo(20.027f, 3.974f, 22.0f, 6.302f, 22.0f, 9.032f)
                verticalLineTo(9.259f)
                curveTo(22.0f, 9.919f, 21.891f, 10.567f, 21.676f, 11.177f)
                close()
            }
        }
            .build()
        // The field was assigned just above, so the non-null assertion holds here.
        return _VitalWarning!!
    }

/**
 * Null until the getter first runs; only this file can see or reset it.
 */
private var _VitalWarning: ImageVector? = null

/**
 * Shows the icon with 12dp padding in a top-start Box. Image gets no color filter here, so the
 * fill appears black. The null content description gives it no accessibility label.
 */
@Preview(showBackground = true)
@Composable
private fun VitalWarningPreview() {
    Box(
        modifier = Modifier.padding(12.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(DaldaroIcons.VitalWarning, contentDescription = null)
    }
}
