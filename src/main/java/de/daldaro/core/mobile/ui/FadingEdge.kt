package de.daldaro.core.mobile.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls

/**
 * Returns a [Modifier] that applies a fading edge effect to the content's bottom edge.
 *
 * @example
 * ```
 * Box(
 *     modifier =
 *         Modifier.fadingEdge(
 *             brush = bottomFade(fraction = 0.1f),
 *         ),
 * ) {
 *     // Content fading from opaque to transparent at the bottom.
 * }
 * ```
 *
 * @param brush The [Brush] defining the gradient for the fading edge. Defaults to a bottom-edge
 *   fade ([bottomFade]). The brush should have its alpha values defined (e.g., [Color.Black] for
 *   opaque, [Color.Transparent] for completely transparent).
 * @return A [Modifier] that applies the fading edge effect to its content.
 */
fun Modifier.fadingEdge(brush: Brush = bottomFade()): Modifier =
  this.graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
    .drawWithContent {
      // drawContent must run before drawRect. DstIn keeps the pixels already drawn and scales them
      // by the brush alpha, so black stays opaque and transparent hides content. The Offscreen
      // layer above confines this masking to this content. Without it, DstIn would also cut into
      // whatever was drawn behind.
      drawContent()
      drawRect(brush = brush, blendMode = BlendMode.DstIn)
    }

/** Vertical mask brush that is opaque except for the last [fraction], which fades out at the bottom. */
fun bottomFade(fraction: Float = 0.1f): Brush =
  Brush.verticalGradient(
    1f - fraction to Color.Black,
    1f to Color.Transparent,
  )

/** Vertical mask brush that fades out over [fraction] at both the top and the bottom. */
fun verticalFade(fraction: Float = 0.1f): Brush =
  Brush.verticalGradient(
    0f to Color.Transparent,
    fraction to Color.Black,
    1f - fraction to Color.Black,
    1f to Color.Transparent,
  )

/** Horizontal mask brush that fades out over [fraction] at both the start and the end. */
fun horizontalFade(fraction: Float = 0.1f): Brush =
  Brush.horizontalGradient(
    0f to Color.Transparent,
    fraction to Color.Black,
    1f - fraction to Color.Black,
    1f to Color.Transparent,
  )

/**
 * Returns a [Modifier] that applies a dynamic fading edge to its content, driven by [scrollableState].
 *
 * @example
 * ```
 * val scrollState = rememberScrollState()
 * Box(
 *     modifier =
 *         Modifier
 *             .scrollable(scrollState, Orientation.Vertical)
 *             .fadingEdge(scrollState),
 * ) {
 *     // Content that will dynamically show fading edges for scrolling.
 * }
 * ```
 *
 * @param scrollableState The [ScrollableState] that drives the fading edges.
 * @param fadeDistance The size of the fading edge. Defaults to 32.dp.
 * @param animationSpec The [AnimationSpec<Float>] for animating the fading edge. Defaults to a
 *   spring with a stiffness of 400.
 * @param orientation The scrolling direction that controls whether this fading edge applies to the
 *   horizontal or vertical edges.
 * @param reverseLayout A flag indicating if the layout used with this fading edge is reversed.
 */
fun Modifier.fadingEdge(
  scrollableState: ScrollableState,
  fadeDistance: Dp = 32.dp,
  animationSpec: AnimationSpec<Float> = spring(stiffness = 400f),
  orientation: Orientation = Orientation.Vertical,
  reverseLayout: Boolean = false,
): Modifier =
  this.graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
    .then(
      FadingEdgeModifierElement(
        fadeDistance = fadeDistance,
        scrollState = scrollableState,
        animationSpec = animationSpec,
        orientation = orientation,
        reverseLayout = reverseLayout,
      )
    )

/**
 * Adds horizontal scrolling, like [horizontalScroll], with a fading edge at the left and right of the
 * scrolling content.
 *
 * This is equivalent to using both [fadingEdge(ScrollableState)] and [horizontalScroll] modifiers:
 *
 * ```
 * val state = rememberScrollState()
 * Row(
 *     modifier = Modifier
 *         .fadingEdge(state, orientation = Orientation.Horizontal)
 *         .horizontalScroll(state)
 * ) {
 *     // ...
 * }
 * ```
 *
 * @param scrollState State to use for the [horizontalScroll] on the destination composable.
 * @param fadeDistance The size of the fading edge.
 * @param animationSpec The [AnimationSpec] for animating the fading edge.
 * @param reverseLayout when `true`, the content is scrolled in reverse.
 */
