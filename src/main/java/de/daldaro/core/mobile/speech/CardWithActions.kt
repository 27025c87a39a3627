/*
 * Lays out a full-width card row with an optional tappable indicator on each side of
 * caller-supplied content, and reports the tapped side's action value through one shared callback.
 * A side without an action gets a fixed-width spacer instead. ActionIndicator draws each indicator
 * as a surface that stretches to the row's height, with corners rounded only on the side facing
 * the content.
 */
package de.daldaro.core.mobile.speech

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.voizeicons.close
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface

/**
 * Generic over T so each indicator hands back its own CardAction.action value to onActionInvoked.
 * If both actions carry equal values, the callback cannot tell which side was tapped.
 */
@Composable
fun <T> CardWithActions(
    onActionInvoked: (T) -> Unit,
    modifier: Modifier = Modifier,
    action: CardAction<T>? = null,
    secondAction: CardAction<T>? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // IntrinsicSize.Min lets the indicators' fillMaxHeight match the tallest child, and heightIn
    // sets a 75dp floor. For example, 40dp-tall content still yields a 75dp row, and both
    // indicators stretch to 75dp.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .heightIn(75.dp),
    ) {
        // Keeps the width of a missing action so the content stays aligned
        @Composable
        fun ActionPlaceholder() {
            Spacer(Modifier.width(Space.s16))
        }

        // The lambda reads action.action only when tapped, so the value passed on is whatever the
        // CardAction holds at that point.
        if (action != null) {
            ActionIndicator(
                onClick = { onActionInvoked(action.action) },
                icon = action.indicatorIcon.imageVector,
                color = action.indicatorIcon.color,
                contentDescription = action.indicatorIcon.contentDescription,
                alignment = ActionIndicatorAlignment.Start,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .padding(vertical = 4.dp),
            )
        } else {
            ActionPlaceholder()
        }
        // weight(1f) gives the content all width left after the two side slots. Its children align
        // to the top, while the outer row centres the slots vertically.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.weight(1f),
            content = content,
        )
        // Mirrors the leading side: End alignment and start padding put the gap between the
        // content and this indicator.
        if (secondAction != null) {
            ActionIndicator(
                onClick = { onActionInvoked(secondAction.action) },
                icon = secondAction.indicatorIcon.imageVector,
                color = secondAction.indicatorIcon.color,
                contentDescription = secondAction.indicatorIcon.contentDescription,
                alignment = ActionIndicatorAlignment.End,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .padding(vertical = 4.dp),
            )
        } else {
            ActionPlaceholder()
        }
    }
}

/**
 * Renders both sides filled, showing the Start and End indicator shapes next to sample content.
 */
@Preview(showBackground = true)
@Composable
private fun SwipeCardPreview() {
    AppTheme {
        // The explicit String type argument matches the action values "Delete" and "Like" passed
        // to the callback.
        CardWithActions<String>(
            onActionInvoked = {},
            action = CardAction(
                title = "Delete",
                action = "Delete",
                color = Color.Red,
                indicatorIcon = CardAction.IndicatorIcon(
                    imageVector = DaldaroIcons.close,
                    contentDescription = null,
                    color = Color.Red,
                ),
            ),
            secondAction = CardAction(
                title = "Like",
                action = "Like",
                color = Color.Green,
                indicatorIcon = CardAction.IndicatorIcon(
                    imageVector = DaldaroIcons.close,
                    contentDescription = null,
                    color = Color.Green,
                ),
            ),
        ) {
            Text(text = "Example card content")
        }
    }
}

/**
 * Draws one clickable indicator whose corner shape depends on which side of the card it sits.
 */
@Composable
private fun ActionIndicator(
    onClick: () -> Unit,
    icon: ImageVector,
    color: Color,
    contentDescription: String?,
    alignment: ActionIndicatorAlignment,
    modifier: Modifier = Modifier,
) {
    // fillMaxHeight only takes effect because the parent row measures at intrinsic min height. The
    // whole surface is the tap target, not just the icon.
    DaldaroSurface(
        modifier = modifier
            .fillMaxHeight()
            .clickable(
                onClick = onClick,
            ),
        shape = when (alignment) {
            // The leading indicator keeps square corners on its outer edge and rounds by 8dp
            // toward the content. The End branch flips this.
            ActionIndicatorAlignment.Start -> RoundedCornerShape(
                topStart = CornerSize(0.dp),
                topEnd = CornerSize(8.dp),
                bottomEnd = CornerSize(8.dp),
                bottomStart = CornerSize(0.dp),
            )

            ActionIndicatorAlignment.End -> RoundedCornerShape(
                topStart = CornerSize(8.dp),
                topEnd = CornerSize(0.dp),
                bottomEnd = CornerSize(0.dp),
                bottomStart = CornerSize(8.dp),
            )
        },
        color = MaterialTheme.daldaroColors.surfaceContainerHighContrast,
    ) {
        // The icon is tinted with the action's own colour, while the surface behind it uses the
        // theme's high-contrast container colour. A null contentDescription leaves the icon
        // unlabelled for accessibility services.
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            tint = color,
        )
    }
}
