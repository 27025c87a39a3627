/*
 * Defines a 24 by 24 vector icon as an extension property on DaldaroIcons, with a design-time
 * preview that only reads it. On first read the getter builds one filled path of three closed
 * subpaths and caches the ImageVector in a file-private field. Later reads return that cached
 * instance.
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
 * Null until the property is first read; afterwards it holds the only instance the getter returns.
 */
private var cachedBedarfsmedikation: ImageVector? = null

val DaldaroIcons.Bedarfsmedikation: ImageVector
    get() {
        cachedBedarfsmedikation?.let { return it }
        // Size and viewport are both 24, so one path unit maps to one dp.
        val v = ImageVector.Builder("Bedarfsmedikation", 24.dp, 24.dp, 24f, 24f).apply {
            path(
                fill = SolidColor(Color(4278190080L)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                // Plus sign with arms 3 units wide, spanning x 8 to 16 and y 9.5 to 17.5, traced
                // from the bottom edge of its lower arm.
                moveTo(10.5f, 17.5f)
                horizontalLineTo(13.5f)
                verticalLineTo(15f)
                horizontalLineTo(16f)
                verticalLineTo(12f)
                horizontalLineTo(13.5f)
                verticalLineTo(9.5f)
                horizontalLineTo(10.5f)
                verticalLineTo(12f)
                horizontalLineTo(8f)
                verticalLineTo(15f)
                horizontalLineTo(10.5f)
                verticalLineTo(17.5f)
                close()
                // Body is a rectangle from (5, 6) to (19, 21) with corners rounded by radius 2. It
                // winds opposite to the plus sign, so under the default nonzero fill type the plus
                // stays a hole in the body; reversing either subpath would fill it in.
                moveTo(7f, 21f)
                curveTo(6.45f, 21f, 5.979f, 20.804f, 5.588f, 20.413f)
                curveTo(5.196f, 20.021f, 5f, 19.55f, 5f, 19f)
                verticalLineTo(8f)
                curveTo(5f, 7.45f, 5.196f, 6.979f, 5.588f, 6.588f)
                curveTo(5.979f, 6.196f, 6.45f, 6f, 7f, 6f)
                horizontalLineTo(17f)
                curveTo(17.55f, 6f, 18.021f, 6.196f, 18.413f, 6.588f)
                curveTo(18.804f, 6.979f, 19f, 7.45f, 19f, 8f)
                verticalLineTo(19f)
                curveTo(19f, 19.55f, 18.804f, 20.021f, 18.413f, 20.413f)
                curveTo(18.021f, 20.804f, 17.55f, 21f, 17f, 21f)
                horizontalLineTo(7f)
                close()
                // Separate bar from x 6 to 18 between y 3 and 5, one unit above the body's top
                // edge.
                moveTo(6f, 5f)
                verticalLineTo(3f)
                horizontalLineTo(18f)
                verticalLineTo(5f)
                horizontalLineTo(6f)
                close()
            }
        }.build()
        // Caching here makes later reads hit the early return and skip rebuilding.
        cachedBedarfsmedikation = v
        return v
    }

@Composable
@Preview
private fun BedarfsmedikationPreview() {
    Box(
        modifier = Modifier.padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // A null contentDescription keeps the preview image out of accessibility services.
        Image(imageVector = DaldaroIcons.Bedarfsmedikation, contentDescription = null)
    }
}
