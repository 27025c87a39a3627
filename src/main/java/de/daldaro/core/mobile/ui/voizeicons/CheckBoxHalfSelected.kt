/*
 * Builds a 24 by 24 checkbox-style ImageVector and exposes it as an extension property on
 * DaldaroIcons. The icon is a rounded square frame with a smaller filled square centred inside.
 * The first read of the property builds the vector and stores it in a file-private cache, and
 * later reads return that instance. The preview composable goes through the same getter.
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
  * Null until the getter first runs; afterwards it holds the one built vector, which nothing in
  * this file clears.
  */
 private var checkBoxHalfSelectedCache: ImageVector? = null

/**
 * Preview for the IDE only: draws the icon at its default 24dp with 12dp of padding;
 * contentDescription is null, so it is treated as decorative.
 */
@Composable
@Preview(showBackground = true)
private fun CheckBoxHalfSelectedPreview() {
    Box(
        modifier = Modifier.padding(12.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(DaldaroIcons.CheckBoxHalfSelected, contentDescription = null)
    }
}

/**
 * Uses the cache when it is set; otherwise it builds the vector. The 24dp default size equals the
 * viewport, so one unit is 1dp.
 */
val DaldaroIcons.CheckBoxHalfSelected: ImageVector
    get() {
        val cached = checkBoxHalfSelectedCache
        if (cached != null) return cached
        return ImageVector.Builder(
            name = "CheckBoxHalfSelected",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Frame: the first subpath is the inner edge (4.8 to 19.2, corner radius 0.9) and the
            // second is the outer edge (3 to 21, corner radius 2.7). They wind in opposite
            // directions, so only the 1.8-unit band between them is filled.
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
            // Centre mark: a separate filled square from 8.4 to 15.6 (7.2 units wide, centred on
            // 12), with corners rounded by about 0.83. It leaves a gap of 8.4 minus 4.8, or 3.6
            // units, to the frame on each side.
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(14.769f, 15.6f)
                horizontalLineTo(9.231f)
                curveTo(9.011f, 15.6f, 8.799f, 15.512f, 8.644f, 15.356f)
                curveTo(8.488f, 15.201f, 8.4f, 14.99f, 8.4f, 14.769f)
                verticalLineTo(9.231f)
                curveTo(8.400f, 9.011f, 8.488f, 8.799f, 8.644f, 8.644f)
                curveTo(8.799f, 8.488f, 9.011f, 8.4f, 9.231f, 8.4f)
                horizontalLineTo(14.769f)
                curveTo(14.990f, 8.4f, 15.201f, 8.488f, 15.356f, 8.644f)
                curveTo(15.512f, 8.799f, 15.600f, 9.011f, 15.600f, 9.231f)
                verticalLineTo(14.769f)
                curveTo(15.600f, 14.990f, 15.512f, 15.201f, 15.356f, 15.356f)
                curveTo(15.201f, 15.512f, 14.990f, 15.600f, 14.769f, 15.600f)
                close()
            }
        }.build().also { checkBoxHalfSelectedCache = it }
    }
