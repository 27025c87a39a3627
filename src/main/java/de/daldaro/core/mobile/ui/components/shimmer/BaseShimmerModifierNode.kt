/*
 * Provides the shared brush and animation for shimmer placeholders, while subclasses decide how to
 * paint it. onAttach starts a coroutine that loops offset from 0 to 1 every 1400 ms and
 * invalidates draw on each frame. onGloballyPositioned records the root's rectangle in local
 * coordinates, and draw combines both into a moving linear gradient. A solid surface colour is
 * drawn instead in inspection mode, before the bounds are known and after detach.
 */
package de.daldaro.core.mobile.ui.components.shimmer

import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.StartOffsetType
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.platform.LocalInspectionMode
import de.daldaro.core.mobile.ui.colors.LocalDaldaroColors
import de.daldaro.core.mobile.ui.colors.DaldaroColors
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal abstract class BaseShimmerModifierNode : Modifier.Node(),
    DrawModifierNode,
    GlobalPositionAwareModifierNode,
    CompositionLocalConsumerModifierNode {

    private var offset = 0f
    /**
     * Root bounds in this node's coordinates, so every shimmer on screen samples one shared
     * gradient; a node at (100, 50) in a 400x800 root gets (-100, -50) to (300, 750).
     */
    private var gradientBounds: Rect? = null
    private var animationJob: Job? = null

    abstract fun ContentDrawScope.drawGradient(brush: Brush)

    override fun ContentDrawScope.draw() {
        val colors = currentValueOf(LocalDaldaroColors)
        drawGradient(
            brush = when {
                currentValueOf(LocalInspectionMode) -> SolidColor(colors.surfaceContainer)
                gradientBounds == null -> SolidColor(colors.surfaceContainer)
                else -> makeGradient(gradientBounds!!, colors)
            },
        )
    }

    /**
     * Moves both ends along the root diagonal; with the root above and offset 0.5 the shift is
     * (200, 400), and Repeated tiling fills the area the band leaves behind.
     */
    private fun makeGradient(bounds: Rect, colors: DaldaroColors): Brush {
        // Shift the gradient start/end position by the animated offset.
        val offsetValue = (bounds.bottomRight - bounds.topLeft) * offset

        return Brush.linearGradient(
            0.0f to colors.surfaceContainer,
            0.5f to colors.surfaceContainerHighContrast,
            1f to colors.surfaceContainer,
            start = bounds.topLeft + offsetValue,
            end = bounds.bottomRight + offsetValue,
            tileMode = TileMode.Repeated,
        )
    }

    private suspend fun runAnimation() {
        if (currentValueOf(LocalInspectionMode)) return

        // Aligns the start to the frame clock: at 3000 ms the cycle fast-forwards 3000 % 1400 =
        // 200 ms, so shimmers attached at different times stay in phase.
        val frameTimeMillis = withInfiniteAnimationFrameNanos { it / 1_000_000 }

        animate(
            initialValue = 0f,
            targetValue = 1f,
            initialVelocity = 0f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = ShimmerDuration),
                initialStartOffset = StartOffset(
                    offsetMillis = (frameTimeMillis % ShimmerDuration).toInt(),
                    offsetType = StartOffsetType.FastForward
                )
            )
        ) { value, _ ->
            offset = value
            invalidateDraw()
        }
    }

    override fun onAttach() {
        super.onAttach()
        // Cancels any earlier job so only one animation loop runs per node.
        animationJob?.cancel()
        animationJob = coroutineScope.launch {
            runAnimation()
        }
    }

    override fun onDetach() {
        super.onDetach()
        animationJob?.cancel()
        animationJob = null
        // Cleared so a reattached node draws the solid colour until it is positioned again.
        gradientBounds = null
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        val rootCoordinates = coordinates.findRootCoordinates()
        val topLeft = coordinates.localPositionOf(rootCoordinates, Offset.Zero)
        val bottomRight = coordinates.localPositionOf(
            rootCoordinates,
            Offset(
                x = rootCoordinates.size.width.toFloat(),
                y = rootCoordinates.size.height.toFloat(),
            ),
        )
        gradientBounds = Rect(topLeft = topLeft, bottomRight = bottomRight)
        invalidateDraw()
    }

    override fun onMeasureResultChanged() {
        super<DrawModifierNode>.onMeasureResultChanged()
    }

    companion object {
        /**
         * Length of one gradient sweep in milliseconds.
         */
        private const val ShimmerDuration = 1_000 + 400
    }
}
