/*
 * Defines a 24 by 24 vector icon as an extension property on DaldaroIcons, built once from one
 * black-filled path and then cached in a file-private variable. Each read of the getter returns
 * the cached ImageVector if there is one; otherwise it runs ImageVector.Builder, stores the result
 * and returns it. The path holds three closed subpaths, each a horizontal bar that ends in a curl.
 * A private preview composable draws the icon for design-time inspection.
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
 * Design-time preview: draws the icon at its default 24 dp size inside 12 dp of padding.
 */
@Preview
@Composable
private fun AirPreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        // A null contentDescription gives the image no accessibility label.
        Image(DaldaroIcons.Air, contentDescription = null)
    }
}

/**
 * The first read builds the vector and stores it in _air; every later read skips the builder and
 * returns that same instance.
 */
val DaldaroIcons.Air: ImageVector
    get() {
        if (_air != null) {
            return _air!!
        }
        // With default size 24 dp and a 24 by 24 viewport, one path unit maps to one dp at the
        // default size.
        _air = ImageVector.Builder(
            name = "Air",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The path has no stroke, so its stroke settings draw nothing; all three subpaths take
            // the same opaque black fill.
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
                // Lowest shape: the inner edge of a curl around the centre (11.5, 17) with radius
                // 1, from (11.5, 18) round to (11.5, 16).
                moveTo(11.5f, 20.0f)
                curveTo(10.967f, 20.0f, 10.471f, 19.867f, 10.012f, 19.6f)
                curveTo(9.554f, 19.333f, 9.183f, 18.967f, 8.9f, 18.5f)
                curveTo(8.717f, 18.167f, 8.712f, 17.833f, 8.887f, 17.5f)
                curveTo(9.063f, 17.167f, 9.333f, 17.0f, 9.7f, 17.0f)
                curveTo(9.917f, 17.0f, 10.108f, 17.067f, 10.275f, 17.2f)
                curveTo(10.442f, 17.333f, 10.592f, 17.483f, 10.725f, 17.65f)
                curveTo(10.808f, 17.767f, 10.921f, 17.854f, 11.063f, 17.913f)
                curveTo(11.204f, 17.971f, 11.35f, 18.0f, 11.5f, 18.0f)
                curveTo(11.783f, 18.0f, 12.021f, 17.904f, 12.212f, 17.712f)
                curveTo(12.404f, 17.521f, 12.5f, 17.283f, 12.5f, 17.0f)
                curveTo(12.5f, 16.717f, 12.404f, 16.479f, 12.212f, 16.288f)
                curveTo(12.021f, 16.096f, 11.783f, 16.0f, 11.5f, 16.0f)
                // Runs left along y = 16, the lower edge of a bar 2 units thick spanning y 14 to
                // 16.
                horizontalLineTo(3.0f)
                // These four curves give the bar's left end a round cap of radius 1: from (3, 16)
                // out to (2, 15) and back to (3, 14).
                curveTo(2.717f, 16.0f, 2.479f, 15.904f, 2.287f, 15.712f)
                curveTo(2.096f, 15.521f, 2.0f, 15.283f, 2.0f, 15.0f)
                curveTo(2.0f, 14.717f, 2.096f, 14.479f, 2.287f, 14.288f)
                curveTo(2.479f, 14.096f, 2.717f, 14.0f, 3.0f, 14.0f)
                horizontalLineTo(11.5f)
                // The outer edge of the curl has radius 3 about (11.5, 17): from (11.5, 14)
                // through (14.5, 17) to (11.5, 20).
                curveTo(12.333f, 14.0f, 13.042f, 14.292f, 13.625f, 14.875f)
                curveTo(14.208f, 15.458f, 14.5f, 16.167f, 14.5f, 17.0f)
                curveTo(14.5f, 17.833f, 14.208f, 18.542f, 13.625f, 19.125f)
                curveTo(13.042f, 19.708f, 12.333f, 20.0f, 11.5f, 20.0f)
                close()
                // Top shape: a bar on y 8 to 10 from x = 3 to 15.5, whose curl wraps (15.5, 6.5)
                // with outer radius 3.5 and inner radius 1.5.
                moveTo(3.0f, 10.0f)
                curveTo(2.717f, 10.0f, 2.479f, 9.904f, 2.287f, 9.712f)
                curveTo(2.096f, 9.521f, 2.0f, 9.283f, 2.0f, 9.0f)
                curveTo(2.0f, 8.717f, 2.096f, 8.479f, 2.287f, 8.288f)
                curveTo(2.479f, 8.096f, 2.717f, 8.0f, 3.0f, 8.0f)
                horizontalLineTo(15.5f)
                curveTo(15.917f, 8.0f, 16.271f, 7.854f, 16.563f, 7.563f)
                curveTo(16.854f, 7.271f, 17.0f, 6.917f, 17.0f, 6.5f)
                curveTo(17.0f, 6.083f, 16.854f, 5.729f, 16.563f, 5.438f)
                curveTo(16.271f, 5.146f, 15.917f, 5.0f, 15.5f, 5.0f)
                // These curves round the tip of the curl, near (12.2, 5.3), back into its inner
                // edge.
                curveTo(15.233f, 5.0f, 14.983f, 5.063f, 14.75f, 5.188f)
                curveTo(14.517f, 5.313f, 14.333f, 5.492f, 14.2f, 5.725f)
                curveTo(14.083f, 5.925f, 13.942f, 6.104f, 13.775f, 6.262f)
                curveTo(13.608f, 6.421f, 13.408f, 6.5f, 13.175f, 6.5f)
                curveTo(12.842f, 6.5f, 12.571f, 6.375f, 12.363f, 6.125f)
                curveTo(12.154f, 5.875f, 12.1f, 5.608f, 12.2f, 5.325f)
                curveTo(12.433f, 4.625f, 12.854f, 4.063f, 13.462f, 3.638f)
                curveTo(14.071f, 3.213f, 14.75f, 3.0f, 15.5f, 3.0f)
                curveTo(16.467f, 3.0f, 17.292f, 3.342f, 17.975f, 4.025f)
                curveTo(18.658f, 4.708f, 19.0f, 5.533f, 19.0f, 6.5f)
                curveTo(19.0f, 7.467f, 18.658f, 8.292f, 17.975f, 8.975f)
                curveTo(17.292f, 9.658f, 16.467f, 10.0f, 15.5f, 10.0f)
                horizontalLineTo(3.0f)
                close()
                // Middle shape, traced from its tip at (19.95, 17.7): the curl's inner edge wraps
                // (18.5, 14.5) with radius 1.5, the bar runs on y 11 to 13 from x = 3, and the
                // outer edge of radius 3.5 goes through (22, 14.5).
                moveTo(19.95f, 17.7f)
                curveTo(19.617f, 17.85f, 19.292f, 17.829f, 18.975f, 17.638f)
                curveTo(18.658f, 17.446f, 18.5f, 17.167f, 18.5f, 16.8f)
                curveTo(18.5f, 16.567f, 18.579f, 16.371f, 18.737f, 16.212f)
                curveTo(18.896f, 16.054f, 19.075f, 15.917f, 19.275f, 15.8f)
                curveTo(19.508f, 15.667f, 19.688f, 15.483f, 19.813f, 15.25f)
                curveTo(19.938f, 15.017f, 20.0f, 14.767f, 20.0f, 14.5f)
                curveTo(20.0f, 14.083f, 19.854f, 13.729f, 19.563f, 13.438f)
                curveTo(19.271f, 13.146f, 18.917f, 13.0f, 18.5f, 13.0f)
                horizontalLineTo(3.0f)
                curveTo(2.717f, 13.0f, 2.479f, 12.904f, 2.287f, 12.712f)
                curveTo(2.096f, 12.521f, 2.0f, 12.283f, 2.0f, 12.0f)
                curveTo(2.0f, 11.717f, 2.096f, 11.479f, 2.287f, 11.288f)
                curveTo(2.479f, 11.096f, 2.717f, 11.0f, 3.0f, 11.0f)
                horizontalLineTo(18.5f)
                curveTo(19.467f, 11.0f, 20.292f, 11.342f, 20.975f, 12.025f)
                curveTo(21.658f, 12.708f, 22.0f, 13.533f, 22.0f, 14.5f)
                curveTo(22.0f, 15.2f, 21.817f, 15.837f, 21.45f, 16.413f)
                curveTo(21.083f, 16.987f, 20.583f, 17.417f, 19.95f, 17.7f)
                close()
            }
        }.build()

        // The non-null assertion holds because _air was assigned just above.
        return _air!!
    }

/**
 * Stays null until DaldaroIcons.Air is first read. Being private, only that getter assigns it.
 */
private var _air: ImageVector? = null
