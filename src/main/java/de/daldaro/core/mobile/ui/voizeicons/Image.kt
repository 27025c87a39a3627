/*
 * Builds a 24×24 vector icon once, exposes it as an extension property on DaldaroIcons, and adds a
 * preview composable that renders it. The getter creates the ImageVector on first read, caches it
 * in a file-private variable and returns that instance on later reads. Five subpaths share one
 * filled black path. Their winding directions decide, under the default nonzero rule, which nested
 * areas are filled and which are left open.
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

@Preview
@Composable
private fun ImagePreview() {
	Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
		Image(imageVector = DaldaroIcons.Image, contentDescription = null)
	}
}

/**
 * Null until the getter first runs; after that it holds the one built instance.
 */
private var _Image: ImageVector? = null

public val DaldaroIcons.Image: ImageVector
		get() {
				if (_Image != null) {
						return _Image!!
				}
				// Viewport and default size are both 24, so path units map one-to-one to dp at
				// default size.
				_Image = ImageVector.Builder(name = "Image", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
						viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
						path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
								0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
								strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
								// A counterclockwise mountain shape below the large diagonal drawn
								// later. It cancels the fill that the outer rectangle leaves
								// there, so the mountain shows as an outline.
								moveTo(x = 19.258f, y = 14.767f)
								lineTo(x = 15.774f, y = 10.967f)
								lineTo(x = 8.173f, y = 19.258f)
								horizontalLineTo(x = 18.323f)
								curveTo(x1 = 18.839f, y1 = 19.258f, x2 = 19.258f, y2 = 18.839f, x3 =
										19.258f, y3 = 18.323f)
								verticalLineTo(y = 14.767f)
								close()
								// A counterclockwise dot of radius about 0.29, centered at (8.516,
								// 8.516). It sits inside the clockwise circle drawn later and cuts
								// a small hole in its middle.
								moveTo(x = 8.806f, y = 8.516f)
								curveTo(x1 = 8.806f, y1 = 8.356f, x2 = 8.676f, y2 = 8.226f, x3 =
										8.516f, y3 = 8.226f)
								curveTo(x1 = 8.356f, y1 = 8.226f, x2 = 8.226f, y2 = 8.356f, x3 =
										8.226f, y3 = 8.516f)
								curveTo(x1 = 8.226f, y1 = 8.676f, x2 = 8.356f, y2 = 8.806f, x3 =
										8.516f, y3 = 8.806f)
								curveTo(x1 = 8.676f, y1 = 8.806f, x2 = 8.806f, y2 = 8.676f, x3 =
										8.806f, y3 = 8.516f)
								close()
								// The counterclockwise inner edge of the frame, inset 1.743 from
								// the outer edge (3 to 4.743). Its bottom edge stops at x = 5.809
								// and climbs the diagonal to the peak near (15.774, 8.806), so the
								// area under that line stays filled.
								moveTo(x = 19.258f, y = 5.677f)
								curveTo(x1 = 19.258f, y1 = 5.161f, x2 = 18.839f, y2 = 4.743f, x3 =
										18.323f, y3 = 4.743f)
								horizontalLineTo(x = 5.677f)
								curveTo(x1 = 5.161f, y1 = 4.743f, x2 = 4.743f, y2 = 5.161f, x3 =
										4.743f, y3 = 5.677f)
								verticalLineTo(y = 18.323f)
								curveTo(x1 = 4.743f, y1 = 18.839f, x2 = 5.161f, y2 = 19.258f, x3 =
										5.677f, y3 = 19.258f)
								horizontalLineTo(x = 5.809f)
								lineTo(x = 15.132f, y = 9.089f)
								lineTo(x = 15.197f, y = 9.025f)
								curveTo(x1 = 15.356f, y1 = 8.885f, x2 = 15.56f, y2 = 8.806f, x3 =
										15.774f, y3 = 8.806f)
								curveTo(x1 = 16.018f, y1 = 8.806f, x2 = 16.251f, y2 = 8.909f, x3 =
										16.417f, y3 = 9.089f)
								lineTo(x = 19.258f, y = 12.188f)
								verticalLineTo(y = 5.677f)
								close()
								// A clockwise circle of radius 2.033 (10.549 − 8.516) around the
								// dot's center. It is filled because it lies in the frame's open
								// area.
								moveTo(x = 10.549f, y = 8.516f)
								curveTo(x1 = 10.549f, y1 = 9.638f, x2 = 9.638f, y2 = 10.549f, x3 =
										8.516f, y3 = 10.549f)
								curveTo(x1 = 7.394f, y1 = 10.549f, x2 = 6.484f, y2 = 9.638f, x3 =
										6.484f, y3 = 8.516f)
								curveTo(x1 = 6.484f, y1 = 7.394f, x2 = 7.394f, y2 = 6.484f, x3 =
										8.516f, y3 = 6.484f)
								curveTo(x1 = 9.638f, y1 = 6.484f, x2 = 10.549f, y2 = 7.394f, x3 =
										10.549f, y3 = 8.516f)
								close()
								// The clockwise outer rounded rectangle from 3 to 21, with corner
								// radius 2.677 (5.677 − 3), which bounds every other subpath.
								moveTo(x = 21.0f, y = 18.323f)
								curveTo(x1 = 21.0f, y1 = 19.801f, x2 = 19.801f, y2 = 21.0f, x3 =
										18.323f, y3 = 21.0f)
								horizontalLineTo(x = 5.677f)
								curveTo(x1 = 4.199f, y1 = 21.0f, x2 = 3.0f, y2 = 19.801f, x3 =
										3.0f, y3 = 18.323f)
								verticalLineTo(y = 5.677f)
								curveTo(x1 = 3.0f, y1 = 4.199f, x2 = 4.199f, y2 = 3.0f, x3 =
										5.677f, y3 = 3.0f)
								horizontalLineTo(x = 18.323f)
								curveTo(x1 = 19.801f, y1 = 3.0f, x2 = 21.0f, y2 = 4.199f, x3 =
										21.0f, y3 = 5.677f)
								verticalLineTo(y = 18.323f)
								close()
						}
				}
				.build()
				return _Image!!
		}
