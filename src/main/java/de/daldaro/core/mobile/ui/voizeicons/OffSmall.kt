/*
 * Builds a 24×24 ring-shaped icon as a Compose ImageVector, exposed as the OffSmall extension
 * property on DaldaroIcons. A file-private variable stores the vector after the first read, and
 * the getter returns it from then on. The ring is two circles centred on (12,12) in one path,
 * drawn in opposite directions. With the default non-zero fill rule, the inner disc therefore
 * stays unpainted. The preview composable exists only to show the icon in the IDE.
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
 * IDE preview: it renders the icon inside 12dp of padding, with no accessibility description.
 */
@Composable
@Preview(showBackground = true)
private fun OffSmallPreview() {
    Box(modifier = Modifier.padding(12.dp)) {
        Image(
            imageVector = DaldaroIcons.OffSmall,
            contentDescription = null,
        )
    }
}

/**
 * Holds the built vector. It stays null until OffSmall is first read.
 */
private var cachedOffSmall: ImageVector? = null

public val DaldaroIcons.OffSmall: ImageVector
    get() {
        // Skips the Builder work on every read after the first, and returns the same instance.
        if (cachedOffSmall != null) {
            return cachedOffSmall!!
        }
        cachedOffSmall =
            ImageVector.Builder(
                name = "OffSmall",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            )
                .apply {
                    // Solid black fill with no stroke. The ring shape comes from the fill rule
                    // acting on the two subpaths below.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4.0f,
                        pathFillType = DefaultFillType
                    ) {
                        // Outer circle of radius 9 (from 3 to 21 on both axes). Starting at the
                        // bottom, it passes through left (3,12), top (12,3) and right (21,12),
                        // using eight cubic segments.
                        moveTo(12.0f, 21.0f)
                        curveTo(10.755f, 21.0f, 9.585f, 20.764f, 8.49f, 20.291f)
                        curveTo(7.395f, 19.819f, 6.443f, 19.178f, 5.633f, 18.368f)
                        curveTo(4.823f, 17.558f, 4.181f, 16.605f, 3.709f, 15.51f)
                        curveTo(3.236f, 14.415f, 3.0f, 13.245f, 3.0f, 12.0f)
                        curveTo(3.0f, 10.755f, 3.236f, 9.585f, 3.709f, 8.49f)
                        curveTo(4.181f, 7.395f, 4.823f, 6.443f, 5.633f, 5.633f)
                        curveTo(6.443f, 4.823f, 7.395f, 4.181f, 8.49f, 3.709f)
                        curveTo(9.585f, 3.236f, 10.755f, 3.0f, 12.0f, 3.0f)
                        curveTo(13.245f, 3.0f, 14.415f, 3.236f, 15.51f, 3.709f)
                        curveTo(16.605f, 4.181f, 17.558f, 4.823f, 18.368f, 5.633f)
                        curveTo(19.178f, 6.443f, 19.819f, 7.395f, 20.291f, 8.49f)
                        curveTo(20.764f, 9.585f, 21.0f, 10.755f, 21.0f, 12.0f)
                        curveTo(21.0f, 13.245f, 20.764f, 14.415f, 20.291f, 15.51f)
                        curveTo(19.819f, 16.605f, 19.178f, 17.558f, 18.368f, 18.368f)
                        curveTo(17.558f, 19.178f, 16.605f, 19.819f, 15.51f, 20.291f)
                        curveTo(14.415f, 20.764f, 13.245f, 21.0f, 12.0f, 21.0f)
                        close()
                        // Inner circle of radius 7.2 (from 4.8 to 19.2). It starts at the bottom
                        // but goes right first, the opposite direction to the outer circle. Under
                        // non-zero winding this cancels the fill inside it, which leaves a band 9
                        // − 7.2 = 1.8 units wide.
                        moveTo(12.0f, 19.2f)
                        curveTo(14.01f, 19.2f, 15.713f, 18.503f, 17.108f, 17.108f)
                        curveTo(18.503f, 15.713f, 19.2f, 14.01f, 19.2f, 12.0f)
                        curveTo(19.2f, 9.99f, 18.503f, 8.288f, 17.108f, 6.893f)
                        curveTo(15.713f, 5.498f, 14.01f, 4.8f, 12.0f, 4.8f)
                        curveTo(9.99f, 4.8f, 8.288f, 5.498f, 6.893f, 6.893f)
                        curveTo(5.498f, 8.288f, 4.8f, 9.99f, 4.8f, 12.0f)
                        curveTo(4.8f, 14.01f, 5.498f, 15.713f, 6.893f, 17.108f)
                        curveTo(8.288f, 18.503f, 9.99f, 19.2f, 12.0f, 19.2f)
                        // Closing the inner subpath completes the hole. Without the opposite
                        // winding, the whole disc would be filled.
                        close()
                    }
                }
                .build()
        // The non-null assertion holds because the variable was assigned just above.
        return cachedOffSmall!!
    }
