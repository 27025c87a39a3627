/*
 * Lays out one or two composable slots beside the space kept for a speech button, choosing one of
 * three row layouts from SpeechButtonAlignment. Both slots are wrapped in movable content and
 * called from whichever branch is active, so changing the alignment moves the existing
 * compositions into the new row instead of rebuilding them. In Center the slots split the width
 * evenly on either side of a gap the size of the button. In Start and End they are packed together
 * on the side away from the button, with an inset on that side. The preview switches the alignment
 * and the right slot at run time and draws a translucent circle where the button would sit.
 */
package de.daldaro.core.mobile.ui.speechui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.SpeechButtonAlignment
import de.daldaro.core.mobile.ui.SpeechButtonDefaults
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.switch_.DaldaroSwitch
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRadioGroup
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls

/**
 * Padding applied in the Start and End layouts only, on the side the slots are pushed toward, so
 * packed slots stay 20dp off the row edge.
 */
private val sideButtonArrangementInset = 20.dp

/**
 * @param rightContent NULLABLE passing null means only the left content will be displayed.
 */
@Composable
fun SpeechUiButtonsArrangement(
    leftContent: @Composable () -> Unit,
    rightContent: (@Composable () -> Unit)?,
    size: Dp,
    alignment: SpeechButtonAlignment,
    modifier: Modifier = Modifier,
) {
    // Movable content keeps the contents' state when the alignment switches layouts
    val leftMovable = remember { movableContentOf(leftContent) }
    // Keyed on rightContent, so a new lambda instance, or a switch between null and non-null,
    // builds fresh movable content and the old right slot's state is dropped. A null rightContent
    // gives a null rightMovable, and every branch then renders nothing for the right slot.
    val rightMovable = remember(rightContent) { rightContent?.let { movableContentOf(it) } }

    when (alignment) {
        // Two equal-weight boxes flank a Spacer of the button size. For example, a 360dp row with
        // size 72dp gives each box (360 - 72) / 2 = 144dp, and each box centers its slot.
        // IntrinsicSize.Min height lets children that use fillMaxHeight stretch to the row's
        // minimum intrinsic height.
        SpeechButtonAlignment.Center -> Row(
            modifier = modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                leftMovable()
            }

            Spacer(modifier = Modifier.size(size))

            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                // When there is no right content this box still takes its weighted half, so the
                // left slot keeps its position and the gap stays centered.
                rightMovable?.invoke()
            }
        }

        // heightIn(min = size) keeps the row at least as tall as the button even when the slots
        // are shorter.
        SpeechButtonAlignment.Start -> Row(
            modifier = modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .heightIn(min = size)
                .padding(end = sideButtonArrangementInset),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The leading weighted Spacer takes all free width and pushes both slots to the end,
            // leaving the start side open for the button.
            Spacer(modifier = Modifier.weight(1f))
            leftMovable()
            rightMovable?.invoke()
        }

        // Mirror of the Start layout: the slots sit at the start and the button's space is on the
        // end side.
        SpeechButtonAlignment.End -> Row(
            modifier = modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .heightIn(min = size)
                .padding(start = sideButtonArrangementInset),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leftMovable()
            rightMovable?.invoke()
            // The trailing weighted Spacer absorbs the remaining width, so the slots stay packed
            // after the start inset.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

@Preview
@Composable
private fun SpeechUiButtonsArrangementStandardPreview() {
    // Preview state drives the alignment and whether a right slot is passed at all.
    var alignment by remember { mutableStateOf(SpeechButtonAlignment.Center) }
    var hasEnd by remember { mutableStateOf(true) }
    val indicatorWidth = 96.dp
    val indicatorRadius = 56.dp

    AppTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DaldaroSurface {
                PreviewControls {
                    PreviewControlRadioGroup("Alignment") {
                        // Each option is disabled while it is the current alignment, so only a
                        // different alignment can be chosen.
                        Button(
                            onClick = { alignment = SpeechButtonAlignment.Start },
                            text = "Start",
                            disabled = alignment == SpeechButtonAlignment.Start,
                        )
                        Button(
                            onClick = { alignment = SpeechButtonAlignment.Center },
                            text = "Center",
                            disabled = alignment == SpeechButtonAlignment.Center,
                        )
                        Button(
                            onClick = { alignment = SpeechButtonAlignment.End },
                            text = "End",
                            disabled = alignment == SpeechButtonAlignment.End,
                        )
                    }
                    PreviewControlRow("Has End") {
                        // Turning this off passes null as rightContent below, which exercises the
                        // single-slot path.
                        DaldaroSwitch(hasEnd, { hasEnd = it })
                    }
                }
            }
            // Stacks the arrangement and the circle overlay in one Box, so the circle can be
            // checked against the gap the arrangement leaves.
            Box(contentAlignment = Alignment.TopStart) {
                SpeechUiButtonsArrangement(
                    leftContent = {
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(indicatorWidth)
                                .background(MaterialTheme.colorScheme.errorContainer),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The inner circle sits centered in a full-height bar, which shows the
                            // vertical centering inside the IntrinsicSize.Min row.
                            Box(
                                modifier = Modifier
                                    .size(indicatorRadius)
                                    .clip(CircleShape)
                                    .background(MaterialTheme.colorScheme.onErrorContainer)
                            )
                        }
                    },
                    rightContent = if (hasEnd) {
                        {
                            Box(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .width(indicatorWidth)
                                    .background(MaterialTheme.daldaroColors.successContainer),
                                contentAlignment = Alignment.Center,
                            ) {
                                Box(
                                    modifier = Modifier
                                        .size(indicatorRadius)
                                        .clip(CircleShape)
                                        .background(MaterialTheme.daldaroColors.onSuccessContainer)
                                )
                            }
                        }
                    } else {
                        // Null here hides the right slot and, through the keyed remember, discards
                        // its movable content.
                        null
                    },
                    size = SpeechButtonDefaults.size,
                    alignment = alignment,
                )
                // Circle of the button size at 0.7 alpha, aligned to match the chosen alignment
                // and offset by the default horizontal offset, so it overlaps the space the
                // arrangement reserves.
                Box(
                    modifier = Modifier
                        .padding(horizontal = SpeechButtonDefaults.horizontalOffset)
                        .align(
                            when (alignment) {
                                // This mapping follows the same Start, Center and End choice as
                                // the arrangement, placing the circle at the side opposite the
                                // packed slots.
                                SpeechButtonAlignment.Center -> Alignment.Center
                                SpeechButtonAlignment.Start -> Alignment.CenterStart
                                SpeechButtonAlignment.End -> Alignment.CenterEnd
                            }
                        )
                        .size(SpeechButtonDefaults.size)
                        .clip(CircleShape)
                        .background(
                            MaterialTheme.daldaroColors.primaryAccent.copy(
                                0.7f,
                            )
                        )
                )
            }
        }
    }
}
