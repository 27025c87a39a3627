package de.daldaro.core.mobile.ui.components.shimmer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme

/**
 * Modifier that displays a simple animated skeleton placeholder during content loading.
 *
 * @param shape shape of the skeleton mask rectangle.
 *
 */
fun Modifier.shimmer(shape: Shape = RectangleShape): Modifier = this.then(ShimmerModifier(shape))

/**
 * Container for group of skeleton items to be displayed as group.
 *
 */
fun Modifier.shimmerContainer(): Modifier =
    this.graphicsLayer(::configureContainerLayer)
        .then(ShimmerContainerModifier)

private fun configureContainerLayer(scope: GraphicsLayerScope) {
    // The offscreen layer confines the container's SrcIn blend to the children's pixels. Without
    // it, the blend would also act on whatever is already drawn beneath.
    scope.compositingStrategy = CompositingStrategy.Offscreen
}

/**
 * In previews inspection mode is on, so this shows a static solid fill, not an animation.
 */
@Composable
private fun ShimmerContainerPreview() {
    AppTheme {
        Box(modifier = Modifier.shimmerContainer()) {
            Box(modifier = Modifier.size(100.dp).shimmer())
        }
    }
}

@Composable
private fun SingleElementShimmerPreview() {
    AppTheme {
        Box(modifier = Modifier.size(100.dp).shimmer())
    }
}
