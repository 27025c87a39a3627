/*
 * Fills the shape's outline with the shimmer gradient, reusing one computed outline across draws.
 * The outline is rebuilt on the next draw after the shape is replaced or after a global
 * positioning callback arrives.
 */
package de.daldaro.core.mobile.ui.components.shimmer

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates

internal class SimpleShimmerModifierNode(shape: Shape) : BaseShimmerModifierNode() {

    var shape: Shape = shape
        set(value) {
            field = value
            // Clearing forces drawGradient to build the outline again from the new shape.
            cachedOutline = null
        }

    private var cachedOutline: Outline? = null

    override fun ContentDrawScope.drawGradient(gradient: Brush) {
        // Built from the current draw size and layout direction on the first draw, then reused
        // until cleared.
        val outline = cachedOutline ?: shape.createOutline(
            size = size,
            layoutDirection = layoutDirection,
            density = this,
        ).also { cachedOutline = it }

        drawOutline(outline, gradient)
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        super.onGloballyPositioned(coordinates)
        // In case the size of the layout changes, recreate the cached outline
        cachedOutline = null
    }
}
