/*
 * Builds the keyboard glyph as a Compose ImageVector, exposes it as an extension property on
 * DaldaroIcons and renders it in an IDE preview. The getter is the only entry point. The first
 * read runs the builder and stores the result in the private _Keyboard field, and each later read
 * returns that stored vector. The single filled path holds a rounded outline plus eleven inner
 * shapes: ten key dots and a space bar. Their winding direction makes those inner shapes appear as
 * holes. The preview function at the end just draws the property inside a padded Box.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Holds the vector after the first read of DaldaroIcons.Keyboard so later reads reuse the same
 * instance instead of rebuilding every path.
 */
private var _Keyboard: ImageVector? = null

/**
 * Built lazily on first access and 24dp square by default; callers can resize it freely because
 * all path coordinates live in the 24-unit viewport.
 */
public val DaldaroIcons.Keyboard: ImageVector
    get() {
        // Fast path: once the builder below has run, the field is non-null and the stored vector
        // is returned without running any of the path code.
        if (_Keyboard != null) {
            // The !! is needed because Kotlin cannot smart-cast a mutable top-level var after a
            // null check; the check just above makes it non-null here.
            return _Keyboard!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp at default size;
        // drawn at 48dp, each unit becomes 2dp.
        _Keyboard = ImageVector.Builder(
            name = "Keyboard",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // One path carries every shape, and NonZero fill combined with opposite winding turns
            // the inner shapes into holes. Stroke is null, so the line width, cap, join and miter
            // values have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Keyboard outline
                moveTo(4.308f, 18.5f)
                // Each corner is two cubic curves meeting near the 45-degree point. The corner
                // radius is 4.308 - 2.5 = 1.808, so the body spans x 2.5..21.5 and y 5.5..18.5,
                // which is 19 by 13 units.
                curveTo(3.803f, 18.5f, 3.375f, 18.325f, 3.025f, 17.975f)
                curveTo(2.675f, 17.625f, 2.5f, 17.197f, 2.5f, 16.692f)
                // The outline runs from bottom-left up the left side, across the top and down the
                // right side. Because y grows downward, that is clockwise on screen, and every
                // inner shape below goes the other way.
                verticalLineTo(7.308f)
                curveTo(2.5f, 6.803f, 2.675f, 6.375f, 3.025f, 6.025f)
                curveTo(3.375f, 5.675f, 3.803f, 5.5f, 4.308f, 5.5f)
                horizontalLineTo(19.692f)
                curveTo(20.197f, 5.5f, 20.625f, 5.675f, 20.975f, 6.025f)
                curveTo(21.325f, 6.375f, 21.5f, 6.803f, 21.5f, 7.308f)
                verticalLineTo(16.692f)
                curveTo(21.5f, 17.197f, 21.325f, 17.625f, 20.975f, 17.975f)
                curveTo(20.625f, 18.325f, 20.197f, 18.5f, 19.692f, 18.5f)
                horizontalLineTo(4.308f)
                close()
                // Space bar
                moveTo(9.0f, 15.884f)
                // Going right along the bottom edge and back left along the top makes this loop
                // counterclockwise on screen, opposite to the outline. Its NonZero winding sum
                // inside is therefore 0, and it is left unfilled.
                horizontalLineTo(15.0f)
                curveTo(15.245f, 15.884f, 15.453f, 15.8f, 15.626f, 15.631f)
                curveTo(15.798f, 15.462f, 15.884f, 15.251f, 15.884f, 15.0f)
                curveTo(15.884f, 14.755f, 15.798f, 14.547f, 15.626f, 14.374f)
                curveTo(15.453f, 14.202f, 15.245f, 14.116f, 15.0f, 14.116f)
                horizontalLineTo(9.0f)
                curveTo(8.755f, 14.116f, 8.547f, 14.2f, 8.374f, 14.369f)
                curveTo(8.202f, 14.538f, 8.116f, 14.749f, 8.116f, 15.0f)
                curveTo(8.116f, 15.245f, 8.202f, 15.453f, 8.374f, 15.626f)
                curveTo(8.547f, 15.798f, 8.755f, 15.884f, 9.0f, 15.884f)
                close()
                // First row of keys
                moveTo(6.0f, 9.884f)
                // Each key is a circle of radius about 0.885 around its center, here (6, 9). It is
                // built from eight cubic segments that start at the bottom point and turn
                // counterclockwise on screen like the space bar, so it also cuts a hole.
                curveTo(6.245f, 9.884f, 6.453f, 9.798f, 6.626f, 9.626f)
                curveTo(6.798f, 9.453f, 6.885f, 9.245f, 6.885f, 9.0f)
                curveTo(6.885f, 8.755f, 6.798f, 8.547f, 6.626f, 8.374f)
                curveTo(6.453f, 8.202f, 6.245f, 8.116f, 6.0f, 8.116f)
                curveTo(5.755f, 8.116f, 5.547f, 8.202f, 5.374f, 8.374f)
                curveTo(5.202f, 8.547f, 5.115f, 8.755f, 5.115f, 9.0f)
                curveTo(5.115f, 9.245f, 5.202f, 9.453f, 5.374f, 9.626f)
                curveTo(5.547f, 9.798f, 5.755f, 9.884f, 6.0f, 9.884f)
                close()
                // Key centers step by 3 units in x: 6, 9, 12, 15, 18. Only the coordinates change
                // between keys, so copying one key block and shifting every x by 3 adds another
                // key.
                moveTo(9.0f, 9.884f)
                curveTo(9.245f, 9.884f, 9.453f, 9.798f, 9.626f, 9.626f)
                curveTo(9.798f, 9.453f, 9.884f, 9.245f, 9.884f, 9.0f)
                curveTo(9.884f, 8.755f, 9.798f, 8.547f, 9.626f, 8.374f)
                curveTo(9.453f, 8.202f, 9.245f, 8.116f, 9.0f, 8.116f)
                curveTo(8.755f, 8.116f, 8.547f, 8.202f, 8.374f, 8.374f)
                curveTo(8.202f, 8.547f, 8.116f, 8.755f, 8.116f, 9.0f)
                curveTo(8.116f, 9.245f, 8.202f, 9.453f, 8.374f, 9.626f)
                curveTo(8.547f, 9.798f, 8.755f, 9.884f, 9.0f, 9.884f)
                close()
                moveTo(12.0f, 9.884f)
                curveTo(12.245f, 9.884f, 12.453f, 9.798f, 12.626f, 9.626f)
                curveTo(12.798f, 9.453f, 12.884f, 9.245f, 12.884f, 9.0f)
                curveTo(12.884f, 8.755f, 12.798f, 8.547f, 12.626f, 8.374f)
                curveTo(12.453f, 8.202f, 12.245f, 8.116f, 12.0f, 8.116f)
                curveTo(11.755f, 8.116f, 11.547f, 8.202f, 11.374f, 8.374f)
                curveTo(11.202f, 8.547f, 11.116f, 8.755f, 11.116f, 9.0f)
                curveTo(11.116f, 9.245f, 11.202f, 9.453f, 11.374f, 9.626f)
                curveTo(11.547f, 9.798f, 11.755f, 9.884f, 12.0f, 9.884f)
                close()
                moveTo(15.0f, 9.884f)
                curveTo(15.245f, 9.884f, 15.453f, 9.798f, 15.626f, 9.626f)
                curveTo(15.798f, 9.453f, 15.884f, 9.245f, 15.884f, 9.0f)
                curveTo(15.884f, 8.755f, 15.798f, 8.547f, 15.626f, 8.374f)
                curveTo(15.453f, 8.202f, 15.245f, 8.116f, 15.0f, 8.116f)
                curveTo(14.755f, 8.116f, 14.547f, 8.202f, 14.374f, 8.374f)
                curveTo(14.202f, 8.547f, 14.116f, 8.755f, 14.116f, 9.0f)
                curveTo(14.116f, 9.245f, 14.202f, 9.453f, 14.374f, 9.626f)
                curveTo(14.547f, 9.798f, 14.755f, 9.884f, 15.0f, 9.884f)
                close()
                moveTo(18.0f, 9.884f)
                curveTo(18.245f, 9.884f, 18.454f, 9.798f, 18.626f, 9.626f)
                curveTo(18.798f, 9.453f, 18.885f, 9.245f, 18.885f, 9.0f)
                curveTo(18.885f, 8.755f, 18.798f, 8.547f, 18.626f, 8.374f)
                curveTo(18.454f, 8.202f, 18.245f, 8.116f, 18.0f, 8.116f)
                curveTo(17.755f, 8.116f, 17.546f, 8.202f, 17.374f, 8.374f)
                curveTo(17.202f, 8.547f, 17.115f, 8.755f, 17.115f, 9.0f)
                curveTo(17.115f, 9.245f, 17.202f, 9.453f, 17.374f, 9.626f)
                curveTo(17.546f, 9.798f, 17.755f, 9.884f, 18.0f, 9.884f)
                close()
                // Second row of keys
                moveTo(6.0f, 12.884f)
                // The second row repeats the first row's five circles shifted down by 3 units,
                // with centers at y 12 instead of 9.
                curveTo(6.245f, 12.884f, 6.453f, 12.798f, 6.626f, 12.626f)
                curveTo(6.798f, 12.453f, 6.885f, 12.245f, 6.885f, 12.0f)
                curveTo(6.885f, 11.755f, 6.798f, 11.547f, 6.626f, 11.374f)
                curveTo(6.453f, 11.202f, 6.245f, 11.116f, 6.0f, 11.116f)
                curveTo(5.755f, 11.116f, 5.547f, 11.202f, 5.374f, 11.374f)
                curveTo(5.202f, 11.547f, 5.115f, 11.755f, 5.115f, 12.0f)
                curveTo(5.115f, 12.245f, 5.202f, 12.453f, 5.374f, 12.626f)
                curveTo(5.547f, 12.798f, 5.755f, 12.884f, 6.0f, 12.884f)
                close()
                moveTo(9.0f, 12.884f)
                curveTo(9.245f, 12.884f, 9.453f, 12.798f, 9.626f, 12.626f)
                curveTo(9.798f, 12.453f, 9.884f, 12.245f, 9.884f, 12.0f)
                curveTo(9.884f, 11.755f, 9.798f, 11.547f, 9.626f, 11.374f)
                curveTo(9.453f, 11.202f, 9.245f, 11.116f, 9.0f, 11.116f)
                curveTo(8.755f, 11.116f, 8.547f, 11.202f, 8.374f, 11.374f)
                curveTo(8.202f, 11.547f, 8.116f, 11.755f, 8.116f, 12.0f)
                curveTo(8.116f, 12.245f, 8.202f, 12.453f, 8.374f, 12.626f)
                curveTo(8.547f, 12.798f, 8.755f, 12.884f, 9.0f, 12.884f)
                close()
                moveTo(12.0f, 12.884f)
                curveTo(12.245f, 12.884f, 12.453f, 12.798f, 12.626f, 12.626f)
                curveTo(12.798f, 12.453f, 12.884f, 12.245f, 12.884f, 12.0f)
                curveTo(12.884f, 11.755f, 12.798f, 11.547f, 12.626f, 11.374f)
                curveTo(12.453f, 11.202f, 12.245f, 11.116f, 12.0f, 11.116f)
                curveTo(11.755f, 11.116f, 11.547f, 11.202f, 11.374f, 11.374f)
                curveTo(11.202f, 11.547f, 11.116f, 11.755f, 11.116f, 12.0f)
                curveTo(11.116f, 12.245f, 11.202f, 12.453f, 11.374f, 12.626f)
                curveTo(11.547f, 12.798f, 11.755f, 12.884f, 12.0f, 12.884f)
                close()
                moveTo(15.0f, 12.884f)
                curveTo(15.245f, 12.884f, 15.453f, 12.798f, 15.626f, 12.626f)
                curveTo(15.798f, 12.453f, 15.884f, 12.245f, 15.884f, 12.0f)
                curveTo(15.884f, 11.755f, 15.798f, 11.547f, 15.626f, 11.374f)
                curveTo(15.453f, 11.202f, 15.245f, 11.116f, 15.0f, 11.116f)
                curveTo(14.755f, 11.116f, 14.547f, 11.202f, 14.374f, 11.374f)
                curveTo(14.202f, 11.547f, 14.116f, 11.755f, 14.116f, 12.0f)
                curveTo(14.116f, 12.245f, 14.202f, 12.453f, 14.374f, 12.626f)
                curveTo(14.547f, 12.798f, 14.755f, 12.884f, 15.0f, 12.884f)
                close()
                moveTo(18.0f, 12.884f)
                curveTo(18.245f, 12.884f, 18.454f, 12.798f, 18.626f, 12.626f)
                curveTo(18.798f, 12.453f, 18.885f, 12.245f, 18.885f, 12.0f)
                curveTo(18.885f, 11.755f, 18.798f, 11.547f, 18.626f, 11.374f)
                curveTo(18.454f, 11.202f, 18.245f, 11.116f, 18.0f, 11.116f)
                curveTo(17.755f, 11.116f, 17.546f, 11.202f, 17.374f, 11.374f)
                curveTo(17.202f, 11.547f, 17.115f, 11.755f, 17.115f, 12.0f)
                curveTo(17.115f, 12.245f, 17.202f, 12.453f, 17.374f, 12.626f)
                curveTo(17.546f, 12.798f, 17.755f, 12.884f, 18.0f, 12.884f)
                close()
            }
        }.build()
        // The field was assigned just above, so this !! cannot fail, and returning the field keeps
        // both return paths handing out the same stored instance.
        return _Keyboard!!
    }

/**
 * Preview for the IDE only; it is private and not called from any of the code here.
 */
@Preview
@Composable
private fun KeyboardPreview() {
    // 12dp of padding on each side around the 24dp default size gives a 48dp preview box.
    Box(modifier = Modifier.padding(12.dp)) {
        // A null contentDescription marks the image as decorative for accessibility services;
        // reading the property here also triggers the lazy build.
        Image(
            imageVector = DaldaroIcons.Keyboard,
            contentDescription = null,
        )
    }
}
