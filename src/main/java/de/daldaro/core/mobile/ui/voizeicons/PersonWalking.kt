/*
 * Defines a walking-figure icon as a Compose ImageVector that is built once and then reused,
 * exposed as an extension property on DaldaroIcons, plus a preview. The getter checks a
 * file-private cache field. On first access it builds a 24 by 24 vector from five filled paths
 * that share one solid color, stores it and returns it. Every later access returns that same
 * stored instance. The preview only reads the property, so it goes through the same cache.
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
 * Cache for the icon. It is null until the getter first runs, and after that it keeps the built
 * vector for the life of the process; only the getter below writes it.
 */
private var _PersonWalking: ImageVector? = null

/**
 * The DaldaroIcons receiver gives callers the DaldaroIcons.PersonWalking syntax. The getter never
 * uses the receiver and works only through the cache field.
 */
public val DaldaroIcons.PersonWalking: ImageVector
    get() {
        // Once the icon is built, the vector is reused. Path building then happens once, not on
        // every recomposition that reads the icon.
        if (_PersonWalking != null) {
            return _PersonWalking!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp at the default
        // size. Drawn at 48 dp, the head center (12.735, 4.647) lands at about (25.5, 9.3) dp.
        _PersonWalking = ImageVector.Builder(
            name = "PersonWalking",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Head
            path(
                fill = SolidColor(Color(0xFF0E4C6A)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // The head is two circles around the same center (12.735, 4.647). This inner one
                // has radius 0.882 and is traced right, top, left, bottom.
                moveTo(13.617f, 4.647f)
                curveTo(13.617f, 4.16f, 13.222f, 3.765f, 12.735f, 3.765f)
                curveTo(12.248f, 3.765f, 11.852f, 4.16f, 11.852f, 4.647f)
                curveTo(11.853f, 5.135f, 12.248f, 5.53f, 12.735f, 5.53f)
                curveTo(13.222f, 5.53f, 13.617f, 5.134f, 13.617f, 4.647f)
                close()
                // The outer circle has radius 2.646 and is traced right, bottom, left, top, the
                // opposite direction. Under the default non-zero fill rule the two windings cancel
                // inside the inner circle, which leaves a ring about 1.76 units wide instead of a
                // solid disc.
                moveTo(15.381f, 4.647f)
                curveTo(15.381f, 6.109f, 14.197f, 7.294f, 12.735f, 7.294f)
                curveTo(11.273f, 7.294f, 10.088f, 6.109f, 10.088f, 4.647f)
                curveTo(10.088f, 3.185f, 11.273f, 2.0f, 12.735f, 2.0f)
                curveTo(14.197f, 2.0f, 15.381f, 3.186f, 15.381f, 4.647f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF0E4C6A)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // This outline starts at (11.636, 7.881) below the head, runs down one side to a
                // rounded end near y 22, and comes back up the other side. Each end is made of two
                // curves, so the ends are round.
                moveTo(11.636f, 7.881f)
                curveTo(12.975f, 7.881f, 14.02f, 8.999f, 13.971f, 10.302f)
                lineTo(13.946f, 10.565f)
                lineTo(13.512f, 13.456f)
                curveTo(13.439f, 13.938f, 12.99f, 14.269f, 12.509f, 14.197f)
                curveTo(12.027f, 14.124f, 11.694f, 13.675f, 11.767f, 13.193f)
                lineTo(12.201f, 10.303f)
                curveTo(12.252f, 9.957f, 11.984f, 9.646f, 11.636f, 9.646f)
                curveTo(11.353f, 9.646f, 11.113f, 9.853f, 11.071f, 10.132f)
                lineTo(10.582f, 13.388f)
                curveTo(10.502f, 13.923f, 10.723f, 14.459f, 11.155f, 14.783f)
                lineTo(13.29f, 16.384f)
                lineTo(13.291f, 16.386f)
                curveTo(13.598f, 16.617f, 13.838f, 16.931f, 13.977f, 17.293f)
                lineTo(15.325f, 20.8f)
                curveTo(15.5f, 21.255f, 15.273f, 21.766f, 14.818f, 21.941f)
                curveTo(14.364f, 22.116f, 13.853f, 21.889f, 13.678f, 21.434f)
                lineTo(12.328f, 17.925f)
                curveTo(12.31f, 17.876f, 12.276f, 17.829f, 12.229f, 17.795f)
                lineTo(10.096f, 16.195f)
                curveTo(9.144f, 15.482f, 8.661f, 14.302f, 8.837f, 13.126f)
                lineTo(9.326f, 9.871f)
                curveTo(9.497f, 8.727f, 10.48f, 7.881f, 11.636f, 7.881f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF0E4C6A)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // This shape runs from near (10.8, 8.0) out to the left, down to about (5.4,
                // 12.6). It is closed by rounded curve pairs at both ends, like the other limb
                // shapes.
                moveTo(10.845f, 8.02f)
                curveTo(11.305f, 7.861f, 11.807f, 8.105f, 11.967f, 8.565f)
                curveTo(12.126f, 9.025f, 11.883f, 9.528f, 11.423f, 9.688f)
                lineTo(7.984f, 10.879f)
                curveTo(7.919f, 10.902f, 7.865f, 10.946f, 7.83f, 11.003f)
                lineTo(7.802f, 11.064f)
                lineTo(7.102f, 13.162f)
                curveTo(6.948f, 13.625f, 6.449f, 13.874f, 5.986f, 13.72f)
                curveTo(5.524f, 13.566f, 5.275f, 13.067f, 5.429f, 12.604f)
                lineTo(6.127f, 10.507f)
                lineTo(6.215f, 10.286f)
                curveTo(6.449f, 9.785f, 6.877f, 9.396f, 7.406f, 9.212f)
                lineTo(10.845f, 8.02f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF0E4C6A)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // This shape starts at (12.382, 8.77), just right of the previous one, and extends
                // to the right as far as about x 18.6 before it turns back.
                moveTo(12.382f, 8.77f)
                curveTo(12.78f, 8.489f, 13.331f, 8.583f, 13.613f, 8.98f)
                lineTo(15.502f, 11.647f)
                curveTo(15.55f, 11.715f, 15.625f, 11.76f, 15.711f, 11.77f)
                lineTo(17.832f, 12.005f)
                curveTo(18.316f, 12.059f, 18.665f, 12.495f, 18.611f, 12.98f)
                curveTo(18.558f, 13.464f, 18.121f, 13.813f, 17.637f, 13.759f)
                lineTo(15.515f, 13.524f)
                // Keeps y at 13.524 and moves x by only 0.002 units, so this segment has no
                // visible effect at any normal size.
                horizontalLineTo(15.513f)
                curveTo(15.004f, 13.466f, 14.535f, 13.221f, 14.198f, 12.839f)
                lineTo(14.062f, 12.667f)
                lineTo(12.172f, 10.001f)
                curveTo(11.891f, 9.603f, 11.984f, 9.052f, 12.382f, 8.77f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF0E4C6A)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // This is a separate outline from the longer one above. It starts at (8.294,
                // 17.769) and ends with a rounded tip near (6.2, 21.8), lower and to the left.
                moveTo(8.294f, 17.769f)
                curveTo(8.438f, 17.303f, 8.932f, 17.042f, 9.398f, 17.186f)
                curveTo(9.863f, 17.33f, 10.124f, 17.824f, 9.981f, 18.289f)
                lineTo(9.827f, 18.782f)
                curveTo(9.742f, 19.06f, 9.598f, 19.317f, 9.409f, 19.533f)
                lineTo(7.515f, 21.698f)
                curveTo(7.194f, 22.064f, 6.637f, 22.101f, 6.271f, 21.78f)
                curveTo(5.904f, 21.459f, 5.867f, 20.902f, 6.188f, 20.535f)
                lineTo(8.082f, 18.372f)
                lineTo(8.117f, 18.321f)
                curveTo(8.127f, 18.303f, 8.135f, 18.285f, 8.14f, 18.267f)
                lineTo(8.141f, 18.264f)
                lineTo(8.294f, 17.769f)
                close()
            }
        }.build()
        // Cannot be null here, because the field was just set from build().
        return _PersonWalking!!
    }

/**
 * This function is only for the preview, and being private it cannot be called from other files.
 */
@Preview
@Composable
private fun PersonWalkingPreview() {
    // 12 dp of padding on each side of the 24 dp image makes a 48 dp preview box.
    Box(
        modifier = Modifier
            .padding(12.dp),
    ) {
        // A null content description marks the image as decorative, so accessibility services skip
        // it.
        Image(
            imageVector = DaldaroIcons.PersonWalking,
            contentDescription = null,
        )
    }
}
