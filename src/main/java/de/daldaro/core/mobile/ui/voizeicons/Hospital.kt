/*
 * Builds a 24×24 vector icon once, exposes it as an extension property on DaldaroIcons, and adds a
 * preview composable that renders it. The getter creates the ImageVector on first read and keeps
 * it in a file-private variable. Later reads return that same instance. The drawing has two filled
 * black paths: a house-shaped outline with rounded corners, and a plus sign inside it.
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
private fun HospitalPreview() {
	// Padding keeps the icon off the preview edge, and the null contentDescription leaves the
	// image without an accessibility label.
	Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
		Image(imageVector = DaldaroIcons.Hospital, contentDescription = null)
	}
}

/**
 * Null until the getter first runs; after that it holds the one built instance.
 */
private var _Hospital: ImageVector? = null

public val DaldaroIcons.Hospital: ImageVector
		get() {
				// The cached instance is returned so the path data is turned into an ImageVector
				// only once per process.
				if (_Hospital != null) {
						return _Hospital!!
				}
				// Viewport and default size are both 24, so one path unit is one dp at default
				// size; for example, the roof apex at (12, 3.5) sits 3.5dp from the top.
				_Hospital = ImageVector.Builder(name = "Hospital", defaultWidth = 24.0.dp, defaultHeight =
								24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
						path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
								0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
								strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
								// The outer subpath runs clockwise on screen: up the left wall
								// from (6, 21), over the apex and down the right wall, with short
								// curves rounding each corner.
								moveTo(x = 6.0f, y = 21.0f)
								curveTo(5.45f, 21.0f, 4.979f, 20.804f, 4.588f, 20.413f)
								curveTo(4.196f, 20.021f, 4.0f, 19.55f, 4.0f, 19.0f)
								verticalLineTo(10.0f)
								curveTo(4.0f, 9.683f, 4.071f, 9.383f, 4.213f, 9.1f)
								curveTo(4.354f, 8.817f, 4.55f, 8.583f, 4.8f, 8.4f)
								lineTo(10.8f, 3.9f)
								curveTo(11.15f, 3.633f, 11.55f, 3.5f, 12.0f, 3.5f)
								curveTo(12.45f, 3.5f, 12.85f, 3.633f, 13.2f, 3.9f)
								lineTo(19.2f, 8.4f)
								curveTo(19.45f, 8.583f, 19.646f, 8.817f, 19.788f, 9.1f)
								curveTo(19.929f, 9.383f, 20.0f, 9.683f, 20.0f, 10.0f)
								verticalLineTo(19.0f)
								curveTo(20.0f, 19.55f, 19.804f, 20.021f, 19.413f, 20.413f)
								curveTo(19.021f, 20.804f, 18.55f, 21.0f, 18.0f, 21.0f)
								horizontalLineTo(6.0f)
								close()
								// The inner subpath runs counterclockwise, with its apex at (12,
								// 5.5). Under the default nonzero fill rule this opposite winding
								// cancels the outer fill, leaving walls 2 units thick instead of a
								// solid house.
								moveTo(6.0f, 19.0f)
								horizontalLineTo(18.0f)
								verticalLineTo(10.0f)
								lineTo(12.0f, 5.5f)
								lineTo(6.0f, 10.0f)
								verticalLineTo(19.0f)
								close()
						}
						path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
								0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
								strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
								// Starts at the inner top corner of the left arm. Each arm is
								// 1.575 wide (12.238 to 13.813) and ends in a round cap made of
								// two quarter curves; for example, the left cap reaches x = 8.15
								// from a center at 8.938.
								moveTo(11.288f, 13.813f)
								horizontalLineTo(8.938f)
								curveTo(8.721f, 13.813f, 8.535f, 13.735f, 8.381f, 13.581f)
								curveTo(8.227f, 13.427f, 8.15f, 13.242f, 8.15f, 13.025f)
								curveTo(8.15f, 12.808f, 8.227f, 12.623f, 8.381f, 12.469f)
								curveTo(8.535f, 12.315f, 8.721f, 12.238f, 8.938f, 12.238f)
								horizontalLineTo(11.288f)
								verticalLineTo(9.887f)
								curveTo(11.288f, 9.671f, 11.365f, 9.485f, 11.519f, 9.331f)
								curveTo(11.673f, 9.177f, 11.858f, 9.1f, 12.075f, 9.1f)
								curveTo(12.292f, 9.1f, 12.477f, 9.177f, 12.631f, 9.331f)
								curveTo(12.785f, 9.485f, 12.863f, 9.671f, 12.863f, 9.887f)
								verticalLineTo(12.238f)
								horizontalLineTo(15.212f)
								curveTo(15.429f, 12.238f, 15.615f, 12.315f, 15.769f, 12.469f)
								curveTo(15.923f, 12.623f, 16.0f, 12.808f, 16.0f, 13.025f)
								curveTo(16.0f, 13.242f, 15.923f, 13.427f, 15.769f, 13.581f)
								curveTo(15.615f, 13.735f, 15.429f, 13.813f, 15.212f, 13.813f)
								horizontalLineTo(12.863f)
								verticalLineTo(16.163f)
								curveTo(12.863f, 16.379f, 12.785f, 16.565f, 12.631f, 16.719f)
								curveTo(12.477f, 16.873f, 12.292f, 16.95f, 12.075f, 16.95f)
								curveTo(11.858f, 16.95f, 11.673f, 16.873f, 11.519f, 16.719f)
								curveTo(11.365f, 16.565f, 11.288f, 16.379f, 11.288f, 16.163f)
								verticalLineTo(13.813f)
								close()
						}
				}
				.build()
				return _Hospital!!
		}
