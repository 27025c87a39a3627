/*
 * Draws a PIN progress indicator as a row of circular dots, where each dot is filled if its index
 * is below filledCount. Each dot cross-fades its color when its state changes. When a dot becomes
 * filled, its size bounces.
 */
package de.daldaro.core.mobile.ui.components.pin

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.colors.daldaroColors

/**
 * Row of [totalCount] dots that fill one-by-one as [filledCount] increases.
 *
 * Newly-filled dots play a short spring "pop" on their scale, driven by an
 * initial velocity while animating towards a scale of 1.
 *
 * Pass [filledColor] to tint filled dots for warning / error states.
 * The view is purely presentational.
 */
@Composable
fun PinDisplay(
    filledCount: Int,
    totalCount: Int,
    modifier: Modifier = Modifier,
    filledColor: Color = MaterialTheme.daldaroColors.primaryButton,
    emptyColor: Color = MaterialTheme.daldaroColors.surface,
) {
    // Each dot takes this fixed layout size; the pop is drawn at layer level, so it never changes
    // this size.
    val circleSize = Size.s20

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A zero or negative totalCount draws no dots. A filledCount above totalCount fills every
        // dot.
        repeat(totalCount) { index ->
            val scale = remember { Animatable(1f) }
            // With filledCount = 2 and totalCount = 4, indices 0 and 1 are filled, and indices 2
            // and 3 are empty.
            val isFilled = index < filledCount

            // The effect runs on first composition and again only when isFilled flips, so dots
            // that start filled pop too. Unfilling starts no animation.
            LaunchedEffect(isFilled) {
                if (isFilled) {
                    // The value already equals the target of 1, so the pop comes only from the
                    // starting velocity of 10. The scale overshoots above 1, then the low-bouncy
                    // spring settles it back.
                    scale.animateTo(
                        targetValue = 1f,
                        animationSpec =
                            spring(
                                dampingRatio = Spring.DampingRatioLowBouncy,
                                stiffness = Spring.StiffnessMediumLow,
                            ),
                        initialVelocity = 10f,
                    )
                }
            }

            // The color changes by animation instead of jumping between filledColor and
            // emptyColor.
            val color by animateColorAsState(if (isFilled) filledColor else emptyColor)

            Spacer(
                modifier = Modifier
                    .size(circleSize)
                    .graphicsLayer {
                        // Clipping the layer to CircleShape turns the square Spacer background
                        // into a circle.
                        clip = true
                        shape = CircleShape
                        // Scaling in the graphics layer leaves the layout untouched, so the Row's
                        // 10 dp spacing stays fixed while a dot bounces.
                        scaleX = scale.value
                        scaleY = scale.value
                    }
                    .background(color)
                    .border(1.dp, MaterialTheme.daldaroColors.primaryAccent.copy(alpha = 0.15f), CircleShape),
            )
        }
    }
}

@Preview
@Composable
private fun PinDisplayPreview() {
    AppTheme {
        PinDisplay(filledCount = 2, totalCount = 4)
    }
}
