/*
 * Defines the Measures icon as a lazily built, cached Compose ImageVector on DaldaroIcons, plus a
 * preview that draws it. The getter builds one black-filled path of three closed subpaths in a 24
 * by 24 viewport, stores it in _Measures and returns that same instance on later reads. The
 * preview only reads the property, so rendering it triggers the first build.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Holds the vector after its first build, so every later read of DaldaroIcons.Measures returns this
 * same instance instead of rebuilding the paths.
 */
private var _Measures: ImageVector? = null

/**
 * Preview-only composable that pads the icon by 12dp; contentDescription is null, so the drawn
 * image carries no accessibility label.
 */
@Preview
@Composable
private fun MeasuresPreview() {
  Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
    Image(imageVector = DaldaroIcons.Measures, contentDescription = null)
  }
}

/**
 * The getter returns the cached vector when one exists and otherwise builds it. The !! after the
 * null check is needed because _Measures is a mutable top-level var, which Kotlin cannot
 * smart-cast to non-null.
 */
val DaldaroIcons.Measures: ImageVector
    get() {
        if (_Measures != null) {
            return _Measures!!
        }
        // Viewport and default size are both 24, so one path unit maps to 1dp at the default size;
        // resizing the icon scales these coordinates without editing them.
        _Measures = Builder(name = "Measures", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Stroke is null with width 0, so only the fill is drawn: each closed subpath is
            // filled solid black under the default fill type.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // First subpath is a check mark with its tip at (14.611, 19.673), a short arm back
                // to about (11.2, 16.2) and a long arm up to about (20.5, 13.7). Each end is
                // rounded by a pair of curveTo calls of radius about 0.9.
                moveTo(14.611f, 17.513f)
                lineTo(19.011f, 13.057f)
                curveTo(19.174f, 12.892f, 19.382f, 12.81f, 19.633f, 12.81f)
                curveTo(19.885f, 12.81f, 20.093f, 12.892f, 20.256f, 13.057f)
                curveTo(20.419f, 13.222f, 20.5f, 13.432f, 20.5f, 13.688f)
                curveTo(20.5f, 13.943f, 20.419f, 14.153f, 20.256f, 14.318f)
                lineTo(15.233f, 19.403f)
                curveTo(15.056f, 19.583f, 14.848f, 19.673f, 14.611f, 19.673f)
                curveTo(14.374f, 19.673f, 14.167f, 19.583f, 13.989f, 19.403f)
                lineTo(11.456f, 16.837f)
                curveTo(11.293f, 16.673f, 11.211f, 16.462f, 11.211f, 16.208f)
                curveTo(11.211f, 15.953f, 11.293f, 15.743f, 11.456f, 15.578f)
                curveTo(11.618f, 15.413f, 11.826f, 15.33f, 12.078f, 15.33f)
                curveTo(12.33f, 15.33f, 12.537f, 15.413f, 12.7f, 15.578f)
                lineTo(14.611f, 17.513f)
                close()
                // Second subpath traces one closed band. It runs along the outer edge of a board,
                // including a tab that rises to y 3.0, and then back along the inner edge. The
                // right side stops at y 10.2 and the bottom edge stops at x 9.722, which leaves
                // the lower-right corner open where the check mark sits.
                moveTo(5.278f, 21.0f)
                curveTo(4.789f, 21.0f, 4.37f, 20.824f, 4.022f, 20.471f)
                curveTo(3.674f, 20.119f, 3.5f, 19.695f, 3.5f, 19.2f)
                verticalLineTo(6.6f)
                curveTo(3.5f, 6.105f, 3.674f, 5.681f, 4.022f, 5.329f)
                curveTo(4.37f, 4.976f, 4.789f, 4.8f, 5.278f, 4.8f)
                horizontalLineTo(8.989f)
                curveTo(9.152f, 4.275f, 9.47f, 3.844f, 9.944f, 3.506f)
                curveTo(10.418f, 3.169f, 10.937f, 3.0f, 11.5f, 3.0f)
                curveTo(12.093f, 3.0f, 12.622f, 3.169f, 13.089f, 3.506f)
                curveTo(13.556f, 3.844f, 13.87f, 4.275f, 14.033f, 4.8f)
                horizontalLineTo(17.722f)
                curveTo(18.211f, 4.8f, 18.63f, 4.976f, 18.978f, 5.329f)
                curveTo(19.326f, 5.681f, 19.5f, 6.105f, 19.5f, 6.6f)
                verticalLineTo(10.2f)
                curveTo(19.5f, 10.455f, 19.415f, 10.669f, 19.244f, 10.841f)
                curveTo(19.074f, 11.014f, 18.863f, 11.1f, 18.611f, 11.1f)
                curveTo(18.359f, 11.1f, 18.148f, 11.014f, 17.978f, 10.841f)
                curveTo(17.807f, 10.669f, 17.722f, 10.455f, 17.722f, 10.2f)
                // After the rounded end, the path climbs the inner right edge at x 17.722. The
                // following steps trace the tab's underside at y 9.3 between x 7.944 and 15.056,
                // then the inner left edge at x 5.278 down to y 19.2.
                verticalLineTo(6.6f)
                horizontalLineTo(15.944f)
                verticalLineTo(8.4f)
                curveTo(15.944f, 8.655f, 15.859f, 8.869f, 15.689f, 9.041f)
                curveTo(15.519f, 9.214f, 15.307f, 9.3f, 15.056f, 9.3f)
                horizontalLineTo(7.944f)
                curveTo(7.693f, 9.3f, 7.481f, 9.214f, 7.311f, 9.041f)
                curveTo(7.141f, 8.869f, 7.056f, 8.655f, 7.056f, 8.4f)
                verticalLineTo(6.6f)
                horizontalLineTo(5.278f)
                verticalLineTo(19.2f)
                horizontalLineTo(9.722f)
                curveTo(9.974f, 19.2f, 10.185f, 19.286f, 10.356f, 19.459f)
                curveTo(10.526f, 19.631f, 10.611f, 19.845f, 10.611f, 20.1f)
                curveTo(10.611f, 20.355f, 10.526f, 20.569f, 10.356f, 20.741f)
                curveTo(10.185f, 20.914f, 9.974f, 21.0f, 9.722f, 21.0f)
                horizontalLineTo(5.278f)
                close()
                // Third subpath is a circle centred at (11.5, 5.7) with radius 0.889, built from
                // four curveTo quarter arcs. It lies inside the tab's region of the band.
                moveTo(11.5f, 6.6f)
                curveTo(11.752f, 6.6f, 11.963f, 6.514f, 12.133f, 6.341f)
                curveTo(12.304f, 6.169f, 12.389f, 5.955f, 12.389f, 5.7f)
                curveTo(12.389f, 5.445f, 12.304f, 5.231f, 12.133f, 5.059f)
                curveTo(11.963f, 4.886f, 11.752f, 4.8f, 11.5f, 4.8f)
                curveTo(11.248f, 4.8f, 11.037f, 4.886f, 10.867f, 5.059f)
                curveTo(10.696f, 5.231f, 10.611f, 5.445f, 10.611f, 5.7f)
                curveTo(10.611f, 5.955f, 10.696f, 6.169f, 10.867f, 6.341f)
                curveTo(11.037f, 6.514f, 11.248f, 6.6f, 11.5f, 6.6f)
                close()
            }
        }.build()
        // The assignment above makes _Measures non-null on this path; !! is needed again only
        // because of the missing smart cast.
        return _Measures!!
    }
