package de.daldaro.core.mobile.ui.components.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme

private val ContainerColor = Color.White

/**
 * Shimmering skeleton box which occupies the full width of its parent
 *
 * @param height The fixed height of the skeleton box
 */
@Composable
fun FullWidthShimmerBox(
    height: Dp,
    modifier: Modifier = Modifier,
    width: Float = 1f,
) {
    // width is a fraction of the parent's width: 1f fills it, 0.5f takes half. The Surface has no
    // content and only shows its shape.
    Surface(
        modifier
            .height(height)
            .fillMaxWidth(width),
        MaterialTheme.shapes.small,
        ContainerColor,
    ) { }
}

/**
 * Shimmering skeleton box which inherits size from its parent
 *
 * @param shape The shape of the skeleton box
 */
@Composable
fun ShimmerContainerScope.ShimmerBox(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.small,
) {
    Box(modifier.background(ContainerColor, shape))
}

/**
 * Shimmering circular skeleton
 *
 * @param size The size of the circular skeleton
 */
@Composable
fun ShimmerContainerScope.ShimmerCircle(
    size: Dp,
    modifier: Modifier = Modifier,
) {
    // size comes before background so the circle fills exactly that square.
    Box(modifier.size(size).background(ContainerColor, CircleShape))
}

/**
 * Shimmering content container
 */
@Composable
fun ShimmerContainer(
    modifier: Modifier = Modifier,
    content: @Composable ShimmerContainerScope.() -> Unit = {},
) {
    // The scope receiver lets ShimmerBox and ShimmerCircle be called only inside this content
    // lambda.
    Box(modifier.shimmerContainer()) { content(ShimmerContainerScopeImpl()) }
}

@PreviewLightDark
@Composable
private fun ShimmerPreview() = AppTheme {
    Surface {
        ShimmerContainer {
            FullWidthShimmerBox(16.dp)
        }
    }
}
