/*
 * Demo and preview composables for SegmentedCapsuleButton, plus the helper composables that draw a
 * capsule's primary segment. Each demo keeps its own remembered state, and the click lambdas
 * change that state through the small top-level mutators. The change causes recomposition, which
 * updates what is shown. The toggle demo drops the primary config while its flag is false. The
 * counter demo shows how many times each segment has been tapped.
 */
package de.daldaro.core.mobile.ui.button

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.voizeicons.HandBackLeftOutline
import de.daldaro.core.mobile.ui.voizeicons.List

/**
 * Adds one on each call. Writing to intValue recomposes every composable that reads this state.
 */
fun incrementLeftCounter(state: MutableIntState) { state.intValue += 1 }

fun incrementRightCounter(state: MutableIntState) { state.intValue += 1 }

/**
 * Flips the flag on each call, so two calls restore the starting value.
 */
fun toggleState(state: MutableState<Boolean>) { state.value = !state.value }

fun doNothing() {}

@Composable
fun renderOpenEntriesText() {
    BodyMedium(text = "3 offene Einträge")
}

@Composable
fun renderToggleSurface() {
    DaldaroSurface {
        renderToggleDemo()
    }
}

@Composable
fun renderCounterSurface() {
    DaldaroSurface {
        renderCounterDemo()
    }
}

@Composable
fun renderListIcon() {
    Icon(imageVector = DaldaroIcons.List, contentDescription = null)
}

@Composable
fun renderHandBackIcon() {
    Icon(imageVector = DaldaroIcons.HandBackLeftOutline, contentDescription = "Freihandmodus")
}

@Composable
fun renderPrimaryActionLabel() {
    BodyMedium(text = "Primary Action")
}

@Composable
fun renderToggleDemo() {
    // Starts false, so the primary segment is hidden on first composition. The value survives
    // recomposition but not leaving the composition.
    val isSelected = remember { mutableStateOf(false) }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // takeIf gives null while isSelected is false, so the button receives no primary config.
        // The first tap on the list icon sets the flag and the primary action appears. A second
        // tap hides it again.
        SegmentedCapsuleButton(
            config = SegmentedCapsuleButtonConfig(
                content = { renderPrimaryActionLabel() },
                onClick = { doNothing() },
            ).takeIf { isSelected.value },
            secondaryConfig = SegmentedCapsuleButtonConfig(
                content = { renderListIcon() },
                onClick = { toggleState(isSelected) },
            ),
            modifier = Modifier.padding(Space.S16),
        )
    }
}

@Composable
fun renderCounterDemo() {
    // Each counter starts at 0 and is changed only by its own segment's click. For example, two
    // taps on the text segment and one on the hand icon show "Left 2" and "Right 1".
    val leftCount = remember { mutableIntStateOf(0) }
    val rightCount = remember { mutableIntStateOf(0) }

    Column(
        modifier = Modifier.padding(Space.S16),
        verticalArrangement = Arrangement.spacedBy(Space.S16),
        horizontalAlignment = Alignment.Start,
    ) {
        SegmentedCapsuleButton(
            config = SegmentedCapsuleButtonConfig(
                content = { renderOpenEntriesText() },
                onClick = { incrementLeftCounter(leftCount) },
            ),
            secondaryConfig = SegmentedCapsuleButtonConfig(
                content = { renderHandBackIcon() },
                onClick = { incrementRightCounter(rightCount) },
            ),
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(Space.S28),
            verticalAlignment = Alignment.Top,
        ) {
            // The labels read intValue during composition, so each increment recomposes this row
            // with the new number.
            TitleSmall(text = "Left ${leftCount.intValue}")
            TitleSmall(text = "Right ${rightCount.intValue}")
        }
    }
}

@Composable
fun renderCapsuleContent(
    config: SegmentedCapsuleButtonConfig,
    scope: RowScope,
) {
    with(scope) {
        // End padding keeps the content clear of the overlapping segment and the cutout gap.
        Box(
            modifier = Modifier.padding(end = Overlap + CutoutGap),
            contentAlignment = Alignment.TopStart,
        ) {
            config.content()
        }
    }
}

// Shows the primary button for a config, or an overlap-wide spacer when there is none.
@Composable
fun renderAnimatedContent(scope: AnimatedContentScope,targetState: SegmentedCapsuleButtonConfig?) {
    with(scope) {
        // A non-null config becomes a medium, rounded, primary DaldaroButton. Its content is laid
        // out by renderCapsuleContent using the button's RowScope receiver, so the end padding for
        // the overlap applies inside the button.
        targetState?.let { config ->
            DaldaroButton(
                onClick = config.onClick,
                size = DaldaroButtonSize.Medium,
                shape = DaldaroButtonShape.Rounded,
                style = DaldaroButtonStyle.Primary,
            ) {
                // this is the RowScope given by DaldaroButton's content lambda, not the
                // AnimatedContentScope.
                renderCapsuleContent(config, this)
            }
        } ?: Spacer(modifier = Modifier.width(Overlap))
    }
}
