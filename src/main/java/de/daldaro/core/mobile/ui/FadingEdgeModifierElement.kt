/*
 * Describes a fading-edge setup for Compose: create builds a FadingEdgeModifier from these
 * settings, and update copies them onto an existing node. As a data class, its field equality
 * decides whether update runs; only a new scroll state object triggers restartIfAlive.
 */
package de.daldaro.core.mobile.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp

internal data class FadingEdgeModifierElement(
    val fadeDistance: Dp,
    val scrollState: ScrollableState,
    val animationSpec: AnimationSpec<Float>,
    val orientation: Orientation,
    val reverseLayout: Boolean,
) : ModifierNodeElement<FadingEdgeModifier>() {
    override fun create(): FadingEdgeModifier = FadingEdgeModifier(
        scrollState = scrollState,
        fadeDistance = fadeDistance,
        animationSpec = animationSpec,
        orientation = orientation,
        reverseLayout = reverseLayout
    )

    override fun update(node: FadingEdgeModifier) {
        node.fadeDistance = fadeDistance
        node.animationSpec = animationSpec
        node.orientation = orientation
        node.reverseLayout = reverseLayout
        // Only restart the node when it is bound to a different scroll state
        val changed = node.scrollState !== scrollState
        node.scrollState = scrollState
        if(changed) node.restartIfAlive()
    }
}
