/*
 * Builds a 24 by 24 vector icon once and caches it in a private top-level variable, so every read
 * of the `DaldaroIcons.AllePatientenBewohner` extension property after the first returns the same
 * `ImageVector` instance. The getter checks the cache, and only when it is empty runs
 * `ImageVector.Builder` with a single filled path made of several closed subpaths, then stores and
 * returns the result. The geometry is a band with two arched lobes across the top, three round
 * heads, and three shoulder shapes resting on a common bottom edge at y 19.8. A private preview
 * composable draws the icon for the IDE's design tooling.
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
 * Extension property on `DaldaroIcons` whose getter lazily creates the icon, so no vector is
 * allocated until the property is first read.
 */
val DaldaroIcons.AllePatientenBewohner: ImageVector
    get() {
        // Fast path: once the cache holds an icon, the builder below never runs again for the rest
        // of the process.
        if (_AllePatientenBewohner != null) {
            // The `!!` is needed because the compiler does not smart-cast a mutable top-level
            // property, even right after a null check.
            return _AllePatientenBewohner!!
        }
        // Viewport and default size are both 24, so at default size one path unit maps to one dp,
        // e.g. x 12.0 lands 12dp from the left edge.
        _AllePatientenBewohner = ImageVector.Builder(
            name = "AllePatientenBewohner",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // All subpaths share this fill of opaque black and have no stroke, so the outlines
            // below are solid shapes and not lines. `DefaultFillType` is non-zero winding, so a
            // subpath wound opposite to the one around it cuts a hole.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The top band starts at its centre dip (12, 6.231) and traces its outer edge over
                // both lobes. Each lobe reaches y 4.2, at x 7.613 and 16.388. The band then
                // returns along an inner edge that meets at (12, 8.019), so the band is about 1.8
                // units thick at the centre.
                moveTo(12.0f, 6.231f)
                curveTo(12.569f, 5.581f, 13.233f, 5.08f, 13.991f, 4.728f)
                curveTo(14.75f, 4.376f, 15.549f, 4.2f, 16.388f, 4.2f)
                curveTo(17.877f, 4.2f, 19.143f, 4.721f, 20.186f, 5.764f)
                curveTo(21.229f, 6.807f, 21.75f, 8.073f, 21.75f, 9.563f)
                curveTo(21.75f, 10.017f, 21.699f, 10.466f, 21.598f, 10.909f)
                curveTo(21.496f, 11.352f, 21.351f, 11.783f, 21.161f, 12.203f)
                // These short curves round off the right end of the band near y 12.7; the left end
                // is rounded the same way further down.
                curveTo(21.066f, 12.406f, 20.921f, 12.555f, 20.724f, 12.65f)
                curveTo(20.528f, 12.745f, 20.329f, 12.751f, 20.126f, 12.668f)
                curveTo(19.936f, 12.602f, 19.803f, 12.481f, 19.729f, 12.305f)
                curveTo(19.654f, 12.129f, 19.658f, 11.959f, 19.739f, 11.797f)
                curveTo(19.915f, 11.445f, 20.051f, 11.081f, 20.145f, 10.707f)
                curveTo(20.24f, 10.332f, 20.288f, 9.95f, 20.288f, 9.563f)
                curveTo(20.288f, 8.474f, 19.91f, 7.552f, 19.153f, 6.797f)
                curveTo(18.398f, 6.041f, 17.476f, 5.663f, 16.388f, 5.663f)
                curveTo(15.629f, 5.663f, 14.928f, 5.862f, 14.285f, 6.262f)
                curveTo(13.642f, 6.661f, 13.077f, 7.152f, 12.589f, 7.734f)
                curveTo(12.44f, 7.924f, 12.244f, 8.019f, 12.0f, 8.019f)
                curveTo(11.756f, 8.019f, 11.56f, 7.924f, 11.411f, 7.734f)
                curveTo(10.923f, 7.152f, 10.358f, 6.661f, 9.715f, 6.262f)
                curveTo(9.072f, 5.862f, 8.371f, 5.663f, 7.613f, 5.663f)
                curveTo(6.524f, 5.663f, 5.602f, 6.041f, 4.847f, 6.797f)
                curveTo(4.091f, 7.552f, 3.713f, 8.474f, 3.713f, 9.563f)
                curveTo(3.713f, 9.955f, 3.763f, 10.334f, 3.865f, 10.7f)
                curveTo(3.966f, 11.066f, 4.098f, 11.425f, 4.261f, 11.777f)
                curveTo(4.342f, 11.939f, 4.342f, 12.108f, 4.261f, 12.284f)
                curveTo(4.18f, 12.46f, 4.047f, 12.582f, 3.863f, 12.648f)
                curveTo(3.654f, 12.731f, 3.452f, 12.724f, 3.255f, 12.63f)
                curveTo(3.059f, 12.535f, 2.914f, 12.386f, 2.819f, 12.183f)
                curveTo(2.629f, 11.777f, 2.487f, 11.352f, 2.392f, 10.909f)
                curveTo(2.297f, 10.466f, 2.25f, 10.017f, 2.25f, 9.563f)
                curveTo(2.25f, 8.073f, 2.771f, 6.807f, 3.814f, 5.764f)
                curveTo(4.857f, 4.721f, 6.123f, 4.2f, 7.613f, 4.2f)
                curveTo(8.451f, 4.2f, 9.25f, 4.376f, 10.009f, 4.728f)
                curveTo(10.767f, 5.08f, 11.431f, 5.581f, 12.0f, 6.231f)
                close()
                // Left shoulder shape spans x 2.25 to 6.15, and the right one below spans 17.85 to
                // 21.75. Both lie 5.85 units from the centre line x 12, which makes them mirror
                // images.
                moveTo(2.981f, 19.8f)
                curveTo(2.774f, 19.8f, 2.6f, 19.73f, 2.46f, 19.59f)
                curveTo(2.32f, 19.45f, 2.25f, 19.276f, 2.25f, 19.069f)
                verticalLineTo(18.784f)
                curveTo(2.25f, 18.365f, 2.406f, 18.009f, 2.717f, 17.718f)
                curveTo(3.029f, 17.427f, 3.469f, 17.207f, 4.037f, 17.058f)
                curveTo(4.363f, 16.977f, 4.684f, 16.922f, 5.002f, 16.895f)
                curveTo(5.321f, 16.868f, 5.642f, 16.868f, 5.967f, 16.895f)
                curveTo(6.076f, 16.909f, 6.164f, 16.966f, 6.231f, 17.068f)
                curveTo(6.299f, 17.17f, 6.319f, 17.274f, 6.292f, 17.383f)
                curveTo(6.252f, 17.518f, 6.218f, 17.664f, 6.191f, 17.819f)
                curveTo(6.164f, 17.975f, 6.15f, 18.155f, 6.15f, 18.358f)
                verticalLineTo(19.069f)
                curveTo(6.15f, 19.276f, 6.08f, 19.45f, 5.94f, 19.59f)
                curveTo(5.8f, 19.73f, 5.626f, 19.8f, 5.419f, 19.8f)
                horizontalLineTo(2.981f)
                close()
                // Middle shoulder shape spans x 7.125 to 16.875 and is centred on x 12. It is
                // traced clockwise on screen: up the left side, over the top at y 15.413, and down
                // the right side.
                moveTo(7.125f, 19.069f)
                verticalLineTo(18.358f)
                curveTo(7.125f, 17.464f, 7.568f, 16.75f, 8.455f, 16.215f)
                curveTo(9.342f, 15.68f, 10.524f, 15.413f, 12.0f, 15.413f)
                curveTo(13.476f, 15.413f, 14.658f, 15.68f, 15.545f, 16.215f)
                curveTo(16.431f, 16.75f, 16.875f, 17.464f, 16.875f, 18.358f)
                verticalLineTo(19.069f)
                curveTo(16.875f, 19.276f, 16.805f, 19.45f, 16.665f, 19.59f)
                curveTo(16.525f, 19.73f, 16.351f, 19.8f, 16.144f, 19.8f)
                horizontalLineTo(7.856f)
                curveTo(7.649f, 19.8f, 7.475f, 19.73f, 7.335f, 19.59f)
                curveTo(7.195f, 19.45f, 7.125f, 19.276f, 7.125f, 19.069f)
                close()
                moveTo(18.581f, 19.8f)
                curveTo(18.374f, 19.8f, 18.2f, 19.73f, 18.06f, 19.59f)
                curveTo(17.92f, 19.45f, 17.85f, 19.276f, 17.85f, 19.069f)
                verticalLineTo(18.358f)
                curveTo(17.85f, 18.155f, 17.837f, 17.975f, 17.809f, 17.819f)
                curveTo(17.782f, 17.664f, 17.748f, 17.518f, 17.708f, 17.383f)
                curveTo(17.681f, 17.274f, 17.701f, 17.17f, 17.769f, 17.068f)
                curveTo(17.837f, 16.966f, 17.924f, 16.909f, 18.033f, 16.895f)
                curveTo(18.358f, 16.868f, 18.679f, 16.868f, 18.998f, 16.895f)
                curveTo(19.316f, 16.922f, 19.638f, 16.977f, 19.962f, 17.058f)
                curveTo(20.531f, 17.207f, 20.971f, 17.427f, 21.283f, 17.718f)
                curveTo(21.594f, 18.009f, 21.75f, 18.365f, 21.75f, 18.784f)
                verticalLineTo(19.069f)
                curveTo(21.75f, 19.276f, 21.68f, 19.45f, 21.54f, 19.59f)
                curveTo(21.4f, 19.73f, 21.226f, 19.8f, 21.019f, 19.8f)
                horizontalLineTo(18.581f)
                close()
                // Traced counter-clockwise, the opposite way to the middle shoulder, so non-zero
                // winding cuts this region out as a hole. That hole runs from y 16.875 down to the
                // flat edge at y 18.337, leaving only a thin outline of the middle shoulders.
                moveTo(12.0f, 16.875f)
                curveTo(10.984f, 16.875f, 10.199f, 17.01f, 9.644f, 17.281f)
                curveTo(9.089f, 17.552f, 8.736f, 17.904f, 8.587f, 18.337f)
                horizontalLineTo(15.413f)
                curveTo(15.264f, 17.904f, 14.911f, 17.552f, 14.356f, 17.281f)
                curveTo(13.801f, 17.01f, 13.016f, 16.875f, 12.0f, 16.875f)
                close()
                // Left head, a near-circle between x 4.2 and 7.125, so its diameter is 2.925 and
                // its centre is about (5.66, 14.44). It has no inner subpath and is drawn solid.
                moveTo(5.658f, 15.9f)
                curveTo(5.255f, 15.9f, 4.911f, 15.758f, 4.627f, 15.473f)
                curveTo(4.342f, 15.188f, 4.2f, 14.846f, 4.2f, 14.446f)
                curveTo(4.2f, 14.034f, 4.342f, 13.686f, 4.627f, 13.402f)
                curveTo(4.912f, 13.117f, 5.254f, 12.975f, 5.654f, 12.975f)
                curveTo(6.066f, 12.975f, 6.414f, 13.116f, 6.698f, 13.397f)
                curveTo(6.983f, 13.678f, 7.125f, 14.026f, 7.125f, 14.442f)
                curveTo(7.125f, 14.845f, 6.984f, 15.189f, 6.703f, 15.473f)
                curveTo(6.422f, 15.758f, 6.074f, 15.9f, 5.658f, 15.9f)
                close()
                // Right head, the same 2.925-wide circle shifted right by 12.675 units, so its
                // centre is about (18.34, 14.44).
                moveTo(18.333f, 15.9f)
                curveTo(17.93f, 15.9f, 17.586f, 15.758f, 17.302f, 15.473f)
                curveTo(17.017f, 15.188f, 16.875f, 14.846f, 16.875f, 14.446f)
                curveTo(16.875f, 14.034f, 17.017f, 13.686f, 17.302f, 13.402f)
                curveTo(17.587f, 13.117f, 17.929f, 12.975f, 18.329f, 12.975f)
                curveTo(18.741f, 12.975f, 19.089f, 13.116f, 19.373f, 13.397f)
                curveTo(19.658f, 13.678f, 19.8f, 14.026f, 19.8f, 14.442f)
                curveTo(19.8f, 14.845f, 19.659f, 15.189f, 19.378f, 15.473f)
                curveTo(19.097f, 15.758f, 18.749f, 15.9f, 18.333f, 15.9f)
                close()
                // Middle head, outer circle from x 9.563 to 14.438, a diameter of 4.875. It is
                // traced clockwise on screen: from the bottom to the left, the top and the right.
                moveTo(11.99f, 14.925f)
                curveTo(11.319f, 14.925f, 10.747f, 14.688f, 10.273f, 14.214f)
                curveTo(9.799f, 13.74f, 9.563f, 13.165f, 9.563f, 12.488f)
                curveTo(9.563f, 11.81f, 9.799f, 11.235f, 10.273f, 10.761f)
                curveTo(10.747f, 10.287f, 11.323f, 10.05f, 12.0f, 10.05f)
                curveTo(12.677f, 10.05f, 13.253f, 10.287f, 13.727f, 10.761f)
                curveTo(14.2f, 11.235f, 14.438f, 11.814f, 14.438f, 12.498f)
                curveTo(14.438f, 13.168f, 14.2f, 13.74f, 13.727f, 14.214f)
                curveTo(13.253f, 14.688f, 12.674f, 14.925f, 11.99f, 14.925f)
                close()
                // Inner circle of diameter 1.95 traced counter-clockwise: from the top to the
                // left, the bottom and the right. The opposite winding makes the middle head a
                // ring about 1.46 units thick instead of a solid disc.
                moveTo(12.0f, 11.512f)
                curveTo(11.724f, 11.512f, 11.492f, 11.606f, 11.305f, 11.793f)
                curveTo(11.118f, 11.98f, 11.025f, 12.211f, 11.025f, 12.488f)
                curveTo(11.025f, 12.764f, 11.118f, 12.995f, 11.305f, 13.182f)
                curveTo(11.492f, 13.369f, 11.724f, 13.462f, 12.0f, 13.462f)
                curveTo(12.276f, 13.462f, 12.508f, 13.369f, 12.695f, 13.182f)
                curveTo(12.882f, 12.995f, 12.975f, 12.764f, 12.975f, 12.488f)
                curveTo(12.975f, 12.211f, 12.882f, 11.98f, 12.695f, 11.793f)
                curveTo(12.508f, 11.606f, 12.276f, 11.512f, 12.0f, 11.512f)
                close()
            }
        }.build()
        // The cache was assigned just above, so this read is non-null unless another thread
        // cleared it in between.
        return _AllePatientenBewohner!!
    }

/**
 * The suppression silences the naming inspection that flags the leading underscore on this backing
 * variable.
 */
@Suppress("ObjectPropertyName")
private var _AllePatientenBewohner: ImageVector? = null

/**
 * The preview is rendered only by design tooling, and being private it cannot be called from app
 * code.
 */
@Preview
@Composable
private fun AllePatientenBewohnerPreview() {
    // The 12dp padding keeps the icon's edges clear of the preview frame, and `TopStart` pins it
    // to the corner.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.padding(12.dp)
    ) {
        // With no size modifier, the icon draws at its 24dp default. A null `contentDescription`
        // leaves the image without an accessibility label.
        Image(
            imageVector = DaldaroIcons.AllePatientenBewohner,
            contentDescription = null
        )
    }
}
