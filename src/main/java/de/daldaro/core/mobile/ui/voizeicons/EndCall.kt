/*
 * Supplies the EndCall vector icon as an extension property on DaldaroIcons. The first read of the
 * property builds an ImageVector from path commands and stores it in a private file-level cache,
 * and each later read returns that cached instance. A private preview composable draws the icon
 * for the IDE's Compose preview.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Cache for the built icon. It is null until the getter first runs, and nothing in this file
 * clears it again.
 */
private var _EndCall: ImageVector? = null

val DaldaroIcons.EndCall: ImageVector
    get() {
        // Fast path: once the icon is built, the cached vector is returned, so repeated reads,
        // such as on each recomposition, get the same instance instead of building a new one.
        if (_EndCall != null) {
            return _EndCall!!
        }
        // The viewport and the default size are both 24, so one path unit maps to 1dp at the
        // default size. For example, the point (3.4, 16.399) lands 3.4dp from the left edge when
        // the icon is drawn at 24dp.
        _EndCall = Builder(name = "EndCall", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // One opaque black fill is used for all three subpaths below; the alpha byte of the
            // ARGB value is FF.
            path(fill = SolidColor(Color(0xFF000000))) {
                // The outer outline is mirrored about x = 12. For example, the left corner at x
                // 3.4 pairs with the right corner at x 20.6 (3.4 + 20.6 = 24), and x 1.1 pairs
                // with x 22.9.
                moveTo(3.4f, 16.399f)
                lineTo(1.1f, 14.149f)
                curveTo(0.9f, 13.95f, 0.8f, 13.716f, 0.8f, 13.45f)
                curveTo(0.8f, 13.183f, 0.9f, 12.95f, 1.1f, 12.75f)
                curveTo(2.567f, 11.166f, 4.258f, 9.979f, 6.175f, 9.187f)
                curveTo(8.092f, 8.395f, 10.033f, 8.0f, 12.0f, 8.0f)
                curveTo(13.967f, 8.0f, 15.904f, 8.395f, 17.813f, 9.187f)
                curveTo(19.721f, 9.979f, 21.417f, 11.166f, 22.9f, 12.75f)
                curveTo(23.1f, 12.95f, 23.2f, 13.183f, 23.2f, 13.45f)
                curveTo(23.2f, 13.716f, 23.1f, 13.95f, 22.9f, 14.149f)
                lineTo(20.6f, 16.399f)
                curveTo(20.417f, 16.583f, 20.204f, 16.683f, 19.962f, 16.699f)
                curveTo(19.721f, 16.716f, 19.5f, 16.649f, 19.3f, 16.5f)
                lineTo(16.4f, 14.3f)
                curveTo(16.267f, 14.2f, 16.167f, 14.083f, 16.1f, 13.95f)
                curveTo(16.033f, 13.816f, 16.0f, 13.666f, 16.0f, 13.5f)
                verticalLineTo(10.649f)
                curveTo(15.367f, 10.45f, 14.717f, 10.291f, 14.05f, 10.175f)
                curveTo(13.383f, 10.058f, 12.7f, 10.0f, 12.0f, 10.0f)
                curveTo(11.3f, 10.0f, 10.617f, 10.058f, 9.95f, 10.175f)
                curveTo(9.283f, 10.291f, 8.633f, 10.45f, 8.0f, 10.649f)
                verticalLineTo(13.5f)
                curveTo(8.0f, 13.666f, 7.967f, 13.816f, 7.9f, 13.95f)
                curveTo(7.833f, 14.083f, 7.733f, 14.2f, 7.6f, 14.3f)
                lineTo(4.7f, 16.5f)
                curveTo(4.5f, 16.649f, 4.279f, 16.716f, 4.037f, 16.699f)
                curveTo(3.796f, 16.683f, 3.583f, 16.583f, 3.4f, 16.399f)
                close()
                // The second subpath is a small closed shape between x 3.2 and 6.0. It lies inside
                // the left end of the outline above.
                moveTo(6.0f, 11.45f)
                curveTo(5.517f, 11.7f, 5.05f, 11.987f, 4.6f, 12.312f)
                curveTo(4.15f, 12.637f, 3.683f, 13.0f, 3.2f, 13.399f)
                lineTo(4.2f, 14.399f)
                lineTo(6.0f, 13.0f)
                verticalLineTo(11.45f)
                close()
                // The third subpath is the right-side counterpart, between x 18.0 and 20.8, inside
                // the right end of the outline.
                moveTo(18.0f, 11.5f)
                verticalLineTo(13.0f)
                lineTo(19.8f, 14.399f)
                lineTo(20.8f, 13.45f)
                curveTo(20.317f, 13.016f, 19.85f, 12.641f, 19.4f, 12.325f)
                curveTo(18.95f, 12.008f, 18.483f, 11.733f, 18.0f, 11.5f)
                close()
            }
        }.build()
        // The value is non-null here because the assignment above always runs before this read
        // within the same call.
        return _EndCall!!
    }

@Preview
@Composable
private fun EndCallPreview() {
    // The 12dp padding gives the preview a margin around the 24dp icon. Because contentDescription
    // is null, accessibility services treat the image as decorative.
    Box(modifier = Modifier.padding(12.0.dp)) {
        Image(imageVector = DaldaroIcons.EndCall, contentDescription = null)
    }
}
