/*
 * Builds a 24 by 24 black icon the first time DaldaroIcons.ResidentNotPresent is read, stores it
 * in a private variable and returns that same ImageVector on later reads. A single path holds five
 * closed subpaths: an X on the right, a solid disc with a ring-shaped inner contour, and a
 * rounded-top block with an inner cutout below it. The path uses the default non-zero fill rule.
 * Each inner contour winds opposite to the outer contour around it, which makes it a hole rather
 * than more fill. Reversing the point order of any inner subpath would fill that hole solid.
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
 * This preview draws the icon inside 12dp of padding. It is rendered only by the IDE preview
 * tooling, and reading the property here builds the cached vector.
 */
@Preview(showBackground = true)
@Composable
private fun ResidentNotPresentPreview() {
  Box(modifier = Modifier.padding(12.dp)) {
    Image(imageVector = DaldaroIcons.ResidentNotPresent, contentDescription = null)
  }
}

/**
 * The builder is called only while the cache is null, so the path data below is evaluated once per
 * cache lifetime.
 */
public val DaldaroIcons.ResidentNotPresent: ImageVector
  get() {
    if (cachedResidentNotPresent != null) {
      // The !! is required because a mutable top-level var cannot be smart-cast after the null
      // check.
      return cachedResidentNotPresent!!
    }
    // The viewport matches the default size of 24, so the path coordinates map one-to-one to dp at
    // the default size.
    cachedResidentNotPresent = ImageVector.Builder(
      name = "ResidentNotPresent",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      // All subpaths share this fill and none is stroked. With the default non-zero rule,
      // direction decides holes, as described in the overview.
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
      ) {
        // The X is centred on (19.344,9.656). Each arm reaches about 1.3 units from the centre and
        // ends in a rounded tip built from two short curves. The path goes around all four arms
        // before closing back at (19.344,10.992).
        moveTo(19.344f, 10.992f)
        lineTo(18.031f, 12.281f)
        curveTo(17.859f, 12.453f, 17.645f, 12.543f, 17.387f, 12.551f)
        curveTo(17.129f, 12.559f, 16.906f, 12.469f, 16.719f, 12.281f)
        curveTo(16.547f, 12.109f, 16.461f, 11.891f, 16.461f, 11.625f)
        curveTo(16.461f, 11.359f, 16.547f, 11.141f, 16.719f, 10.969f)
        lineTo(18.008f, 9.656f)
        lineTo(16.719f, 8.367f)
        curveTo(16.547f, 8.195f, 16.461f, 7.98f, 16.461f, 7.723f)
        curveTo(16.461f, 7.465f, 16.547f, 7.242f, 16.719f, 7.055f)
        curveTo(16.906f, 6.867f, 17.129f, 6.773f, 17.387f, 6.773f)
        curveTo(17.645f, 6.773f, 17.867f, 6.867f, 18.055f, 7.055f)
        lineTo(19.344f, 8.344f)
        lineTo(20.633f, 7.031f)
        curveTo(20.805f, 6.844f, 21.02f, 6.75f, 21.277f, 6.75f)
        curveTo(21.535f, 6.75f, 21.758f, 6.844f, 21.945f, 7.031f)
        curveTo(22.133f, 7.219f, 22.227f, 7.441f, 22.227f, 7.699f)
        curveTo(22.227f, 7.957f, 22.133f, 8.18f, 21.945f, 8.367f)
        lineTo(20.656f, 9.656f)
        lineTo(21.969f, 10.969f)
        curveTo(22.156f, 11.156f, 22.246f, 11.375f, 22.238f, 11.625f)
        curveTo(22.23f, 11.875f, 22.133f, 12.094f, 21.945f, 12.281f)
        curveTo(21.758f, 12.453f, 21.539f, 12.543f, 21.289f, 12.551f)
        curveTo(21.039f, 12.559f, 20.82f, 12.469f, 20.633f, 12.281f)
        lineTo(19.344f, 10.992f)
        close()
        moveTo(9.5f, 12.0f)
        curveTo(8.469f, 12.0f, 7.586f, 11.633f, 6.852f, 10.898f)
        curveTo(6.117f, 10.164f, 5.75f, 9.281f, 5.75f, 8.25f)
        curveTo(5.75f, 7.219f, 6.117f, 6.336f, 6.852f, 5.602f)
        curveTo(7.586f, 4.867f, 8.469f, 4.5f, 9.5f, 4.5f)
        curveTo(10.531f, 4.5f, 11.414f, 4.867f, 12.148f, 5.602f)
        curveTo(12.883f, 6.336f, 13.25f, 7.219f, 13.25f, 8.25f)
        curveTo(13.25f, 9.281f, 12.883f, 10.164f, 12.148f, 10.898f)
        curveTo(11.414f, 11.633f, 10.531f, 12.0f, 9.5f, 12.0f)
        close()
        // The outer block spans x 2 to 17 and y 12.938 to 19.5, with a curved top and round
        // corners of radius 1.875 at the bottom.
        moveTo(2.0f, 17.625f)
        verticalLineTo(16.875f)
        curveTo(2.0f, 16.344f, 2.137f, 15.856f, 2.41f, 15.41f)
        curveTo(2.684f, 14.965f, 3.047f, 14.625f, 3.5f, 14.391f)
        curveTo(4.469f, 13.906f, 5.453f, 13.543f, 6.453f, 13.301f)
        curveTo(7.453f, 13.059f, 8.469f, 12.938f, 9.5f, 12.938f)
        curveTo(10.531f, 12.938f, 11.547f, 13.059f, 12.547f, 13.301f)
        curveTo(13.547f, 13.543f, 14.531f, 13.906f, 15.5f, 14.391f)
        curveTo(15.953f, 14.625f, 16.316f, 14.965f, 16.59f, 15.41f)
        curveTo(16.863f, 15.856f, 17.0f, 16.344f, 17.0f, 16.875f)
        verticalLineTo(17.625f)
        curveTo(17.0f, 18.141f, 16.816f, 18.582f, 16.449f, 18.949f)
        curveTo(16.082f, 19.316f, 15.641f, 19.5f, 15.125f, 19.5f)
        horizontalLineTo(3.875f)
        curveTo(3.359f, 19.5f, 2.918f, 19.316f, 2.551f, 18.949f)
        curveTo(2.184f, 18.582f, 2.0f, 18.141f, 2.0f, 17.625f)
        close()
        // The cutout runs opposite to the block outline and is inset 1.875 units on the left,
        // right and bottom. This leaves a band of that width; for example, the bottom runs from
        // 17.625 to 19.5.
        moveTo(3.875f, 17.625f)
        horizontalLineTo(15.125f)
        verticalLineTo(16.875f)
        curveTo(15.125f, 16.703f, 15.082f, 16.547f, 14.996f, 16.406f)
        curveTo(14.91f, 16.266f, 14.797f, 16.156f, 14.656f, 16.078f)
        curveTo(13.813f, 15.656f, 12.961f, 15.34f, 12.102f, 15.129f)
        curveTo(11.242f, 14.918f, 10.375f, 14.813f, 9.5f, 14.813f)
        curveTo(8.625f, 14.813f, 7.758f, 14.918f, 6.898f, 15.129f)
        curveTo(6.039f, 15.34f, 5.188f, 15.656f, 4.344f, 16.078f)
        curveTo(4.203f, 16.156f, 4.09f, 16.266f, 4.004f, 16.406f)
        curveTo(3.918f, 16.547f, 3.875f, 16.703f, 3.875f, 16.875f)
        verticalLineTo(17.625f)
        close()
        // The inner circle has radius 1.875, half the outer radius. This leaves a ring 1.875 units
        // wide around the hole.
        moveTo(9.5f, 10.125f)
        curveTo(10.016f, 10.125f, 10.457f, 9.941f, 10.824f, 9.574f)
        curveTo(11.191f, 9.207f, 11.375f, 8.766f, 11.375f, 8.25f)
        curveTo(11.375f, 7.734f, 11.191f, 7.293f, 10.824f, 6.926f)
        curveTo(10.457f, 6.559f, 10.016f, 6.375f, 9.5f, 6.375f)
        curveTo(8.984f, 6.375f, 8.543f, 6.559f, 8.176f, 6.926f)
        curveTo(7.809f, 7.293f, 7.625f, 7.734f, 7.625f, 8.25f)
        curveTo(7.625f, 8.766f, 7.809f, 9.207f, 8.176f, 9.574f)
        curveTo(8.543f, 9.941f, 8.984f, 10.125f, 9.5f, 10.125f)
        close()
      }
    }.build()
    return cachedResidentNotPresent!!
  }

/**
 * This stays null until the first read of ResidentNotPresent, and nothing in this file clears it.
 */
private var cachedResidentNotPresent: ImageVector? = null
