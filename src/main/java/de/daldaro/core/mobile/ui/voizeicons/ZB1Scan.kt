/*
 * Builds a 24 by 24 dp black icon on first access through an extension property on DaldaroIcons
 * and keeps it in a private top-level variable, so later reads return the same ImageVector. The
 * first filled path draws four L-shaped brackets, one in each corner of the viewport. The second
 * path draws a rounded rectangle inside them with a horizontal slot cut out. A preview composable
 * renders the icon for the IDE.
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
 * Reads go through this getter, which checks the backing field first and only runs the builder
 * when the field is still null.
 */
public val DaldaroIcons.ZB1Scan: ImageVector
    get() {
        if (_ZB1Scan != null) {
            // The non-null assertion is needed because Kotlin cannot smart-cast a mutable
            // top-level var after the null check.
            return _ZB1Scan!!
        }
        // The viewport matches the default size, so one path unit equals one dp at 24 dp; drawn at
        // 48 dp, the point 2.0 lands at 4 dp.
        _ZB1Scan = ImageVector.Builder(
            name = "ZB1Scan",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Opaque black fill with a null stroke and zero stroke width, so only the filled area
            // shows; the miter value has no effect without a stroke.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // Bottom-left bracket, starting at the rounded tip of its horizontal arm. Each arm
                // is 1.818 units thick (18.364 to 20.182), and the outer corner is rounded with a
                // radius of about 0.909.
                moveTo(6.545f, 19.273f)
                curveTo(6.545f, 19.53f, 6.458f, 19.746f, 6.284f, 19.92f)
                curveTo(6.11f, 20.095f, 5.894f, 20.182f, 5.636f, 20.182f)
                horizontalLineTo(2.909f)
                curveTo(2.652f, 20.182f, 2.436f, 20.095f, 2.261f, 19.92f)
                curveTo(2.087f, 19.746f, 2.0f, 19.53f, 2.0f, 19.273f)
                verticalLineTo(16.545f)
                curveTo(2.0f, 16.288f, 2.087f, 16.072f, 2.261f, 15.898f)
                curveTo(2.436f, 15.724f, 2.652f, 15.636f, 2.909f, 15.636f)
                curveTo(3.167f, 15.636f, 3.383f, 15.724f, 3.557f, 15.898f)
                curveTo(3.731f, 16.072f, 3.818f, 16.288f, 3.818f, 16.545f)
                verticalLineTo(18.364f)
                horizontalLineTo(5.636f)
                curveTo(5.894f, 18.364f, 6.11f, 18.451f, 6.284f, 18.625f)
                curveTo(6.458f, 18.799f, 6.545f, 19.015f, 6.545f, 19.273f)
                close()
                // Bottom-right bracket, mirrored from the first one, starting at the top of its
                // vertical arm at x 21.091.
                moveTo(21.091f, 15.636f)
                curveTo(21.348f, 15.636f, 21.564f, 15.724f, 21.739f, 15.898f)
                curveTo(21.913f, 16.072f, 22.0f, 16.288f, 22.0f, 16.545f)
                verticalLineTo(19.273f)
                curveTo(22.0f, 19.53f, 21.913f, 19.746f, 21.739f, 19.92f)
                curveTo(21.564f, 20.095f, 21.348f, 20.182f, 21.091f, 20.182f)
                horizontalLineTo(18.364f)
                curveTo(18.106f, 20.182f, 17.89f, 20.095f, 17.716f, 19.92f)
                curveTo(17.542f, 19.746f, 17.455f, 19.53f, 17.455f, 19.273f)
                curveTo(17.455f, 19.015f, 17.542f, 18.799f, 17.716f, 18.625f)
                curveTo(17.89f, 18.451f, 18.106f, 18.364f, 18.364f, 18.364f)
                horizontalLineTo(20.182f)
                verticalLineTo(16.545f)
                curveTo(20.182f, 16.288f, 20.269f, 16.072f, 20.443f, 15.898f)
                curveTo(20.617f, 15.724f, 20.833f, 15.636f, 21.091f, 15.636f)
                close()
                // Top-left bracket, starting at the right tip of its horizontal arm; its arms
                // reach from 2.0 to 6.545 horizontally and from 3.818 to 8.364 vertically.
                moveTo(6.545f, 4.727f)
                curveTo(6.545f, 4.985f, 6.458f, 5.201f, 6.284f, 5.375f)
                curveTo(6.11f, 5.549f, 5.894f, 5.636f, 5.636f, 5.636f)
                horizontalLineTo(3.818f)
                verticalLineTo(7.455f)
                curveTo(3.818f, 7.712f, 3.731f, 7.928f, 3.557f, 8.102f)
                curveTo(3.383f, 8.277f, 3.167f, 8.364f, 2.909f, 8.364f)
                curveTo(2.652f, 8.364f, 2.436f, 8.277f, 2.261f, 8.102f)
                curveTo(2.087f, 7.928f, 2.0f, 7.712f, 2.0f, 7.455f)
                verticalLineTo(4.727f)
                curveTo(2.0f, 4.47f, 2.087f, 4.254f, 2.261f, 4.08f)
                curveTo(2.436f, 3.905f, 2.652f, 3.818f, 2.909f, 3.818f)
                horizontalLineTo(5.636f)
                curveTo(5.894f, 3.818f, 6.11f, 3.905f, 6.284f, 4.08f)
                curveTo(6.458f, 4.254f, 6.545f, 4.47f, 6.545f, 4.727f)
                close()
                // Top-right bracket, starting at the left tip of its horizontal arm. Like the
                // other three, it ends with close(), so each bracket is its own subpath.
                moveTo(17.455f, 4.727f)
                curveTo(17.455f, 4.47f, 17.542f, 4.254f, 17.716f, 4.08f)
                curveTo(17.89f, 3.905f, 18.106f, 3.818f, 18.364f, 3.818f)
                horizontalLineTo(21.091f)
                curveTo(21.348f, 3.818f, 21.564f, 3.905f, 21.739f, 4.08f)
                curveTo(21.913f, 4.254f, 22.0f, 4.47f, 22.0f, 4.727f)
                verticalLineTo(7.455f)
                curveTo(22.0f, 7.712f, 21.913f, 7.928f, 21.739f, 8.102f)
                curveTo(21.564f, 8.277f, 21.348f, 8.364f, 21.091f, 8.364f)
                curveTo(20.833f, 8.364f, 20.617f, 8.277f, 20.443f, 8.102f)
                curveTo(20.269f, 7.928f, 20.182f, 7.712f, 20.182f, 7.455f)
                verticalLineTo(5.636f)
                horizontalLineTo(18.364f)
                curveTo(18.106f, 5.636f, 17.89f, 5.549f, 17.716f, 5.375f)
                curveTo(17.542f, 5.201f, 17.455f, 4.985f, 17.455f, 4.727f)
                close()
            }
            // Second path with the same fill settings; it uses the default non-zero fill rule, so
            // the direction of each subpath decides whether it is filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // Outer rounded rectangle spanning x 5.573 to 18.427 and y 7.341 to 16.658, with a
                // corner radius of about 1.4. Its inner edges leave a gap to the brackets, which
                // start at 3.818 and 20.182.
                moveTo(17.028f, 7.341f)
                curveTo(17.8f, 7.341f, 18.426f, 7.968f, 18.427f, 8.74f)
                verticalLineTo(15.259f)
                curveTo(18.427f, 16.032f, 17.8f, 16.658f, 17.028f, 16.658f)
                horizontalLineTo(6.972f)
                curveTo(6.2f, 16.658f, 5.573f, 16.032f, 5.573f, 15.259f)
                verticalLineTo(8.74f)
                curveTo(5.574f, 7.968f, 6.2f, 7.341f, 6.972f, 7.341f)
                horizontalLineTo(17.028f)
                close()
                // Slot subpath running from the top-left corner down the left side, then right and
                // back up, which is the opposite winding to the outer rectangle. Under the
                // non-zero rule this leaves the slot unfilled. The dense short curves trace its
                // rounded left end in small steps.
                moveTo(8.071f, 9.571f)
                curveTo(8.019f, 9.571f, 7.968f, 9.574f, 7.92f, 9.581f)
                curveTo(7.876f, 9.587f, 7.833f, 9.595f, 7.793f, 9.606f)
                curveTo(7.77f, 9.612f, 7.749f, 9.62f, 7.728f, 9.627f)
                curveTo(7.707f, 9.634f, 7.687f, 9.641f, 7.668f, 9.649f)
                curveTo(7.652f, 9.656f, 7.637f, 9.664f, 7.621f, 9.671f)
                curveTo(7.601f, 9.682f, 7.581f, 9.691f, 7.562f, 9.702f)
                curveTo(7.545f, 9.713f, 7.53f, 9.724f, 7.515f, 9.735f)
                curveTo(7.501f, 9.745f, 7.488f, 9.756f, 7.475f, 9.766f)
                curveTo(7.461f, 9.779f, 7.447f, 9.791f, 7.434f, 9.805f)
                curveTo(7.419f, 9.82f, 7.407f, 9.837f, 7.395f, 9.853f)
                curveTo(7.388f, 9.864f, 7.38f, 9.873f, 7.374f, 9.884f)
                curveTo(7.37f, 9.89f, 7.366f, 9.897f, 7.362f, 9.904f)
                curveTo(7.351f, 9.926f, 7.341f, 9.948f, 7.335f, 9.971f)
                curveTo(7.333f, 9.976f, 7.332f, 9.982f, 7.331f, 9.987f)
                curveTo(7.325f, 10.012f, 7.321f, 10.037f, 7.321f, 10.063f)
                // Straight left edge of the slot, from y 10.063 to 11.816; the slot is 2.737 units
                // tall (9.571 to 12.308), so it sits mostly above the rectangle's centre at y
                // 12.0.
                verticalLineTo(11.816f)
                curveTo(7.321f, 11.842f, 7.325f, 11.866f, 7.331f, 11.891f)
                curveTo(7.332f, 11.896f, 7.333f, 11.902f, 7.335f, 11.908f)
                curveTo(7.341f, 11.931f, 7.351f, 11.953f, 7.362f, 11.974f)
                curveTo(7.366f, 11.981f, 7.37f, 11.989f, 7.374f, 11.996f)
                curveTo(7.379f, 12.005f, 7.386f, 12.013f, 7.392f, 12.022f)
                curveTo(7.406f, 12.041f, 7.42f, 12.059f, 7.437f, 12.076f)
                curveTo(7.448f, 12.088f, 7.46f, 12.1f, 7.473f, 12.111f)
                curveTo(7.486f, 12.122f, 7.5f, 12.132f, 7.515f, 12.143f)
                curveTo(7.53f, 12.154f, 7.545f, 12.166f, 7.562f, 12.176f)
                curveTo(7.583f, 12.189f, 7.605f, 12.199f, 7.628f, 12.21f)
                curveTo(7.639f, 12.216f, 7.649f, 12.222f, 7.661f, 12.226f)
                curveTo(7.738f, 12.26f, 7.826f, 12.286f, 7.92f, 12.298f)
                // Bottom edge of the slot runs from x 8.071 to 15.924, with short straight joins
                // to the rounded ends.
                lineTo(8.071f, 12.308f)
                horizontalLineTo(15.924f)
                lineTo(16.075f, 12.298f)
                curveTo(16.122f, 12.292f, 16.167f, 12.282f, 16.21f, 12.27f)
                curveTo(16.215f, 12.269f, 16.219f, 12.267f, 16.224f, 12.266f)
                curveTo(16.26f, 12.255f, 16.293f, 12.243f, 16.325f, 12.229f)
                curveTo(16.334f, 12.225f, 16.343f, 12.222f, 16.352f, 12.219f)
                curveTo(16.421f, 12.186f, 16.482f, 12.147f, 16.531f, 12.102f)
                curveTo(16.542f, 12.093f, 16.55f, 12.083f, 16.56f, 12.073f)
                curveTo(16.575f, 12.056f, 16.59f, 12.039f, 16.602f, 12.021f)
                curveTo(16.609f, 12.012f, 16.616f, 12.003f, 16.622f, 11.993f)
                curveTo(16.625f, 11.987f, 16.628f, 11.981f, 16.632f, 11.975f)
                // Right end of the slot reaches x 16.673, mirroring the left end at 7.321, so the
                // slot is centred horizontally near x 12.0.
                curveTo(16.658f, 11.925f, 16.673f, 11.872f, 16.673f, 11.816f)
                verticalLineTo(10.063f)
                curveTo(16.673f, 10.037f, 16.669f, 10.012f, 16.663f, 9.987f)
                curveTo(16.661f, 9.982f, 16.661f, 9.976f, 16.659f, 9.971f)
                curveTo(16.652f, 9.947f, 16.642f, 9.924f, 16.631f, 9.902f)
                curveTo(16.628f, 9.897f, 16.626f, 9.892f, 16.623f, 9.887f)
                curveTo(16.615f, 9.874f, 16.605f, 9.862f, 16.596f, 9.85f)
                curveTo(16.584f, 9.834f, 16.572f, 9.818f, 16.558f, 9.803f)
                curveTo(16.546f, 9.791f, 16.534f, 9.779f, 16.521f, 9.767f)
                curveTo(16.507f, 9.756f, 16.493f, 9.746f, 16.479f, 9.735f)
                curveTo(16.464f, 9.724f, 16.448f, 9.713f, 16.432f, 9.702f)
                curveTo(16.412f, 9.691f, 16.391f, 9.68f, 16.37f, 9.67f)
                curveTo(16.357f, 9.663f, 16.344f, 9.656f, 16.33f, 9.65f)
                curveTo(16.308f, 9.641f, 16.284f, 9.633f, 16.26f, 9.625f)
                curveTo(16.24f, 9.619f, 16.22f, 9.611f, 16.199f, 9.606f)
                curveTo(16.159f, 9.595f, 16.118f, 9.587f, 16.075f, 9.581f)
                // The top edge returns leftwards to the starting point, and close() completes the
                // slot.
                lineTo(15.924f, 9.571f)
                horizontalLineTo(8.071f)
                close()
            }
        }.build()

        // Returns the instance just stored, so the first call and every later call hand back the
        // same object.
        return _ZB1Scan!!
    }

/**
 * Holds the cached icon; it is null until the getter first runs and is never reset here.
 */
private var _ZB1Scan: ImageVector? = null

/**
 * Lets the IDE render the icon without running the app; the function is private, so it is not
 * callable from other files.
 */
@Preview
@Composable
private fun ZB1ScanPreview() {
    // The 12 dp padding keeps the icon clear of the preview edges, and TopStart pins it to the
    // top-left corner.
    Box(
        modifier = Modifier.padding(12.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // A null contentDescription makes accessibility services treat the image as decorative.
        // Without a size modifier, the image takes the icon's default 24 dp size.
        Image(
            imageVector = DaldaroIcons.ZB1Scan,
            contentDescription = null,
        )
    }
}
