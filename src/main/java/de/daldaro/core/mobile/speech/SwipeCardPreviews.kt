/*
 * Previews SwipeCard with a counter that records which actions fire. A remembered integer state
 * sits in a Column above the card. The card's onAction callback matches the action value it
 * receives against SwipeCardPreviewAction.Left and Right, incrementing or decrementing the count.
 * The text below the card then shows the new value.
 */
package de.daldaro.core.mobile.speech

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.TitleSmall

@Composable
fun previewDaldaroSurfaceWithSwipeCard() {
    DaldaroSurface {
        Column {
            // remember keeps the count across recompositions; without it, each recomposition
            // caused by a change would reset it to zero.
            var count by remember { mutableIntStateOf(0) }
            val leftAction = CardAction(
                title = "Complete",
                indicatorIcon = CardAction.IndicatorIcon(
                    imageVector = Icons.Default.Check,
                    contentDescription = "Complete",
                    color = MaterialTheme.daldaroColors.success,
                ),
                color = MaterialTheme.daldaroColors.success,
                action = SwipeCardPreviewAction.Left,
            )
            val rightAction = CardAction(
                title = "Delete",
                indicatorIcon = CardAction.IndicatorIcon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = "Delete",
                    color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
                ),
                color = MaterialTheme.daldaroColors.error,
                action = SwipeCardPreviewAction.Right,
            )
            SwipeCard(
                onAction = { action ->
                    when (action) {
                        SwipeCardPreviewAction.Left -> count += 1
                        SwipeCardPreviewAction.Right -> count -= 1
                    }
                },
                leftAction = leftAction,
                rightAction = rightAction,
                content = { TitleSmall("Swipe me", modifier = Modifier.padding(20.dp)) },
            )
            // Reading count here ties this text to the state, so it recomposes with the updated
            // number after each swipe action.
            TitleSmall("Count: $count")
        }
    }
}