fun Modifier.horizontalScrollWithFade(
  scrollState: ScrollState,
  fadeDistance: Dp = 32.dp,
  animationSpec: AnimationSpec<Float> = spring(stiffness = 400f),
  reverseLayout: Boolean = false,
): Modifier =
  this.fadingEdge(
      scrollableState = scrollState,
      orientation = Orientation.Horizontal,
      fadeDistance = fadeDistance,
      animationSpec = animationSpec,
      reverseLayout = reverseLayout,
    )
    .horizontalScroll(
      state = scrollState,
      enabled = true,
      flingBehavior = null,
      reverseScrolling = reverseLayout,
    )

/**
 * Adds vertical scrolling, like [verticalScroll], with a fading edge at the top and bottom of the
 * scrolling content.
 *
 * This is equivalent to using both [fadingEdge(ScrollableState)] and [verticalScroll] modifiers:
 *
 * ```
 * val state = rememberScrollState()
 * Column(
 *     modifier = Modifier
 *         .fadingEdge(state)
 *         .verticalScroll(state)
 * ) {
 *     // ...
 * }
 * ```
 *
 * @param scrollState State to use for the [verticalScroll] on the destination composable.
 * @param fadeDistance The size of the fading edge.
 * @param animationSpec The [AnimationSpec] for animating the fading edge.
 * @param reverseLayout when `true`, the content is scrolled in reverse.
 */
fun Modifier.verticalScrollWithFade(
  scrollState: ScrollState,
  fadeDistance: Dp = 32.dp,
  animationSpec: AnimationSpec<Float> = spring(stiffness = 400f),
  reverseLayout: Boolean = false,
): Modifier =
  this.fadingEdge(
      scrollableState = scrollState,
      orientation = Orientation.Vertical,
      fadeDistance = fadeDistance,
      animationSpec = animationSpec,
      reverseLayout = reverseLayout,
    )
    .verticalScroll(
      state = scrollState,
      enabled = true,
      flingBehavior = null,
      reverseScrolling = reverseLayout,
    )

/**
 * Interactive preview for the scroll-driven fading edge. The checkboxes cover orientation,
 * reversed scrolling and layout direction, and the button returns the scroll position to the
 * start.
 */
@Composable
private fun FadingEdgeModifierPreview() {
  // These flags are remembered so the toggles keep their values across recompositions triggered by
  // scrolling or by the other toggles.
  var horizontal by remember { mutableStateOf(false) }
  var reversed by remember { mutableStateOf(false) }
  var rtl by remember { mutableStateOf(false) }
  var resetKey by remember { mutableIntStateOf(0) }
  // Changing the key recreates the scroll state, which resets the scroll position.
  val scrollState = key(resetKey) { rememberScrollState() }

  Surface(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
    Column {
      PreviewControls {
        PreviewControlRow("Horizontal") {
          Checkbox(checked = horizontal, onCheckedChange = { horizontal = it })
        }
        PreviewControlRow("Reversed") {
          Checkbox(checked = reversed, onCheckedChange = { reversed = it })
        }
        PreviewControlRow("RTL") {
          Checkbox(checked = rtl, onCheckedChange = { rtl = it })
        }
        PreviewControlRow("Reset Scroll") {
          // Incrementing the key discards the remembered scroll state, and a fresh state starts at
          // offset 0.
          Button(onClick = { resetKey++ }) { Text("Reset") }
        }
      }
      // Only the scroll area gets the overridden direction, so the controls above stay
      // left-to-right while the content can be checked in right-to-left layout.
      CompositionLocalProvider(
        LocalLayoutDirection provides if (rtl) LayoutDirection.Rtl else LayoutDirection.Ltr
      ) {
        // weight(1f) gives the scroll area all height left below the controls.
        // propagateMinConstraints passes the box's minimum size to the Row or Column, so the
        // scrolling child fills the box and its fades sit at the box edges rather than hugging
        // short content.
        Box(
          modifier = Modifier.weight(1f).fillMaxWidth(),
          propagateMinConstraints = true,
        ) {
          // The same scrollState serves both branches, so toggling orientation keeps the current
          // offset instead of starting from 0.
          if (horizontal) {
            Row(
              modifier = Modifier.horizontalScrollWithFade(scrollState, reverseLayout = reversed),
              verticalAlignment = Alignment.CenterVertically,
            ) {
              // Sixty padded items overflow the box along the scroll axis, so the fade at each end
              // can be seen while scrolling.
              for (i in 0 until 60) {
                Text("Item $i", modifier = Modifier.padding(4.dp))
              }
            }
          } else {
            Column(
              modifier = Modifier.verticalScrollWithFade(scrollState, reverseLayout = reversed),
              horizontalAlignment = Alignment.CenterHorizontally,
            ) {
              // Same item count as the horizontal branch, so the content overflows vertically and
              // both the top and the bottom fade can be seen.
              for (i in 0 until 60) {
                Text("Item $i", modifier = Modifier.padding(4.dp))
              }
            }
          }
        }
      }
    }
  }
}
