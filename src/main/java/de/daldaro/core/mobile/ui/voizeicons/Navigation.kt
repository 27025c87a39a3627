/*
 * Lazily builds a 24 by 24 vector shape, exposes it as an extension property on DaldaroIcons, and
 * draws it in a design-time preview. The getter builds the ImageVector on the first read, stores
 * it in a file-private variable, and returns that same instance on every later read. The single
 * filled path has an outer outline that is mirror-symmetric about x = 12 (5.55 + 18.45 = 24).
 * Inside it is a second outline wound the other way, which is cut out as a hole.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.TopStart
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

public val DaldaroIcons.Navigation: ImageVector
    get() {
        // A non-null cache means the vector was already built, so the path commands below run at
        // most once per successful build.
        if (navigationCache != null) {
            return navigationCache!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp when the vector
        // is drawn at its default size.
        navigationCache = Builder(name = "Navigation", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Only the fill is drawn. Because stroke is null, the stroke width, cap, join and
            // miter values have no visible effect.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(x = 12.0f, y = 18.0f)
                lineTo(x = 5.55f, y = 20.75f)
                curveTo(x1 = 5.333f, y1 = 20.833f, x2 = 5.129f, y2 = 20.854f, x3 = 4.938f, y3 =
                        20.813f)
                curveTo(x1 = 4.746f, y1 = 20.771f, x2 = 4.583f, y2 = 20.683f, x3 = 4.45f, y3 =
                        20.55f)
                curveTo(x1 = 4.317f, y1 = 20.417f, x2 = 4.229f, y2 = 20.25f, x3 = 4.188f, y3 =
                        20.05f)
                curveTo(x1 = 4.146f, y1 = 19.85f, x2 = 4.167f, y2 = 19.642f, x3 = 4.25f, y3 =
                        19.425f)
                lineTo(x = 11.075f, y = 4.05f)
                curveTo(x1 = 11.158f, y1 = 3.85f, x2 = 11.288f, y2 = 3.7f, x3 = 11.462f, y3 = 3.6f)
                curveTo(x1 = 11.637f, y1 = 3.5f, x2 = 11.817f, y2 = 3.45f, x3 = 12.0f, y3 = 3.45f)
                curveTo(x1 = 12.183f, y1 = 3.45f, x2 = 12.363f, y2 = 3.5f, x3 = 12.538f, y3 = 3.6f)
                curveTo(x1 = 12.712f, y1 = 3.7f, x2 = 12.842f, y2 = 3.85f, x3 = 12.925f, y3 = 4.05f)
                lineTo(x = 19.75f, y = 19.425f)
                curveTo(x1 = 19.833f, y1 = 19.642f, x2 = 19.854f, y2 = 19.85f, x3 = 19.813f, y3 =
                        20.05f)
                curveTo(x1 = 19.771f, y1 = 20.25f, x2 = 19.683f, y2 = 20.417f, x3 = 19.55f, y3 =
                        20.55f)
                curveTo(x1 = 19.417f, y1 = 20.683f, x2 = 19.254f, y2 = 20.771f, x3 = 19.063f, y3 =
                        20.813f)
                curveTo(x1 = 18.871f, y1 = 20.854f, x2 = 18.667f, y2 = 20.833f, x3 = 18.45f, y3 =
                        20.75f)
                lineTo(x = 12.0f, y = 18.0f)
                close()
                // The inner outline has vertices (7.1,17.9), (12,15.8), (16.9,17.9) and (12,6.9).
                // Its shoelace area sum is about -87, against about +203 for the outer outline, so
                // the two wind in opposite directions. NonZero filling therefore leaves this
                // region unpainted.
                moveTo(x = 7.1f, y = 17.9f)
                lineTo(x = 12.0f, y = 15.8f)
                lineTo(x = 16.9f, y = 17.9f)
                lineTo(x = 12.0f, y = 6.9f)
                lineTo(x = 7.1f, y = 17.9f)
                close()
            }
        }
                .build()
        return navigationCache!!
    }

/**
 * Extension properties cannot have a backing field, so the built vector is kept here. It is shared
 * by every read of DaldaroIcons.Navigation.
 */
private var navigationCache: ImageVector? = null

@Preview(name = "Navigation")
@Composable
private fun NavigationPreview(): Unit {
    // The padding and top-start alignment only frame the icon in the preview. A null
    // contentDescription gives it no accessibility label.
    Box(modifier = Modifier.padding(12.dp), contentAlignment = TopStart) {
        Image(imageVector = DaldaroIcons.Navigation, contentDescription = null)
    }
}
