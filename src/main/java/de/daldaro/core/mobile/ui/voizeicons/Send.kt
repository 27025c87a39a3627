/*
 * Builds the Send vector icon on the first read of the DaldaroIcons.Send extension property and
 * keeps it in a private variable, so every later read returns that stored ImageVector. The icon is
 * one black-filled path with three closed subpaths, drawn in a 24-unit viewport that maps onto a
 * 24dp default size. A private preview composable shows the result at design time.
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Null until the first read of DaldaroIcons.Send, then holds the built vector for all later reads.
 */
@Suppress("ObjectPropertyName") private var _Send: ImageVector? = null

val DaldaroIcons.Send: ImageVector
    get() {
        // Once a vector is stored, this returns it and the builder below is skipped.
        if (_Send != null) {
            return _Send!!
        }
        _Send = ImageVector.Builder(
            name = "Send",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The path builder uses nonzero filling by default, so whether the two smaller
            // subpaths show as gaps or as filled areas depends on which way each one winds
            // compared with the outer outline.
            path(fill = SolidColor(Color.Black)) {
                // The curve and line calls are absolute, so every coordinate is measured from the
                // viewport's top-left corner.
                moveTo(19.106f,  3.798f)
                curveTo(19.43f,  3.735f,  19.768f,  3.835f,  20.005f,  4.072f)
                curveTo(20.243f,  4.310f,  20.343f,  4.648f,  20.280f,  4.972f)
                lineTo(20.242f,  5.110f)
                lineTo(14.642f,  21.110f)
                curveTo(14.507f,  21.497f,  14.149f,  21.762f,  13.739f,  21.778f)
                curveTo(13.329f,  21.795f,  12.951f,  21.560f,  12.785f,  21.186f)
                lineTo(9.741f,  14.336f)
                lineTo(2.892f,  11.293f)
                curveTo(2.518f,  11.127f,  2.283f,  10.749f,  2.299f,  10.339f)
                curveTo(2.316f,  9.929f,  2.581f,  9.571f,  2.968f,  9.436f)
                lineTo(18.968f,  3.835f)
                lineTo(19.106f,  3.798f)
                close()
                moveTo(11.690f,  13.801f)
                lineTo(13.587f,  18.069f)
                lineTo(16.906f,  8.585f)
                lineTo(11.690f,  13.801f)
                close()
                moveTo(6.009f,  10.490f)
                lineTo(10.277f,  12.386f)
                lineTo(15.492f,  7.171f)
                lineTo(6.009f,  10.490f)
                close()
            }
        }.build()

        // The assignment above has just stored the built vector, so this assertion does not fail.
        return _Send!!
    }

@Preview
@Composable
private fun SendPreview() {
    // The icon is drawn at its 24dp default size, inset 12dp from the preview's top-left corner.
    Box(Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        Image(DaldaroIcons.Send, contentDescription = null)
    }
}
