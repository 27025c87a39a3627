package de.daldaro.core.mobile.ui.voizeicons

import android.app.Application
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.VectorPath
import de.daldaro.core.mobile.ui.DaldaroIcons
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The bathroom scale icon is a framed panel: under its NonZero fill the panel inside the body is
 * cut out, not painted over.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScaleBathroomTest {
    @Test
    fun panelIsCutOutOfTheBody() {
        val path = DaldaroIcons.ScaleBathroom.root.first() as VectorPath
        assertEquals(PathFillType.NonZero, path.pathFillType)

        // Winding number at 12,15, inside the panel, counted on a ray to the right. Curves are
        // taken as straight lines to their end points; none of them reaches the ray's height.
        var winding = 0
        var x = 0f
        var y = 0f
        var startX = 0f
        var startY = 0f
        fun edgeTo(toX: Float, toY: Float) {
            if ((y <= 15f) != (toY <= 15f) && x + (15f - y) * (toX - x) / (toY - y) > 12f) {
                winding += if (toY > y) 1 else -1
            }
            x = toX
            y = toY
        }
        path.pathData.forEach { node ->
            when (node) {
                is PathNode.MoveTo -> { x = node.x; y = node.y; startX = x; startY = y }
                is PathNode.HorizontalTo -> edgeTo(node.x, y)
                is PathNode.VerticalTo -> edgeTo(x, node.y)
                is PathNode.LineTo -> edgeTo(node.x, node.y)
                is PathNode.CurveTo -> edgeTo(node.x3, node.y3)
                PathNode.Close -> edgeTo(startX, startY)
                else -> error("Unexpected path node $node")
            }
        }
        assertEquals(0, winding)
    }
}
