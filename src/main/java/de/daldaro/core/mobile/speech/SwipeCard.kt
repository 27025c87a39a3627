/*
 * Wraps a row of card content in a Material 3 swipe-to-dismiss box. Swiping reveals a colored
 * background for the action on that side, and a swipe that settles past the threshold passes that
 * action's value to onAction. The swipe state's dismissDirection picks the background's action and
 * label alignment. A coroutine watches the state's currentValue and fires the callback. The same
 * actions and callback also go to CardWithActions.
 */
package de.daldaro.core.mobile.speech

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.voizeicons.close
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface

import kotlinx.coroutines.flow.distinctUntilChanged

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> SwipeCard(
    onAction: (T) -> Unit,
    modifier: Modifier = Modifier,
    leftAction: CardAction<T>? = null,
    rightAction: CardAction<T>? = null,
    surfaceColor: Color = MaterialTheme.daldaroColors.surface,
    content: @Composable RowScope.() -> Unit,
) {
    // The collector below outlives recompositions, so it reads the newest onAction through this
    // holder instead of restarting whenever the caller passes a fresh lambda.
    val currentOnAction by rememberUpdatedState(onAction)
    // A release counts as a dismiss only past half the width. On a card 300 px wide, the swipe
    // must travel beyond 150 px, or it springs back to Settled.
    val state = rememberSwipeToDismissBoxState(
        positionalThreshold = { totalDistance ->
            totalDistance * 0.5f
        },
    )
    // The action revealed behind the card for the current swipe direction
    val swipeAction by remember(state.dismissDirection, leftAction, rightAction) {
        derivedStateOf {
            when (state.dismissDirection) {
                SwipeToDismissBoxValue.StartToEnd -> leftAction
                SwipeToDismissBoxValue.EndToStart -> rightAction
                // Settled shows no background, because backgroundContent draws nothing for a null
                // action.
                SwipeToDismissBoxValue.Settled -> null
            }
        }
    }
    // The label sits on the side the card uncovers. A StartToEnd swipe exposes the start edge, so
    // the label goes to CenterStart.
    val contentAlignment by remember(state.dismissDirection) {
        derivedStateOf {
            when (state.dismissDirection) {
                SwipeToDismissBoxValue.StartToEnd -> Alignment.CenterStart
                SwipeToDismissBoxValue.EndToStart -> Alignment.CenterEnd
                SwipeToDismissBoxValue.Settled -> Alignment.Center
            }
        }
    }
    // Keyed on both actions, so new actions reset the card to Settled and start a fresh collector.
    // Without the reset, a card already swiped away would stay dismissed for the new actions.
    LaunchedEffect(leftAction, rightAction) {
        state.reset()
        // Because of distinctUntilChanged, the callback fires once per change into a dismissed
        // value. The card then stays there until the actions change.
        snapshotFlow { state.currentValue }
            .distinctUntilChanged()
            .collect {
                when (it) {
                    SwipeToDismissBoxValue.StartToEnd -> {
                        // A null left action sends nothing. Dismissal in that direction is also
                        // disabled in SwipeToDismissBox below.
                        leftAction?.let { action ->
                            currentOnAction(action.action)
                        }
                    }

                    SwipeToDismissBoxValue.EndToStart -> {
                        rightAction?.let { action ->
                            currentOnAction(action.action)
                        }
                    }

                    SwipeToDismissBoxValue.Settled -> Unit
                }
            }
    }
    SwipeToDismissBox(
        state = state,
        modifier = modifier,
        enableDismissFromStartToEnd = leftAction != null,
        enableDismissFromEndToStart = rightAction != null,
        backgroundContent = {
            val action = swipeAction
            if (action != null) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(action.color)
                        .padding(horizontal = Space.S20),
                    contentAlignment = contentAlignment,
                ) {
                    action.label()
                }
            }
        },
        content = {
            DaldaroSurface(color = surfaceColor) {
                CardWithActions(
                    currentOnAction,
                    action = leftAction,
                    secondAction = rightAction,
                    content = content,
                )
            }
        },
    )
}

/**
 * Values that serve only as the action payloads in the preview below.
 */
internal enum class SwipeCardPreviewAction {
    Left,
    Right,
}

/**
 * Shows a green left action and a red right action, both using the close icon, around a plain text
 * card.
 */
@Preview
@Composable
private fun SwipeCardPreview() {
    AppTheme {
        SwipeCard<SwipeCardPreviewAction>(
            onAction = {},
            leftAction = CardAction(
                action = SwipeCardPreviewAction.Left,
                title = "Left",
                indicatorIcon = CardAction.IndicatorIcon(DaldaroIcons.close, null, Color.Green),
                color = Color.Green,
            ),
            rightAction = CardAction(
                action = SwipeCardPreviewAction.Right,
                title = "Right",
                indicatorIcon = CardAction.IndicatorIcon(DaldaroIcons.close, null, Color.Red),
                color = Color.Red,
            ),
        ) {
            Text("Card")
        }
    }
}
