/*
 * Draw modifier node that draws the element's content and then, while
 * LocalShouldHidePrivacySensitiveInformation is true, paints a rounded rectangle over the
 * element's bounds in the theme's surfaceContainerHighContrast color. Both composition locals are
 * read at draw time through CompositionLocalConsumerModifierNode.
 */
package de.daldaro.core.mobile.ui.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.currentValueOf

import de.daldaro.core.mobile.ui.colors.LocalDaldaroColors

internal class PrivacySensitiveModifierNode :
    Modifier.Node(),
    DrawModifierNode,
    CompositionLocalConsumerModifierNode {
    override fun ContentDrawScope.draw() {
        val hideSensitiveData = currentValueOf(LocalShouldHidePrivacySensitiveInformation)
        val bg = currentValueOf(LocalDaldaroColors).surfaceContainerHighContrast

        // Content is drawn first so that the rectangle covers it.
        drawContent()

        if (hideSensitiveData) {
            // Converts the Dp radius to pixels with the draw scope's density.
            val radiusPx = redactionRectCornerRadius.toPx()
            drawRoundRect(color = bg, cornerRadius = CornerRadius(radiusPx))
        }
    }

    override fun onMeasureResultChanged() {
        super<DrawModifierNode>.onMeasureResultChanged()
    }
}
