/*
 * Describes a card action that pairs a composable label, an indicator icon and a color with a
 * caller-chosen action value of type T. The secondary constructor builds the label from a plain
 * title string.
 */
package de.daldaro.core.mobile.speech

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.TitleSmall

data class CardAction<T>(
    val label: @Composable () -> Unit,
    val indicatorIcon: IndicatorIcon,
    val color: Color,
    val action: T,
) {
    /**
     * The title's text color comes from contentColorFor(color), so the label contrasts with the
     * action's own color. Each call makes a new label lambda, and data-class equality compares
     * lambdas by identity.
     */
    constructor(
        title: String,
        indicatorIcon: IndicatorIcon,
        color: Color,
        action: T,
    ) : this(
        label = {
            TitleSmall(
                text = title,
                color = MaterialTheme.daldaroColors.contentColorFor(color)
            )
        },
        indicatorIcon = indicatorIcon,
        color = color,
        action = action
    )

    /**
     * The icon color is separate from the card color.
     */
    data class IndicatorIcon(
        val imageVector: ImageVector,
        val contentDescription: String?,
        val color: Color
    )
}
