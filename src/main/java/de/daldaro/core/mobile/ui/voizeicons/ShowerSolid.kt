/*
 * Defines a lazily built 24 by 24 vector icon as an extension property on DaldaroIcons, plus a
 * design-time preview. The getter builds the ImageVector on first read, stores it in a
 * file-private cache, and returns that same instance on every later read. The drawing is one
 * black-filled path made of eight closed subpaths: a curved outline with a rounded vertical bar,
 * followed by seven small round dots. The preview only reads the property and places the result in
 * a padded Box.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Holds the built vector after the first getter call; null means nothing has been built yet, and
 * nothing else in this file resets it.
 */
private var showerSolidCache: ImageVector? = null

/**
 * Getter rather than stored value, so the path commands run only when the icon is first requested.
 */
val DaldaroIcons.ShowerSolid: ImageVector
    get() {
        // Later reads return here, so every caller shares one ImageVector and the builder runs
        // once per process unless two first reads overlap.
        if (showerSolidCache != null) return showerSolidCache!!
        // Viewport and default size are both 24, so one path unit maps to one dp when the icon is
        // drawn at its default size.
        showerSolidCache =
            ImageVector.Builder(
                    name = "ShowerSolid",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                )
                .apply {
                    // 0xFF000000 is ARGB with full alpha, giving opaque black; callers that want
                    // another colour must tint the image, because the fill is fixed here.
                    path(fill = SolidColor(Color(0xFF000000))) {
                        // First subpath: an outline that runs through curves and short lines out
                        // to about x 15.8 and back, then drops down a vertical bar between x 2 and
                        // x 4.5.
                        moveTo(4.5f, 6.902f)
                        curveTo(4.5f, 6.129f, 5.129f, 5.5f, 5.902f, 5.5f)
                        curveTo(6.273f, 5.5f, 6.629f, 5.648f, 6.895f, 5.91f)
                        lineTo(7.527f, 6.543f)
                        curveTo(6.707f, 8.063f, 6.848f, 9.961f, 7.953f, 11.348f)
                        lineTo(7.898f, 11.398f)
                        curveTo(7.531f, 11.766f, 7.531f, 12.359f, 7.898f, 12.723f)
                        curveTo(8.266f, 13.086f, 8.859f, 13.09f, 9.223f, 12.723f)
                        lineTo(15.477f, 6.477f)
                        curveTo(15.844f, 6.109f, 15.844f, 5.516f, 15.477f, 5.152f)
                        curveTo(15.109f, 4.789f, 14.516f, 4.785f, 14.152f, 5.152f)
                        lineTo(14.102f, 5.203f)
                        curveTo(12.715f, 4.098f, 10.813f, 3.957f, 9.297f, 4.777f)
                        lineTo(8.66f, 4.145f)
                        curveTo(7.93f, 3.41f, 6.938f, 3.0f, 5.902f, 3.0f)
                        curveTo(3.746f, 3.0f, 2.0f, 4.746f, 2.0f, 6.902f)
                        // The bar's left edge goes down to y 19.25; the next two curves round its
                        // bottom end, reaching y 20.5 midway between x 2 and x 4.5, before it
                        // climbs back up at x 4.5.
                        verticalLineTo(19.25f)
                        curveTo(2.0f, 19.941f, 2.559f, 20.5f, 3.25f, 20.5f)
                        curveTo(3.941f, 20.5f, 4.5f, 19.941f, 4.5f, 19.25f)
                        verticalLineTo(6.902f)
                        // close() ends the outline so the dots that follow start as separate
                        // subpaths instead of joining it with a line.
                        close()
                        // Each dot is a circle of radius 1.25 built from eight 45-degree cubic
                        // arcs; this one starts at its lowest point (12, 15.5), so its centre is
                        // (12, 14.25) and it spans x 10.75 to 13.25.
                        moveTo(12.0f, 15.5f)
                        curveTo(12.332f, 15.5f, 12.649f, 15.368f, 12.884f, 15.134f)
                        curveTo(13.118f, 14.899f, 13.25f, 14.582f, 13.25f, 14.25f)
                        curveTo(13.25f, 13.918f, 13.118f, 13.601f, 12.884f, 13.366f)
                        curveTo(12.649f, 13.132f, 12.332f, 13.0f, 12.0f, 13.0f)
                        curveTo(11.668f, 13.0f, 11.351f, 13.132f, 11.116f, 13.366f)
                        curveTo(10.882f, 13.601f, 10.75f, 13.918f, 10.75f, 14.25f)
                        curveTo(10.75f, 14.582f, 10.882f, 14.899f, 11.116f, 15.134f)
                        curveTo(11.351f, 15.368f, 11.668f, 15.5f, 12.0f, 15.5f)
                        close()
                        // Same dot shape, but it starts at its rightmost point: from (14.5, 18)
                        // the centre is 1.25 to the left, at (13.25, 18).
                        moveTo(14.5f, 18.0f)
                        curveTo(14.5f, 17.669f, 14.368f, 17.351f, 14.134f, 17.116f)
                        curveTo(13.899f, 16.882f, 13.582f, 16.75f, 13.25f, 16.75f)
                        curveTo(12.918f, 16.75f, 12.601f, 16.882f, 12.366f, 17.116f)
                        curveTo(12.132f, 17.351f, 12.0f, 17.669f, 12.0f, 18.0f)
                        curveTo(12.0f, 18.331f, 12.132f, 18.649f, 12.366f, 18.884f)
                        curveTo(12.601f, 19.118f, 12.918f, 19.25f, 13.25f, 19.25f)
                        curveTo(13.582f, 19.25f, 13.899f, 19.118f, 14.134f, 18.884f)
                        curveTo(14.368f, 18.649f, 14.5f, 18.331f, 14.5f, 18.0f)
                        close()
                        moveTo(14.5f, 13.0f)
                        curveTo(14.832f, 13.0f, 15.149f, 12.868f, 15.384f, 12.634f)
                        curveTo(15.618f, 12.399f, 15.75f, 12.082f, 15.75f, 11.75f)
                        curveTo(15.75f, 11.418f, 15.618f, 11.101f, 15.384f, 10.866f)
                        curveTo(15.149f, 10.632f, 14.832f, 10.5f, 14.5f, 10.5f)
                        curveTo(14.168f, 10.5f, 13.851f, 10.632f, 13.616f, 10.866f)
                        curveTo(13.382f, 11.101f, 13.25f, 11.418f, 13.25f, 11.75f)
                        curveTo(13.25f, 12.082f, 13.382f, 12.399f, 13.616f, 12.634f)
                        curveTo(13.851f, 12.868f, 14.168f, 13.0f, 14.5f, 13.0f)
                        close()
                        // Dots alternate between starting at their bottom point and their right
                        // point, which changes only where the arc sequence begins, not the shape
                        // that is filled.
                        moveTo(17.0f, 15.5f)
                        curveTo(17.0f, 15.168f, 16.868f, 14.851f, 16.634f, 14.616f)
                        curveTo(16.399f, 14.382f, 16.081f, 14.25f, 15.75f, 14.25f)
                        curveTo(15.418f, 14.25f, 15.101f, 14.382f, 14.866f, 14.616f)
                        curveTo(14.632f, 14.851f, 14.5f, 15.168f, 14.5f, 15.5f)
                        curveTo(14.5f, 15.832f, 14.632f, 16.149f, 14.866f, 16.384f)
                        curveTo(15.101f, 16.618f, 15.418f, 16.75f, 15.75f, 16.75f)
                        curveTo(16.081f, 16.75f, 16.399f, 16.618f, 16.634f, 16.384f)
                        curveTo(16.868f, 16.149f, 17.0f, 15.832f, 17.0f, 15.5f)
                        close()
                        moveTo(17.0f, 10.5f)
                        curveTo(17.331f, 10.5f, 17.649f, 10.368f, 17.884f, 10.134f)
                        curveTo(18.118f, 9.899f, 18.25f, 9.582f, 18.25f, 9.25f)
                        curveTo(18.25f, 8.918f, 18.118f, 8.601f, 17.884f, 8.366f)
                        curveTo(17.649f, 8.132f, 17.331f, 8.0f, 17.0f, 8.0f)
                        curveTo(16.669f, 8.0f, 16.351f, 8.132f, 16.116f, 8.366f)
                        curveTo(15.882f, 8.601f, 15.75f, 8.918f, 15.75f, 9.25f)
                        curveTo(15.75f, 9.582f, 15.882f, 9.899f, 16.116f, 10.134f)
                        curveTo(16.351f, 10.368f, 16.669f, 10.5f, 17.0f, 10.5f)
                        close()
                        moveTo(19.5f, 13.0f)
                        curveTo(19.5f, 12.668f, 19.368f, 12.351f, 19.134f, 12.116f)
                        curveTo(18.899f, 11.882f, 18.581f, 11.75f, 18.25f, 11.75f)
                        curveTo(17.919f, 11.75f, 17.601f, 11.882f, 17.366f, 12.116f)
                        curveTo(17.132f, 12.351f, 17.0f, 12.668f, 17.0f, 13.0f)
                        curveTo(17.0f, 13.332f, 17.132f, 13.649f, 17.366f, 13.884f)
                        curveTo(17.601f, 14.118f, 17.919f, 14.25f, 18.25f, 14.25f)
                        curveTo(18.581f, 14.25f, 18.899f, 14.118f, 19.134f, 13.884f)
                        curveTo(19.368f, 13.649f, 19.5f, 13.332f, 19.5f, 13.0f)
                        close()
                        // Last dot: centre (20.75, 10.5), so its right edge touches x 22, the
                        // furthest right any subpath reaches inside the 24-unit viewport.
                        moveTo(20.75f, 11.75f)
                        curveTo(21.081f, 11.75f, 21.399f, 11.618f, 21.634f, 11.384f)
                        curveTo(21.868f, 11.149f, 22.0f, 10.832f, 22.0f, 10.5f)
                        curveTo(22.0f, 10.168f, 21.868f, 9.851f, 21.634f, 9.616f)
                        curveTo(21.399f, 9.382f, 21.081f, 9.25f, 20.75f, 9.25f)
                        curveTo(20.419f, 9.25f, 20.101f, 9.382f, 19.866f, 9.616f)
                        curveTo(19.632f, 9.851f, 19.5f, 10.168f, 19.5f, 10.5f)
                        curveTo(19.5f, 10.832f, 19.632f, 11.149f, 19.866f, 11.384f)
                        curveTo(20.101f, 11.618f, 20.419f, 11.75f, 20.75f, 11.75f)
                        close()
                    }
                }
                .build()
        // Non-null assertion holds because the assignment above has just stored the built vector.
        return showerSolidCache!!
    }

/**
 * showBackground draws the black icon on a plain backdrop in the IDE preview.
 */
@Preview(showBackground = true)
@Composable
private fun ShowerSolidPreview() {
    // The 12 dp padding keeps the 24 dp icon clear of the preview's edges.
    Box(modifier = Modifier.padding(12.dp)) {
        // A null contentDescription makes accessibility services skip the image; it is enough here
        // because the preview only renders in the IDE.
        Image(DaldaroIcons.ShowerSolid, contentDescription = null)
    }
}
