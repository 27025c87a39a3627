/*
 * Defines the SyncArrows icon as an extension property on DaldaroIcons that builds a 24 by 24
 * vector image the first time it is read and returns that same stored instance on every later
 * read. A private nullable top-level field holds the built image between reads. The image is one
 * filled path made of two closed outlines. A preview composable draws the icon for the design
 * tool.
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
 * Renders the icon inside 12dp of padding; the null content description means accessibility
 * services treat the image as decorative.
 */
@Preview
@Composable
private fun SyncArrowsPreview() {
	Box(modifier = Modifier.padding(12.dp)) {
		Image(imageVector = DaldaroIcons.SyncArrows, contentDescription = null)
	}
}

/**
 * Builds lazily: a read that finds the field null creates the image, stores it and returns it, and
 * every later read returns the stored object without rebuilding.
 */
public val DaldaroIcons.SyncArrows: ImageVector
	get() {
		// Returns the already built image, so the path below runs at most once per stored value.
		if (_SyncArrows != null) {
			return _SyncArrows!!
		}
		// The viewport matches the default size, so one path unit maps to 1dp at 24dp; drawn at
		// 48dp, each unit becomes 2dp.
		_SyncArrows = ImageVector.Builder(
            name = "SyncArrows",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
			// Filled with opaque black (alpha byte FF) and given no stroke, so the stroke width,
			// cap, join and miter values do not change the drawing.
			path(
    			fill = SolidColor(Color(0xFF000000)),
    			stroke = null,
    			strokeLineWidth = 0.0f,
    			strokeLineCap = DefaultStrokeLineCap,
    			strokeLineJoin = DefaultStrokeLineJoin,
    			strokeLineMiter = 4.0f,
    			pathFillType = DefaultFillType
			) {
				// Coordinates are absolute viewport positions; for example, verticalLineTo keeps
				// the current x, so it moves from (8, 16.45) to (8, 15).
				moveTo(6.0f, 12.05f)
				curveTo(6.0f, 12.8f, 6.142f, 13.529f, 6.425f, 14.238f)
				curveTo(6.708f, 14.946f, 7.15f, 15.6f, 7.75f, 16.2f)
				lineTo(8.0f, 16.45f)
				verticalLineTo(15.0f)
				curveTo(8.0f, 14.717f, 8.096f, 14.479f, 8.288f, 14.288f)
				curveTo(8.479f, 14.096f, 8.717f, 14.0f, 9.0f, 14.0f)
				curveTo(9.283f, 14.0f, 9.521f, 14.096f, 9.712f, 14.288f)
				curveTo(9.904f, 14.479f, 10.0f, 14.717f, 10.0f, 15.0f)
				verticalLineTo(19.0f)
				curveTo(10.0f, 19.283f, 9.904f, 19.521f, 9.712f, 19.712f)
				curveTo(9.521f, 19.904f, 9.283f, 20.0f, 9.0f, 20.0f)
				horizontalLineTo(5.0f)
				curveTo(4.717f, 20.0f, 4.479f, 19.904f, 4.287f, 19.712f)
				curveTo(4.096f, 19.521f, 4.0f, 19.283f, 4.0f, 19.0f)
				curveTo(4.0f, 18.717f, 4.096f, 18.479f, 4.287f, 18.288f)
				curveTo(4.479f, 18.096f, 4.717f, 18.0f, 5.0f, 18.0f)
				horizontalLineTo(6.75f)
				lineTo(6.35f, 17.65f)
				curveTo(5.483f, 16.883f, 4.875f, 16.008f, 4.525f, 15.025f)
				curveTo(4.175f, 14.042f, 4.0f, 13.05f, 4.0f, 12.05f)
				curveTo(4.0f, 10.483f, 4.4f, 9.063f, 5.2f, 7.787f)
				curveTo(6.0f, 6.512f, 7.075f, 5.533f, 8.425f, 4.85f)
				curveTo(8.658f, 4.717f, 8.904f, 4.708f, 9.163f, 4.825f)
				curveTo(9.421f, 4.942f, 9.592f, 5.133f, 9.675f, 5.4f)
				curveTo(9.758f, 5.65f, 9.754f, 5.9f, 9.663f, 6.15f)
				curveTo(9.571f, 6.4f, 9.408f, 6.592f, 9.175f, 6.725f)
				curveTo(8.208f, 7.258f, 7.438f, 7.996f, 6.863f, 8.938f)
				curveTo(6.287f, 9.879f, 6.0f, 10.917f, 6.0f, 12.05f)
				// Closes the first outline by joining back to its start point at (6, 12.05).
				close()
				// The second outline is the first rotated 180 degrees about the centre (12, 12):
				// each point (x, y) becomes (24 − x, 24 − y), so (6, 12.05) becomes (18, 11.95)
				// and (6.142, 13.529) becomes (17.858, 10.471); an edit to one outline keeps the
				// symmetry only if it is mirrored in the other.
				moveTo(18.0f, 11.95f)
				curveTo(18.0f, 11.2f, 17.858f, 10.471f, 17.575f, 9.762f)
				curveTo(17.292f, 9.054f, 16.85f, 8.4f, 16.25f, 7.8f)
				lineTo(16.0f, 7.55f)
				verticalLineTo(9.0f)
				curveTo(16.0f, 9.283f, 15.904f, 9.521f, 15.712f, 9.712f)
				curveTo(15.521f, 9.904f, 15.283f, 10.0f, 15.0f, 10.0f)
				curveTo(14.717f, 10.0f, 14.479f, 9.904f, 14.288f, 9.712f)
				curveTo(14.096f, 9.521f, 14.0f, 9.283f, 14.0f, 9.0f)
				verticalLineTo(5.0f)
				curveTo(14.0f, 4.717f, 14.096f, 4.479f, 14.288f, 4.287f)
				curveTo(14.479f, 4.096f, 14.717f, 4.0f, 15.0f, 4.0f)
				horizontalLineTo(19.0f)
				curveTo(19.283f, 4.0f, 19.521f, 4.096f, 19.712f, 4.287f)
				curveTo(19.904f, 4.479f, 20.0f, 4.717f, 20.0f, 5.0f)
				curveTo(20.0f, 5.283f, 19.904f, 5.521f, 19.712f, 5.713f)
				curveTo(19.521f, 5.904f, 19.283f, 6.0f, 19.0f, 6.0f)
				horizontalLineTo(17.25f)
				lineTo(17.65f, 6.35f)
				curveTo(18.467f, 7.167f, 19.063f, 8.054f, 19.438f, 9.012f)
				curveTo(19.813f, 9.971f, 20.0f, 10.95f, 20.0f, 11.95f)
				curveTo(20.0f, 13.517f, 19.6f, 14.938f, 18.8f, 16.212f)
				curveTo(18.0f, 17.487f, 16.925f, 18.467f, 15.575f, 19.15f)
				curveTo(15.342f, 19.283f, 15.096f, 19.292f, 14.837f, 19.175f)
				curveTo(14.579f, 19.058f, 14.408f, 18.867f, 14.325f, 18.6f)
				curveTo(14.242f, 18.35f, 14.246f, 18.1f, 14.337f, 17.85f)
				curveTo(14.429f, 17.6f, 14.592f, 17.408f, 14.825f, 17.275f)
				curveTo(15.792f, 16.742f, 16.563f, 16.004f, 17.138f, 15.063f)
				curveTo(17.712f, 14.121f, 18.0f, 13.083f, 18.0f, 11.95f)
				close()
			}
		}
		.build()
		// The non-null assertion holds because the field was assigned just above.
		return _SyncArrows!!
	}

/**
 * Backing store for the built image; it stays null until the first read of SyncArrows.
 */
private var _SyncArrows: ImageVector? = null
