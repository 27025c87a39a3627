/*
 * Builds a shared-axis enter/exit pair for animated content: the incoming content fades in after a
 * short delay while sliding in, and the outgoing content fades out quickly while sliding the same
 * fixed distance. The forward flag picks the slide direction and flips the offset sign in both
 * functions, so callers should pass the same value to each. The density turns the dp distance into
 * pixels, and the container size handed to the offset lambdas is not used.
 */
package de.daldaro.core.mobile.ui.animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/**
 * The 90 ms delay equals the exit fade's duration, so the new content only starts to appear once
 * the old one is gone; 90 + 210 gives 300 ms in all.
 */
private val AlphaEnterAnimationSpec: TweenSpec<Float> = tween(
    easing = EaseInOut,
    delayMillis = 90,
    durationMillis = 210,
)

private val AlphaExitAnimationSpec: TweenSpec<Float> = tween(
    easing = EaseInOut,
    durationMillis = 90,
)

private val SlideAnimationSpec: TweenSpec<IntOffset> = tween()

/**
 * The slide is fixed rather than a share of the container size; at a density of 2.0 it comes to 64
 * px.
 */
private val SlideDistance = 32.dp

/**
 * Shared axis transition: fade + horizontal slide for the incoming content.
 */
fun AnimatedContentTransitionScope<*>.sharedAxisEnterTransition(
    density: Density,
    forward: Boolean = true,
): EnterTransition =
    fadeIn(AlphaEnterAnimationSpec) +
        slideIntoContainer(
            towards = if (forward) {
                AnimatedContentTransitionScope.SlideDirection.Start
            } else {
                AnimatedContentTransitionScope.SlideDirection.End
            },
            initialOffset = { fullSize -> with(density) { SlideDistance.roundToPx() } * (if (forward) 1 else -1) },
            animationSpec = SlideAnimationSpec,
        )

/**
 * Shared axis transition: fade + horizontal slide for the outgoing content.
 */
fun AnimatedContentTransitionScope<*>.sharedAxisExitTransition(
    density: Density,
    forward: Boolean = true,
): ExitTransition =
    fadeOut(AlphaExitAnimationSpec) +
        slideOutOfContainer(
            towards = if (forward) {
                // Exit uses the same direction choice as enter, with the offset sign inverted.
                AnimatedContentTransitionScope.SlideDirection.Start
            } else {
                AnimatedContentTransitionScope.SlideDirection.End
            },
            animationSpec = SlideAnimationSpec,
            targetOffset = { fullSize -> with(density) { SlideDistance.roundToPx() } * (if (forward) -1 else 1) },
        )
