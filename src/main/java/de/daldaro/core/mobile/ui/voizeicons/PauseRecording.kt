/*
 * Builds a 24 by 24 vector image of two identical rounded-rectangle outlines side by side, filled
 * in opaque black, and exposes it as an extension property on DaldaroIcons. The first read runs
 * the Builder and stores the result in a private top-level variable, and later reads return that
 * stored instance. A private preview composable reads the property so tooling can render it.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * The getter returns the stored image when there is one; otherwise it builds the image, stores it,
 * and then returns it.
 */
public val DaldaroIcons.PauseRecording: ImageVector
    get() {
        if (_PauseRecording != null) {
            return _PauseRecording!!
        }
        // The viewport matches the default size, so at 24dp one path unit is one dp.
        _PauseRecording = Builder(
            name = "PauseRecording",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Left bar outline
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The outer subpath traces a 4.516 by 14 rectangle (x 6.581 to 11.097, y 5 to 19)
                // with corner curves of radius about 0.677.
                moveTo(10.419f, 5.0f)
                curveTo(10.793f, 5.0f, 11.097f, 5.303f, 11.097f, 5.677f)
                verticalLineTo(18.323f)
                curveTo(11.097f, 18.697f, 10.793f, 19.0f, 10.419f, 19.0f)
                horizontalLineTo(7.258f)
                curveTo(6.884f, 19.0f, 6.581f, 18.697f, 6.581f, 18.323f)
                verticalLineTo(5.677f)
                curveTo(6.581f, 5.303f, 6.884f, 5.0f, 7.258f, 5.0f)
                horizontalLineTo(10.419f)
                close()
                // This inner rectangle runs in the opposite direction to the outer one, so the
                // NonZero fill leaves it empty. Its edges sit about 1.355 units inside on every
                // side (7.935 minus 6.581), which gives a border of even thickness.
                moveTo(7.935f, 17.645f)
                horizontalLineTo(9.742f)
                verticalLineTo(6.355f)
                horizontalLineTo(7.935f)
                verticalLineTo(17.645f)
                close()
            }
            // Right bar outline
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // This is the left bar's shape shifted right by about 6.322 units (12.903 minus
                // 6.581), which leaves a 1.806-unit gap between the bars (12.903 minus 11.097).
                moveTo(16.742f, 5.0f)
                curveTo(17.116f, 5.0f, 17.419f, 5.303f, 17.419f, 5.677f)
                verticalLineTo(18.323f)
                curveTo(17.419f, 18.697f, 17.116f, 19.0f, 16.742f, 19.0f)
                horizontalLineTo(13.581f)
                curveTo(13.207f, 19.0f, 12.903f, 18.697f, 12.903f, 18.323f)
                verticalLineTo(5.677f)
                curveTo(12.903f, 5.303f, 13.207f, 5.0f, 13.581f, 5.0f)
                horizontalLineTo(16.742f)
                close()
                moveTo(14.258f, 17.645f)
                horizontalLineTo(16.065f)
                verticalLineTo(6.355f)
                horizontalLineTo(14.258f)
                verticalLineTo(17.645f)
                close()
            }
        }
            .build()
        // The non-null assertion holds because the variable was assigned just above.
        return _PauseRecording!!
    }

/**
 * Stays null until the first read of PauseRecording.
 */
private var _PauseRecording: ImageVector? = null

/**
 * Used only for IDE preview, and it passes no content description.
 */
@Composable
@Preview
private fun PauseRecordingPreview() {
    Box(
        modifier = Modifier.padding(12.dp),
    ) {
        Image(
            imageVector = DaldaroIcons.PauseRecording,
            contentDescription = null,
        )
    }
}
