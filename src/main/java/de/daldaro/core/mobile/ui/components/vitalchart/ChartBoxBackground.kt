/*
 * Draws a full-width horizontal band under the chart layers. The band's vertical span comes from
 * the range that the supplied function derives from the model's extra store. Both ends of that
 * range are mapped to pixel positions inside the layer bounds, and the resulting rectangle is
 * handed to the shape component to draw.
 */
package de.daldaro.core.mobile.ui.components.vitalchart

import com.patrykandpatrick.vico.multiplatform.cartesian.CartesianDrawingContext
import com.patrykandpatrick.vico.multiplatform.cartesian.decoration.Decoration
import com.patrykandpatrick.vico.multiplatform.common.component.ShapeComponent
import com.patrykandpatrick.vico.multiplatform.common.data.ExtraStore
import kotlin.ranges.ClosedFloatingPointRange

internal class ChartBoxBackground(
    private val y: ((extraStore: ExtraStore) -> ClosedFloatingPointRange<Double>),
    private val box: ShapeComponent
) : Decoration {

    override fun drawUnderLayers(context: CartesianDrawingContext) {
        with(context) {
            // Data values are converted to fractions of this axis range, where 0 is the bottom of
            // the layer and 1 is its top.
            val verticalAxisRange = ranges.getYRange(null)
            val range = y(model.extraStore)
            // Worked example: with an axis of 0..200 and a range of 60..100, this is 0.5; with
            // layer bottom 500 and top 100, boxTop becomes 500 - 0.5 * 400 = 300.
            val minHeight =
                ((range.endInclusive - verticalAxisRange.minY) / verticalAxisRange.length).toFloat()

            val boxTop =
                layerBounds.bottom - minHeight * (layerBounds.bottom - layerBounds.top)
            // In the same example, range.start 60 gives 0.3, so boxBottom is 500 - 0.3 * 400 =
            // 380.
            val maxHeight =
                (range.start - verticalAxisRange.minY) / verticalAxisRange.length
            val boxBottom =
                (layerBounds.bottom - maxHeight * (layerBounds.bottom - layerBounds.top)).toFloat()

            box.draw(
                context = context,
                left = layerBounds.left,
                top = boxTop,
                right = layerBounds.right,
                bottom = boxBottom,
            )
        }
    }

    /**
     * Equality and hashCode both use only the range function and the box, so the two stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is ChartBoxBackground && y == other.y && box == other.box)

    override fun hashCode(): Int {
        var result = y.hashCode()
        result = 31 * result + box.hashCode()
        return result
    }
}
