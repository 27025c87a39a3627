/*
 * Lazily builds the DaldaroIcons.NoteList vector, keeps it in a file-private cache, and shows it
 * in a preview. The filled path is a rounded square spanning 4.2 to 19.8 on both axes, with three
 * rounded bars inside it. The bars are wound opposite to the square, so NonZero filling cuts them
 * out as holes instead of painting over the square.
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

public val DaldaroIcons.NoteList: ImageVector
    get() {
        // A non-null cache short-circuits the builder, so later reads return the already built
        // instance.
        if (noteListCache != null) {
            return noteListCache!!
        }
        // Viewport and default size are both 24, so path units map one to one onto dp at the
        // default size.
        noteListCache = Builder(name = "NoteList", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Solid opaque black fill only. With stroke null, the stroke parameters do not render.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The outer square is traced starting with its top edge, moving leftwards. Each
                // corner curve spans 2.681 horizontally (6.881 - 4.2) and 3.064 vertically (7.264
                // - 4.2), so the corners are slightly taller than they are wide.
                moveTo(x = 17.119f, y = 4.2f)
                horizontalLineTo(x = 6.881f)
                curveTo(x1 = 5.402f, y1 = 4.2f, x2 = 4.2f, y2 = 5.574f, x3 = 4.2f, y3 = 7.264f)
                verticalLineTo(y = 16.736f)
                curveTo(x1 = 4.2f, y1 = 18.426f, x2 = 5.402f, y2 = 19.8f, x3 = 6.881f, y3 = 19.8f)
                horizontalLineTo(x = 17.119f)
                curveTo(x1 = 18.598f, y1 = 19.8f, x2 = 19.8f, y2 = 18.426f, x3 = 19.8f, y3 =
                        16.736f)
                verticalLineTo(y = 7.264f)
                curveTo(x1 = 19.8f, y1 = 5.574f, x2 = 18.598f, y2 = 4.2f, x3 = 17.119f, y3 = 4.2f)
                close()
                // This is the bottom, shorter bar, spanning x 7.369 to 12.975 and y 14.229 to
                // 15.9. Its shoelace sum is about +14, against about -487 for the square, so it is
                // wound the other way and stays unpainted under NonZero.
                moveTo(x = 12.244f, y = 15.9f)
                horizontalLineTo(x = 8.1f)
                curveTo(x1 = 7.696f, y1 = 15.9f, x2 = 7.369f, y2 = 15.526f, x3 = 7.369f, y3 =
                        15.064f)
                curveTo(x1 = 7.369f, y1 = 14.603f, x2 = 7.696f, y2 = 14.229f, x3 = 8.1f, y3 =
                        14.229f)
                horizontalLineTo(x = 12.244f)
                curveTo(x1 = 12.648f, y1 = 14.229f, x2 = 12.975f, y2 = 14.603f, x3 = 12.975f, y3 =
                        15.064f)
                curveTo(x1 = 12.975f, y1 = 15.526f, x2 = 12.648f, y2 = 15.9f, x3 = 12.244f, y3 =
                        15.9f)
                close()
                // The middle bar spans x 7.369 to 16.631, which centres it on x = 12 because 7.369
                // + 16.631 = 24. Its centre line at y = 12.0 is 3.064 from the other bars'
                // centres, 8.936 and 15.064.
                moveTo(x = 15.9f, y = 12.836f)
                horizontalLineTo(x = 8.1f)
                curveTo(x1 = 7.696f, y1 = 12.836f, x2 = 7.369f, y2 = 12.461f, x3 = 7.369f, y3 =
                        12.0f)
                curveTo(x1 = 7.369f, y1 = 11.539f, x2 = 7.696f, y2 = 11.164f, x3 = 8.1f, y3 =
                        11.164f)
                horizontalLineTo(x = 15.9f)
                curveTo(x1 = 16.304f, y1 = 11.164f, x2 = 16.631f, y2 = 11.539f, x3 = 16.631f, y3 =
                        12.0f)
                curveTo(x1 = 16.631f, y1 = 12.461f, x2 = 16.304f, y2 = 12.836f, x3 = 15.9f, y3 =
                        12.836f)
                close()
                // The top bar has the same 1.671 height as the other bars (9.771 - 8.1). Its end
                // curves bulge 0.731 beyond its straight edges at x 8.1 and 15.9.
                moveTo(x = 15.9f, y = 9.771f)
                horizontalLineTo(x = 8.1f)
                curveTo(x1 = 7.696f, y1 = 9.771f, x2 = 7.369f, y2 = 9.397f, x3 = 7.369f, y3 =
                        8.936f)
                curveTo(x1 = 7.369f, y1 = 8.474f, x2 = 7.696f, y2 = 8.1f, x3 = 8.1f, y3 = 8.1f)
                horizontalLineTo(x = 15.9f)
                curveTo(x1 = 16.304f, y1 = 8.1f, x2 = 16.631f, y2 = 8.474f, x3 = 16.631f, y3 =
                        8.936f)
                curveTo(x1 = 16.631f, y1 = 9.397f, x2 = 16.304f, y2 = 9.771f, x3 = 15.9f, y3 =
                        9.771f)
                close()
            }
        }
                .build()
        return noteListCache!!
    }

/**
 * This is the file-private store for the one built NoteList vector; an extension property cannot
 * hold it itself.
 */
private var noteListCache: ImageVector? = null

@Preview(name = "NoteList")
@Composable
private fun NoteListPreview(): Unit {
    // The padding and top-start alignment only frame the icon in the preview. A null
    // contentDescription leaves it without an accessibility label.
    Box(modifier = Modifier.padding(12.dp), contentAlignment = TopStart) {
        Image(imageVector = DaldaroIcons.NoteList, contentDescription = null)
    }
}
