/*
 * Defines a 24 by 24 vector icon as an extension property on DaldaroIcons, building its fill-only
 * black path on the first read and returning the cached instance afterwards. The path holds three
 * subpaths, and only the last calls close(). Under a fill, each open subpath is still filled as
 * though joined back to its own start point.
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

@Preview
@Composable
private fun BloodSugarDiabetesPreview() {
    // IDE-only preview with 12dp padding; the null contentDescription treats the image as
    // decorative.
    Box(modifier = Modifier.padding(12.dp)) {
        Image(DaldaroIcons.BloodSugarDiabetes, contentDescription = null)
    }
}

public val DaldaroIcons.BloodSugarDiabetes: ImageVector
    get() {
        // Once built, the cached icon is returned; the !! is needed because a mutable top-level
        // property cannot be smart-cast.
        if (_BloodSugarDiabetes != null) {
            return _BloodSugarDiabetes!!
        }
        _BloodSugarDiabetes = Builder(
                name = "BloodSugarDiabetes", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f
            )
            .apply {
                // Stroke is null with zero width, so only the fill draws and the cap, join and
                // miter values have no effect.
                path(
                    fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero
                ) {
                    // First subpath, 10.583 units across (x 5.391 to 15.974): it opens with a
                    // rounded end and ends at (8.107, 9.533), from where the fill closes it back
                    // to (14.485, 3.217).
                    moveTo(14.485f, 3.217f)
                    curveTo(14.658f, 3.069f, 14.88f, 2.992f, 15.107f, 3.001f)
                    curveTo(15.334f, 3.009f, 15.55f, 3.104f, 15.71f, 3.264f)
                    curveTo(15.871f, 3.425f, 15.965f, 3.64f, 15.974f, 3.867f)
                    curveTo(15.983f, 4.094f, 15.905f, 4.317f, 15.758f, 4.489f)
                    lineTo(12.925f, 7.277f)
                    lineTo(13.61f, 8.134f)
                    lineTo(15.361f, 12.645f)
                    curveTo(15.45f, 12.883f, 15.468f, 13.142f, 15.414f, 13.39f)
                    curveTo(15.359f, 13.638f, 15.234f, 13.865f, 15.054f, 14.044f)
                    lineTo(12.266f, 16.832f)
                    curveTo(12.007f, 17.075f, 11.665f, 17.21f, 11.31f, 17.21f)
                    curveTo(10.954f, 17.21f, 10.612f, 17.075f, 10.353f, 16.832f)
                    lineTo(6.203f, 12.681f)
                    curveTo(6.085f, 12.563f, 5.992f, 12.422f, 5.93f, 12.267f)
                    curveTo(5.868f, 12.112f, 5.838f, 11.946f, 5.842f, 11.779f)
                    lineTo(5.391f, 5.969f)
                    horizontalLineTo(6.356f)
                    curveTo(6.482f, 5.964f, 6.607f, 5.986f, 6.723f, 6.033f)
                    curveTo(6.84f, 6.079f, 6.945f, 6.15f, 7.033f, 6.239f)
                    lineTo(7.159f, 6.393f)
                    lineTo(8.107f, 9.533f)
                    // Second subpath: four points forming a band slanted at about 45 degrees, as
                    // both long sides move about 5.1 units in x and y (8.107 − 3.0 and 21.0 −
                    // 15.911).
                    moveTo(8.107f, 21.0f)
                    lineTo(3.0f, 15.911f)
                    lineTo(4.913f, 13.999f)
                    lineTo(10.019f, 19.105f)
                    // Third subpath, symmetric about x 18.789: a point at y 5.211 widening to a
                    // round bottom at y 11.526, 4.511 units wide (16.534 to 21.045).
                    moveTo(18.789f, 5.211f)
                    curveTo(18.789f, 5.211f, 16.534f, 7.701f, 16.534f, 9.271f)
                    curveTo(16.534f, 9.869f, 16.771f, 10.443f, 17.194f, 10.866f)
                    curveTo(17.617f, 11.289f, 18.191f, 11.526f, 18.789f, 11.526f)
                    curveTo(19.387f, 11.526f, 19.961f, 11.289f, 20.384f, 10.866f)
                    curveTo(20.807f, 10.443f, 21.045f, 9.869f, 21.045f, 9.271f)
                    curveTo(21.045f, 7.701f, 18.789f, 5.211f, 18.789f, 5.211f)
                    close()
                }
            }
            .build()
        return _BloodSugarDiabetes!!
    }

/**
 * Cache behind the getter: null until the first read, then the built icon.
 */
private var _BloodSugarDiabetes: ImageVector? = null
