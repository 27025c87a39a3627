/*
 * Builds a person icon with a plus sign as a Compose ImageVector on the first read of
 * DaldaroIcons.UserAdmitted, then keeps it in a file-private field for later reads. Three filled
 * black paths share a 24 by 24 viewport: a torso, a plus sign at the lower right and a round head.
 * The torso outline bends inward around the plus, so the two shapes do not overlap. A preview
 * composable draws the result for the design tool.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * The getter reads and writes the private _UserAdmitted field below, which stays null until the
 * first access.
 */
val DaldaroIcons.UserAdmitted: ImageVector
    get() {
        // Once the field holds a value, every read returns it and the builder is skipped.
        if (_UserAdmitted != null) {
            return _UserAdmitted!!
        }
        // At the default size one viewport unit equals 1dp. At 36dp each unit becomes 1.5dp, so
        // the plus centre at x 17.078 lands near 25.6dp.
        _UserAdmitted = ImageVector.Builder(
            name = "UserAdmitted",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // All three paths are filled only, because stroke is null and the width is zero, so
            // the cap, join and miter values draw nothing.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The torso starts at the top centre (10.652, 11.441), sweeps down the left
                // shoulder to a rounded base near y 20.382, and then turns back up along the right
                // side.
                moveTo(10.652f, 11.441f)
                curveTo(7.457f, 11.441f, 4.717f, 13.359f, 3.504f, 16.099f)
                curveTo(2.886f, 17.497f, 3.66f, 19.077f, 5.077f, 19.523f)
                curveTo(6.511f, 19.975f, 8.408f, 20.382f, 10.652f, 20.382f)
                curveTo(11.605f, 20.382f, 12.497f, 20.309f, 13.316f, 20.19f)
                // These segments curve inward around the plus, following an arc of radius about
                // 2.5 that ends at (14.284, 15.353). They then step to x 14.564 and up to y
                // 15.074, which leaves a gap between the torso and the plus.
                curveTo(12.408f, 19.81f, 11.769f, 18.914f, 11.769f, 17.868f)
                curveTo(11.769f, 16.479f, 12.895f, 15.353f, 14.284f, 15.353f)
                horizontalLineTo(14.564f)
                verticalLineTo(15.074f)
                curveTo(14.564f, 14.286f, 14.925f, 13.584f, 15.492f, 13.122f)
                curveTo(14.162f, 12.07f, 12.481f, 11.441f, 10.652f, 11.441f)
                close()
            }
            // This path uses the even-odd rule, under which a point is filled when a ray from it
            // crosses the outline an odd number of times.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The plus is one closed outline with rounded arm ends. Its horizontal arm spans x
                // 13.446 to 20.711 and its vertical arm spans y 14.235 to 21.5. Each arm is 1.677
                // units wide (17.917 − 16.24), and they cross near (17.078, 17.868).
                moveTo(17.917f, 15.074f)
                curveTo(17.917f, 14.611f, 17.541f, 14.235f, 17.078f, 14.235f)
                curveTo(16.615f, 14.235f, 16.24f, 14.611f, 16.24f, 15.074f)
                verticalLineTo(17.029f)
                horizontalLineTo(14.284f)
                curveTo(13.821f, 17.029f, 13.446f, 17.405f, 13.446f, 17.868f)
                curveTo(13.446f, 18.331f, 13.821f, 18.706f, 14.284f, 18.706f)
                horizontalLineTo(16.24f)
                verticalLineTo(20.662f)
                curveTo(16.24f, 21.125f, 16.615f, 21.5f, 17.078f, 21.5f)
                curveTo(17.541f, 21.5f, 17.917f, 21.125f, 17.917f, 20.662f)
                verticalLineTo(18.706f)
                horizontalLineTo(19.873f)
                curveTo(20.336f, 18.706f, 20.711f, 18.331f, 20.711f, 17.868f)
                curveTo(20.711f, 17.405f, 20.336f, 17.029f, 19.873f, 17.029f)
                horizontalLineTo(17.917f)
                verticalLineTo(15.074f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The head is a circle of four curves centred at (10.652, 6.132) with radius
                // 3.632, from 6.132 − 2.5, so it spans x 7.019 to 14.284.
                moveTo(10.652f, 9.765f)
                curveTo(12.658f, 9.765f, 14.284f, 8.139f, 14.284f, 6.132f)
                curveTo(14.284f, 4.126f, 12.658f, 2.5f, 10.652f, 2.5f)
                curveTo(8.645f, 2.5f, 7.019f, 4.126f, 7.019f, 6.132f)
                curveTo(7.019f, 8.139f, 8.645f, 9.765f, 10.652f, 9.765f)
                close()
            }
        }.build()

        // Returns the object stored just above, the same one every later read receives.
        return _UserAdmitted!!
    }

/**
 * The suppression covers the naming warning for the leading underscore. Being private to this
 * file, the field is filled and read only by the getter above.
 */
@Suppress("ObjectPropertyName")
private var _UserAdmitted: ImageVector? = null

@Preview
@Composable
private fun UserAdmittedPreview() {
    // The 12dp padding puts space around the icon in the preview, and the null contentDescription
    // gives accessibility services no label.
    Box(modifier = Modifier.padding(12.dp)) {
        Image(
            imageVector = DaldaroIcons.UserAdmitted,
            contentDescription = null
        )
    }
}
