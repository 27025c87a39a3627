/*
 * Draws children first, then the brush with SrcIn so the shimmer shows only where they painted,
 * relying on shimmerContainer's offscreen layer.
 */
package de.daldaro.core.mobile.ui.components.shimmer

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class ShimmerContainerModifierNode : BaseShimmerModifierNode() {
    override fun ContentDrawScope.drawGradient(brush: Brush) {
        drawContent()
        drawRect(brush, size = size, blendMode = BlendMode.SrcIn)
    }
}
