/*
 * Draws the content and then a circular stroke around it. The ring's radius is half the smaller
 * side plus baseOffset plus offsetFraction times maxDistance. It reads LocalInspectionMode so that
 * previews show only the content.
 */
package de.daldaro.core.mobile.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp

internal class PulsingBorderModifierNode(
    var offsetFraction: () -> Float,
    var alpha: () -> Float,
    var baseOffset: Dp,
    var maxDistance: Dp,
    var thickness: Dp,
    var color: Color,
) : Modifier.Node(), DrawModifierNode, CompositionLocalConsumerModifierNode {
    override fun ContentDrawScope.draw() {
        // Content is drawn first so the ring lies on top of it.
        drawContent()

        // The pulsing ring is not drawn in previews
        if (!currentValueOf(LocalInspectionMode)) {
            val radius = size.minDimension / 2
            // Example: a 100 px wide box with baseOffset 4 px, maxDistance 20 px and fraction 0.5
            // gives 50 + 4 + 10 = 64 px, which lies outside the node's bounds.
            val borderRadius = radius + baseOffset.toPx() + offsetFraction() * maxDistance.toPx()
            drawCircle(
                radius = borderRadius,
                color = color,
                style = Stroke(thickness.toPx()),
                alpha = alpha(),
            )
        }
    }
}
