/*
 * Draws a capsule made of an optional animated leading segment and a round icon button that
 * overlaps the segment's right end. The row renders offscreen so the button can erase a ring out
 * of the segment beneath it, leaving a gap of CutoutGap around the circle. The leading slot
 * animates with AnimatedContent, which picks an appear or a disappear transition depending on
 * whether the new config is null. Overlap and CutoutGap at the bottom set the geometry that the
 * layout and the cutout share.
 */
package de.daldaro.core.mobile.ui.button

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.colors.daldaroColors

/**
 * Length of the size animation; it is also the delay before the fade-in when the segment appears.
 */
private const val ButtonSlideDurationMillis = 200

/**
 * Length of the fade; it is also the delay before the size shrinks when the segment disappears.
 */
private const val ButtonFadeDurationMillis = 200

/**
 * Passing null for config hides the leading segment and animates it out, while buttonConfig is
 * always shown.
 */
@Composable
fun SegmentedCapsuleButton(
    config: SegmentedCapsuleButtonConfig?,
    buttonConfig: SegmentedCapsuleButtonConfig,
    modifier: Modifier = Modifier,
) {
    // Offscreen compositing keeps the BlendMode.Clear below inside this row's own layer, so it
    // erases only segment pixels and not what lies behind the row. The negative spacing slides the
    // button Overlap (16dp) to the left, over the segment.
    Row(
        modifier = modifier.graphicsLayer {
            // Configure the graphics layer to use offscreen rendering
            compositingStrategy = CompositingStrategy.Offscreen
        },
        horizontalArrangement = Arrangement.spacedBy(-Overlap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The transition spec checks the incoming state, so a change from null to content or from
        // content to content uses the appearing spec, and only a change to null uses the
        // disappearing one.
        AnimatedContent(
            targetState = config,
            transitionSpec = {
                makeTransitionSpec(this.targetState != null)
            },
            content = { targetConfig ->
                targetConfig?.content?.invoke()
            },
        )

        // The cutout is painted before the border and content, because drawWithContent wraps every
        // modifier that comes after it in the chain.
        LargeIconButton(
            onClick = buttonConfig.onClick,
            modifier = Modifier
                .drawWithContent {
                    // Draw a circle with a clear color in the center of the content
                    drawCircle(
                        Color.White,
                        radius = size.width / 2 + CutoutGap.toPx(),
                        blendMode = BlendMode.Clear,
                    )
                    // Content is drawn after the clear so the button itself survives. The cleared
                    // circle's radius is half the width plus CutoutGap: a 56dp-wide button clears
                    // 32dp around its center, which removes a 4dp ring of segment beyond the
                    // button's edge.
                    drawContent()
                }
                .border(
                    1.dp,
                    MaterialTheme.daldaroColors.onPrimaryAccentContainer,
                    CircleShape,
                ),
            containerColor = MaterialTheme.daldaroColors.primaryAccentContainer,
            content = {
                buttonConfig.content()
            },
        )
    }
}

// When appearing, the size grows first and the content fades in afterwards;
// when disappearing, the content fades out first and the size shrinks afterwards.
private fun AnimatedContentTransitionScope<*>.makeTransitionSpec(isAppearing: Boolean): ContentTransform {
    // Appearing: the new content fades in over 200ms after a 200ms delay, while the size grows
    // during the first 200ms, so the whole change takes 400ms. The old content fades out with
    // default timing.
    return if (isAppearing) {
        fadeIn(
            animationSpec = tween(
                ButtonFadeDurationMillis,
                ButtonSlideDurationMillis,
                easing = EaseInOut,
            ),
            initialAlpha = 0f,
        ) togetherWith fadeOut() using SizeTransform(
            clip = false,
            sizeAnimationSpec = { _, _ ->
                tween(
                    ButtonSlideDurationMillis,
                    easing = EaseInOut,
                )
            },
        )
    } else {
        // Disappearing: the old content fades out over the first 200ms, and the size starts
        // shrinking only after that 200ms delay, taking another 200ms. In both branches, clip =
        // false keeps content unclipped while the bounds change.
        fadeIn() togetherWith fadeOut(
            animationSpec = tween(
                ButtonFadeDurationMillis,
                easing = EaseInOut,
            ),
        ) using SizeTransform(
            clip = false,
            sizeAnimationSpec = { _, _ ->
                tween(
                    ButtonSlideDurationMillis,
                    ButtonFadeDurationMillis,
                    easing = EaseInOut,
                )
            },
        )
    }
}

/**
 * Distance the icon button overlaps the leading segment, applied as negative row spacing.
 */
internal val Overlap = 16.dp
/**
 * Width of the transparent ring erased around the icon button, added to its radius.
 */
internal val CutoutGap = 4.dp

/**
 * Renders the capsule with a text segment and a microphone button on a 4K TV preview device.
 */
@Composable
@Preview("Dynamic App Theme", device = "id:tv_4k", showBackground = true)
private fun DynamicPreview() {
    AppTheme {
        SegmentedCapsuleButton(
            config = SegmentedCapsuleButtonConfig(
                content = {
                    Text(
                        text = "Shorter Text",
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.daldaroColors.onSurface,
                    )
                },
                onClick = {},
            ),
            buttonConfig = SegmentedCapsuleButtonConfig(
                content = {
                    Icon(
                        imageVector = Icons.Default.Mic,
                        contentDescription = "",
                        tint = MaterialTheme.daldaroColors.onPrimaryAccentContainer,
                    )
                },
                onClick = {},
            ),
            modifier = Modifier.padding(46.dp),
        )
    }
}

/**
 * Same content and setup as DynamicPreview, under a separate preview name.
 */
@Composable
@Preview("Daldaro App Theme", device = "id:tv_4k", showBackground = true)
private fun Preview() {
    AppTheme {
        SegmentedCapsuleButton(
            config = SegmentedCapsuleButtonConfig(
                content = {
                    Text(
                        text = "Shorter Text",
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.daldaroColors.onSurface,
                    )
                },
                onClick = {},
            ),
            buttonConfig = SegmentedCapsuleButtonConfig(
                content = {
                    Icon(
                        imageVector = Icons.Default.Mic,
                        contentDescription = "",
                        tint = MaterialTheme.daldaroColors.onPrimaryAccentContainer,
                    )
                },
                onClick = {},
            ),
            modifier = Modifier.padding(46.dp),
        )
    }
}
