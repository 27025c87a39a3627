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
            // remember keeps the counter across recompositions; without it, each recomposition
            // would reset it to 0.
            var count by remember { mutableIntStateOf(0) }
            val leftAction = CardAction(
                text = "Complete",
                indicatorIcon = CardAction.IndicatorIcon(
                    icon = Icons.Default.Check,
                    description = "Complete",
                    color = MaterialTheme.daldaroColors.success,
                ),
                color = MaterialTheme.daldaroColors.success,
                type = SwipeCardPreviewAction.Left,
            )
            val rightAction = CardAction(
                text = "Delete",
                indicatorIcon = CardAction.IndicatorIcon(
                    icon = Icons.Default.Delete,
                    description = "Delete",
                    color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
                ),
                color = MaterialTheme.daldaroColors.error,
                type = SwipeCardPreviewAction.Right,
            )
            SwipeCard(
                onSwipe = { action ->
                    when (action) {
                        SwipeCardPreviewAction.Left -> count += 1
                        SwipeCardPreviewAction.Right -> count -= 1
                    }
                },
                leftAction = leftAction,
                rightAction = rightAction,
                content = { TitleSmall("Swipe me", modifier = Modifier.padding(20.dp)) },
            )
            // This reads the mutable state, so the text updates after each swipe.
            TitleSmall("Count: $count")
        }
    }
}
