/*
 * Supplies a drinking-cup glyph as an extension property on DaldaroIcons, built once from vector
 * path commands and then served from the file-level _LocalDrink cache. The getter checks the
 * cache, builds the ImageVector on a miss and stores it, so all callers share one instance. A
 * preview composable reads the property to show the glyph in the IDE.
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
private var _LocalDrink: ImageVector? = null


/**
 * Preview only: the icon inside 12 dp of padding, with no accessibility label.
 */
@Preview
@Composable
private fun LocalDrinkPreview() {
Box(modifier = Modifier.padding(12.dp)) {
Image(
        imageVector = DaldaroIcons.LocalDrink,
        contentDescription = null)
}
}

    public val DaldaroIcons.LocalDrink: ImageVector
        get() {
            // The local copy allows the null check to smart-cast; a non-null value means the
            // vector was already built and is returned unchanged.
            val localVal = _LocalDrink
            if (localVal != null) {
              return localVal
            }
            val newVal = ImageVector.Builder(
                name = "LocalDrink",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
              // Only the black fill draws, since stroke is null; DefaultFillType is the non-zero
              // winding rule, which decides the holes described below.
              path(
                  fill = SolidColor(Color(0xFF000000)), stroke = null,
                  strokeLineWidth = 0.0f,
                  strokeLineCap = DefaultStrokeLineCap,
                  strokeLineJoin = DefaultStrokeLineJoin,
                  strokeLineMiter = 4.0f,
                  pathFillType = DefaultFillType,
                  ) {
                // Outer cup: a tapered outline 18 units tall. It is about 12 units wide at the top
                // (x 6.021 to 17.979, y 3) and narrows to about 8.7 at the bottom (x 7.661 to
                // 16.346, y 21), with rounded corners.
                moveTo(7.661f, 21f)
                curveTo(7.215f, 21f, 6.823f, 20.858f, 6.485f, 20.574f)
                curveTo(6.148f, 20.289f, 5.956f, 19.939f, 5.911f, 19.523f)
                lineTo(4.021f, 5.156f)
                curveTo(3.939f, 4.575f, 4.099f, 4.071f, 4.5f, 3.642f)
                curveTo(4.901f, 3.214f, 5.408f, 3f, 6.021f, 3f)
                horizontalLineTo(17.979f)
                curveTo(18.592f, 3f, 19.099f, 3.214f, 19.5f, 3.642f)
                curveTo(19.901f, 4.071f, 20.061f, 4.575f, 19.979f, 5.156f)
                lineTo(18.089f, 19.523f)
                curveTo(18.056f, 19.945f, 17.872f, 20.297f, 17.538f, 20.578f)
                curveTo(17.204f, 20.859f, 16.806f, 21f, 16.346f, 21f)
                horizontalLineTo(7.661f)
                close()
                // Rim band between y 4.688 and 7.5, traced in the opposite direction to the cup
                // outline, so under non-zero winding it is cut out of the fill rather than drawn.
                moveTo(6.108f, 7.5f)
                horizontalLineTo(17.892f)
                lineTo(18.236f, 4.688f)
                horizontalLineTo(5.764f)
                lineTo(6.108f, 7.5f)
                close()
                // Drop shape centred on x 12, running from its tip near y 11.344 down to a round
                // base at y 17.625; it also winds opposite to the outline, so it shows as a hole.
                moveTo(12f, 17.625f)
                curveTo(12.744f, 17.625f, 13.372f, 17.381f, 13.884f, 16.892f)
                curveTo(14.396f, 16.404f, 14.651f, 15.804f, 14.651f, 15.094f)
                curveTo(14.651f, 14.5f, 14.418f, 13.887f, 13.952f, 13.254f)
                curveTo(13.485f, 12.621f, 13.063f, 12.083f, 12.686f, 11.641f)
                curveTo(12.605f, 11.536f, 12.503f, 11.461f, 12.38f, 11.414f)
                curveTo(12.258f, 11.367f, 12.131f, 11.344f, 12f, 11.344f)
                curveTo(11.869f, 11.344f, 11.743f, 11.367f, 11.622f, 11.415f)
                curveTo(11.501f, 11.462f, 11.398f, 11.54f, 11.313f, 11.648f)
                curveTo(10.936f, 12.086f, 10.515f, 12.621f, 10.048f, 13.254f)
                curveTo(9.582f, 13.887f, 9.348f, 14.5f, 9.348f, 15.094f)
                curveTo(9.348f, 15.804f, 9.604f, 16.404f, 10.116f, 16.892f)
                curveTo(10.628f, 17.381f, 11.256f, 17.625f, 12f, 17.625f)
                close()
              }
            }
                .build()
            // Reached only after build returns, so the cache never holds a partly built vector.
            _LocalDrink = newVal
            return newVal
        }
