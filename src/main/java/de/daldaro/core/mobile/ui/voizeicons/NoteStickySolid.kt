/*
 * Builds a 24×24 sticky-note icon as a Compose ImageVector, exposed as an extension property on
 * DaldaroIcons. The first read of the property builds the vector and stores it in a file-private
 * variable; later reads return that stored instance. The preview composable only reads the
 * property to render it.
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

/**
 * Design-time preview only: it draws the icon at its default 24dp size with 12dp padding, and
 * passes no content description.
 */
@Composable
@Preview(showBackground = true)
private fun NoteStickySolidPreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(
            imageVector = DaldaroIcons.NoteStickySolid,
            contentDescription = null,
        )
    }
}

/**
 * Starts null and is set on the first read of NoteStickySolid; the getter is the only code that
 * writes it.
 */
private var cachedNoteStickySolid: ImageVector? = null

public val DaldaroIcons.NoteStickySolid: ImageVector
    get() {
        // Once the vector has been built, it is returned without rebuilding, so every caller
        // shares one ImageVector instance.
        if (cachedNoteStickySolid != null) {
            return cachedNoteStickySolid!!
        }
        cachedNoteStickySolid =
            ImageVector.Builder(
                name = "NoteStickySolid",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            )
                .apply {
                    // Opaque black fill with no stroke, so the zero stroke width and the miter
                    // value have no visible effect.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4.0f,
                        pathFillType = DefaultFillType
                    ) {
                        // Outer outline: a square from 4 to 20 with rounded corners of radius
                        // 6.286 − 4 = 2.286, except for the lower-right corner.
                        moveTo(6.286f, 4.0f)
                        curveTo(5.025f, 4.0f, 4.0f, 5.025f, 4.0f, 6.286f)
                        verticalLineTo(17.714f)
                        curveTo(4.0f, 18.975f, 5.025f, 20.0f, 6.286f, 20.0f)
                        horizontalLineTo(14.286f)
                        // Instead of rounding, the lower-right corner steps in to x 14.286 and y
                        // 14.286, with a small curve at (16,16), which leaves a notch.
                        verticalLineTo(16.0f)
                        curveTo(14.286f, 15.054f, 15.054f, 14.286f, 16.0f, 14.286f)
                        horizontalLineTo(20.0f)
                        verticalLineTo(6.286f)
                        curveTo(20.0f, 5.025f, 18.975f, 4.0f, 17.714f, 4.0f)
                        horizontalLineTo(6.286f)
                        close()
                        // Second shape: it fills part of the notch, running from (20,15.429) to
                        // the curved corner at (15.429,16) and back along a diagonal.
                        moveTo(20.0f, 15.429f)
                        horizontalLineTo(18.382f)
                        horizontalLineTo(16.0f)
                        curveTo(15.686f, 15.429f, 15.429f, 15.686f, 15.429f, 16.0f)
                        verticalLineTo(18.382f)
                        verticalLineTo(20.0f)
                        lineTo(16.571f, 18.857f)
                        lineTo(18.857f, 16.571f)
                        lineTo(20.0f, 15.429f)
                        close()
                    }
                }
                .build()
        return cachedNoteStickySolid!!
    }
