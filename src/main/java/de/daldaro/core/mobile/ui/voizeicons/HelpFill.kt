/*
 * Builds a 24-by-24 vector icon as an extension property on DaldaroIcons and adds a design-time
 * preview that draws it. The getter checks a file-private field. On the first read it runs
 * ImageVector.Builder with one filled path, stores the result in that field and returns it. The
 * path is a disc with two smaller closed shapes inside it. The even-odd fill rule cuts those
 * shapes out, so they show whatever lies behind the image.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

val DaldaroIcons.HelpFill: ImageVector
    get() {
        // The !! is needed because Kotlin cannot smart-cast a mutable top-level var after the null
        // check.
        if (_HelpFill != null) return _HelpFill!!
        // The viewport matches the default size in dp, so at the default 24.dp each path unit is
        // one dp. Drawing the image larger or smaller scales the whole path evenly.
        _HelpFill =
            ImageVector.Builder(
                    name = "HelpFill",
                    defaultWidth = 24.0.dp,
                    defaultHeight = 24.0.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f,
                )
                .apply {
                    // EvenOdd is what turns the second and third subpaths into holes: a point
                    // inside both the disc and an inner shape is crossed twice, so it is left
                    // unfilled. Under NonZero, those shapes would be filled whenever they wind the
                    // same way as the disc.
                    path(fill = SolidColor(Color(0xff000000)), fillAlpha = 1.0f, pathFillType = PathFillType.EvenOdd) {
                        // Four cubic arcs approximate a circle of radius 10 centred at (12, 12),
                        // starting at the top (12, 2). Each control point sits 5.523 from its
                        // endpoint, which is 0.5523 of the radius: 12 + 5.523 gives 17.523.
                        moveTo(12.0f, 2.0f)
                        curveTo(17.523f, 2.0f, 22.0f, 6.477f, 22.0f, 12.0f)
                        curveTo(22.0f, 17.523f, 17.523f, 22.0f, 12.0f, 22.0f)
                        curveTo(6.477f, 22.0f, 2.0f, 17.523f, 2.0f, 12.0f)
                        curveTo(2.0f, 6.477f, 6.477f, 2.0f, 12.0f, 2.0f)
                        close()
                        // Second subpath: a small rounded pill around (12, 16.5), spanning about
                        // 1.83 wide (11.091 to 12.918) and 1.82 tall (15.636 to 17.455). Its two
                        // half-round ends are joined by 0.009-long straight edges.
                        moveTo(12.0f, 15.636f)
                        curveTo(11.498f, 15.636f, 11.091f, 16.043f, 11.091f, 16.545f)
                        curveTo(11.091f, 17.048f, 11.498f, 17.455f, 12.0f, 17.455f)
                        horizontalLineTo(12.009f)
                        curveTo(12.511f, 17.455f, 12.918f, 17.048f, 12.918f, 16.545f)
                        curveTo(12.918f, 16.043f, 12.511f, 15.636f, 12.009f, 15.636f)
                        horizontalLineTo(12.0f)
                        close()
                        // Third subpath: one closed outline of a curved band, spanning roughly x
                        // 8.3 to 15.6 and y 6.4 to 13.9. Its upper arc swings from left to right,
                        // and its lower tail ends near (11.6, 12.0) and (12.2, 13.8). The dense
                        // run of tiny curves smooths the tail's corners.
                        moveTo(12.542f, 6.593f)
                        curveTo(11.695f, 6.448f, 10.825f, 6.608f, 10.085f, 7.043f)
                        curveTo(9.391f, 7.45f, 8.853f, 8.076f, 8.554f, 8.82f)
                        lineTo(8.497f, 8.971f)
                        curveTo(8.33f, 9.444f, 8.579f, 9.964f, 9.053f, 10.13f)
                        curveTo(9.497f, 10.287f, 9.981f, 10.077f, 10.177f, 9.66f)
                        lineTo(10.212f, 9.574f)
                        curveTo(10.355f, 9.169f, 10.636f, 8.827f, 11.006f, 8.61f)
                        curveTo(11.376f, 8.392f, 11.811f, 8.312f, 12.234f, 8.385f)
                        curveTo(12.658f, 8.458f, 13.042f, 8.678f, 13.318f, 9.006f)
                        curveTo(13.595f, 9.335f, 13.746f, 9.751f, 13.745f, 10.18f)
                        verticalLineTo(10.182f)
                        curveTo(13.745f, 10.608f, 13.413f, 11.053f, 12.787f, 11.471f)
                        curveTo(12.501f, 11.661f, 12.208f, 11.808f, 11.984f, 11.908f)
                        curveTo(11.873f, 11.957f, 11.782f, 11.993f, 11.72f, 12.017f)
                        curveTo(11.69f, 12.028f, 11.667f, 12.037f, 11.653f, 12.042f)
                        curveTo(11.646f, 12.044f, 11.642f, 12.045f, 11.64f, 12.046f)
                        lineTo(11.638f, 12.047f)
                        curveTo(11.163f, 12.206f, 10.906f, 12.72f, 11.064f, 13.196f)
                        curveTo(11.213f, 13.642f, 11.675f, 13.897f, 12.125f, 13.796f)
                        lineTo(12.215f, 13.771f)
                        lineTo(12.217f, 13.77f)
                        curveTo(12.218f, 13.77f, 12.22f, 13.77f, 12.221f, 13.769f)
                        curveTo(12.224f, 13.769f, 12.227f, 13.767f, 12.231f, 13.766f)
                        curveTo(12.239f, 13.763f, 12.249f, 13.759f, 12.262f, 13.754f)
                        curveTo(12.288f, 13.745f, 12.324f, 13.732f, 12.368f, 13.715f)
                        curveTo(12.455f, 13.682f, 12.578f, 13.633f, 12.723f, 13.569f)
                        curveTo(13.01f, 13.441f, 13.399f, 13.248f, 13.795f, 12.984f)
                        curveTo(14.486f, 12.523f, 15.436f, 11.686f, 15.552f, 10.437f)
                        lineTo(15.564f, 10.182f)
                        curveTo(15.564f, 9.324f, 15.261f, 8.492f, 14.709f, 7.835f)
                        curveTo(14.156f, 7.179f, 13.388f, 6.739f, 12.542f, 6.593f)
                        close()
                    }
                }
                .build()
        return _HelpFill!!
    }

// Built on first access and reused afterwards.
@Suppress("ObjectPropertyName")
private var _HelpFill: ImageVector? = null

/**
 * Padding keeps the icon off the preview's edge.
 */
@Preview
@Composable
private fun HelpFillPreview() {
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        // A null contentDescription makes accessibility services skip the image. Reading the
        // property here goes through the caching getter.
        Image(imageVector = DaldaroIcons.HelpFill, contentDescription = null)
    }
}
