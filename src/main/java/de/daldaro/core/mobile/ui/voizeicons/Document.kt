/*
 * Builds the Document icon once, caches it in a file-private variable and returns that same
 * ImageVector on later reads; a preview shows it in the design tool. The icon is a single filled
 * path. Its subpaths are an outer outline, an inner cut-out, three bars and a corner triangle. The
 * direction each subpath is traced decides which areas end up filled.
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

val DaldaroIcons.Document: ImageVector
    get() {
        // When a cached vector exists it is returned at once, and none of the path data below is
        // rebuilt.
        val existing = _Document
        if (existing != null) return existing
        // The viewport and the default size are both 24, so at default size one path unit is one
        // dp; for example, x 4.132 sits 4.132 dp from the left edge.
        val built = ImageVector.Builder(
            name = "Document",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // All subpaths below share this path and the default nonzero fill rule. A subpath
            // traced opposite to an enclosing one cuts a hole; one traced the same way adds fill.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType,
            ) {
                // The outer outline runs clockwise on screen: up the left side, along the top,
                // down a diagonal corner cut from (14.872, 3.565) to (19.304, 7.995), then down
                // the right side and back with rounded corners.
                moveTo(4.132f, 17.943f)
                verticalLineTo(6.057f)
                curveTo(4.132f, 4.368f, 5.5f, 3.0f, 7.189f, 3.0f)
                horizontalLineTo(13.513f)
                curveTo(14.021f, 3.0f, 14.511f, 3.202f, 14.872f, 3.565f)
                lineTo(19.304f, 7.995f)
                curveTo(19.468f, 8.158f, 19.597f, 8.349f, 19.691f, 8.555f)
                curveTo(19.696f, 8.566f, 19.701f, 8.576f, 19.706f, 8.587f)
                curveTo(19.81f, 8.828f, 19.868f, 9.088f, 19.868f, 9.355f)
                verticalLineTo(17.943f)
                curveTo(19.868f, 19.632f, 18.5f, 21.0f, 16.811f, 21.0f)
                horizontalLineTo(7.189f)
                curveTo(5.5f, 21.0f, 4.132f, 19.632f, 4.132f, 17.943f)
                close()
                // The bars run clockwise like the outer outline and lie inside the hole left by
                // the last subpath, so they come out filled.
                moveTo(15.679f, 15.452f)
                curveTo(16.117f, 15.452f, 16.472f, 15.807f, 16.472f, 16.245f)
                curveTo(16.472f, 16.683f, 16.117f, 17.038f, 15.679f, 17.038f)
                horizontalLineTo(8.321f)
                curveTo(7.883f, 17.038f, 7.528f, 16.683f, 7.528f, 16.245f)
                curveTo(7.528f, 15.807f, 7.883f, 15.452f, 8.321f, 15.452f)
                horizontalLineTo(15.679f)
                close()
                moveTo(15.679f, 12.056f)
                curveTo(16.117f, 12.056f, 16.472f, 12.411f, 16.472f, 12.849f)
                curveTo(16.472f, 13.287f, 16.117f, 13.642f, 15.679f, 13.642f)
                horizontalLineTo(8.321f)
                curveTo(7.883f, 13.642f, 7.528f, 13.287f, 7.528f, 12.849f)
                curveTo(7.528f, 12.411f, 7.883f, 12.056f, 8.321f, 12.056f)
                horizontalLineTo(15.679f)
                close()
                moveTo(10.585f, 8.66f)
                curveTo(11.023f, 8.66f, 11.378f, 9.015f, 11.378f, 9.453f)
                curveTo(11.378f, 9.89f, 11.023f, 10.245f, 10.585f, 10.245f)
                horizontalLineTo(8.321f)
                curveTo(7.883f, 10.245f, 7.528f, 9.89f, 7.528f, 9.453f)
                curveTo(7.528f, 9.015f, 7.883f, 8.66f, 8.321f, 8.66f)
                horizontalLineTo(10.585f)
                close()
                // This triangle runs counterclockwise and sits in the solid corner band left by
                // the inner cut-out's step, so it is cut out of that band.
                moveTo(14.774f, 7.755f)
                curveTo(14.774f, 7.942f, 14.926f, 8.094f, 15.113f, 8.094f)
                horizontalLineTo(17.162f)
                lineTo(14.774f, 5.706f)
                verticalLineTo(7.755f)
                close()
                // The inner cut-out runs counterclockwise, which cancels the outer outline and
                // leaves a border 1.586 units wide (5.718 minus 4.132). Its step to x 13.189 and y
                // 9.679 keeps the corner band solid.
                moveTo(5.718f, 17.943f)
                curveTo(5.718f, 18.756f, 6.376f, 19.415f, 7.189f, 19.415f)
                horizontalLineTo(16.811f)
                curveTo(17.625f, 19.415f, 18.283f, 18.756f, 18.283f, 17.943f)
                verticalLineTo(9.679f)
                horizontalLineTo(15.113f)
                curveTo(14.051f, 9.679f, 13.189f, 8.817f, 13.189f, 7.755f)
                verticalLineTo(4.585f)
                horizontalLineTo(7.189f)
                curveTo(6.376f, 4.585f, 5.718f, 5.243f, 5.718f, 6.057f)
                verticalLineTo(17.943f)
                close()
            }
        }.build()

        _Document = built
        return built
    }

/**
 * This variable stays null until the first read of the getter, which is the only code that assigns
 * it.
 */
private var _Document: ImageVector? = null

@Preview
@Composable
private fun DocumentPreview() {
    // A null contentDescription gives accessibility services no label for this image.
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        Image(imageVector = DaldaroIcons.Document, contentDescription = null)
    }
}
