/*
 * Defines the SyncCloudArrow icon as an extension property on DaldaroIcons that builds a 24 by 24
 * vector image on first read, stores it in a private nullable field and returns that stored
 * instance afterwards. The image is a single filled, closed outline. A preview composable draws it
 * for the design tool.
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
 * Shows the icon with 12dp of padding and no content description.
 */
@Preview
@Composable
private fun SyncCloudArrowPreview() {
	Box(modifier = Modifier.padding(12.dp)) {
		Image(imageVector = DaldaroIcons.SyncCloudArrow, contentDescription = null)
	}
}

/**
 * Builds the image only when the field is null, then keeps returning the stored object.
 */
public val DaldaroIcons.SyncCloudArrow: ImageVector
	get() {
		if (_SyncCloudArrow != null) {
			return _SyncCloudArrow!!
		}
		// With the viewport equal to the 24dp default size, one path unit equals 1dp.
		_SyncCloudArrow = ImageVector.Builder(
            name = "SyncCloudArrow",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
			path(
    			fill = SolidColor(Color(0xFF000000)),
    			stroke = null,
    			strokeLineWidth = 0.0f,
    			strokeLineCap = DefaultStrokeLineCap,
    			strokeLineJoin = DefaultStrokeLineJoin,
    			strokeLineMiter = 4.0f,
    			pathFillType = DefaultFillType
			) {
				// The outline is mirror-symmetric about x = 12: each x maps to 24 − x, so (10.008,
				// 10.642) pairs with (13.992, 10.642) and 11.104 pairs with 12.896.
				moveTo(10.008f, 10.642f)
				lineTo(11.104f, 9.547f)
				// A vertical run at x = 11.104 down to y = 17.498, then across 1.792 units to x =
				// 12.896, forms a narrow bar below the curved part.
				lineTo(11.104f, 17.498f)
				lineTo(12.896f, 17.498f)
				lineTo(12.896f, 9.547f)
				lineTo(13.992f, 10.642f)
				curveTo(14.163f, 10.813f, 14.371f, 10.898f, 14.618f, 10.898f)
				curveTo(14.865f, 10.898f, 15.073f, 10.813f, 15.244f, 10.642f)
				curveTo(15.415f, 10.472f, 15.5f, 10.263f, 15.5f, 10.016f)
				curveTo(15.5f, 9.77f, 15.415f, 9.561f, 15.244f, 9.39f)
				lineTo(12.64f, 6.772f)
				curveTo(12.46f, 6.592f, 12.247f, 6.502f, 12.0f, 6.502f)
				curveTo(11.753f, 6.502f, 11.54f, 6.592f, 11.36f, 6.772f)
				lineTo(8.756f, 9.39f)
				curveTo(8.585f, 9.561f, 8.5f, 9.77f, 8.5f, 10.016f)
				curveTo(8.5f, 10.263f, 8.585f, 10.472f, 8.756f, 10.642f)
				curveTo(8.927f, 10.813f, 9.135f, 10.898f, 9.382f, 10.898f)
				curveTo(9.629f, 10.898f, 9.837f, 10.813f, 10.008f, 10.642f)
				// Joins the last point back to (10.008, 10.642), sealing the single outline.
				close()
			}
		}
		.build()
		// The assertion holds because the field was set on the line above.
		return _SyncCloudArrow!!
	}

/**
 * Holds the built image; null until SyncCloudArrow is first read.
 */
private var _SyncCloudArrow: ImageVector? = null
