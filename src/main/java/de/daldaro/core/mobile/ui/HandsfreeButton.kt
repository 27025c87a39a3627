/*
 * Draws a large icon button that toggles a hands-free mode, switching colors and the raised-hand
 * icon with the active flag. When active, a pulsing ring is added through PulsingBorderModifier.
 * One infinite transition drives two float animations, alpha and outward offset. Both use the same
 * duration and delay, so they stay in step. They reach the modifier as lambdas, so HandsfreeButton
 * itself never reads an animated value.
 */
package de.daldaro.core.mobile.ui

import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.EaseOutSine
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.button.ExtraLargeIconButton
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.voizeicons.HandBackLeftOffOutline
import de.daldaro.core.mobile.ui.voizeicons.HandBackLeftOutline

/**
 * With the keyframe delay below, each repeat lasts 2600 ms: a 1000 ms hold at the start values,
 * then 1600 ms of motion.
 */
private const val PulseAnimationDurationMillis = 1600
private const val PulseAnimationIntervalMillis = 1000

@Composable
public fun HandsfreeButton(
  active: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The transition is created only inside the active branch, so turning active off drops it from
  // composition. Turning it back on restarts the pulse from its first frame.
  val pulseModifier =
    if (active) {
      val pulseColor = MaterialTheme.daldaroColors.onSecondaryAccentContainer.copy(alpha = 0.5f)
      val infiniteTransition = rememberInfiniteTransition(label = "Pulse")
      val pulseAlpha = infiniteTransition.animatePulseAlpha()
      val pulseOffsetFraction = infiniteTransition.animatePulseOffset()
      // Keyed on the State object, so the same lambda instance survives recompositions while still
      // reading the current value each time it is invoked.
      val offsetFractionProvider = remember(pulseOffsetFraction) { { pulseOffsetFraction.value } }
      val alphaProvider = remember(pulseAlpha) { { pulseAlpha.value } }
      Modifier.pulsingBorder(
        offsetFractionProvider = offsetFractionProvider,
        alphaProvider = alphaProvider,
        baseOffset = (-6f).dp,
        maxDistance = 4f.dp,
        thickness = 1.5f.dp,
        color = pulseColor,
      )
    } else {
      Modifier
    }
  // The caller's modifier comes first, so the ring is applied after any size or padding the caller
  // sets.
  val finalModifier = modifier.then(pulseModifier)

  ExtraLargeIconButton(
    onClick = onClick,
    modifier = finalModifier,
    containerColor =
      if (active) {
        MaterialTheme.daldaroColors.secondaryAccentContainer
      } else {
        MaterialTheme.daldaroColors.surfaceContainer
      },
    contentColor =
      if (active) {
        MaterialTheme.daldaroColors.onSecondaryAccentContainer
      } else {
        MaterialTheme.daldaroColors.onSurfaceLowEmphasis
      },
  ) {
    Icon(
      imageVector =
        if (active) {
          DaldaroIcons.HandBackLeftOutline
        } else {
          DaldaroIcons.HandBackLeftOffOutline
        },
      contentDescription = null,
    )
  }
}

/**
 * Previews of both states inside AppTheme, with a no-op click handler.
 */
@Preview
@Composable
private fun HandsfreeButtonActivePreview() {
  AppTheme { HandsfreeButton(active = true, onClick = {}) }
}

@Preview
@Composable
private fun HandsfreeButtonInactivePreview() {
  AppTheme { HandsfreeButton(active = false, onClick = {}) }
}

/**
 * Over the 1600 ms run, alpha rises to 1 by 320 ms (fraction 0.2), falls to 0 by 1520 ms (0.95),
 * then holds at 0 to the end.
 */
@Composable
private fun InfiniteTransition.animatePulseAlpha() =
  animateFloat(
    initialValue = 0f,
    targetValue = 1f,
    animationSpec =
      infiniteRepeatable(
        animation =
          keyframes {
            durationMillis = PulseAnimationDurationMillis
            delayMillis = PulseAnimationIntervalMillis
            0f atFraction 0f using EaseInOut
            1f atFraction 0.2f using EaseIn
            0f atFraction 0.95f
            0f atFraction 1f
          }
      ),
  )

/** Animates a pulse that expands outward continuously until the next pulse starts. */
@Composable
private fun InfiniteTransition.animatePulseOffset() =
  animateFloat(
    initialValue = 0f,
    targetValue = 1f,
    animationSpec =
      infiniteRepeatable(
        animation =
          keyframes {
            // Offset stays at 0 for the first 160 ms (fraction 0.1) while alpha rises, then grows
            // to 1 at 1600 ms.
            durationMillis = PulseAnimationDurationMillis
            delayMillis = PulseAnimationIntervalMillis
            0f atFraction 0f using EaseInOut
            0f atFraction 0.1f using EaseOutSine
            1f atFraction 1f
          }
      ),
  )

/**
 * Bundles the ring parameters into a single PulsingBorderModifier element chained after this
 * modifier.
 */
private fun Modifier.pulsingBorder(
  offsetFractionProvider: () -> Float,
  alphaProvider: () -> Float,
  baseOffset: Dp,
  maxDistance: Dp,
  thickness: Dp,
  color: Color,
): Modifier =
  this then
    PulsingBorderModifier(
      offsetFractionProvider,
      alphaProvider,
      baseOffset,
      maxDistance,
      thickness,
      color,
    )
