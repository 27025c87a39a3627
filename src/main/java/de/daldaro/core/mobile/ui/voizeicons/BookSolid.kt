/*
 * Defines a black, solid-filled 24 by 24 dp vector icon as an extension property on DaldaroIcons,
 * plus a design-time preview of it. The property builds the ImageVector on first read, stores it
 * in a private file-level field, and returns that same stored instance on every later read.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Shows the icon with 12 dp of padding and no content description; this only runs in the Compose
 * tooling preview.
 */
@Preview
@Composable
private fun BookSolidPreview() {
    Box(Modifier.padding(12.dp)) {
        Image(DaldaroIcons.BookSolid, null)
    }
}

public val DaldaroIcons.BookSolid: ImageVector
    get() {
        // A non-null cache means the path below has already been built, so the build is skipped.
        if (_BookSolid != null) return _BookSolid!!

        // The viewport and default size match, so one path unit draws as 1 dp at the default size.
        _BookSolid = Builder(name = "BookSolid", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Only a fill is drawn; with no stroke, the line width and miter values have no
            // visible effect.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineMiter = 4.0f) {
                // The outer outline spans x 4 to 20 and y 3 to 21, with rounded corners from the
                // curves.
                moveTo(7.429f, 3.0f)
                curveTo(5.536f, 3.0f, 4.0f, 4.512f, 4.0f, 6.375f)
                verticalLineTo(17.625f)
                curveTo(4.0f, 19.488f, 5.536f, 21.0f, 7.429f, 21.0f)
                horizontalLineTo(17.714f)
                horizontalLineTo(18.857f)
                curveTo(19.489f, 21.0f, 20.0f, 20.497f, 20.0f, 19.875f)
                curveTo(20.0f, 19.253f, 19.489f, 18.75f, 18.857f, 18.75f)
                verticalLineTo(16.5f)
                curveTo(19.489f, 16.5f, 20.0f, 15.997f, 20.0f, 15.375f)
                verticalLineTo(4.125f)
                curveTo(20.0f, 3.503f, 19.489f, 3.0f, 18.857f, 3.0f)
                horizontalLineTo(17.714f)
                horizontalLineTo(7.429f)
                close()
                // Second closed subpath, a band from y 16.5 to 18.75 with a rounded left end at x
                // 6.286.
                moveTo(7.429f, 16.5f)
                horizontalLineTo(16.571f)
                verticalLineTo(18.75f)
                horizontalLineTo(7.429f)
                curveTo(6.796f, 18.75f, 6.286f, 18.247f, 6.286f, 17.625f)
                curveTo(6.286f, 17.003f, 6.796f, 16.5f, 7.429f, 16.5f)
                close()
                // Two pill-shaped subpaths from x 8.571 to 16.571, each 1.125 tall, for example y
                // 7.5 to 8.625.
                moveTo(8.571f, 8.063f)
                curveTo(8.571f, 7.753f, 8.829f, 7.5f, 9.143f, 7.5f)
                horizontalLineTo(16.0f)
                curveTo(16.314f, 7.5f, 16.571f, 7.753f, 16.571f, 8.063f)
                curveTo(16.571f, 8.372f, 16.314f, 8.625f, 16.0f, 8.625f)
                horizontalLineTo(9.143f)
                curveTo(8.829f, 8.625f, 8.571f, 8.372f, 8.571f, 8.063f)
                close()
                moveTo(9.143f, 9.75f)
                horizontalLineTo(16.0f)
                curveTo(16.314f, 9.75f, 16.571f, 10.003f, 16.571f, 10.313f)
                curveTo(16.571f, 10.622f, 16.314f, 10.875f, 16.0f, 10.875f)
                horizontalLineTo(9.143f)
                curveTo(8.829f, 10.875f, 8.571f, 10.622f, 8.571f, 10.313f)
                curveTo(8.571f, 10.003f, 8.829f, 9.75f, 9.143f, 9.75f)
                close()
            }
        }
        .build()

        return _BookSolid!!
    }

/**
 * Backing cache for the getter; it stays null until the first read.
 */
@Suppress("ObjectPropertyName")
private var _BookSolid: ImageVector? = null
