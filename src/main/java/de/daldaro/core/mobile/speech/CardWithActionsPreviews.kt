/*
 * Renders a preview of CardWithActions inside a DaldaroSurface, pairing a completion action with a
 * deletion action around a padded title. Both CardAction values are built inside the surface's
 * content lambda, where MaterialTheme.daldaroColors is read. The invocation callback is empty, so
 * invoking either action changes no state here.
 */
package de.daldaro.core.mobile.speech

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.TitleSmall

@Composable
fun previewDaldaroSurfaceWithActions() {
    DaldaroSurface {
        val leftAction = CardAction(
            title = "Complete",
            indicatorIcon = CardAction.IndicatorIcon(
                imageVector = Icons.Default.Check,
                contentDescription = "Complete",
                color = MaterialTheme.daldaroColors.success,
            ),
            color = MaterialTheme.daldaroColors.success,
            action = PreviewAction.Left,
        )
        // The deletion indicator icon uses the low-emphasis on-surface color while the action
        // itself uses the error color, unlike the completion action, whose icon and action share
        // the success color.
        val rightAction = CardAction(
            title = "Delete",
            indicatorIcon = CardAction.IndicatorIcon(
                imageVector = Icons.Default.Delete,
                contentDescription = "Delete",
                color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
            ),
            color = MaterialTheme.daldaroColors.error,
            action = PreviewAction.Right,
        )
        CardWithActions(
            onActionInvoked = {},
            action = leftAction,
            secondAction = rightAction,
            content = { TitleSmall("Content", modifier = Modifier.padding(20.dp)) },
        )
    }
}
