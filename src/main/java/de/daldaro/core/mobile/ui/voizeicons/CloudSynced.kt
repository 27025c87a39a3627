/*
 * Exposes a vector icon as an extension property on DaldaroIcons. The property builds its
 * ImageVector on the first read and caches it in a file-private field, so later reads return that
 * same object. The vector is one black-filled path of two closed subpaths in a 24 by 24 viewport.
 * A preview composable renders it at design time.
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

/**
 * Only a read that finds the cache null runs the builder; every other read returns the stored
 * instance.
 */
public val DaldaroIcons.CloudSynced: ImageVector
    get() {
        if (_CloudSynced != null) {
            return _CloudSynced!!
        }
        // The viewport matches the default size, so one unit is one dp: the start point (10.401,
        // 13.992) sits about 10.4dp right of and 14dp below the top-left corner.
        _CloudSynced = ImageVector.Builder(name = "CloudSynced", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Stroke is null, so the stroke settings have no visible effect; the nonzero default
            // fill type decides how the overlapping subpaths combine.
            path(name = "", fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // First subpath: a closed shape with rounded corners, with all its points within x
                // 7.442 to 15.413 and y 10.43 to 16.313.
                moveTo(10.401f, 13.992f)
                lineTo(9.065f, 12.68f)
                curveTo(8.874f, 12.492f, 8.651f, 12.398f, 8.397f, 12.398f)
                curveTo(8.142f, 12.398f, 7.919f, 12.492f, 7.728f, 12.68f)
                curveTo(7.537f, 12.867f, 7.442f, 13.09f, 7.442f, 13.348f)
                curveTo(7.442f, 13.606f, 7.537f, 13.828f, 7.728f, 14.016f)
                lineTo(9.757f, 16.031f)
                curveTo(9.948f, 16.219f, 10.17f, 16.313f, 10.425f, 16.313f)
                curveTo(10.679f, 16.313f, 10.902f, 16.219f, 11.093f, 16.031f)
                lineTo(15.126f, 12.07f)
                curveTo(15.317f, 11.883f, 15.413f, 11.656f, 15.413f, 11.391f)
                curveTo(15.413f, 11.125f, 15.317f, 10.898f, 15.126f, 10.711f)
                curveTo(14.935f, 10.523f, 14.705f, 10.43f, 14.434f, 10.43f)
                curveTo(14.164f, 10.43f, 13.933f, 10.523f, 13.742f, 10.711f)
                lineTo(10.401f, 13.992f)
                close()
                // Second subpath spans x 1.5 to 22.5 and y 4.5 to 19.5, enclosing the first; the
                // final horizontal line returns to its start at (6.75, 19.5).
                moveTo(6.75f, 19.5f)
                curveTo(5.302f, 19.5f, 4.065f, 19.008f, 3.039f, 18.023f)
                curveTo(2.013f, 17.039f, 1.5f, 15.836f, 1.5f, 14.414f)
                curveTo(1.5f, 13.195f, 1.874f, 12.109f, 2.622f, 11.156f)
                curveTo(3.369f, 10.203f, 4.348f, 9.594f, 5.557f, 9.328f)
                curveTo(5.955f, 7.891f, 6.75f, 6.727f, 7.943f, 5.836f)
                curveTo(9.136f, 4.945f, 10.489f, 4.5f, 12.0f, 4.5f)
                curveTo(13.861f, 4.5f, 15.44f, 5.137f, 16.737f, 6.41f)
                curveTo(18.034f, 7.684f, 18.682f, 9.234f, 18.682f, 11.063f)
                curveTo(19.779f, 11.188f, 20.69f, 11.652f, 21.414f, 12.457f)
                curveTo(22.138f, 13.262f, 22.5f, 14.203f, 22.5f, 15.281f)
                curveTo(22.5f, 16.453f, 22.082f, 17.449f, 21.247f, 18.27f)
                curveTo(20.412f, 19.09f, 19.398f, 19.5f, 18.205f, 19.5f)
                horizontalLineTo(6.75f)
                close()
            }
        }
                .build()
        // The field was assigned just above, so the non-null assertion holds here.
        return _CloudSynced!!
    }

/**
 * Stays null until the first read of the property; nothing in this file resets it.
 */
@Suppress("ObjectPropertyName")
private var _CloudSynced: ImageVector? = null

@Preview
@Composable
private fun CloudSyncedPreview() {
    // Padding keeps the icon off the preview edge; a null contentDescription marks the image as
    // decorative for accessibility.
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        Image(
            imageVector = DaldaroIcons.CloudSynced, contentDescription = null)
    }
}
