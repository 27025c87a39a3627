/*
 * Builds a 24 by 24 dp plus-shaped icon, filled opaque black, as an extension property on
 * DaldaroIcons, along with a preview that draws it. The getter assembles the ImageVector on the
 * first read, stores it in cachedAdd and returns that stored instance on every later read, so the
 * path data becomes a vector only once. The preview reads the property like any other caller, so
 * rendering it also fills the cache.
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

/**
 * Holds the built vector after the first read of DaldaroIcons.Add. It is assigned only in that
 * getter, so every later read returns the same instance.
 */
private var cachedAdd: ImageVector? = null

/**
 * Draws the icon at its 24 dp default size inside a 12 dp margin; nothing in this file calls it.
 */
@Preview
@Composable
private fun AddPreview() {
    Box(
        modifier = Modifier.padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services do
        // not announce it.
        Image(imageVector = DaldaroIcons.Add, contentDescription = null)
    }
}

val DaldaroIcons.Add: ImageVector
    get() {
        // Fast path: once the cache is set, no builder or path work runs again.
        if (cachedAdd != null) return cachedAdd!!
        // The viewport matches the default size, so one path unit draws as one dp at default size;
        // drawn at 48 dp, every coordinate doubles.
        cachedAdd = ImageVector.Builder(
            name = "Add",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Fill only: stroke is null and its width is 0, so the stroke cap, join and miter
            // values have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // One closed contour traces the whole plus. Both bars span 4 to 20 on their axis
                // and are 12.889 - 11.111 = 1.778 units thick. Each pair of curves rounds off one
                // arm end; for example, the bottom end turns from (11.111, 19.111) through
                // (11.367, 19.744) to (12, 20).
                moveTo(12f, 20f)
                curveTo(11.748f, 20f, 11.537f, 19.915f, 11.367f, 19.744f)
                curveTo(11.196f, 19.574f, 11.111f, 19.363f, 11.111f, 19.111f)
                verticalLineTo(12.889f)
                horizontalLineTo(4.889f)
                curveTo(4.637f, 12.889f, 4.426f, 12.804f, 4.256f, 12.633f)
                curveTo(4.085f, 12.463f, 4f, 12.252f, 4f, 12f)
                curveTo(4f, 11.748f, 4.085f, 11.537f, 4.256f, 11.367f)
                curveTo(4.426f, 11.196f, 4.637f, 11.111f, 4.889f, 11.111f)
                horizontalLineTo(11.111f)
                verticalLineTo(4.889f)
                curveTo(11.111f, 4.637f, 11.196f, 4.426f, 11.367f, 4.256f)
                curveTo(11.537f, 4.085f, 11.748f, 4f, 12f, 4f)
                curveTo(12.252f, 4f, 12.463f, 4.085f, 12.633f, 4.256f)
                curveTo(12.804f, 4.426f, 12.889f, 4.637f, 12.889f, 4.889f)
                verticalLineTo(11.111f)
                horizontalLineTo(19.111f)
                curveTo(19.363f, 11.111f, 19.574f, 11.196f, 19.744f, 11.367f)
                curveTo(19.915f, 11.537f, 20f, 11.748f, 20f, 12f)
                curveTo(20f, 12.252f, 19.915f, 12.463f, 19.744f, 12.633f)
                curveTo(19.574f, 12.804f, 19.363f, 12.889f, 19.111f, 12.889f)
                horizontalLineTo(12.889f)
                verticalLineTo(19.111f)
                curveTo(12.889f, 19.363f, 12.804f, 19.574f, 12.633f, 19.744f)
                curveTo(12.463f, 19.915f, 12.252f, 20f, 12f, 20f)
                close()
            }
        }.build()
        // The !! cannot fail here because the assignment just above stored a freshly built vector.
        return cachedAdd!!
    }
