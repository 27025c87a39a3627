package de.daldaro.core.mobile.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A custom [DrawModifierNode] that applies a linear fading edge to scrollable content.
 *
 * This modifier draws a linear gradient over the content of a scrollable component, creating a fading effect
 * at one or both edges of the provided composable content. The effect indicates that there is more content
 * beyond the visible viewport. The fading intensity is dynamically calculated based on the [ScrollableState]
 * to determine if the content can scroll forward or backward.
 *
 * The fading effect is implemented by using a [Brush] with gradients and a [BlendMode.DstIn] to blend the
 * fading edges with the content.
 *
 * @param scrollState The [ScrollableState] of the scrollable container, used to monitor scrolling behavior.
 * @param fadeDistance The distance from the edge over which the fading should gradually occur.
 * @param animationSpec Animation spec used to animate the transition of the fading effect.
 * @param orientation The scrollable orientation, either [Orientation.Vertical] or [Orientation.Horizontal].
 * @param reverseLayout If true, the layout direction is considered to be reversed.
 */
internal class FadingEdgeModifier internal constructor(
    var scrollState: ScrollableState,
    var fadeDistance: Dp,
    var animationSpec: AnimationSpec<Float>,
    var orientation: Orientation,
    var reverseLayout: Boolean,
) : DrawModifierNode, Modifier.Node() {

    /**
     * Animatable representing the strength of the fading effect when scrolling backward.
     * A value of 1f indicates full fading, while 0f means no fading.
     */
    private val backStrength: Animatable<Float, AnimationVector1D> = Animatable(
        initialValue = if (scrollState.canScrollBackward) 1f else 0f,
    )

    /**
     * Animatable representing the strength of the fading effect when scrolling forward.
     * A value of 1f indicates full fading, while 0f means no fading.
     */
    private val forwardStrength: Animatable<Float, AnimationVector1D> = Animatable(
        initialValue = if (scrollState.canScrollForward) 1f else 0f,
    )

    private var job: Job? = null

    /**
     * Starts observing scroll state changes.
     *
     * Snapshots of the scroll state are used to monitor when the content can scroll in either direction.
     * When the scroll direction changes, the animation of the fading effect is triggered.
     */
    private fun collectScrollChanges() {
        // Cancelling the previous job keeps two collectors from animating the same Animatables
        // after a restart.
        job?.cancel()
        job = coroutineScope.launch {
            // Snapping makes a restart begin from the current scroll state's real values instead
            // of animating from whatever the previous state left behind.
            backStrength.snapTo(if (scrollState.canScrollBackward) 1f else 0f)
            forwardStrength.snapTo(if (scrollState.canScrollForward) 1f else 0f)
            // Each collect suspends for as long as the job runs, so the two flows need separate
            // child coroutines. Run one after the other, the second would never start.
            launch {
                // collectLatest cancels an animation still running when the flag flips, so the new
                // animation starts from the current value.
                snapshotFlow { scrollState.canScrollBackward }.collectLatest { scrollBackward ->
                    backStrength.animateTo(
                        targetValue = if (scrollBackward) 1f else 0f,
                        animationSpec = animationSpec,
                    )
                }
            }
            launch {
                snapshotFlow { scrollState.canScrollForward }.collectLatest { scrollForward ->
                    forwardStrength.animateTo(
                        targetValue = if (scrollForward) 1f else 0f,
                        animationSpec = animationSpec,
                    )
                }
            }
        }
    }

    /**
     * Draws the fading gradient effect for horizontal scrolling.
     *
     * The fading effect is drawn using horizontal gradients based on the content scroll state and direction.
     * The gradients are drawn on the left and right edges of the scrollable container.
     */
    private fun ContentDrawScope.drawHorizontal() {
        // Capped at half the width so the two fades never overlap. For example, 24dp at density 3
        // is 72px, but in a 100px wide container each fade is limited to 50px.
        val fadeDistanceScaled = minOf(fadeDistance.toPx(), size.width / 2f)
        // In RTL the left edge (x = 0) is the end of a horizontal scroll, so RTL flips which
        // strength belongs on the left, and reverseLayout flips it again. Both together cancel
        // out, so the left edge shows backStrength again.
        val isReverseLayout = reverseLayout != (layoutDirection == LayoutDirection.Rtl)
        val fadeStartStrength = (if (isReverseLayout) forwardStrength else backStrength).value
        val fadeEndStrength = (if (isReverseLayout) backStrength else forwardStrength).value
        // At strength 0 nothing is drawn, which avoids a zero-width rect and gradient.
        if (fadeStartStrength > 0f) {
            // Strength scales the fade's width rather than its opacity, so animating from 1 to 0
            // shrinks the fade toward the edge. For example, 72px at strength 0.5 gives 36px.
            val gradientWidth = fadeDistanceScaled * fadeStartStrength
            val brush = Brush.horizontalGradient(
                0f to Color.Transparent,
                1f to Color.Black,
                startX = 0f,
                endX = gradientWidth,
            )
            // DstIn keeps the content only as far as the brush is opaque, so Transparent at the
            // edge hides the content and Black leaves it fully visible.
            drawRect(
                brush = brush,
                topLeft = Offset(0f, 0f),
                size = Size(gradientWidth, size.height),
                blendMode = BlendMode.DstIn,
            )
        }
        if (fadeEndStrength > 0f) {
            val gradientWidth = fadeDistanceScaled * fadeEndStrength
            val brush = Brush.horizontalGradient(
                0f to Color.Black,
                1f to Color.Transparent,
                startX = size.width - gradientWidth,
                endX = size.width,
            )
            drawRect(
                brush = brush,
                topLeft = Offset(x = size.width - gradientWidth, y = 0f),
                size = Size(gradientWidth, size.height),
                blendMode = BlendMode.DstIn,
            )
        }
    }

    /**
     * Draws the fading gradient effect for vertical scrolling.
     *
     * The fading effect is drawn using vertical gradients based on the content scroll state and direction.
     * The gradients are drawn on the top and bottom edges of the scrollable container.
     */
    private fun ContentDrawScope.drawVertical() {
        val fadeDistanceScaled = minOf(fadeDistance.toPx(), size.height / 2f)
        // Layout direction does not affect vertical scrolling, so only reverseLayout swaps the top
        // and bottom strengths here.
        val fadeStartStrength = (if (reverseLayout) forwardStrength else backStrength).value
        val fadeEndStrength = (if (reverseLayout) backStrength else forwardStrength).value
        if (fadeStartStrength > 0f) {
            val gradientHeight = fadeDistanceScaled * fadeStartStrength
            drawRect(
                brush = Brush.verticalGradient(
                    0f to Color.Transparent,
                    1f to Color.Black,
                    startY = 0f,
                    endY = gradientHeight,
                ),
                topLeft = Offset(0f, 0f),
                size = Size(
                    width = size.width,
                    height = gradientHeight,
                ),
                blendMode = BlendMode.DstIn,
            )
        }
        if (fadeEndStrength > 0f) {
            val gradientHeight = fadeDistanceScaled * fadeEndStrength
            drawRect(
                brush = Brush.verticalGradient(
                    0f to Color.Black,
                    1f to Color.Transparent,
                    startY = size.height - gradientHeight,
                    endY = size.height,
                ),
                topLeft = Offset(0f, size.height - gradientHeight),
                size = Size(
                    width = size.width,
                    height = gradientHeight,
                ),
                blendMode = BlendMode.DstIn,
            )
        }
    }

    /**
     * Main draw method for drawing the content with the fading effect.
     *
     * This method handles the content drawing along with the fade edges on both horizontal and vertical orientations.
     */
    override fun ContentDrawScope.draw() {
        // The content must be drawn first, because the DstIn rects mask what is already in the
        // destination.
        drawContent()
        when (orientation) {
            Orientation.Vertical -> drawVertical()
            Orientation.Horizontal -> drawHorizontal()
        }
    }

    /**
     * Called when the node is attached. Starts listening for scroll changes.
     */
    override fun onAttach() {
        super.onAttach()
        collectScrollChanges()
    }

    /**
     * Restarts listening for scroll changes if the node is attached.
     */
    fun restartIfAlive() {
        // coroutineScope is only usable while the node is attached. When it is detached, onAttach
        // starts collection later using the current property values.
        if (isAttached) {
            collectScrollChanges()
        }
    }
}
