/*
 * Builds a 24-by-24 vector icon as an extension property on DaldaroIcons, together with a
 * design-time preview. The first read of the getter builds one black path with two separate closed
 * subpaths and caches the result in a file-private field. Every later read returns that same
 * instance.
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

val DaldaroIcons.HelpOutline: ImageVector
    get() {
        // As in the filled variant, !! is required because a mutable top-level var cannot be
        // smart-cast.
        if (_HelpOutline != null) return _HelpOutline!!
        _HelpOutline =
            ImageVector.Builder(
                    name = "HelpOutline",
                    defaultWidth = 24.0.dp,
                    defaultHeight = 24.0.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f,
                )
                .apply {
                    // No pathFillType is given, so the builder's NonZero default applies. The two
                    // subpaths do not overlap, so the choice of fill rule does not change what is
                    // drawn.
                    path(fill = SolidColor(Color(0xff000000)), fillAlpha = 1.0f) {
                        // First subpath: a band about 1.8 wide whose upper arc is centred near
                        // (12, 9.38). Its inner radius is about 2.69 (14.691 - 12) and its outer
                        // radius about 4.49 (16.485 - 12). It ends in a vertical stem from y
                        // 13.965 to 14.621 with a rounded bottom at 15.494.
                        moveTo(9.309f, 9.379f)
                        curveTo(9.309f, 7.933f, 10.514f, 6.759f, 12.0f, 6.759f)
                        curveTo(13.486f, 6.759f, 14.691f, 7.933f, 14.691f, 9.379f)
                        curveTo(14.691f, 10.545f, 13.909f, 11.533f, 12.827f, 11.874f)
                        curveTo(12.031f, 12.126f, 11.103f, 12.838f, 11.103f, 13.965f)
                        verticalLineTo(14.621f)
                        curveTo(11.103f, 15.104f, 11.504f, 15.494f, 12.0f, 15.494f)
                        curveTo(12.496f, 15.494f, 12.897f, 15.104f, 12.897f, 14.621f)
                        verticalLineTo(13.965f)
                        curveTo(12.897f, 13.919f, 12.914f, 13.854f, 12.995f, 13.766f)
                        curveTo(13.079f, 13.676f, 13.217f, 13.589f, 13.379f, 13.537f)
                        curveTo(15.181f, 12.972f, 16.485f, 11.326f, 16.485f, 9.379f)
                        curveTo(16.485f, 6.966f, 14.478f, 5.012f, 12.0f, 5.012f)
                        curveTo(9.522f, 5.012f, 7.515f, 6.966f, 7.515f, 9.379f)
                        curveTo(7.515f, 9.863f, 7.916f, 10.253f, 8.412f, 10.253f)
                        curveTo(8.908f, 10.253f, 9.309f, 9.863f, 9.309f, 9.379f)
                        close()
                        // Second subpath: an ellipse centred at (12, 17.896) with half-width 1.121
                        // and half-height 1.092, drawn as four quarter-arcs. It starts 1.31 below
                        // the stem's bottom (16.804 - 15.494).
                        moveTo(12.0f, 18.988f)
                        curveTo(12.619f, 18.988f, 13.121f, 18.5f, 13.121f, 17.896f)
                        curveTo(13.121f, 17.293f, 12.619f, 16.804f, 12.0f, 16.804f)
                        curveTo(11.38f, 16.804f, 10.879f, 17.293f, 10.879f, 17.896f)
                        curveTo(10.879f, 18.5f, 11.38f, 18.988f, 12.0f, 18.988f)
                        close()
                    }
                }
                .build()
        return _HelpOutline!!
    }

// Built on first access and reused afterwards.
@Suppress("ObjectPropertyName")
private var _HelpOutline: ImageVector? = null

@Preview
@Composable
private fun HelpOutlinePreview() {
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        Image(imageVector = DaldaroIcons.HelpOutline, contentDescription = null)
    }
}
