/*
 * Builds the upward chevron icon the first time DaldaroIcons.ChevronUp is read, keeps it in a
 * file-level field, and returns that same ImageVector on every later read. The icon is one filled
 * outline drawn in a 24 by 24 viewport. A private preview composable draws it for the IDE.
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
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Stays null until the getter first runs. After that it holds the single instance that every later
 * read of ChevronUp returns.
 */
private var chevronUpCache: ImageVector? = null

public val DaldaroIcons.ChevronUp: ImageVector
    get() {
        // Returning the stored vector avoids rebuilding the path data each time the icon is read.
        // The non-null assertion holds because the field was checked just above.
        if (chevronUpCache != null) {
            return chevronUpCache!!
        }
        chevronUpCache = ImageVector.Builder(
            name = "ChevronUp",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                stroke = null,
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = DefaultFillType,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathData = PathData {
                    // In the viewport, y grows downward. The outline runs up the left arm to the
                    // rounded apex near (12, 8.8), then down the right arm to its rounded end. It
                    // then cuts back in to the notch at (12, 10.737), so the arms form a filled
                    // band rather than a single line.
                    moveTo(7.784f, 14.952f)
                    curveTo(7.473f, 15.263f, 6.969f, 15.263f, 6.658f, 14.952f)
                    curveTo(6.347f, 14.641f, 6.347f, 14.137f, 6.658f, 13.826f)
                    lineTo(11.437f, 9.048f)
                    curveTo(11.748f, 8.737f, 12.252f, 8.737f, 12.563f, 9.048f)
                    lineTo(17.342f, 13.826f)
                    curveTo(17.653f, 14.137f, 17.653f, 14.641f, 17.342f, 14.952f)
                    curveTo(17.031f, 15.263f, 16.527f, 15.263f, 16.215f, 14.952f)
                    lineTo(12.0f, 10.737f)
                    lineTo(7.784f, 14.952f)
                    close()
                },
            )
        }.build()
        // The field was assigned just before, so this read returns the vector that was just built.
        return chevronUpCache!!
    }

@Preview
@Composable
private fun ChevronUpPreview() {
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        Image(DaldaroIcons.ChevronUp, null)
    }
}
