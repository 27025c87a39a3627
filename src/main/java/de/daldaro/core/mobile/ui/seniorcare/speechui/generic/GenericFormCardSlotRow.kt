/*
 * Builds a form-card row that pairs an uppercase label with a value slot, where the slot can show
 * a shimmer placeholder in place of its content. GenericFormCardSlotRow places the label and the
 * slot side by side. It hands isErroneous to the label, which animates its color toward the error
 * color, and isFilling to the wrapper, which cross-fades between the shimmer and the content. A
 * preview binds both flags to checkboxes so they can be toggled live.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainer
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.typography.meaninglessTypography

/**
 * Only a lower bound: the row grows taller when its label or slot content needs more height.
 */
public val genericFormCardSlotRowMinHeight = Size.S32

/**
 * The fade-in is delayed by 90 ms, exactly the fade-out duration, so the outgoing state has faded
 * away before the incoming one starts to appear; a full switch takes 90 + 220 = 310 ms.
 */
@Composable
public fun GenericFormCardSlotFillingWrapper(
    isFilling: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Cross-fades between a shimmer placeholder while filling and the actual content
    AnimatedContent(
        targetState = isFilling,
        transitionSpec = {
            fadeIn(
                animationSpec = tween(
                    durationMillis = 220,
                    delayMillis = 90,
                ),
            ) togetherWith fadeOut(
                animationSpec = tween(
                    durationMillis = 90,
                ),
            )
        },
        modifier = modifier,
    ) {
        // Here it is the state being rendered, not the current isFilling, because during a
        // transition both the outgoing and incoming branches are composed at once.
        if (it) {
            ShimmerContainer {
                // The shimmer has no content of its own to measure, so this fixed S32 spacer gives
                // the placeholder its height.
                Spacer(modifier = Modifier.height(Space.S32))
            }
        } else {
            // Anchors the content at the top-left of the width the row's weight assigns to the
            // slot.
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                content()
            }
        }
    }
}

@Composable
public fun GenericFormCardSlotRow(
    label: String,
    modifier: Modifier = Modifier,
    isErroneous: Boolean = false,
    isFilling: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Vertical centering keeps the label aligned with slot content that is taller than the minimum
    // height.
    Row(
        modifier = modifier
            .heightIn(min = genericFormCardSlotRowMinHeight),
        horizontalArrangement = Arrangement.spacedBy(space = Space.S8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weights 3/4 and 4/4 split the width left after the S8 gap in a 3:4 ratio, so with
        // 700 dp left the label gets 300 dp and the slot 400 dp.
        GenericFormCardSlotRowLabel(
            label = label,
            isErroneous = isErroneous,
            modifier = Modifier.weight(3f / 4f),
        )

        GenericFormCardSlotFillingWrapper(
            isFilling = isFilling,
            modifier = Modifier.weight(4f / 4f),
            content = content
        )
    }
}

@Composable
public fun GenericFormCardSlotRowLabel(
    label: String,
    isErroneous: Boolean,
    modifier: Modifier = Modifier,
) {
    // The color is interpolated only when isErroneous changes. On first composition it starts
    // directly at the target color.
    val labelColor by animateColorAsState(
        if (isErroneous) {
            MaterialTheme.daldaroColors.error
        } else {
            MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
        },
    )

    Text(
        text = label.uppercase(),
        color = labelColor,
        style = MaterialTheme.meaninglessTypography.xxxSmallBoldWide,
        modifier = modifier,
    )
}

@Preview
@Composable
private fun GenericFormCardSlotRowPreview() {
    // Remembered state lets the checkboxes below recompose the row, so both animations can be
    // tried out in interactive preview.
    var isFilling by remember { mutableStateOf(false) }
    var isErroneous by remember { mutableStateOf(false) }

    AppTheme {
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                PreviewControls {
                    PreviewControlRow("Filling") { Checkbox(checked = isFilling, onCheckedChange = { isFilling = it }) }
                    PreviewControlRow("Erroneous") { Checkbox(checked = isErroneous, onCheckedChange = { isErroneous = it }) }
                }
                DaldaroSurface(
                    modifier = Modifier
                        .padding(Space.S20)
                ) {
                    GenericFormCardSlotRow(
                        label = "Test",
                        isFilling = isFilling,
                        isErroneous = isErroneous,
                    ) {
                        // The same isErroneous flag drives both the label and the value button, so
                        // the two show a consistent error state.
                        GenericFormCardSlotValueButton(isErroneous, false, {}, text = "Hello World")
                    }
                }
            }
        }
    }
}
