/*
 * Adds a Bullet property to DaldaroIcons that draws one filled black circle of radius 3, centred
 * in a 24 by 24 viewport. The built ImageVector is cached in the private _Bullet field: the getter
 * checks it, builds only when it is null, then returns the stored instance. A preview composable
 * renders the icon.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

public val DaldaroIcons.Bullet: ImageVector
    get() {
        if (_Bullet != null) {
            return _Bullet!!
        }
        _Bullet = Builder(name = "Bullet", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // The pen moves to the centre (12, 12), then 3 units left to (9, 12). Two
                // half-circle arcs of radius 3 go to (15, 12) and back, because a single arc whose
                // end equals its start draws nothing. The path has no close(), which does not
                // matter for a fill, since filling joins the ends.
                moveTo(12.0f, 12.0f)
                moveToRelative(-3.0f, 0.0f)
                arcToRelative(3.0f, 3.0f, 0.0f, true, true, 6.0f, 0.0f)
                arcToRelative(3.0f, 3.0f, 0.0f, true, true, -6.0f, 0.0f)
            }
        }.build()
        return _Bullet!!
    }

// Built on first access and cached afterwards.
private var _Bullet: ImageVector? = null

@Preview
@Composable
private fun BulletPreview() {
    androidx.compose.foundation.layout.Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        androidx.compose.foundation.Image(imageVector = DaldaroIcons.Bullet, contentDescription = null)
    }
}
