/*
 * Builds a 24 by 24 vector once, exposes it as DaldaroIcons.NoWifi, and caches it in a
 * file-private variable; a preview composable draws it. The single filled path has six closed
 * subpaths: a thick diagonal bar running from upper left to lower right, four curved band pieces,
 * and a closed shape at the bottom centre. Each band piece ends in a straight 45 degree edge
 * parallel to the bar. Those edges sit about 1.4 units away from the bar on either side, so the
 * bar stands apart with a clear gap on each side.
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

public val DaldaroIcons.NoWifi: ImageVector
    get() {
        // Returning the cached instance here means only the first read of the property runs the
        // builder below.
        if (noWifiCache != null) {
            return noWifiCache!!
        }
        // Viewport and default size are both 24, so one path unit equals one dp at the default
        // size.
        noWifiCache = Builder(name = "NoWifi", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The fill is opaque black, and with stroke null, none of the stroke settings show.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // This is the bar. Its long edges lie on y = x - 0.73 (through (18.82,18.08) and
                // (5.145,4.413)) and on y = x - 2.6 (through (6.082,3.485) and (19.756,17.151)).
                // Rounded caps join the two edges at each end.
                moveTo(x = 18.82f, y = 18.08f)
                lineTo(x = 5.145f, y = 4.413f)
                curveTo(x1 = 4.895f, y1 = 4.171f, x2 = 4.895f, y2 = 3.727f, x3 = 5.145f, y3 =
                        3.477f)
                curveTo(x1 = 5.395f, y1 = 3.226f, x2 = 5.823f, y2 = 3.226f, x3 = 6.082f, y3 =
                        3.485f)
                lineTo(x = 19.756f, y = 17.151f)
                curveTo(x1 = 20.014f, y1 = 17.41f, x2 = 20.006f, y2 = 17.813f, x3 = 19.756f, y3 =
                        18.08f)
                curveTo(x1 = 19.506f, y1 = 18.33f, x2 = 19.086f, y2 = 18.338f, x3 = 18.82f, y3 =
                        18.08f)
                close()
                // This is the right part of the outer band. Its straight edge from (11.861,7.82)
                // to (9.472,5.43) moves 2.39 in both x and y, so it lies on y = x - 4.04. That
                // line sits about 1.44 units below the bar's y = x - 2.6 edge, which leaves the
                // gap.
                moveTo(x = 11.861f, y = 7.82f)
                lineTo(x = 9.472f, y = 5.43f)
                curveTo(x1 = 10.352f, y1 = 5.245f, x2 = 11.175f, y2 = 5.164f, x3 = 11.998f, y3 =
                        5.164f)
                curveTo(x1 = 15.768f, y1 = 5.164f, x2 = 19.393f, y2 = 6.907f, x3 = 21.395f, y3 =
                        9.313f)
                curveTo(x1 = 21.54f, y1 = 9.482f, x2 = 21.54f, y2 = 9.708f, x3 = 21.362f, y3 =
                        9.886f)
                lineTo(x = 20.224f, y = 11.032f)
                curveTo(x1 = 20.038f, y1 = 11.218f, x2 = 19.756f, y2 = 11.226f, x3 = 19.578f, y3 =
                        11.049f)
                curveTo(x1 = 17.593f, y1 = 9.006f, x2 = 15.09f, y2 = 7.86f, x3 = 12.128f, y3 =
                        7.803f)
                curveTo(x1 = 12.039f, y1 = 7.803f, x2 = 11.942f, y2 = 7.812f, x3 = 11.861f, y3 =
                        7.82f)
                close()
                // This is the left part of the outer band. Its straight edge runs from
                // (5.928,6.689) to (7.865,8.627), on y = x + 0.76, just above the bar's y = x -
                // 0.73 edge.
                moveTo(x = 5.928f, y = 6.689f)
                lineTo(x = 7.865f, y = 8.627f)
                curveTo(x1 = 6.582f, y1 = 9.16f, x2 = 5.436f, y2 = 9.967f, x3 = 4.435f, y3 = 11.024f)
                curveTo(x1 = 4.249f, y1 = 11.226f, x2 = 3.967f, y2 = 11.226f, x3 = 3.773f, y3 =
                        11.04f)
                lineTo(x = 2.635f, y = 9.886f)
                curveTo(x1 = 2.465f, y1 = 9.708f, x2 = 2.457f, y2 = 9.482f, x3 = 2.602f, y3 =
                        9.313f)
                curveTo(x1 = 3.45f, y1 = 8.288f, x2 = 4.596f, y2 = 7.392f, x3 = 5.928f, y3 =
                        6.689f)
                close()
                // This is the right part of the middle band. It is cut on the same y = x - 4.04
                // line as the outer right piece (17.649 - 4.042 = 13.607), so both gaps line up.
                moveTo(x = 17.649f, y = 13.607f)
                lineTo(x = 14.348f, y = 10.306f)
                curveTo(x1 = 15.889f, y1 = 10.701f, x2 = 17.302f, y2 = 11.573f, x3 = 18.15f, y3 =
                        12.598f)
                curveTo(x1 = 18.295f, y1 = 12.776f, x2 = 18.279f, y2 = 12.986f, x3 = 18.109f, y3 =
                        13.147f)
                lineTo(x = 17.649f, y = 13.607f)
                close()
                // This is the left part of the middle band. It is cut on y = x + 0.75 (9.569 +
                // 0.753 = 10.322), in line with the outer left piece.
                moveTo(x = 9.569f, y = 10.322f)
                lineTo(x = 11.813f, y = 12.566f)
                curveTo(x1 = 10.295f, y1 = 12.615f, x2 = 8.81f, y2 = 13.317f, x3 = 7.849f, y3 =
                        14.358f)
                curveTo(x1 = 7.648f, y1 = 14.576f, x2 = 7.373f, y2 = 14.584f, x3 = 7.171f, y3 =
                        14.399f)
                lineTo(x = 5.888f, y = 13.147f)
                curveTo(x1 = 5.718f, y1 = 12.986f, x2 = 5.702f, y2 = 12.776f, x3 = 5.847f, y3 =
                        12.598f)
                curveTo(x1 = 6.711f, y1 = 11.581f, x2 = 8.035f, y2 = 10.758f, x3 = 9.569f, y3 =
                        10.322f)
                close()
                // This closed bottom shape starts and ends at (12.007,14.697) and reaches down to
                // y = 18.919. Its two straight sides slope inward toward (11.28,18.507) and
                // (12.725,18.507).
                moveTo(x = 12.007f, y = 14.697f)
                curveTo(x1 = 13.137f, y1 = 14.697f, x2 = 14.17f, y2 = 15.27f, x3 = 14.759f, y3 =
                        16.021f)
                curveTo(x1 = 14.905f, y1 = 16.191f, x2 = 14.872f, y2 = 16.433f, x3 = 14.711f, y3 =
                        16.586f)
                lineTo(x = 12.725f, y = 18.507f)
                curveTo(x1 = 12.394f, y1 = 18.822f, x2 = 12.208f, y2 = 18.919f, x3 = 12.007f, y3 =
                        18.919f)
                curveTo(x1 = 11.797f, y1 = 18.919f, x2 = 11.619f, y2 = 18.822f, x3 = 11.28f, y3 =
                        18.507f)
                lineTo(x = 9.294f, y = 16.586f)
                curveTo(x1 = 9.149f, y1 = 16.441f, x2 = 9.092f, y2 = 16.247f, x3 = 9.197f, y3 =
                        16.086f)
                curveTo(x1 = 9.787f, y1 = 15.303f, x2 = 10.844f, y2 = 14.697f, x3 = 12.007f, y3 =
                        14.697f)
                close()
            }
        }
                .build()
        return noWifiCache!!
    }

/**
 * Extension properties have no backing field, so this variable holds the single built instance for
 * DaldaroIcons.NoWifi.
 */
private var noWifiCache: ImageVector? = null

@Preview(name = "NoWifi")
@Composable
private fun NoWifiPreview(): Unit {
    // The padding and alignment only place the icon in the preview. A null contentDescription
    // gives it no accessibility label.
    Box(modifier = Modifier.padding(12.dp), contentAlignment = TopStart) {
        Image(imageVector = DaldaroIcons.NoWifi, contentDescription = null)
    }
}
