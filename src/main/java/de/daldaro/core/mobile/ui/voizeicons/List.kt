/*
 * Supplies a 24 by 24 list glyph as an extension property on DaldaroIcons, built from vector path
 * commands and kept in a file-level cache. The first read of the getter builds the ImageVector
 * with the Compose builder and stores it in _List. Later reads return that stored instance, so
 * every caller shares one object. The preview composable only reads the property and shows it,
 * which runs the same build path inside the IDE preview.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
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

// Cached vector, built on first access
private var _List: ImageVector? = null


/**
 * Shows the icon with 12 dp of padding in the IDE preview; contentDescription is null, so the
 * image has no accessibility label here.
 */
@Preview
@Composable
private fun ListPreview() {
Box(modifier = Modifier.padding(12.dp)) {
Image(
        imageVector = DaldaroIcons.List,
        contentDescription = null)
}
}

    /**
     * Returns the cached vector when one is present and otherwise builds it once; nothing resets
     * the cache, so edits to the path data below take effect only in a fresh process.
     */
    public val DaldaroIcons.List: ImageVector
        get() {
            // Copying the mutable top-level property into a local val lets the null check narrow
            // the type, which Kotlin does not allow directly on a var property.
            val localVal = _List
            if (localVal != null) {
              return localVal
            }
            // Default size and viewport are both 24, so one path unit equals one dp at default
            // size, and the coordinates below assume a 0 to 24 grid.
            val newVal = ImageVector.Builder(
                name = "List",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
              // One black path holds all six shapes; stroke is null, so the width, cap, join and
              // miter values have no visible effect and only the fill draws.
              path(
                  fill = SolidColor(Color(0xFF000000)), stroke = null,
                  strokeLineWidth = 0.0f,
                  strokeLineCap = DefaultStrokeLineCap,
                  strokeLineJoin = DefaultStrokeLineJoin,
                  strokeLineMiter = 4.0f,
                  pathFillType = DefaultFillType,
                  ) {
                // First bar: a pill two units tall, from x 7 to 21 and y 7 to 9. Each pair of
                // curves rounds one end with radius 1, for example from (8, 9) to (7, 8) and then
                // to (8, 7), before a straight top edge runs to x 20. The next two bars repeat
                // this shape shifted down by 4 and by 8.
                moveTo(8f, 9f)
                curveTo(7.717f, 9f, 7.479f, 8.904f, 7.287f, 8.712f)
                curveTo(7.096f, 8.521f, 7f, 8.283f, 7f, 8f)
                curveTo(7f, 7.717f, 7.096f, 7.479f, 7.287f, 7.287f)
                curveTo(7.479f, 7.096f, 7.717f, 7f, 8f, 7f)
                horizontalLineTo(20f)
                curveTo(20.283f, 7f, 20.521f, 7.096f, 20.712f, 7.287f)
                curveTo(20.904f, 7.479f, 21f, 7.717f, 21f, 8f)
                curveTo(21f, 8.283f, 20.904f, 8.521f, 20.712f, 8.712f)
                curveTo(20.521f, 8.904f, 20.283f, 9f, 20f, 9f)
                horizontalLineTo(8f)
                close()
                moveTo(8f, 13f)
                curveTo(7.717f, 13f, 7.479f, 12.904f, 7.287f, 12.712f)
                curveTo(7.096f, 12.521f, 7f, 12.283f, 7f, 12f)
                curveTo(7f, 11.717f, 7.096f, 11.479f, 7.287f, 11.288f)
                curveTo(7.479f, 11.096f, 7.717f, 11f, 8f, 11f)
                horizontalLineTo(20f)
                curveTo(20.283f, 11f, 20.521f, 11.096f, 20.712f, 11.288f)
                curveTo(20.904f, 11.479f, 21f, 11.717f, 21f, 12f)
                curveTo(21f, 12.283f, 20.904f, 12.521f, 20.712f, 12.712f)
                curveTo(20.521f, 12.904f, 20.283f, 13f, 20f, 13f)
                horizontalLineTo(8f)
                close()
                moveTo(8f, 17f)
                curveTo(7.717f, 17f, 7.479f, 16.904f, 7.287f, 16.712f)
                curveTo(7.096f, 16.521f, 7f, 16.283f, 7f, 16f)
                curveTo(7f, 15.717f, 7.096f, 15.479f, 7.287f, 15.288f)
                curveTo(7.479f, 15.096f, 7.717f, 15f, 8f, 15f)
                horizontalLineTo(20f)
                curveTo(20.283f, 15f, 20.521f, 15.096f, 20.712f, 15.288f)
                curveTo(20.904f, 15.479f, 21f, 15.717f, 21f, 16f)
                curveTo(21f, 16.283f, 20.904f, 16.521f, 20.712f, 16.712f)
                curveTo(20.521f, 16.904f, 20.283f, 17f, 20f, 17f)
                horizontalLineTo(8f)
                close()
                // The three dots are circles of radius 1 centred at x 4 and y 8, 12 and 16, each
                // drawn as four quarter curves, so they line up with the middle of the bars to
                // their right.
                moveTo(4f, 9f)
                curveTo(3.717f, 9f, 3.479f, 8.904f, 3.287f, 8.712f)
                curveTo(3.096f, 8.521f, 3f, 8.283f, 3f, 8f)
                curveTo(3f, 7.717f, 3.096f, 7.479f, 3.287f, 7.287f)
                curveTo(3.479f, 7.096f, 3.717f, 7f, 4f, 7f)
                curveTo(4.283f, 7f, 4.521f, 7.096f, 4.713f, 7.287f)
                curveTo(4.904f, 7.479f, 5f, 7.717f, 5f, 8f)
                curveTo(5f, 8.283f, 4.904f, 8.521f, 4.713f, 8.712f)
                curveTo(4.521f, 8.904f, 4.283f, 9f, 4f, 9f)
                close()
                moveTo(4f, 13f)
                curveTo(3.717f, 13f, 3.479f, 12.904f, 3.287f, 12.712f)
                curveTo(3.096f, 12.521f, 3f, 12.283f, 3f, 12f)
                curveTo(3f, 11.717f, 3.096f, 11.479f, 3.287f, 11.288f)
                curveTo(3.479f, 11.096f, 3.717f, 11f, 4f, 11f)
                curveTo(4.283f, 11f, 4.521f, 11.096f, 4.713f, 11.288f)
                curveTo(4.904f, 11.479f, 5f, 11.717f, 5f, 12f)
                curveTo(5f, 12.283f, 4.904f, 12.521f, 4.713f, 12.712f)
                curveTo(4.521f, 12.904f, 4.283f, 13f, 4f, 13f)
                close()
                moveTo(4f, 17f)
                curveTo(3.717f, 17f, 3.479f, 16.904f, 3.287f, 16.712f)
                curveTo(3.096f, 16.521f, 3f, 16.283f, 3f, 16f)
                curveTo(3f, 15.717f, 3.096f, 15.479f, 3.287f, 15.288f)
                curveTo(3.479f, 15.096f, 3.717f, 15f, 4f, 15f)
                curveTo(4.283f, 15f, 4.521f, 15.096f, 4.713f, 15.288f)
                curveTo(4.904f, 15.479f, 5f, 15.717f, 5f, 16f)
                curveTo(5f, 16.283f, 4.904f, 16.521f, 4.713f, 16.712f)
                curveTo(4.521f, 16.904f, 4.283f, 17f, 4f, 17f)
                close()
              }
            }
                .build()
            // This runs only after build returns, so if build throws, the cache stays empty and
            // the next read tries again.
            _List = newVal
            return newVal
        }
